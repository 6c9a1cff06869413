/*
 * Connects the full-screen image activity's four view fields to the views in its inflated layout,
 * and clears them again. bind looks up each required view by id through the supplied Finder and
 * casts it to the field's type. unbind nulls the same four fields, so it pairs with an earlier
 * bind.
 */
package com.zaltato.greatdeals.activity.product_description;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.greatdeals.R;
import com.zaltato.greatdeals.customClasses.CustomViewPager;
import com.viewpagerindicator.CirclePageIndicator;

public class Activity_FullScreen_Image$$ViewBinder<T extends Activity_FullScreen_Image> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field description is what ButterKnife puts in its error message when the id is
    // not found or the cast fails.
    view = finder.findRequiredView(source, R.id.productImageFull_pager, "field 'viewPager'");
    target.viewPager = (CustomViewPager) finder.castView(view, R.id.productImageFull_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.productImageFull_indicator, "field 'mIndicator'");
    target.mIndicator = (CirclePageIndicator) finder.castView(view, R.id.productImageFull_indicator, "field 'mIndicator'");
    view = finder.findRequiredView(source, R.id.next_btn, "field 'next_btn'");
    target.next_btn = (ImageView) finder.castView(view, R.id.next_btn, "field 'next_btn'");
    view = finder.findRequiredView(source, R.id.prev_btn, "field 'prev_btn'");
    target.prev_btn = (ImageView) finder.castView(view, R.id.prev_btn, "field 'prev_btn'");
  }

  /**
   * Dropping these references after the activity is destroyed lets its views be garbage-collected.
   */
  @Override public void unbind(T target) {
    target.viewPager = null;
    target.mIndicator = null;
    target.next_btn = null;
    target.prev_btn = null;
  }
}
