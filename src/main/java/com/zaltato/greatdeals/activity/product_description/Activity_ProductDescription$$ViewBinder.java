/*
 * Connects the product description activity's toolbar, image pager, page indicator and three
 * action buttons to the views in its layout by id, and clears them again. bind finds each required
 * view through the Finder and casts it to the field's type. unbind nulls the same six fields.
 */
package com.zaltato.greatdeals.activity.product_description;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.greatdeals.R;
import com.viewpagerindicator.CirclePageIndicator;

public class Activity_ProductDescription$$ViewBinder<T extends Activity_ProductDescription> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so if the layout lacks any of these ids, binding fails with the
    // quoted field name in the error.
    view = finder.findRequiredView(source, R.id.product_description_toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.product_description_toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.pager, "field 'viewPager'");
    target.viewPager = (ViewPager) finder.castView(view, R.id.pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'mIndicator'");
    target.mIndicator = (CirclePageIndicator) finder.castView(view, R.id.indicator, "field 'mIndicator'");
    view = finder.findRequiredView(source, R.id.share, "field 'mShare'");
    target.mShare = (LinearLayout) finder.castView(view, R.id.share, "field 'mShare'");
    view = finder.findRequiredView(source, R.id.addtocart, "field 'mAddToCart'");
    target.mAddToCart = (LinearLayout) finder.castView(view, R.id.addtocart, "field 'mAddToCart'");
    view = finder.findRequiredView(source, R.id.buynow, "field 'mBuyNow'");
    target.mBuyNow = (LinearLayout) finder.castView(view, R.id.buynow, "field 'mBuyNow'");
  }

  /**
   * This is called from the activity's onDestroy, so the fields are null after the activity is
   * destroyed.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.viewPager = null;
    target.mIndicator = null;
    target.mShare = null;
    target.mAddToCart = null;
    target.mBuyNow = null;
  }
}
