package com.zaltato.greatdeals.activity.product_description;

import android.widget.LinearLayout;

/**
 * The detail screen of a grouped product: its associated products each take a quantity.
 */
public class ActivityProductDetail_Grouped extends Activity_ProductDetailBase {

    LinearLayout product_Associated_area;
}
