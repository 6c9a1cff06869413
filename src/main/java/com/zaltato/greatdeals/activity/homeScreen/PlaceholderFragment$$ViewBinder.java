/*
 * Connects the views of a PlaceholderFragment to its fields through ButterKnife's Finder, and
 * clears them again. bind looks up five required views in source, casts each into the matching
 * field of target, and attaches a click listener to the subcategory header that forwards to
 * target.onClickListener. unbind nulls the same five fields, so the fragment keeps no views after
 * its layout is gone.
 */
package com.zaltato.greatdeals.activity.homeScreen;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.greatdeals.R;

public class PlaceholderFragment$$ViewBinder<T extends com.zaltato.greatdeals.activity.homeScreen.PlaceholderFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_no_deal, "field 'tvNoDeal'");
    target.tvNoDeal = finder.castView(view, R.id.tv_no_deal, "field 'tvNoDeal'");
    view = finder.findRequiredView(source, R.id.tv_subCat, "field 'tv_subCat'");
    target.tv_subCat = finder.castView(view, R.id.tv_subCat, "field 'tv_subCat'");
    view = finder.findRequiredView(source, R.id.lv_subCat, "field 'lvSubCat'");
    target.lvSubCat = finder.castView(view, R.id.lv_subCat, "field 'lvSubCat'");
    // The description names both the field and the method because this one view also gets the
    // click listener below; ButterKnife puts this text in the error it raises when the id is
    // absent from source.
    view = finder.findRequiredView(source, R.id.ll_subcategories, "field 'LlSubCategories' and method 'onClickListener'");
    target.LlSubCategories = finder.castView(view, R.id.ll_subcategories, "field 'LlSubCategories'");
    // DebouncingOnClickListener ignores clicks that come too close together, so a quick double tap
    // on the header reaches onClickListener only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickListener(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.tvNoDeal = null;
    target.tv_subCat = null;
    target.lvSubCat = null;
    target.LlSubCategories = null;
  }
}
