package com.zaltato.greatdeals.customClasses;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The image view of the list rows (orders, wishlist, cart).
 */
public class Rounded_ImageView extends ImageView {

    public Rounded_ImageView(Context context) {
        super(context);
    }

    public Rounded_ImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
