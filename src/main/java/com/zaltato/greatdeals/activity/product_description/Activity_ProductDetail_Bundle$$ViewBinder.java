/*
 * Wires the views of the bundle product detail screen into fields of an
 * Activity_ProductDetail_Bundle, and sends clicks on seven of those views to its handler methods.
 * ButterKnife passes bind a Finder and a source that already holds the inflated layout. Each step
 * looks up one required id, casts the view to the field's type and stores it on the target. For
 * clickable views, a step also attaches a DebouncingOnClickListener that calls a no-argument
 * method on the same target. unbind later nulls the same 37 fields, so bind must run after the
 * layout exists and unbind only after bind.
 */
package com.zaltato.greatdeals.activity.product_description;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.greatdeals.R;

/**
 * The type parameter lets one binder serve Activity_ProductDetail_Bundle or any subclass. Every
 * field is assigned directly from this class, so the target's fields must be reachable from this
 * package rather than private.
 */
public class Activity_ProductDetail_Bundle$$ViewBinder<T extends com.zaltato.greatdeals.activity.product_description.Activity_ProductDetail_Bundle> implements ButterKnife.ViewBinder<T> {
  /**
   * Throws at the first lookup or cast that fails, leaving earlier fields assigned and later ones
   * untouched. The layout must therefore contain every id listed here, each with a view whose
   * class fits its field. One local view is reused for every lookup, while the listeners capture
   * only the final target.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only feeds the exception message, naming the field whose view could
    // not be found or cast.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    // castView's return type is inferred from the field being assigned, so a layout view of the
    // wrong class fails here with the field named, not later at first use.
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.parent_productdetail, "field 'mParentLayout'");
    target.mParentLayout = finder.castView(view, R.id.parent_productdetail, "field 'mParentLayout'");
    view = finder.findRequiredView(source, R.id.productdetail_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.productdetail_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.productdetail_indicator, "field 'mIndicator'");
    target.mIndicator = finder.castView(view, R.id.productdetail_indicator, "field 'mIndicator'");
    view = finder.findRequiredView(source, R.id.tv_fine_print_heading, "field 'tv_fine_print_heading'");
    target.tv_fine_print_heading = finder.castView(view, R.id.tv_fine_print_heading, "field 'tv_fine_print_heading'");
    view = finder.findRequiredView(source, R.id.product_price, "field 'mProductPrice'");
    target.mProductPrice = finder.castView(view, R.id.product_price, "field 'mProductPrice'");
    view = finder.findRequiredView(source, R.id.product_finalprice, "field 'mProductFinalPrice'");
    target.mProductFinalPrice = finder.castView(view, R.id.product_finalprice, "field 'mProductFinalPrice'");
    view = finder.findRequiredView(source, R.id.product_name, "field 'mProductName'");
    target.mProductName = finder.castView(view, R.id.product_name, "field 'mProductName'");
    // The field and id names differ here: the view with id product_desc goes into webView, while
    // Txt_product_desc has its own id on the next lookup.
    view = finder.findRequiredView(source, R.id.product_desc, "field 'webView'");
    target.webView = finder.castView(view, R.id.product_desc, "field 'webView'");
    view = finder.findRequiredView(source, R.id.Txt_product_desc, "field 'Txt_product_desc'");
    target.Txt_product_desc = finder.castView(view, R.id.Txt_product_desc, "field 'Txt_product_desc'");
    view = finder.findRequiredView(source, R.id.product_reviewcount, "field 'mProductReviewCount'");
    target.mProductReviewCount = finder.castView(view, R.id.product_reviewcount, "field 'mProductReviewCount'");
    view = finder.findRequiredView(source, R.id.product_stock_availability, "field 'mProductStockAvalability'");
    target.mProductStockAvalability = finder.castView(view, R.id.product_stock_availability, "field 'mProductStockAvalability'");
    view = finder.findRequiredView(source, R.id.productdetail_specification_container, "field 'mProductDetail_SpecificationContainer'");
    target.mProductDetail_SpecificationContainer = finder.castView(view, R.id.productdetail_specification_container, "field 'mProductDetail_SpecificationContainer'");
    view = finder.findRequiredView(source, R.id.productdetail_specificationarea, "field 'mProductDetailSpecificationArea'");
    target.mProductDetailSpecificationArea = finder.castView(view, R.id.productdetail_specificationarea, "field 'mProductDetailSpecificationArea'");
    view = finder.findRequiredView(source, R.id.productdetail_option_area, "field 'mProductDetailOptionArea'");
    target.mProductDetailOptionArea = finder.castView(view, R.id.productdetail_option_area, "field 'mProductDetailOptionArea'");
    view = finder.findRequiredView(source, R.id.productdetail_optionSize_area, "field 'mProductDetailOptionSizeArea'");
    target.mProductDetailOptionSizeArea = finder.castView(view, R.id.productdetail_optionSize_area, "field 'mProductDetailOptionSizeArea'");
    view = finder.findRequiredView(source, R.id.productdetail_Associated_area, "field 'mproductdetail_Associated_area'");
    target.mproductdetail_Associated_area = finder.castView(view, R.id.productdetail_Associated_area, "field 'mproductdetail_Associated_area'");
    view = finder.findRequiredView(source, R.id.productdetail_bundleOptions_area, "field 'mproductdetail_bundleOptions_area'");
    target.mproductdetail_bundleOptions_area = finder.castView(view, R.id.productdetail_bundleOptions_area, "field 'mproductdetail_bundleOptions_area'");
    view = finder.findRequiredView(source, R.id.LinearLayout_ColorParent, "field 'LinearLayout_ColorParent'");
    target.LinearLayout_ColorParent = finder.castView(view, R.id.LinearLayout_ColorParent, "field 'LinearLayout_ColorParent'");
    view = finder.findRequiredView(source, R.id.LinearLayout_SizeParent, "field 'LinearLayout_SizeParent'");
    target.LinearLayout_SizeParent = finder.castView(view, R.id.LinearLayout_SizeParent, "field 'LinearLayout_SizeParent'");
    // When a view is both a field and a click target, the lookup description names both bindings,
    // so a missing view reports both. The cast step names only the field.
    view = finder.findRequiredView(source, R.id.productdetail_addtocart, "field 'mProductDetail_AddToCart' and method 'onAddToCartClick'");
    target.mProductDetail_AddToCart = finder.castView(view, R.id.productdetail_addtocart, "field 'mProductDetail_AddToCart'");
    // The debouncing listener drops any click that arrives before it re-enables itself on the main
    // thread, so a quick double tap reaches onAddToCartClick once. The View argument p0 is ignored
    // because the handler takes no parameters.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onAddToCartClick();
      }
    });
    view = finder.findRequiredView(source, R.id.parent_relatedproducts, "field 'mParent_RelatedProduct'");
    target.mParent_RelatedProduct = finder.castView(view, R.id.parent_relatedproducts, "field 'mParent_RelatedProduct'");
    view = finder.findRequiredView(source, R.id.relatedproducts_area, "field 'mRelatedProductsArea'");
    target.mRelatedProductsArea = finder.castView(view, R.id.relatedproducts_area, "field 'mRelatedProductsArea'");
    view = finder.findRequiredView(source, R.id.productdetail_downloadable, "field 'mProductdetail_downloadable'");
    target.mProductdetail_downloadable = finder.castView(view, R.id.productdetail_downloadable, "field 'mProductdetail_downloadable'");
    // This LinearLayout row calls onAddtowishList and is separate from FrameLayout_AddtoWishList
    // further down, which calls addToWishlist; the two wishlist bindings lead to different
    // methods.
    view = finder.findRequiredView(source, R.id.LinearLayout_AddtoWishList, "field 'mLinearLayout_AddtoWishList' and method 'onAddtowishList'");
    target.mLinearLayout_AddtoWishList = finder.castView(view, R.id.LinearLayout_AddtoWishList, "field 'mLinearLayout_AddtoWishList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onAddtowishList();
      }
    });
    view = finder.findRequiredView(source, R.id.LinearLayout_BuyNow, "field 'mLinearLayout_BuyNow' and method 'onBuyNow'");
    target.mLinearLayout_BuyNow = finder.castView(view, R.id.LinearLayout_BuyNow, "field 'mLinearLayout_BuyNow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onBuyNow();
      }
    });
    view = finder.findRequiredView(source, R.id.FrameLayout_AddtoWishList, "field 'FrameLayout_AddtoWishList' and method 'addToWishlist'");
    target.FrameLayout_AddtoWishList = finder.castView(view, R.id.FrameLayout_AddtoWishList, "field 'FrameLayout_AddtoWishList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.addToWishlist();
      }
    });
    // The add and remove wishlist frames each get their own listener, so a tap on either one calls
    // only its own method, addToWishlist or removefromWishlist.
    view = finder.findRequiredView(source, R.id.FrameLayout_RemovefromWishList, "field 'FrameLayout_RemovefromWishList' and method 'removefromWishlist'");
    target.FrameLayout_RemovefromWishList = finder.castView(view, R.id.FrameLayout_RemovefromWishList, "field 'FrameLayout_RemovefromWishList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.removefromWishlist();
      }
    });
    // The pincode entry and the delivery and offer views that follow have no click handler of
    // their own; bind only stores them on the target.
    view = finder.findRequiredView(source, R.id.EditText_pincode, "field 'EditText_pincode'");
    target.EditText_pincode = finder.castView(view, R.id.EditText_pincode, "field 'EditText_pincode'");
    view = finder.findRequiredView(source, R.id.Textview_checkDelivery, "field 'Textview_checkDelivery'");
    target.Textview_checkDelivery = finder.castView(view, R.id.Textview_checkDelivery, "field 'Textview_checkDelivery'");
    view = finder.findRequiredView(source, R.id.LinearLayout_CheckDelivery, "field 'LinearLayout_CheckDelivery'");
    target.LinearLayout_CheckDelivery = finder.castView(view, R.id.LinearLayout_CheckDelivery, "field 'LinearLayout_CheckDelivery'");
    view = finder.findRequiredView(source, R.id.FrameLayout_offerPercent, "field 'FrameLayout_offerPercent'");
    target.FrameLayout_offerPercent = finder.castView(view, R.id.FrameLayout_offerPercent, "field 'FrameLayout_offerPercent'");
    // Every field is assigned before bind returns. So by the time a click can reach
    // CheckAvailability, views bound earlier such as EditText_pincode are already set.
    view = finder.findRequiredView(source, R.id.btn_checkdelivery, "field 'btn_checkdelivery' and method 'CheckAvailability'");
    target.btn_checkdelivery = finder.castView(view, R.id.btn_checkdelivery, "field 'btn_checkdelivery'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.CheckAvailability();
      }
    });
    view = finder.findRequiredView(source, R.id.txt_offer, "field 'txt_offer'");
    target.txt_offer = finder.castView(view, R.id.txt_offer, "field 'txt_offer'");
    view = finder.findRequiredView(source, R.id.LinearLayout_CustomBanner, "field 'mLinearLayout_CustomBanner'");
    target.mLinearLayout_CustomBanner = finder.castView(view, R.id.LinearLayout_CustomBanner, "field 'mLinearLayout_CustomBanner'");
    view = finder.findRequiredView(source, R.id.banner_image, "field 'mbanner_image'");
    target.mbanner_image = finder.castView(view, R.id.banner_image, "field 'mbanner_image'");
    view = finder.findRequiredView(source, R.id.HorizontalScrollview_related, "field 'HorizontalScrollview_related'");
    target.HorizontalScrollview_related = finder.castView(view, R.id.HorizontalScrollview_related, "field 'HorizontalScrollview_related'");
    // LinearLayout_location is bound only as a click target, with no field. It must still exist in
    // the layout, but unbind has nothing of it to clear.
    view = finder.findRequiredView(source, R.id.LinearLayout_location, "method 'onLocationClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onLocationClick();
      }
    });
  }

  /**
   * Nulls exactly the 37 fields that bind assigned, in the same order, so the target stops
   * referencing those views. The click listeners attached in bind are not removed here and keep
   * their reference to target.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mParentLayout = null;
    target.viewPager = null;
    target.mIndicator = null;
    target.tv_fine_print_heading = null;
    target.mProductPrice = null;
    target.mProductFinalPrice = null;
    target.mProductName = null;
    target.webView = null;
    target.Txt_product_desc = null;
    target.mProductReviewCount = null;
    target.mProductStockAvalability = null;
    target.mProductDetail_SpecificationContainer = null;
    target.mProductDetailSpecificationArea = null;
    target.mProductDetailOptionArea = null;
    target.mProductDetailOptionSizeArea = null;
    target.mproductdetail_Associated_area = null;
    target.mproductdetail_bundleOptions_area = null;
    target.LinearLayout_ColorParent = null;
    target.LinearLayout_SizeParent = null;
    target.mProductDetail_AddToCart = null;
    target.mParent_RelatedProduct = null;
    target.mRelatedProductsArea = null;
    target.mProductdetail_downloadable = null;
    target.mLinearLayout_AddtoWishList = null;
    target.mLinearLayout_BuyNow = null;
    target.FrameLayout_AddtoWishList = null;
    target.FrameLayout_RemovefromWishList = null;
    target.EditText_pincode = null;
    target.Textview_checkDelivery = null;
    target.LinearLayout_CheckDelivery = null;
    target.FrameLayout_offerPercent = null;
    target.btn_checkdelivery = null;
    target.txt_offer = null;
    target.mLinearLayout_CustomBanner = null;
    target.mbanner_image = null;
    target.HorizontalScrollview_related = null;
  }
}
