/*
 * Connects the product detail activity to its layout. bind looks up 40 views by resource id in the
 * given source, casts each one to the type of its target field and stores it there. Seven of those
 * views also get click listeners that call a no-argument method on the same target. unbind clears
 * every field that bind set. bind must run after the layout holding these ids is in place, and
 * unbind after bind, once the views are no longer used.
 */
package com.zaltato.greatdeals.activity.product_description;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.greatdeals.R;

/**
 * T is bound to Activity_ProductDetail_simple rather than fixed to it, so a subclass of the
 * activity can be bound with the same field and method names.
 */
public class Activity_ProductDetail_simple$$ViewBinder<T extends Activity_ProductDetail_simple> implements ButterKnife.ViewBinder<T> {
  /**
   * Uses one local View for every lookup, so each lookup overwrites the previous one. The finder
   * decides how an id is resolved inside source. Because each lookup is required, a layout missing
   * any of these ids makes bind throw partway through. The fields assigned before the failing id
   * stay set and the later ones stay untouched. target is final so the anonymous click listeners
   * below can capture it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text is only a description for the error raised when the id is absent or the view
    // has the wrong type. It has no effect on a successful lookup.
    view = finder.findRequiredView(source, R.id.scroll_container, "field 'scrollContainer'");
    // The cast's target type is inferred from the field being assigned. If the view in the layout
    // is not of that type, the failure happens here and not at a later use of the field.
    target.scrollContainer = finder.castView(view, R.id.scroll_container, "field 'scrollContainer'");
    view = finder.findRequiredView(source, R.id.product_Associated_area, "field 'productAssociatedArea'");
    target.productAssociatedArea = finder.castView(view, R.id.product_Associated_area, "field 'productAssociatedArea'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.parent_productdetail, "field 'mParentLayout'");
    target.mParentLayout = finder.castView(view, R.id.parent_productdetail, "field 'mParentLayout'");
    view = finder.findRequiredView(source, R.id.productdetail_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.productdetail_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.tv_fine_print_heading, "field 'tv_fine_print_heading'");
    target.tv_fine_print_heading = finder.castView(view, R.id.tv_fine_print_heading, "field 'tv_fine_print_heading'");
    view = finder.findRequiredView(source, R.id.productdetail_indicator, "field 'mIndicator'");
    target.mIndicator = finder.castView(view, R.id.productdetail_indicator, "field 'mIndicator'");
    view = finder.findRequiredView(source, R.id.product_price, "field 'mProductPrice'");
    target.mProductPrice = finder.castView(view, R.id.product_price, "field 'mProductPrice'");
    view = finder.findRequiredView(source, R.id.product_finalprice, "field 'mProductFinalPrice'");
    target.mProductFinalPrice = finder.castView(view, R.id.product_finalprice, "field 'mProductFinalPrice'");
    view = finder.findRequiredView(source, R.id.product_name, "field 'mProductName'");
    target.mProductName = finder.castView(view, R.id.product_name, "field 'mProductName'");
    // The id product_desc is stored in webView, and the separate id Txt_product_desc goes to its
    // own field. Renaming either id in the layout means changing both the find and the cast lines.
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
    // The description names the click method as well as the field, so an error for this id also
    // identifies onAddToCartClick as depending on it.
    view = finder.findRequiredView(source, R.id.productdetail_addtocart, "field 'mProductDetail_AddToCart' and method 'onAddToCartClick'");
    target.mProductDetail_AddToCart = finder.castView(view, R.id.productdetail_addtocart, "field 'mProductDetail_AddToCart'");
    // The listener is set on the local view while it still holds this lookup's result. Moving this
    // call below the next findRequiredView would attach it to the wrong view. The cast field and
    // the local view refer to the same object.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // The debouncing base class calls doClick for the first click and ignores further clicks
        // until it re-enables itself, so a quick double tap runs the handler once. The clicked
        // view p0 is not passed on.
        @Override
        public void doClick(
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
    // Follows the same find, cast, then listen order as the add-to-cart view. A click here calls
    // onLocationClick on the captured target.
    view = finder.findRequiredView(source, R.id.LinearLayout_location, "field 'mLinearLayout_location' and method 'onLocationClick'");
    target.mLinearLayout_location = finder.castView(view, R.id.LinearLayout_location, "field 'mLinearLayout_location'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onLocationClick();
        }
      });
    view = finder.findRequiredView(source, R.id.LinearLayout_AddtoWishList, "field 'mLinearLayout_AddtoWishList' and method 'onAddtowishList'");
    target.mLinearLayout_AddtoWishList = finder.castView(view, R.id.LinearLayout_AddtoWishList, "field 'mLinearLayout_AddtoWishList'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onAddtowishList();
        }
      });
    view = finder.findRequiredView(source, R.id.LinearLayout_BuyNow, "field 'mLinearLayout_BuyNow' and method 'onBuyNow'");
    target.mLinearLayout_BuyNow = finder.castView(view, R.id.LinearLayout_BuyNow, "field 'mLinearLayout_BuyNow'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onBuyNow();
        }
      });
    // Adding to and removing from the wishlist are two separate views with separate handlers,
    // addToWishlist and removefromWishlist. The wishlist LinearLayout above has its own handler,
    // onAddtowishList.
    view = finder.findRequiredView(source, R.id.FrameLayout_AddtoWishList, "field 'FrameLayout_AddtoWishList' and method 'addToWishlist'");
    target.FrameLayout_AddtoWishList = finder.castView(view, R.id.FrameLayout_AddtoWishList, "field 'FrameLayout_AddtoWishList'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.addToWishlist();
        }
      });
    view = finder.findRequiredView(source, R.id.FrameLayout_RemovefromWishList, "field 'FrameLayout_RemovefromWishList' and method 'removefromWishlist'");
    target.FrameLayout_RemovefromWishList = finder.castView(view, R.id.FrameLayout_RemovefromWishList, "field 'FrameLayout_RemovefromWishList'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.removefromWishlist();
        }
      });
    // EditText_pincode, Textview_checkDelivery and LinearLayout_CheckDelivery are only looked up
    // and stored. Of the delivery-check views, only btn_checkdelivery gets a listener.
    view = finder.findRequiredView(source, R.id.EditText_pincode, "field 'EditText_pincode'");
    target.EditText_pincode = finder.castView(view, R.id.EditText_pincode, "field 'EditText_pincode'");
    view = finder.findRequiredView(source, R.id.Textview_checkDelivery, "field 'Textview_checkDelivery'");
    target.Textview_checkDelivery = finder.castView(view, R.id.Textview_checkDelivery, "field 'Textview_checkDelivery'");
    view = finder.findRequiredView(source, R.id.LinearLayout_CheckDelivery, "field 'LinearLayout_CheckDelivery'");
    target.LinearLayout_CheckDelivery = finder.castView(view, R.id.LinearLayout_CheckDelivery, "field 'LinearLayout_CheckDelivery'");
    view = finder.findRequiredView(source, R.id.FrameLayout_offerPercent, "field 'FrameLayout_offerPercent'");
    target.FrameLayout_offerPercent = finder.castView(view, R.id.FrameLayout_offerPercent, "field 'FrameLayout_offerPercent'");
    view = finder.findRequiredView(source, R.id.txt_offer, "field 'txt_offer'");
    target.txt_offer = finder.castView(view, R.id.txt_offer, "field 'txt_offer'");
    // A click on this button calls CheckAvailability. Any reading of the pincode field happens
    // inside that method.
    view = finder.findRequiredView(source, R.id.btn_checkdelivery, "field 'btn_checkdelivery' and method 'CheckAvailability'");
    target.btn_checkdelivery = finder.castView(view, R.id.btn_checkdelivery, "field 'btn_checkdelivery'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.CheckAvailability();
        }
      });
    view = finder.findRequiredView(source, R.id.LinearLayout_CustomBanner, "field 'mLinearLayout_CustomBanner'");
    target.mLinearLayout_CustomBanner = finder.castView(view, R.id.LinearLayout_CustomBanner, "field 'mLinearLayout_CustomBanner'");
    view = finder.findRequiredView(source, R.id.banner_image, "field 'mbanner_image'");
    target.mbanner_image = finder.castView(view, R.id.banner_image, "field 'mbanner_image'");
    // This is the last lookup. Once it succeeds, every one of the 40 fields holds a non-null view
    // of its declared type.
    view = finder.findRequiredView(source, R.id.HorizontalScrollview_related, "field 'HorizontalScrollview_related'");
    target.HorizontalScrollview_related = finder.castView(view, R.id.HorizontalScrollview_related, "field 'HorizontalScrollview_related'");
  }

  /**
   * Sets each field that bind assigned back to null, in the same order, so the target no longer
   * holds references to the views. The click listeners set in bind stay attached to their views
   * and still capture target. Calling a field afterwards without a new bind gives a
   * NullPointerException.
   */
  @Override public void unbind(T target) {
    target.scrollContainer = null;
    target.productAssociatedArea = null;
    target.mToolbar = null;
    target.mParentLayout = null;
    target.viewPager = null;
    target.tv_fine_print_heading = null;
    target.mIndicator = null;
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
    target.mLinearLayout_location = null;
    target.mLinearLayout_AddtoWishList = null;
    target.mLinearLayout_BuyNow = null;
    target.FrameLayout_AddtoWishList = null;
    target.FrameLayout_RemovefromWishList = null;
    target.EditText_pincode = null;
    target.Textview_checkDelivery = null;
    target.LinearLayout_CheckDelivery = null;
    target.FrameLayout_offerPercent = null;
    target.txt_offer = null;
    target.btn_checkdelivery = null;
    target.mLinearLayout_CustomBanner = null;
    target.mbanner_image = null;
    target.HorizontalScrollview_related = null;
  }
}
