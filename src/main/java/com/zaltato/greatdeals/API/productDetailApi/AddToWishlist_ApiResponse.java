/*
 * Holds the reply to adding a product to the wishlist: a return code and a response with a message
 * and the new wishlist item id. That id is the same value ProductDetail_ApiResponse reports as
 * wishlist_item_id, which is empty while the product is not on the list.
 */
package com.zaltato.greatdeals.API.productDetailApi;

import com.zaltato.greatdeals.API.ReturnCodeEntity;

/**
 * The addToWishlist reply: the message and the wishlist item of the product.
 */
public class AddToWishlist_ApiResponse {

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
        private String wishlist_item_id;

        public String getMsg() {
            return msg;
        }

        public String getWishlist_item_id() {
            return wishlist_item_id;
        }
    }
}
