package com.zaltato.greatdeals.activity.product_description;

/**
 * The detail screen of a virtual product.
 */
public class Activity_ProductDetail_virtual extends Activity_ProductDetailBase {
}
