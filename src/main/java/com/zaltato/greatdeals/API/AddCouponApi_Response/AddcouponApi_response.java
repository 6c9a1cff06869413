/*
 * Mutable holder for a two-part reply: a ResponseEntity with an applied flag and discount,
 * subtotal, tax and grand total amounts, and a ReturnCodeEntity with a numeric result and its
 * text. Callers fill it through setters and read both parts through getters. Either part stays
 * null until it is set.
 */
package com.zaltato.greatdeals.API.AddCouponApi_Response;

public class AddcouponApi_response {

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
     * Amounts are kept as Strings, exactly as given, so any arithmetic needs parsing first;
     * applied defaults to false until set.
     */
    public static class ResponseEntity {
        private boolean applied;
        private String discount;
        private String grandtotal;
        private String subtotal;
        private String tax;

        public void setApplied(boolean applied) {
            this.applied = applied;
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

        public boolean isApplied() {
            return applied;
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
     * result defaults to 0 and resultText to null when unset; no meaning is given to result values
     * here, so callers interpret them.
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
