package com.zaltato.greatdeals.customClasses;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The image view of cart, wishlist and order rows, built in code or from a layout.
 */
public class Rounded_ImageView extends ImageView {

    public Rounded_ImageView(Context context) {
        super(context);
    }

    public Rounded_ImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
