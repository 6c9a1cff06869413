/*
 * Holds the login reply: the customer id and the cart's quote_id and quote_count, beside the
 * returnCode.
 */
package com.zaltato.greatdeals.API.loginApiResponse;

import com.zaltato.greatdeals.API.ReturnCodeEntity;

public class Login_apiResponse {

    private ResponseEntity response;
    private ReturnCodeEntity returnCode;

    public ResponseEntity getResponse() {
        return response;
    }

    public ReturnCodeEntity getReturnCode() {
        return returnCode;
    }

    public static class ResponseEntity {
        private String cust_id;
        private String quote_id;
        /**
         * A whole number sent as text.
         */
        private String quote_count;

        public String getCust_id() {
            return cust_id;
        }

        public String getQuote_id() {
            return quote_id;
        }

        /**
         * Returns text, so parse it; Integer.parseInt("3") gives 3, and a null or non-numeric
         * value throws.
         */
        public String getQuote_count() {
            return quote_count;
        }
    }
}
