/*
 * Holds a search reply: a list of matching products and the returnCode. The list is a public field
 * with no getter, unlike returnCode. @SerializedName maps the products' snake_case keys to
 * camelCase fields.
 */
package com.zaltato.greatdeals.API.SearchApiResponse;

import com.google.gson.annotations.SerializedName;
import com.zaltato.greatdeals.API.ReturnCodeEntity;

import java.util.List;

/**
 * Reply of search: the products that match the query. SearchList_RecyclerView reads the list
 * through the public field.
 */
public class SearchApi_Response {

    /**
     * Null, not empty, when the reply lacks a response key, so readers must check it.
     */
    public List<ResponseEntity> response;
    private ReturnCodeEntity returnCode;

    public ReturnCodeEntity getReturnCode() {
        return returnCode;
    }

    public static class ResponseEntity {
        @SerializedName("product_id")
        private String productId;
        @SerializedName("type_id")
        private String typeId;
        private String name;
        private String image;
        private String price;
        @SerializedName("final_price")
        private String finalPrice;
        @SerializedName("price_html")
        private String priceHtml;
        @SerializedName("final_disc")
        private String finalDisc;
        /**
         * A primitive, so a missing in_stock reads as false.
         */
        @SerializedName("in_stock")
        private boolean inStock;
        /**
         * 0-100 as text.
         */
        private String rating;

        public String getProductId() {
            return productId;
        }

        public String getTypeId() {
            return typeId;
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

        public String getFinalPrice() {
            return finalPrice;
        }

        public String getPriceHtml() {
            return priceHtml;
        }

        public String getFinalDisc() {
            return finalDisc;
        }

        public boolean isInStock() {
            return inStock;
        }

        /**
         * Text, so parse it before scaling it; null when the key is absent.
         */
        public String getRating() {
            return rating;
        }
    }
}
