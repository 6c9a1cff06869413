/*
 * Holds a cart reply: a ResponseEntity with totals and lines, and the returnCode. Only getters
 * exist, so a reflective binder fills the fields. Ints missing from the reply read as 0, and
 * missing strings or lists read as null.
 */
package com.zaltato.greatdeals.API.addToCartApi;

import com.zaltato.greatdeals.API.ReturnCodeEntity;

import java.util.List;

/**
 * Reply of getCartItems, updateCartItem and removeCartItem: the cart's lines and totals.
 */
public class CartListitemResponse {

    private ResponseEntity response;
    private ReturnCodeEntity returnCode;

    public ResponseEntity getResponse() {
        return response;
    }

    public ReturnCodeEntity getReturnCode() {
        return returnCode;
    }

    /**
     * Amounts are strings as received. quote_count is the number of lines in the cart.
     */
    public static class ResponseEntity {
        /**
         * An int, so a missing key gives 0, the same value as an empty cart.
         */
        private int quote_count;
        /**
         * Null when the products key is absent.
         */
        private List<ProductsEntity> products;
        private String subtotal;
        private String discount;
        private String tax;
        private String grandtotal;
        /**
         * Null when the reply sends no coupon_code key.
         */
        private String coupon_code;

        public int getQuote_count() {
            return quote_count;
        }

        public List<ProductsEntity> getProducts() {
            return products;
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

        public String getGrandtotal() {
            return grandtotal;
        }

        public String getCoupon_code() {
            return coupon_code;
        }
    }

    /**
     * One cart line. options is HTML; isSalable is 0 when the line cannot be bought as it stands.
     */
    public static class ProductsEntity {
        private String item_id;
        private String product_id;
        private String type_id;
        private String name;
        private String image;
        private String price;
        /**
         * qty is an int while price stays text, so multiply only after parsing price; for example,
         * "12.50" and 2 give 25.0.
         */
        private int qty;
        /**
         * Markup, so show it through an HTML renderer rather than as plain text.
         */
        private String options;
        /**
         * A missing isSalable reads as 0, the same value as not salable.
         */
        private int isSalable;

        public String getItem_id() {
            return item_id;
        }

        public String getProduct_id() {
            return product_id;
        }

        public String getType_id() {
            return type_id;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getPrice() {
            return price;
        }

        public int getQty() {
            return qty;
        }

        public String getOptions() {
            return options;
        }

        public int getIsSalable() {
            return isSalable;
        }
    }
}
