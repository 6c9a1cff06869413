/*
 * Holds the reply sent after a review is added: a message inside response, plus the returnCode to
 * check first.
 */
package com.zaltato.greatdeals.API.Review_APiResponse;

import com.zaltato.greatdeals.API.ReturnCodeEntity;

/**
 * Reply of addProductReview: the store's message for the saved review.
 */
public class addproductReview_APiResponse {

    private ResponseEntity response;
    private ReturnCodeEntity returnCode;

    public ResponseEntity getResponse() {
        return response;
    }

    public ReturnCodeEntity getReturnCode() {
        return returnCode;
    }

    public static class ResponseEntity {
        /**
         * Null when the reply carries no msg key.
         */
        private String msg;

        public String getMsg() {
            return msg;
        }
    }
}
