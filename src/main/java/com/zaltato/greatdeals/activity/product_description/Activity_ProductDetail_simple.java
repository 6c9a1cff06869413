package com.zaltato.greatdeals.activity.product_description;

import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * The detail screen of a simple product.
 */
public class Activity_ProductDetail_simple extends Activity_ProductDetailBase {

    ScrollView scrollContainer;
    LinearLayout productAssociatedArea;
    LinearLayout mLinearLayout_location;
}
