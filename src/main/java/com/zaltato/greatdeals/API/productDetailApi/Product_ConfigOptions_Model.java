/*
 * Carries one attribute and option pair of a configurable product and is filled through setters,
 * unlike the reply's OptionEntity, which has none. Every field has a setter. Getters exist only
 * for attribute_id, option_id and option_label, so those three are the values other code can read
 * back from it.
 */
package com.zaltato.greatdeals.API.productDetailApi;

/**
 * One option of a configurable product's attribute (a colour or a size), as kept in the database.
 */
public class Product_ConfigOptions_Model {

    private String attribute_id;
    private String attribute_label;
    private String option_id;
    private String option_label;
    private String option_Products;

    public String getAttribute_id() {
        return attribute_id;
    }

    public void setAttribute_id(String attribute_id) {
        this.attribute_id = attribute_id;
    }

    public void setAttribute_label(String attribute_label) {
        this.attribute_label = attribute_label;
    }

    public String getOption_id() {
        return option_id;
    }

    public void setOption_id(String option_id) {
        this.option_id = option_id;
    }

    public String getOption_label() {
        return option_label;
    }

    public void setOption_label(String option_label) {
        this.option_label = option_label;
    }

    public void setOption_Products(String option_Products) {
        this.option_Products = option_Products;
    }
}
