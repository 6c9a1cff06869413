/*
 * Wires the ItemInfo fragment's three view fields to views found by id in the inflated layout, and
 * clears them again on unbind. The offers content view also gets a debounced click listener that
 * forwards to the fragment's offers_contentClick. ItemInfo.onCreateView triggers bind through
 * ButterKnife.bind, and onDestroyView triggers unbind.
 */
package com.zaltato.greatdeals.activity.product_description;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.greatdeals.R;
import com.viewpagerindicator.CirclePageIndicator;

public class ItemInfo$$ViewBinder<T extends ItemInfo> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.pager, "field 'viewPager'");
    target.viewPager = (ViewPager) finder.castView(view, R.id.pager, "field 'viewPager'");
    view = (View) finder.findRequiredView(source, R.id.indicator, "field 'mIndicator'");
    target.mIndicator = (CirclePageIndicator) finder.castView(view, R.id.indicator, "field 'mIndicator'");
    // The same lookup both fills mOffersContent and attaches the click listener, so the
    // description names both the field and the method.
    view = (View) finder.findRequiredView(source, R.id.offers_content, "field 'mOffersContent' and method 'offers_contentClick'");
    target.mOffersContent = (LinearLayout) finder.castView(view, R.id.offers_content, "field 'mOffersContent'");
    // DebouncingOnClickListener drops clicks that arrive before the previous click has been
    // handled, so rapid taps call offers_contentClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.offers_contentClick();
      }
    });
  }

  /**
   * Nulls every bound field so the fragment drops its references to the destroyed view hierarchy.
   */
  @Override public void unbind(T target) {
    target.viewPager = null;
    target.mIndicator = null;
    target.mOffersContent = null;
  }
}
