/*
 * ButterKnife view binder for HomeTabbedFragment. bind finds the tab strip and the pager (id
 * container) in the inflated root and casts them into tabs and mViewPager; unbind clears both
 * fields.
 */
package com.zaltato.greatdeals.activity.homeScreen;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.greatdeals.R;

public class HomeTabbedFragment$$ViewBinder<T extends HomeTabbedFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
    view = finder.findRequiredView(source, R.id.container, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.container, "field 'mViewPager'");
  }

  @Override public void unbind(T target) {
    target.tabs = null;
    target.mViewPager = null;
  }
}
