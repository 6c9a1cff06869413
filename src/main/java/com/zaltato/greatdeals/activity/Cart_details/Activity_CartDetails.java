/*
 * Shows the store's cart for the stored quote and sends each change to the store. callCartApi is
 * the single path: it shows the HUD, POSTs cartParams plus any extras to the named endpoint, and
 * decodes an accepted reply by endpoint. applyCoupon and removeCoupon refresh only the totals and
 * the remove link, while every other endpoint returns a whole cart that showCart draws. The
 * recycler adapter reports delete, quantity and product clicks back through the listener methods,
 * which add the line's item_id and call callCartApi again. Checkout opens the login screen when no
 * customer id is stored, and the shipping screen otherwise.
 */
package com.zaltato.greatdeals.activity.Cart_details;

import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.greatdeals.R;
import com.loopj.android.http.RequestParams;
import com.zaltato.greatdeals.activity.product_description.Activity_ProductDetailBase;
import com.zaltato.greatdeals.API.APIHandler;
import com.zaltato.greatdeals.API.StoreReply;
import com.zaltato.greatdeals.API.AddCouponApi_Response.AddcouponApi_response;
import com.zaltato.greatdeals.API.RemoveCouponApi_Response.RemoveCoupon_ApiResponse;
import com.zaltato.greatdeals.API.addToCartApi.CartListitemResponse;
import com.zaltato.greatdeals.activity.Activity_ShippingDetails;
import com.zaltato.greatdeals.activity.app_login.Activity_login;
import com.zaltato.greatdeals.customClasses.ProgressHUD;
import com.zaltato.greatdeals.customClasses.SharedPreferencesHandler;
import com.zaltato.greatdeals.recyclerAdapter.CartView_RecyclerView;
import com.zaltato.greatdeals.utils.CommonMethods;
import com.zaltato.greatdeals.utils.WebServices_Url;

import org.json.JSONObject;

/**
 * The cart: its lines (quantity edit, delete, open the product), a coupon field, the totals and
 * check out (through the login for a guest). Every change is sent to the store, and the screen
 * shows the cart the store replies; a refused change leaves the lines as the store last replied.
 */
public class Activity_CartDetails extends AppCompatActivity implements CartView_RecyclerView.CartListViewListener, DialogInterface.OnCancelListener {

