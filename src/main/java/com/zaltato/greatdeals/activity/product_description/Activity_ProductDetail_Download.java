package com.zaltato.greatdeals.activity.product_description;

/**
 * The detail screen of a downloadable product.
 */
public class Activity_ProductDetail_Download extends Activity_ProductDetailBase {
}
