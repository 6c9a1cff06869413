/*
 * Models the product-detail reply as nested, getter-only types. ResponseEntity holds the product's
 * prices, stock flag, texts, gallery and review count. It also holds one list for each kind of
 * option: configurable_options with AttributeEntity and its OptionEntity values, bundle_options
 * with BundleOptionEntity and its ProductDetail_BundleOptions selections, custom_options with
 * CustomOptionEntity and its Product_AdditionalInfoModel values, and samples. associated_products
 * and related_products both use ProductEntity, and type_id names the product's type.
 */
package com.zaltato.greatdeals.API.productDetailApi;

import com.zaltato.greatdeals.API.ReturnCodeEntity;

import java.util.List;

/**
 * The productDetail reply: one product with its gallery, texts, the options of its type and its
 * related products.
 */
public class ProductDetail_ApiResponse {

    private ResponseEntity response;
    private ReturnCodeEntity returnCode;

    public ResponseEntity getResponse() {
        return response;
    }

    public ReturnCodeEntity getReturnCode() {
        return returnCode;
    }

    public static class ResponseEntity {
        private String type_id;
        private String name;
        private String price;
        /**
         * price and final_price are text like every amount here, so showing a struck-out old price
         * beside the final one means parsing both.
         */
        private String final_price;
        /**
         * The discount in whole percent, as text; "0" when there is none.
         */
        private String final_disc;
        /**
         * A real boolean here, whereas ProductListModel keeps in_stock as text.
         */
        private boolean in_stock;
        /**
         * discription and description are separate fields, each tied to its own key of the reply,
         * so a value under one never appears in the other.
         */
        private String discription;
        private String description;
        private String fine_print;
        private String place;
        private String currency_symbol;
        /**
         * Declared int, unlike most numbers in this reply, so a non-numeric value under this key
         * makes parsing fail instead of being kept as text.
         */
        private int review_count;
        private String custom_banner;
        /**
         * Empty when the product is not on the customer's wishlist or no customer was sent.
         */
        private String wishlist_item_id;
        private List<String> images;
        private List<SpecificationEntity> specification;
        private List<AttributeEntity> configurable_options;
        private List<BundleOptionEntity> bundle_options;
        private List<CustomOptionEntity> custom_options;
        private List<ProductEntity> associated_products;
        private List<Product_downloadable_Options> samples;
        /**
         * Related products use the same ProductEntity shape as associated_products.
         */
        private List<ProductEntity> related_products;

        public String getType_id() {
            return type_id;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getFinal_price() {
            return final_price;
        }

        public String getFinal_disc() {
            return final_disc;
        }

        public boolean isIn_stock() {
            return in_stock;
        }

        public String getDiscription() {
            return discription;
        }

        public String getDescription() {
            return description;
        }

        public String getFine_print() {
            return fine_print;
        }

        public String getPlace() {
            return place;
        }

        public String getCurrency_symbol() {
            return currency_symbol;
        }

        public int getReview_count() {
            return review_count;
        }

        public String getCustom_banner() {
            return custom_banner;
        }

        public String getWishlist_item_id() {
            return wishlist_item_id;
        }

        public List<String> getImages() {
            return images;
        }

        public List<SpecificationEntity> getSpecification() {
            return specification;
        }

        public List<AttributeEntity> getConfigurable_options() {
            return configurable_options;
        }

        public List<BundleOptionEntity> getBundle_options() {
            return bundle_options;
        }

        public List<CustomOptionEntity> getCustom_options() {
            return custom_options;
        }

        public List<ProductEntity> getAssociated_products() {
            return associated_products;
        }

        public List<Product_downloadable_Options> getSamples() {
            return samples;
        }

        public List<ProductEntity> getRelated_products() {
            return related_products;
        }
    }

    /**
     * One label and value row of the specification list.
     */
    public static class SpecificationEntity {
        private String label;
        private String value;

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * A configurable product's attribute (a colour or a size) with its options.
     */
    public static class AttributeEntity {
        /**
         * Identifies the attribute that every OptionEntity in options belongs to.
         */
        private String attribute_id;
        private String attribute_label;
        private List<OptionEntity> options;

        public String getAttribute_id() {
            return attribute_id;
        }

        public String getAttribute_label() {
            return attribute_label;
        }

        public List<OptionEntity> getOptions() {
            return options;
        }
    }

    public static class OptionEntity {
        private String option_id;
        private String option_label;
        /**
         * Option prices are text like the product's own, and each option carries its own old
         * price.
         */
        private String option_price;
        private String option_oldprice;
        /**
         * The ids of the simple products that have this option, comma separated.
         */
        private String option_products;

        public String getOption_id() {
            return option_id;
        }

        public String getOption_label() {
            return option_label;
        }

        public String getOption_price() {
            return option_price;
        }

        public String getOption_oldprice() {
            return option_oldprice;
        }

        public String getOption_products() {
            return option_products;
        }
    }

    public static class BundleOptionEntity {
        private String option_id;
        private String title;
        private boolean required;
        /**
         * Each selection is a ProductDetail_BundleOptions, whose stock and salable flags are text
         * rather than booleans.
         */
        private List<ProductDetail_BundleOptions> selections;

        public String getOption_id() {
            return option_id;
        }

        public String getTitle() {
            return title;
        }

        public boolean isRequired() {
            return required;
        }

        public List<ProductDetail_BundleOptions> getSelections() {
            return selections;
        }
    }

    public static class CustomOptionEntity {
        private String option_id;
        private String title;
        private boolean required;
        /**
         * Each value is a Product_AdditionalInfoModel, which carries its extra price as text.
         */
        private List<Product_AdditionalInfoModel> values;

        public String getOption_id() {
            return option_id;
        }

        public String getTitle() {
            return title;
        }

        public boolean isRequired() {
            return required;
        }

        public List<Product_AdditionalInfoModel> getValues() {
            return values;
        }
    }

    /**
     * A grouped product's associated product or a related product.
     */
    public static class ProductEntity {
        /**
         * product_id and type_id together are the pair that Activity_Search passes to
         * Activity_ProductDetailBase.openProduct, so a listed product can open its own detail
         * screen the same way.
         */
        private String product_id;
        private String type_id;
        private String name;
        private String final_price;
        private String image;

        public String getProduct_id() {
            return product_id;
        }

        public String getType_id() {
            return type_id;
        }

        public String getName() {
            return name;
        }

        public String getFinal_price() {
            return final_price;
        }

        public String getImage() {
            return image;
        }
    }
}
