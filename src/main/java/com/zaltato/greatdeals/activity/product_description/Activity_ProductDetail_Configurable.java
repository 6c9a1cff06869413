package com.zaltato.greatdeals.activity.product_description;

/**
 * The detail screen of a configurable product.
 */
public class Activity_ProductDetail_Configurable extends Activity_ProductDetailBase {
}
