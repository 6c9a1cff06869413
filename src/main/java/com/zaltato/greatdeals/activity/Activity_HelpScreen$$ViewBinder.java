/*
 * Binds five views in an Activity_HelpScreen layout to the activity's fields: the pager, the three
 * buttons and the page indicator. bind looks each view up by id as a required view, so a missing
 * id fails there rather than later as a null field. unbind clears the same five fields.
 */
package com.zaltato.greatdeals.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.greatdeals.R;
import com.viewpagerindicator.CirclePageIndicator;

public class Activity_HelpScreen$$ViewBinder<T extends Activity_HelpScreen> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the target field and is used in the error raised when the view
    // is absent.
    view = finder.findRequiredView(source, R.id.productImageFull_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.productImageFull_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.ImageView_continue, "field 'ImageView_continue'");
    target.ImageView_continue = finder.castView(view, R.id.ImageView_continue, "field 'ImageView_continue'");
    view = finder.findRequiredView(source, R.id.ImageView_Skip, "field 'ImageView_Skip'");
    target.ImageView_Skip = finder.castView(view, R.id.ImageView_Skip, "field 'ImageView_Skip'");
    view = finder.findRequiredView(source, R.id.ImageView_next, "field 'ImageView_next'");
    target.ImageView_next = finder.castView(view, R.id.ImageView_next, "field 'ImageView_next'");
    view = finder.findRequiredView(source, R.id.productImageFull_indicator, "field 'mIndicator'");
    target.mIndicator = finder.castView(view, R.id.productImageFull_indicator, "field 'mIndicator'");
  }

  @Override public void unbind(T target) {
    // Nulling the fields stops the activity from holding view references after it is unbound.
    target.viewPager = null;
    target.ImageView_continue = null;
    target.ImageView_Skip = null;
    target.ImageView_next = null;
    target.mIndicator = null;
  }
}
