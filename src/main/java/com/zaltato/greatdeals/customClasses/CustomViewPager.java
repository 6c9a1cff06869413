/*
 * Adds nothing to ViewPager beyond the constructor that takes XML attributes, the form used when a
 * layout is inflated.
 */
package com.zaltato.greatdeals.customClasses;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The full-screen image pager.
 */
public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
