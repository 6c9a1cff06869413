/*
 * A plain bean with a getter and a setter for each of its thirteen fields, so it can be filled by
 * a parser or by hand. Stock, rating, dates and prices all stay text, unlike
 * ProductDetail_ApiResponse, where in_stock is a boolean; sorting or filtering must parse them
 * first.
 */
package com.zaltato.greatdeals.API.productListingApi;

/**
 * One product of a product list page, every value as the list reply gives it, in text.
 */
public class ProductListModel {

    private String more;
    private String currency_symbol;
    private String product_id;
    private String type_id;
    private String name;
    private String final_price;
    private String price;
    private String final_disc;
    private String image;
    /**
     * Text, so a stock check is a string comparison; Boolean.parseBoolean, for instance, reads "1"
     * as false.
     */
    private String in_stock;
    private String created;
    /**
     * Text; a star display needs Float.parseFloat, which throws on a blank value.
     */
    private String rating;
    /**
     * Holds markup as received; set straight into a TextView it shows the tags literally unless
     * passed through Html.fromHtml.
     */
    private String price_html;

    public String getMore() {
        return more;
    }

    public void setMore(String more) {
        this.more = more;
    }

    public String getCurrency_symbol() {
        return currency_symbol;
    }

    public void setCurrency_symbol(String currency_symbol) {
        this.currency_symbol = currency_symbol;
    }

    /**
     * product_id with type_id is what opening the detail screen takes, as Activity_Search's
     * onProductClick does.
     */
    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getType_id() {
        return type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFinal_price() {
        return final_price;
    }

    public void setFinal_price(String final_price) {
        this.final_price = final_price;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getFinal_disc() {
        return final_disc;
    }

    public void setFinal_disc(String final_disc) {
        this.final_disc = final_disc;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getIn_stock() {
        return in_stock;
    }

    public void setIn_stock(String in_stock) {
        this.in_stock = in_stock;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getPrice_html() {
        return price_html;
    }

    public void setPrice_html(String price_html) {
        this.price_html = price_html;
    }
}
