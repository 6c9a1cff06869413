/*
 * Holds a two-part reply: a ResponseEntity with a removed flag plus discount, subtotal, tax and
 * grand total, and a ReturnCodeEntity with a numeric result and text. The layout matches the
 * add-coupon holder except that the flag is removed rather than applied, and the two are separate
 * types that can't stand in for each other. Values enter only through setters.
 */
package com.zaltato.greatdeals.API.RemoveCouponApi_Response;

public class RemoveCoupon_ApiResponse {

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

    /**
     * Totals are Strings and are not parsed here, so callers convert them before any arithmetic.
     */
    public static class ResponseEntity {
        private String discount;
        private String grandtotal;
        /**
         * False until set, so an unset reply reads as not removed.
         */
        private boolean removed;
        private String subtotal;
        private String tax;

        public void setRemoved(boolean removed) {
            this.removed = removed;
        }

        public void setGrandtotal(String grandtotal) {
            this.grandtotal = grandtotal;
        }

        public void setSubtotal(String subtotal) {
            this.subtotal = subtotal;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public void setTax(String tax) {
            this.tax = tax;
        }

        public boolean isRemoved() {
            return removed;
        }

        public String getGrandtotal() {
            return grandtotal;
        }

        public String getSubtotal() {
            return subtotal;
        }

        public String getDiscount() {
            return discount;
        }

        public String getTax() {
            return tax;
        }
    }

    /**
     * result defaults to 0 and resultText to null.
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
