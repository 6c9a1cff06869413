/*
 * Holds the reply to adding an item: a message and the cart's quote_id and quote_count, beside the
 * returnCode.
 */
package com.zaltato.greatdeals.API.addToWishList_ApiResponse;

import com.zaltato.greatdeals.API.ReturnCodeEntity;

public class AddtoCartwishlist_APiResponse {

    private ResponseEntity response;
    private ReturnCodeEntity returnCode;

    public ResponseEntity getResponse() {
        return response;
    }

    public ReturnCodeEntity getReturnCode() {
        return returnCode;
    }

    public static class ResponseEntity {
        private String msg;
        private String quote_id;
        /**
         * An int here, though the login reply sends quote_count as text; a missing key reads as 0.
         */
        private int quote_count;

        public String getMsg() {
            return msg;
        }

        public String getQuote_id() {
            return quote_id;
        }

        public int getQuote_count() {
            return quote_count;
        }
    }
}