    LinearLayout mParent, mLinearLayout_cart;
    TextView mTextView_emptyCart, mSubtotal, mDiscount, mTax, mGrandtotal, mApplyCoupon, mRemoveCoupon, mCheckout;
    EditText mCouponCode;
    RecyclerView mRecyclerView;
    CartView_RecyclerView mAdapter;
    private ProgressHUD mProgressHUD;
    private String rightButtonColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cartdetails);
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle(getResources().getString(R.string.lbl_my_cart));
        mToolbar.setNavigationIcon(R.drawable.back_btn);
        if (SharedPreferencesHandler.getBooleanValues(this, getResources().getString(R.string.isArabicTrue))) {
            forceRTLIfSupported();
            mToolbar.setNavigationIcon(R.drawable.ic_arrow_white_rtl);
        }
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mParent = (LinearLayout) findViewById(R.id.LinearLayout_parent);
        mLinearLayout_cart = (LinearLayout) findViewById(R.id.LinearLayout_cart);
        mTextView_emptyCart = (TextView) findViewById(R.id.TextView_emptyCart);
        mRecyclerView = (RecyclerView) findViewById(R.id.cart_recycler);
        mCouponCode = (EditText) findViewById(R.id.EditText_couponCode);
        mApplyCoupon = (TextView) findViewById(R.id.TextView_applyCoupon);
        mRemoveCoupon = (TextView) findViewById(R.id.TextView_removeCoupon);
        mSubtotal = (TextView) findViewById(R.id.TextView_subtotal);
        mDiscount = (TextView) findViewById(R.id.TextView_discount);
        mTax = (TextView) findViewById(R.id.TextView_tax);
        mGrandtotal = (TextView) findViewById(R.id.TextView_grandtotal);
        mCheckout = (TextView) findViewById(R.id.TextView_checkout);

        rightButtonColor = SharedPreferencesHandler.getStringValues(this, getString(R.string.rightButtonColor));
        // The checkout button takes the store colour from preferences; Color.parseColor throws on
        // a value that is not a colour string.
        mCheckout.setBackgroundColor(Color.parseColor(rightButtonColor));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mApplyCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RequestParams param = cartParams();
                // The code is sent trimmed; an empty code is still sent, and the store's reply
                // decides.
                param.add("coupon_code", mCouponCode.getText().toString().trim());
                callCartApi("applyCoupon", param);
            }
        });
        mRemoveCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the quote is needed; the store removes whatever coupon is on it.
                callCartApi("removeCoupon", cartParams());
            }
        });
        mCheckout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty stored CustomerID counts as a guest.
                String customer = SharedPreferencesHandler.getStringValues(Activity_CartDetails.this, getString(R.string.CustomerID));
                startActivity(new Intent(Activity_CartDetails.this, customer == null || customer.isEmpty() ? Activity_login.class : Activity_ShippingDetails.class));
            }
        });

        // The first load uses getCartItems, whose reply is a full cart that showCart draws.
        callCartApi("getCartItems", cartParams());
    }

    /**
     * quote_id from the stored quoteID, with the salt, store and currency every call sends.
     */
    RequestParams cartParams() {
        RequestParams param = new RequestParams();
        param.add("quote_id", SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.quoteID)));
        param.add("salt", "YOUR_API_SALT");
        param.add("cstore", SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.cstore)));
        param.add("ccurrency", SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.ccurrency)));
        return param;
    }

    /**
     * POSTs to a cart endpoint. A refused call shows the store's message; a reply is shown by the
     * model of its endpoint.
     */
    void callCartApi(final String endpoint, RequestParams param) {
        try {
            // A new HUD is shown for each call, with this activity as cancel listener; if showing
            // fails, the failure is printed and the request still goes.
            mProgressHUD = ProgressHUD.show(Activity_CartDetails.this, true, false, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        CommonMethods.getInstance().e("", endpoint + " Params-> " + param);
        // StoreReply receives the endpoint name, the HUD and the parent layout. This subclass
        // supplies onAccepted for a reply the store accepted and onRefused for one it refused.
        APIHandler.getInstance().post(WebServices_Url.WebServiceUrl + endpoint, param, new StoreReply(this, endpoint, mProgressHUD, mParent) {
            @Override
            protected void onAccepted(String responseString, JSONObject reply) {
                // Coupon replies carry only totals and a flag, not the lines, so the list stays as
                // drawn.
                if (endpoint.equals("applyCoupon")) {
                    AddcouponApi_response.ResponseEntity r = new Gson().fromJson(responseString, AddcouponApi_response.class).getResponse();
                    showTotals(r.getSubtotal(), r.getDiscount(), r.getTax(), r.getGrandtotal());
                    // The remove link shows only when the store reports the coupon as applied.
                    mRemoveCoupon.setVisibility(r.isApplied() ? View.VISIBLE : View.GONE);
                } else if (endpoint.equals("removeCoupon")) {
                    RemoveCoupon_ApiResponse.ResponseEntity r = new Gson().fromJson(responseString, RemoveCoupon_ApiResponse.class).getResponse();
                    showTotals(r.getSubtotal(), r.getDiscount(), r.getTax(), r.getGrandtotal());
                    // When removal is not confirmed, the code and link stay as they were; the
                    // totals update either way.
                    if (r.isRemoved()) {
                        mRemoveCoupon.setVisibility(View.GONE);
                        mCouponCode.setText("");
                    }
                } else {
                    // getCartItems, removeCartItem and updateCartItem all end here with a full
                    // cart.
                    showCart(new Gson().fromJson(responseString, CartListitemResponse.class));
                }
            }

            @Override
            protected void onRefused() {
                // Rebinds the rows to the cart the adapter last received, so a row edited on
                // screen shows the store's values again. Before the first cart there is no adapter
                // to refresh.
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Shows the lines and totals, or the empty-cart text; the stored cartCount follows the store.
     */
    void showCart(CartListitemResponse response) {
        // The count is stored even for an empty cart, before the early return.
        SharedPreferencesHandler.setIntValues(this, getResources().getString(R.string.cartCount), response.getResponse().getQuote_count());
        // An empty product list hides the lines and totals block, and the totals and coupon views
        // are left untouched.
        if (response.getResponse().getProducts().size() == 0) {
            mTextView_emptyCart.setVisibility(View.VISIBLE);
            mLinearLayout_cart.setVisibility(View.GONE);
            return;
        }
        mTextView_emptyCart.setVisibility(View.GONE);
        mLinearLayout_cart.setVisibility(View.VISIBLE);
        // The adapter is made once, with this activity as listener; later carts reach it through
        // setlistupdate.
        if (mAdapter == null) {
            mAdapter = new CartView_RecyclerView(this, response);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.setlistupdate(response);
        }
        showTotals(response.getResponse().getSubtotal(), response.getResponse().getDiscount(), response.getResponse().getTax(), response.getResponse().getGrandtotal());
        mCouponCode.setText(response.getResponse().getCoupon_code());
        // An empty coupon_code means no coupon, so the remove link is hidden.
        mRemoveCoupon.setVisibility(response.getResponse().getCoupon_code().equalsIgnoreCase("") ? View.GONE : View.VISIBLE);
    }

    void showTotals(String subtotal, String discount, String tax, String grandtotal) {
        // Each label's format resource gets the currency symbol and then the amount, both as
        // strings.
        String currency = SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CurrencySymbol));
        mSubtotal.setText(getString(R.string.cart_subtotal, currency, subtotal));
        mDiscount.setText(getString(R.string.cart_discount, currency, discount));
        mTax.setText(getString(R.string.cart_tax, currency, tax));
        mGrandtotal.setText(getString(R.string.cart_grandtotal, currency, grandtotal));
    }

    @Override
    public void onProductDeleteClick(CartListitemResponse response, int pos) {
        RequestParams param = cartParams();
        // pos indexes the cart the adapter passes back, and the line's item_id names it to the
        // store.
        param.add("item_id", response.getResponse().getProducts().get(pos).getItem_id());
        callCartApi("removeCartItem", param);
    }

    @Override
    public void onQuantityUpdated(CartListitemResponse response, int pos, String qty) {
        RequestParams param = cartParams();
        param.add("item_id", response.getResponse().getProducts().get(pos).getItem_id());
        // The quantity goes as the row's text, and the store's reply decides what is shown.
        param.add("qty", qty);
        callCartApi("updateCartItem", param);
    }

    /**
     * Opens the detail screen of the line's product type, with the product id under category_id
     * as the other screens send it.
     */
    @Override
    public void onProductClick(CartListitemResponse response, int pos) {
        Activity_ProductDetailBase.openProduct(this, response.getResponse().getProducts().get(pos).getProduct_id(), response.getResponse().getProducts().get(pos).getType_id());
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Cancelling the HUD only closes it; the request still runs, and its reply is handled as
        // usual.
        mProgressHUD.dismiss();
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void forceRTLIfSupported() {
        // Layout direction exists only from API 17; older devices stay left-to-right.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
    }
}
