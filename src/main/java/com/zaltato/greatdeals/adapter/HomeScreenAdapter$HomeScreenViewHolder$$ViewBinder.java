/*
 * Fills the view fields of a home-screen product row holder from its layout and clears them again.
 * Each of the ten fields is looked up by its resource id in the source view, then cast to the
 * field's declared type. The binding must run before the adapter touches any field; the holder's
 * constructor triggers it through ButterKnife.bind. The description string passed with each lookup
 * names the field, so a failure points to that field.
 */
package com.zaltato.greatdeals.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.greatdeals.R;

public class HomeScreenAdapter$HomeScreenViewHolder$$ViewBinder<T extends HomeScreenAdapter.HomeScreenViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with that field description when the id is absent from the layout. A
   * layout missing any of the ten ids therefore stops the bind instead of leaving a null field.
   * castView then converts the found View to the ImageView or TextView type the field declares.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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

  /**
   * Nulls the same ten fields that bind set, so the holder stops holding references to the row's
   * views.
   */
  @Override public void unbind(T target) {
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
