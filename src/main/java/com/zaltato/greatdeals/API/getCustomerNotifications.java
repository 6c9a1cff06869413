/*
 * Models a reply holding a list of notification items and a return code. Each item carries a
 * creation time, an offer flag, a title, a type, a value, a message, order and quote ids and a
 * type id, all stored as Strings. Data moves in through setters and out through getters. The list
 * and both top-level parts stay null until set, so readers should check before iterating.
 */
package com.zaltato.greatdeals.API;

import java.util.List;

public class getCustomerNotifications {

    private ResponseEntity response;
    private ReturnCodeEntity returnCode;

    public void setResponse(ResponseEntity response) {
        this.response = response;
    }

    public void setReturnCode(ReturnCodeEntity returnCode) {
        this.returnCode = returnCode;
    }

    public ResponseEntity getResponse() {
        return response;
    }

    public ReturnCodeEntity getReturnCode() {
        return returnCode;
    }

    public static class ResponseEntity {
        /**
         * May be null rather than empty when never set; getItems returns this same list object, so
         * changes made through it affect this holder.
         */
        private List<ItemsEntity> items;

        public void setItems(List<ItemsEntity> items) {
            this.items = items;
        }

        public List<ItemsEntity> getItems() {
            return items;
        }

        /**
         * Every field is a String, including flags and ids, so comparisons are textual: an id of 7
         * is compared as the text 7.
         */
        public static class ItemsEntity {
            private String created_at;
            /**
             * A flag held as text; its accepted values are not fixed here.
             */
            private String is_offer;
            private String item_title;
            private String item_type;
            private String item_value;
            private String msg;
            private String order_id;
            private String quote_id;
            private String type_id;

            public String getItem_title() {
                return item_title;
            }

            public void setItem_title(String item_title) {
                this.item_title = item_title;
            }


            public void setType_id(String type_id) {
                this.type_id = type_id;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

            public void setQuote_id(String quote_id) {
                this.quote_id = quote_id;
            }

            public void setIs_offer(String is_offer) {
                this.is_offer = is_offer;
            }

            public void setItem_type(String item_type) {
                this.item_type = item_type;
            }

            public void setItem_value(String item_value) {
                this.item_value = item_value;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public String getType_id() {
                return type_id;
            }

            public String getMsg() {
                return msg;
            }

            /**
             * Returns the stored String typed as Object, so callers needing text must cast or call
             * toString.
             */
            public Object getOrder_id() {
                return order_id;
            }

            /**
             * Same as getOrder_id: a String exposed as Object.
             */
            public Object getQuote_id() {
                return quote_id;
            }

            public String getIs_offer() {
                return is_offer;
            }

            public String getItem_type() {
                return item_type;
            }

            public String getItem_value() {
                return item_value;
            }

            public String getCreated_at() {
                return created_at;
            }
        }
    }

    /**
     * result defaults to 0 and resultText to null when not set.
     */
    public static class ReturnCodeEntity {
        private int result;
        private String resultText;

        public void setResult(int result) {
            this.result = result;
        }

        public void setResultText(String resultText) {
            this.resultText = resultText;
        }

        public int getResult() {
            return result;
        }

        public String getResultText() {
            return resultText;
        }
    }
}
