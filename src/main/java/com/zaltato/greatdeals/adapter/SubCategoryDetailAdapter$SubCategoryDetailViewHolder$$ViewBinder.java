/*
 * Connects the view holder's widget fields to the views inside one inflated card row. bind looks
 * up each id under the given source, casts it to the field's declared type and stores it, and
 * unbind clears the same ten fields. ButterKnife.bind in the holder's constructor is what drives
 * bind, so every id listed here must exist in the row layout before the holder can be used.
 */
package com.zaltato.greatdeals.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.greatdeals.R;

public class SubCategoryDetailAdapter$SubCategoryDetailViewHolder$$ViewBinder<T extends SubCategoryDetailAdapter.SubCategoryDetailViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is not found under source; the quoted text names the
    // field in that failure message, so it should follow the field if the field is renamed.
    view = finder.findRequiredView(source, R.id.product_image, "field 'productImage'");
    target.productImage = finder.castView(view, R.id.product_image, "field 'productImage'");
    view = finder.findRequiredView(source, R.id.fav_image, "field 'favImage'");
    target.favImage = finder.castView(view, R.id.fav_image, "field 'favImage'");
    view = finder.findRequiredView(source, R.id.tv_product_name, "field 'tvProductName'");
    target.tvProductName = finder.castView(view, R.id.tv_product_name, "field 'tvProductName'");
    view = finder.findRequiredView(source, R.id.product_description, "field 'tvproductDescription'");
    target.tvproductDescription = finder.castView(view, R.id.product_description, "field 'tvproductDescription'");
    view = finder.findRequiredView(source, R.id.tv_place, "field 'tvPlace'");
    target.tvPlace = finder.castView(view, R.id.tv_place, "field 'tvPlace'");
    view = finder.findRequiredView(source, R.id.tv_percent_discount, "field 'tvPercentDiscount'");
    target.tvPercentDiscount = finder.castView(view, R.id.tv_percent_discount, "field 'tvPercentDiscount'");
    view = finder.findRequiredView(source, R.id.tv_currency, "field 'tvCurrency'");
    target.tvCurrency = finder.castView(view, R.id.tv_currency, "field 'tvCurrency'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_after_discount_price, "field 'tvAfterDiscountPrice'");
    target.tvAfterDiscountPrice = finder.castView(view, R.id.tv_after_discount_price, "field 'tvAfterDiscountPrice'");
    view = finder.findRequiredView(source, R.id.tv_view_deal, "field 'tvViewDeal'");
    target.tvViewDeal = finder.castView(view, R.id.tv_view_deal, "field 'tvViewDeal'");
  }

  @Override public void unbind(T target) {
    // Nulling each bound field drops the holder's references to the row's views; any field added
    // to bind needs a matching line here.
    target.productImage = null;
    target.favImage = null;
    target.tvProductName = null;
    target.tvproductDescription = null;
    target.tvPlace = null;
    target.tvPercentDiscount = null;
    target.tvCurrency = null;
    target.tvPrice = null;
    target.tvAfterDiscountPrice = null;
    target.tvViewDeal = null;
  }
}
