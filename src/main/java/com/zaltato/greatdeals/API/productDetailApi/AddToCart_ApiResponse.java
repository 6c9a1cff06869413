package com.zaltato.greatdeals.API.productDetailApi;

import com.zaltato.greatdeals.API.ReturnCodeEntity;

/**
 * The addToCart reply: the message and the quote (cart) the product went into.
 */
public class AddToCart_ApiResponse {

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
         * The number of lines in the cart, a whole number.
         */
        private String quote_count;

        public String getMsg() {
            return msg;
        }

        public String getQuote_id() {
            return quote_id;
        }

        public String getQuote_count() {
            return quote_count;
        }
    }
}
