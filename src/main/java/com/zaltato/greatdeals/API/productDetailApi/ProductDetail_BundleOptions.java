/*
 * Holds one selectable item of a bundle option, read from BundleOptionEntity.selections of the
 * product-detail reply. Its price and both status flags are text, so a salable or stock check
 * compares strings, not booleans. Only the name has a setter, so the shown label can be replaced
 * after parsing.
 */
package com.zaltato.greatdeals.API.productDetailApi;

/**
 * One selection of a bundle product's option.
 */
public class ProductDetail_BundleOptions {

    private String selection_id;
    private String selection_bundle_name;
    private String selection_bundle_price;
    private String selection_is_Salable;
    private String selection_is_in_stock;

    public String getSelection_id() {
        return selection_id;
    }

    public String getSelection_bundle_name() {
        return selection_bundle_name;
    }

    public void setSelection_bundle_name(String selection_bundle_name) {
        this.selection_bundle_name = selection_bundle_name;
    }

    public String getSelection_bundle_price() {
        return selection_bundle_price;
    }

    public String getSelection_is_Salable() {
        return selection_is_Salable;
    }

    public String getSelection_is_in_stock() {
        return selection_is_in_stock;
    }
}
