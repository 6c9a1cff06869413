/*
 * Holds one set of string values for a product's downloadable-options samples. Each value can be
 * read or written directly through its public field or through the matching getter and setter,
 * which do nothing beyond returning or assigning. No method validates or converts input, so null
 * and empty strings are stored exactly as given.
 */
package com.zaltato.greatdeals.API.productDetailApi;

public class Product_downloadable_Options {

    /**
     * Every field is a String, including those whose names suggest ids, row counts and sort order,
     * so a caller needing a number must parse it and handle a value that is null or not numeric.
     */
    public String samples_title;
    public String samples_prepend_url;
    public String samples_rows;
    public String samples_sample_id;
    public String samples_product_id;
    public String samples_sample_url;
    public String samples_sample_file;
    public String samples_sample_type;
    /**
     * Kept as text, sort order compares character by character if sorted as a String: "10" comes
     * before "9", so parse it before ordering.
     */
    public String samples_sort_order;
    public String samples_default_title;
    public String samples_store_title;
    public String samples_rows_title;

    /**
     * Writing a public field directly and calling its setter have the same effect, because no
     * setter does any work beyond the assignment.
     */
    public String getSamples_title() {
        return samples_title;
    }

    public void setSamples_title(String samples_title) {
        this.samples_title = samples_title;
    }

    public String getSamples_prepend_url() {
        return samples_prepend_url;
    }

    public void setSamples_prepend_url(String samples_prepend_url) {
        this.samples_prepend_url = samples_prepend_url;
    }

    public String getSamples_rows() {
        return samples_rows;
    }

    public void setSamples_rows(String samples_rows) {
        this.samples_rows = samples_rows;
    }

    public String getSamples_sample_id() {
        return samples_sample_id;
    }

    public void setSamples_sample_id(String samples_sample_id) {
        this.samples_sample_id = samples_sample_id;
    }

    public String getSamples_product_id() {
        return samples_product_id;
    }

    public void setSamples_product_id(String samples_product_id) {
        this.samples_product_id = samples_product_id;
    }

    public String getSamples_sample_url() {
        return samples_sample_url;
    }

    public void setSamples_sample_url(String samples_sample_url) {
        this.samples_sample_url = samples_sample_url;
    }

    public String getSamples_sample_file() {
        return samples_sample_file;
    }

    public void setSamples_sample_file(String samples_sample_file) {
        this.samples_sample_file = samples_sample_file;
    }

    public String getSamples_sample_type() {
        return samples_sample_type;
    }

    public void setSamples_sample_type(String samples_sample_type) {
        this.samples_sample_type = samples_sample_type;
    }

    public String getSamples_sort_order() {
        return samples_sort_order;
    }

    public void setSamples_sort_order(String samples_sort_order) {
        this.samples_sort_order = samples_sort_order;
    }

    public String getSamples_default_title() {
        return samples_default_title;
    }

    public void setSamples_default_title(String samples_default_title) {
        this.samples_default_title = samples_default_title;
    }

    public String getSamples_store_title() {
        return samples_store_title;
    }

    public void setSamples_store_title(String samples_store_title) {
        this.samples_store_title = samples_store_title;
    }

    public String getSamples_rows_title() {
        return samples_rows_title;
    }

    public void setSamples_rows_title(String samples_rows_title) {
        this.samples_rows_title = samples_rows_title;
    }
}
