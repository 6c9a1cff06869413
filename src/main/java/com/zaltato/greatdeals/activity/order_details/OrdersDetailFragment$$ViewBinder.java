/*
 * Connects OrdersDetailFragment's views when ButterKnife.bind runs. It finds the two required text
 * views, casts them and stores them in the fragment's fields, then wires the View More container's
 * click to viewmore. unbind clears only the two fields, so the click listener stays on the view.
 */
package com.zaltato.greatdeals.activity.order_details;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.greatdeals.R;

public class OrdersDetailFragment$$ViewBinder<T extends OrdersDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source, and the description string names
    // the member in that error.
    view = finder.findRequiredView(source, R.id.TextView_noOrder_toView, "field 'mTextView_noOrder_toView'");
    target.mTextView_noOrder_toView = finder.castView(view, R.id.TextView_noOrder_toView, "field 'mTextView_noOrder_toView'");
    view = finder.findRequiredView(source, R.id.txt_myorders, "field 'txt_myorders'");
    target.txt_myorders = finder.castView(view, R.id.txt_myorders, "field 'txt_myorders'");
    view = finder.findRequiredView(source, R.id.LinearLayout_ViewMore, "method 'viewmore'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.viewmore();
        }
      });
  }

  @Override public void unbind(T target) {
    target.mTextView_noOrder_toView = null;
    target.txt_myorders = null;
  }
}
