package com.zaltato.greatdeals.activity.product_description;

import android.webkit.WebView;

import com.zaltato.greatdeals.API.productDetailApi.ProductDetail_ApiResponse;

/**
 * The older generic detail screen of a product of any type. Its binder leaves out the offer badge,
 * banner, delivery check and wishlist toggle, so it shows only the description of those.
 */
public class Activity_productDetail extends Activity_ProductDetailBase {

    WebView mProductDesc;

    @Override
    void showDetails(ProductDetail_ApiResponse.ResponseEntity r) {
        mProductDesc.loadDataWithBaseURL(null, r.getDescription(), "text/html", "UTF-8", null);
    }

    @Override
    void showWishlistState() {
    }
}
