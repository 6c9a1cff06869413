/*
 * Holds one order's detail reply: its header fields, its product lines and its two addresses,
 * beside the shared returnCode. The classes have only getters, so their fields are filled by
 * reflection, as the app's Gson converter does, and a key missing from the reply leaves its field
 * null.
 */
package com.zaltato.greatdeals.API.ApiOrderDetailResponse;

import com.zaltato.greatdeals.API.ReturnCodeEntity;

import java.util.List;

public class OrderDetail_APiResponse {

    private ResponseEntity response;
    /**
     * Read this before the response: the response fields carry meaning only when getResult() is 1.
     */
    private ReturnCodeEntity returnCode;

    public ResponseEntity getResponse() {
        return response;
    }

    public ReturnCodeEntity getReturnCode() {
        return returnCode;
    }

    /**
     * Every value here is text as sent, totals and dates included, so a caller that sums or
     * compares them must parse them first.
     */
    public static class ResponseEntity {
        private String order_id;
        private String created_at;
        private String status;
        /**
         * "1" while the store still allows the order to be cancelled.
         */
        private String can_cancel;
        /**
         * Null, not empty, when the reply has no products key.
         */
        private List<ProductsEntity> products;
        private String subtotal;
        private String grand_total;
        /**
         * Both addresses use the same AddressEntity shape, and either one is null if the reply
         * leaves it out.
         */
        private AddressEntity billing_address;
        private AddressEntity shipping_address;

        public String getOrder_id() {
            return order_id;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getStatus() {
            return status;
        }

        public String getCan_cancel() {
            return can_cancel;
        }

        public List<ProductsEntity> getProducts() {
            return products;
        }

        public String getSubtotal() {
            return subtotal;
        }

        public String getGrand_total() {
            return grand_total;
        }

        public AddressEntity getBilling_address() {
            return billing_address;
        }

        public AddressEntity getShipping_address() {
            return shipping_address;
        }
    }

    /**
     * One ordered line; row_total is read from the reply, not computed here from price and qty.
     */
    public static class ProductsEntity {
        private String name;
        private String price;
        private String qty;
        private String row_total;

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getQty() {
            return qty;
        }

        public String getRow_total() {
            return row_total;
        }
    }

    /**
     * Used for both billing and shipping; every part is a string, postcode and telephone included,
     * so leading zeros survive.
     */
    public static class AddressEntity {
        private String firstname;
        private String lastname;
        private String street;
        private String city;
        private String region;
        private String postcode;
        private String country_id;
        private String telephone;

        public String getFirstname() {
            return firstname;
        }

        public String getLastname() {
            return lastname;
        }

        public String getStreet() {
            return street;
        }

        public String getCity() {
            return city;
        }

        public String getRegion() {
            return region;
        }

        public String getPostcode() {
            return postcode;
        }

        public String getCountry_id() {
            return country_id;
        }

        public String getTelephone() {
            return telephone;
        }
    }
}
