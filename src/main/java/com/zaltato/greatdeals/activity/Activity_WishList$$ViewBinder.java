/*
 * Binds and releases five views of the wish list screen: bind finds each required view by id in
 * source, casts it to the field's type and stores it in the target, and unbind sets the same five
 * fields back to null. ButterKnife.bind(this) in the activity's onCreate reaches bind, and
 * ButterKnife.unbind in onDestroy reaches unbind.
 */
package com.zaltato.greatdeals.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.greatdeals.R;

public class Activity_WishList$$ViewBinder<T extends com.zaltato.greatdeals.activity.Activity_WishList> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name in its message when the layout lacks that
    // id.
    view = finder.findRequiredView(source, R.id.LinearLayout_WishList_parent, "field 'mLinearLayout_WishList_parent'");
    target.mLinearLayout_WishList_parent = finder.castView(view, R.id.LinearLayout_WishList_parent, "field 'mLinearLayout_WishList_parent'");
    view = finder.findRequiredView(source, R.id.LinearLayout_parent, "field 'mParent'");
    target.mParent = finder.castView(view, R.id.LinearLayout_parent, "field 'mParent'");
    view = finder.findRequiredView(source, R.id.LinearLayout_ViewMore, "field 'mLinearLayout_ViewMore'");
    target.mLinearLayout_ViewMore = finder.castView(view, R.id.LinearLayout_ViewMore, "field 'mLinearLayout_ViewMore'");
    view = finder.findRequiredView(source, R.id.TextView_noOrder_toView, "field 'mTextView_noOrder_toView'");
    target.mTextView_noOrder_toView = finder.castView(view, R.id.TextView_noOrder_toView, "field 'mTextView_noOrder_toView'");
    view = finder.findRequiredView(source, R.id.txt_wishlist, "field 'txt_wishlist'");
    target.txt_wishlist = finder.castView(view, R.id.txt_wishlist, "field 'txt_wishlist'");
  }

  /**
   * Dropping the references lets the views be freed once the activity is destroyed.
   */
  @Override public void unbind(T target) {
    target.mLinearLayout_WishList_parent = null;
    target.mParent = null;
    target.mLinearLayout_ViewMore = null;
    target.mTextView_noOrder_toView = null;
    target.txt_wishlist = null;
  }
}
