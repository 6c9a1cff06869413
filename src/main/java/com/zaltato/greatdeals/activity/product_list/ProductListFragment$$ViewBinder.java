/*
 * Connects the five view fields of ProductListFragment to views found by id in the given source,
 * and clears them again. ButterKnife.bind(this, rootView) in the fragment's onCreateView runs
 * bind, and ButterKnife.unbind(this) in onDestroyView runs unbind.
 */
package com.zaltato.greatdeals.activity.product_list;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.greatdeals.R;

public class ProductListFragment$$ViewBinder<T extends com.zaltato.greatdeals.activity.product_list.ProductListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field takes two steps: the view is looked up, then cast to the field's type.
    // findRequiredView fails when the id is absent from the layout, and the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.productlist_recycler, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.productlist_recycler, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.orderby, "field 'mOrderBy'");
    target.mOrderBy = finder.castView(view, R.id.orderby, "field 'mOrderBy'");
    view = finder.findRequiredView(source, R.id.filterby, "field 'mFilterBy'");
    target.mFilterBy = finder.castView(view, R.id.filterby, "field 'mFilterBy'");
    view = finder.findRequiredView(source, R.id.LinearLayout_productlist, "field 'mLinearLayout_productlist'");
    target.mLinearLayout_productlist = finder.castView(view, R.id.LinearLayout_productlist, "field 'mLinearLayout_productlist'");
    view = finder.findRequiredView(source, R.id.LinearLayout_NoProduct_found, "field 'mLinearLayout_NoProduct_found'");
    target.mLinearLayout_NoProduct_found = finder.castView(view, R.id.LinearLayout_NoProduct_found, "field 'mLinearLayout_NoProduct_found'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the destroyed view hierarchy be released; after this, dereferencing
    // any of them throws NullPointerException.
    target.mRecyclerView = null;
    target.mOrderBy = null;
    target.mFilterBy = null;
    target.mLinearLayout_productlist = null;
    target.mLinearLayout_NoProduct_found = null;
  }
}
