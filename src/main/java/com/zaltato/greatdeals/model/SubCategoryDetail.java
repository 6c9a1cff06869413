/*
 * Maps a sub-category's product listing, read with Gson, from the shape {"response": {"product":
 * [...]}}. Product fields take their JSON names from SerializedName where one is given and from
 * the field name otherwise. Every value, prices and discount included, stays a String, so any
 * number parsing is left to the caller.
 */
package com.zaltato.greatdeals.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The products of one sub-category.
 */
public class SubCategoryDetail {

    private Response response;

    public Response getResponse() {
        return response;
    }

    public static class Response {
        /**
         * Stays null when the response has no product key, unlike "product": [], which gives an
         * empty list.
         */
        private List<Product> product;

        public List<Product> getProduct() {
            return product;
        }
    }

    public static class Product {
        @SerializedName("product_id")
        private String productId;
        @SerializedName("type_id")
        private String typeId;
        private String name;
        private String image;
        private String discription;
        private String place;
        private String price;
        @SerializedName("final_price")
        private String finalPrice;
        @SerializedName("final_disc")
        private String finalDisc;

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

        public String getDiscription() {
            return discription;
        }

        public String getPlace() {
            return place;
        }

        public String getPrice() {
            return price;
        }

        public String getFinalPrice() {
            return finalPrice;
        }

        public String getFinalDisc() {
            return finalDisc;
        }
    }
}
