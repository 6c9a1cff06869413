/*
 * Connects an inflated product screen to an Activity_ProductDetail_virtual instance. bind finds
 * each required view by resource id in the given source, casts it to the type of the matching
 * target field and stores it. It also attaches click handling to seven of those views, each
 * calling a no-argument method on the target. Every lookup must succeed, so the layout has to
 * contain every id used here or binding stops with an exception. unbind later clears the view
 * fields that bind set, but it leaves the click listeners on the views.
 */
package com.zaltato.greatdeals.activity.product_description;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.greatdeals.R;

/**
 * The binder writes the target's fields directly, so those fields cannot be private; being generic
 * over T lets subclasses of Activity_ProductDetail_virtual reuse it.
 */
public class Activity_ProductDetail_virtual$$ViewBinder<T extends Activity_ProductDetail_virtual> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the Finder searches for ids, and finder decides how an id is resolved
   * against it. Views are bound in the order written, so when an id is missing the exception comes
   * after earlier fields have already been assigned.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description only feeds the exception message when the id is absent, so the
    // message names the field that could not be filled.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    // castView casts to the declared type of mToolbar, inferred from the assignment target, so a
    // view of the wrong class fails here with the same description rather than later when it is
    // used.
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.parent_productdetail, "field 'mParentLayout'");
    target.mParentLayout = finder.castView(view, R.id.parent_productdetail, "field 'mParentLayout'");
    view = finder.findRequiredView(source, R.id.productdetail_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.productdetail_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.productdetail_indicator, "field 'mIndicator'");
    target.mIndicator = finder.castView(view, R.id.productdetail_indicator, "field 'mIndicator'");
    view = finder.findRequiredView(source, R.id.product_price, "field 'mProductPrice'");
    target.mProductPrice = finder.castView(view, R.id.product_price, "field 'mProductPrice'");
    view = finder.findRequiredView(source, R.id.product_finalprice, "field 'mProductFinalPrice'");
    target.mProductFinalPrice = finder.castView(view, R.id.product_finalprice, "field 'mProductFinalPrice'");
    view = finder.findRequiredView(source, R.id.product_name, "field 'mProductName'");
    target.mProductName = finder.castView(view, R.id.product_name, "field 'mProductName'");
    view = finder.findRequiredView(source, R.id.tv_fine_print_heading, "field 'tv_fine_print_heading'");
    target.tv_fine_print_heading = finder.castView(view, R.id.tv_fine_print_heading, "field 'tv_fine_print_heading'");
    // The product_desc id is stored in a field named webView, so the layout's view under that id
    // must be of whatever type the webView field declares.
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
    // This one view backs both a field and a handler, so the description names both, and a missing
    // id reports both bindings.
    view = finder.findRequiredView(source, R.id.productdetail_addtocart, "field 'mProductDetail_AddToCart' and method 'onAddToCartClick'");
    // The cast description names only the field, because the listener attached below needs no
    // cast.
    target.mProductDetail_AddToCart = finder.castView(view, R.id.productdetail_addtocart, "field 'mProductDetail_AddToCart'");
    // The listener goes on the local view right after its lookup, before the next findRequiredView
    // call reassigns view; moving this block later would attach it to a different view. After a
    // click, the debouncing listener ignores further clicks on any debounced view until a runnable
    // posted to the clicked view re-enables them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      // target can be captured here because bind declares it final. p0, the clicked view, is not
      // passed on, so onAddToCartClick takes no arguments.
      @Override public void doClick(View p0) {
        target.onAddToCartClick();
      }
    });
    view = finder.findRequiredView(source, R.id.parent_relatedproducts, "field 'mParent_RelatedProduct'");
    target.mParent_RelatedProduct = finder.castView(view, R.id.parent_relatedproducts, "field 'mParent_RelatedProduct'");
    view = finder.findRequiredView(source, R.id.relatedproducts_area, "field 'mRelatedProductsArea'");
    target.mRelatedProductsArea = finder.castView(view, R.id.relatedproducts_area, "field 'mRelatedProductsArea'");
    view = finder.findRequiredView(source, R.id.productdetail_downloadable, "field 'mProductdetail_downloadable'");
    target.mProductdetail_downloadable = finder.castView(view, R.id.productdetail_downloadable, "field 'mProductdetail_downloadable'");
    // Wishlist taps reach the target through three views in this binder: this LinearLayout and the
    // two FrameLayouts below, each calling its own handler. All three ids must be present in the
    // layout.
    view = finder.findRequiredView(source, R.id.LinearLayout_AddtoWishList, "field 'mLinearLayout_AddtoWishList' and method 'onAddtowishList'");
    target.mLinearLayout_AddtoWishList = finder.castView(view, R.id.LinearLayout_AddtoWishList, "field 'mLinearLayout_AddtoWishList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onAddtowishList();
      }
    });
    view = finder.findRequiredView(source, R.id.LinearLayout_BuyNow, "field 'mLinearLayout_BuyNow' and method 'onBuyNow'");
    target.mLinearLayout_BuyNow = finder.castView(view, R.id.LinearLayout_BuyNow, "field 'mLinearLayout_BuyNow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBuyNow();
      }
    });
    view = finder.findRequiredView(source, R.id.FrameLayout_AddtoWishList, "field 'FrameLayout_AddtoWishList' and method 'addToWishlist'");
    target.FrameLayout_AddtoWishList = finder.castView(view, R.id.FrameLayout_AddtoWishList, "field 'FrameLayout_AddtoWishList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.addToWishlist();
      }
    });
    // Adding and removing use separate views with separate handlers. This binder sets no
    // visibility, so which of the two frames a user can reach is left to code outside it.
    view = finder.findRequiredView(source, R.id.FrameLayout_RemovefromWishList, "field 'FrameLayout_RemovefromWishList' and method 'removefromWishlist'");
    target.FrameLayout_RemovefromWishList = finder.castView(view, R.id.FrameLayout_RemovefromWishList, "field 'FrameLayout_RemovefromWishList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.removefromWishlist();
      }
    });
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
    // The check-delivery button both fills btn_checkdelivery and calls CheckAvailability.
    // EditText_pincode and the delivery views above it are only stored and get no listeners.
    view = finder.findRequiredView(source, R.id.btn_checkdelivery, "field 'btn_checkdelivery' and method 'CheckAvailability'");
    target.btn_checkdelivery = finder.castView(view, R.id.btn_checkdelivery, "field 'btn_checkdelivery'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.CheckAvailability();
      }
    });
    view = finder.findRequiredView(source, R.id.LinearLayout_CustomBanner, "field 'mLinearLayout_CustomBanner'");
    target.mLinearLayout_CustomBanner = finder.castView(view, R.id.LinearLayout_CustomBanner, "field 'mLinearLayout_CustomBanner'");
    view = finder.findRequiredView(source, R.id.banner_image, "field 'mbanner_image'");
    target.mbanner_image = finder.castView(view, R.id.banner_image, "field 'mbanner_image'");
    view = finder.findRequiredView(source, R.id.HorizontalScrollview_related, "field 'HorizontalScrollview_related'");
    target.HorizontalScrollview_related = finder.castView(view, R.id.HorizontalScrollview_related, "field 'HorizontalScrollview_related'");
    // LinearLayout_location is bound only for its click and has no field, so the lookup result is
    // used just to attach the listener, and unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.LinearLayout_location, "method 'onLocationClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onLocationClick();
      }
    });
  }

  /**
   * unbind sets each field that bind filled back to null and does nothing else. The listeners stay
   * attached and still hold target until the views themselves are released.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mParentLayout = null;
    target.viewPager = null;
    target.mIndicator = null;
    target.mProductPrice = null;
    target.mProductFinalPrice = null;
    target.mProductName = null;
    target.tv_fine_print_heading = null;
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
    target.txt_offer = null;
    target.btn_checkdelivery = null;
    target.mLinearLayout_CustomBanner = null;
    target.mbanner_image = null;
    // This is the last field cleared. Any field added to bind needs a matching null line here, or
    // the target keeps that view after unbind.
    target.HorizontalScrollview_related = null;
  }
}
