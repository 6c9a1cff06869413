/*
 * Supplies the key names for reading a product list response, each field holding a string equal to
 * its own name. getinstance creates one shared instance on first call and returns it afterwards.
 */
package com.zaltato.greatdeals.API.productListingApi;

public class ProductListConst {
    //TAGS FOR PRODUCT LIST
    public static ProductListConst obj;

    /**
     * These are plain instance fields, not constants, so any code holding the instance can change
     * a key for every later reader.
     */
    public String
            response = "response",
            returnCode = "returnCode",
            result = "result",
            resultText = "resultText",
            more = "more",
            currency_symbol = "currency_symbol",
            product = "product",
            product_id = "product_id",
            type_id = "type_id",
            name = "name",
            final_price = "final_price",
            price = "price",
            image = "image",
            in_stock = "in_stock",
            created = "created",
            rating = "rating",
            price_html = "price_html",
            final_disc = "final_disc";


    public static ProductListConst getinstance() {
        if (obj == null)
            obj = new ProductListConst();
        return obj;
    }

    private ProductListConst(){

    }

}
