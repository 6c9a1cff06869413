/*
 * Holds one value of a custom option, listed in CustomOptionEntity.values of the product-detail
 * reply. The price stays text, and only the title can be changed after parsing, through its
 * setter.
 */
package com.zaltato.greatdeals.API.productDetailApi;

/**
 * One additional (custom) option of a product, with its extra price.
 */
public class Product_AdditionalInfoModel {

    private String additionalField_id;
    private String additionalField_title;
    private String additionalField_price;

    public String getAdditionalField_id() {
        return additionalField_id;
    }

    public String getAdditionalField_title() {
        return additionalField_title;
    }

    public void setAdditionalField_title(String additionalField_title) {
        this.additionalField_title = additionalField_title;
    }

    public String getAdditionalField_price() {
        return additionalField_price;
    }
}
