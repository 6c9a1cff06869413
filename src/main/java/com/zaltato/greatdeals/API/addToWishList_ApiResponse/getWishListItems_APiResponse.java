/*
 * Holds the wish-list reply: a wrapper object whose wishlist_items list holds one entry per item,
 * beside the returnCode. Fields are filled only by reflection, so absent keys read as null.
 */
package com.zaltato.greatdeals.API.addToWishList_ApiResponse;

import com.zaltato.greatdeals.API.ReturnCodeEntity;

import java.util.List;

public class getWishListItems_APiResponse {

    private ResponseEntity response;
    private ReturnCodeEntity returnCode;

    public ResponseEntity getResponse() {
        return response;
    }

    public ReturnCodeEntity getReturnCode() {
        return returnCode;
    }

    public static class ResponseEntity {
        private List<WishlistItemsEntity> wishlist_items;

        /**
         * Null, not empty, when the reply has no wishlist_items key.
         */
        public List<WishlistItemsEntity> getWishlist_items() {
            return wishlist_items;
        }
    }

    /**
     * Every field is a string, price and qty included, so numeric use needs parsing; for example,
     * qty "2" becomes 2.
     */
    public static class WishlistItemsEntity {
        /**
         * The wish-list item's own id, separate from product_id.
         */
        private String wishlist_item_id;
        private String product_id;
        private String product_name;
        private String product_type;
        /**
         * "1" when options must be chosen on the product page.
         */
        private String has_options;
        private String added_at;
        private String price;
        private String qty;
        private String product_image;

        public String getWishlist_item_id() {
            return wishlist_item_id;
        }

        public String getProduct_id() {
            return product_id;
        }

        public String getProduct_name() {
            return product_name;
        }

        public String getProduct_type() {
            return product_type;
        }

        /**
         * Compare with "1".equals(value), which also copes with a null value.
         */
        public String getHas_options() {
            return has_options;
        }

        public String getAdded_at() {
            return added_at;
        }

        public String getPrice() {
            return price;
        }

        public String getQty() {
            return qty;
        }

        public String getProduct_image() {
            return product_image;
        }
    }
}
