package com.zaltato.greatdeals.activity.product_description;

/**
 * The detail screen of a bundle product.
 */
public class Activity_ProductDetail_Bundle extends Activity_ProductDetailBase {
}
