/*
 * Models a search reply: a list of product strings and a list of categories, each with an id and a
 * name, plus a return code. Both lists are stored and returned by reference and stay null until
 * set, so an absent list differs from an empty one.
 */
package com.zaltato.greatdeals.API;

import java.util.List;

public class getSeachDataAPi_Response {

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
        private List<CategoriesEntity> categories;
        /**
         * Products are bare Strings with no id, unlike categories, which pair category_id with
         * name.
         */
        private List<String> products;

        public void setProducts(List<String> products) {
            this.products = products;
        }

        public void setCategories(List<CategoriesEntity> categories) {
            this.categories = categories;
        }

        public List<String> getProducts() {
            return products;
        }

        public List<CategoriesEntity> getCategories() {
            return categories;
        }

        /**
         * category_id is kept as a String, so an id of 12 is the text 12, not a number.
         */
        public static class CategoriesEntity {
            private String category_id;
            private String name;

            public void setCategory_id(String category_id) {
                this.category_id = category_id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCategory_id() {
                return category_id;
            }

            public String getName() {
                return name;
            }
        }
    }

    /**
     * result defaults to 0 when unset.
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
