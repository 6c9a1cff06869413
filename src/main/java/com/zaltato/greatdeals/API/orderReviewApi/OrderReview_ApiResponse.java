/*
 * Holds the order-review reply as a response block plus a return code, read only through getters.
 * ResponseEntity carries the quote's billing and shipping addresses, reusing the address type of
 * the order-detail reply. It also has the lists of shipping and payment choices as MethodEntity
 * items, the chosen shipping method and the totals. Nothing here computes or checks a value;
 * whatever the reply holds is handed on unchanged.
 */
package com.zaltato.greatdeals.API.orderReviewApi;

import com.zaltato.greatdeals.API.ApiOrderDetailResponse.OrderDetail_APiResponse;
import com.zaltato.greatdeals.API.ReturnCodeEntity;

import java.util.List;

/**
 * Reply of getOrderReview: the quote's addresses, the shipping and payment methods the store offers
 * for the cart, the chosen shipping method and the totals. Amounts are strings as received.
 */
public class OrderReview_ApiResponse {

    private ResponseEntity response;
    /**
     * Callers elsewhere in this code accept a reply only when the result is 1 and the text is
     * "success", so response should be read only after that check.
     */
    private ReturnCodeEntity returnCode;

    public ResponseEntity getResponse() {
        return response;
    }

    public ReturnCodeEntity getReturnCode() {
        return returnCode;
    }

    public static class ResponseEntity {
        private OrderDetail_APiResponse.AddressEntity billing_address;
        private OrderDetail_APiResponse.AddressEntity shipping_address;
        /**
         * Shipping and payment choices share MethodEntity, so both lists expose the same code,
         * title and price.
         */
        private List<MethodEntity> shipping_methods;
        private String shipping_method;
        private List<MethodEntity> payment_methods;
        private String subtotal;
        private String delivery;
        private String discount;
        private String tax;
        private String cod_fee;
        /**
         * Every total is text, so any sum or comparison must parse it first; a blank or
         * non-numeric value fails to parse rather than counting as zero.
         */
        private String grandtotal;

        public OrderDetail_APiResponse.AddressEntity getBilling_address() {
            return billing_address;
        }

        public OrderDetail_APiResponse.AddressEntity getShipping_address() {
            return shipping_address;
        }

        public List<MethodEntity> getShipping_methods() {
            return shipping_methods;
        }

        public String getShipping_method() {
            return shipping_method;
        }

        public List<MethodEntity> getPayment_methods() {
            return payment_methods;
        }

        public String getSubtotal() {
            return subtotal;
        }

        public String getDelivery() {
            return delivery;
        }

        public String getDiscount() {
            return discount;
        }

        public String getTax() {
            return tax;
        }

        public String getCod_fee() {
            return cod_fee;
        }

        public String getGrandtotal() {
            return grandtotal;
        }
    }

    /**
     * Used for both method lists, so a payment method also carries a price field, read as text
     * like the totals.
     */
    public static class MethodEntity {
        private String code;
        private String title;
        private String price;

        public String getCode() {
            return code;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }
    }
}
