/*
 * Holds the registration reply: only the customer id, beside the returnCode.
 */
package com.zaltato.greatdeals.API.loginApiResponse;

import com.zaltato.greatdeals.API.ReturnCodeEntity;

public class Register_apiResponse {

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

        /**
         * Null when the reply has no cust_id key.
         */
        public String getCust_id() {
            return cust_id;
        }
    }
}
