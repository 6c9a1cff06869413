/*
 * Reads the order id from the fragment's arguments, fetches the order with a GET to orderDetail
 * and fills the views from the parsed reply. Both requests build their parameters with orderParams
 * and share the one ProgressHUD field, which each call replaces and each callback dismisses. A
 * successful cancel calls getOrderDetail again, so the new status and the cancel button's
 * visibility come from the store's fresh reply rather than being changed locally. The order-number
 * and cancel-button colours are read from the scheme stored at launch.
 */
package com.zaltato.greatdeals.activity.order_details;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.greatdeals.R;
import com.loopj.android.http.RequestParams;
import com.zaltato.greatdeals.API.APIHandler;
import com.zaltato.greatdeals.API.APIResponseInterface;
import com.zaltato.greatdeals.API.ApiOrderDetailResponse.CancelOrder_APiResponse;
import com.zaltato.greatdeals.API.ApiOrderDetailResponse.OrderDetail_APiResponse;
import com.zaltato.greatdeals.API.Webservices;
import com.zaltato.greatdeals.API.sliderMenuApi.SliderCategoryConst;
import com.zaltato.greatdeals.GoogleAnalytics.MyApplication;
import com.zaltato.greatdeals.customClasses.ProgressHUD;
import com.zaltato.greatdeals.customClasses.SharedPreferencesHandler;
import com.zaltato.greatdeals.utils.CommonMethods;
import com.zaltato.greatdeals.utils.WebServices_Url;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * One order, by the orderID argument: its lines, totals, addresses and status from the store, and
 * a cancel button while the store still allows the order to be cancelled.
 */
public class OrderFullDescription extends Fragment implements DialogInterface.OnCancelListener {

    private View rootView;
    private ScrollView mParent;
    private TextView mTextView_orderId, mTextView_orderDate, mTextView_orderStatus, mTextView_subtotal, mTextView_grandTotal;
    private TextView mTextView_billingAddress, mTextView_shippingAddress, mTextView_cancelOrder;
    private LinearLayout mLinearLayout_orderLines;
    /**
     * Replaced by each request. The callbacks dismiss whichever HUD is current, and onCancel
     * dismisses it when the user backs out.
     */
    private ProgressHUD mProgressHUD;
    private Gson gson;
    /**
     * Holds the last parsed detail reply; it is only read back within the same callback.
     */
    private OrderDetail_APiResponse mResponse;
    private String mOrderId;
    /**
     * Colour strings from SharedPreferences, read once in getColors.
     */
    private String priceColor, rightButtonColor;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_order_full_description, container, false);
        mParent = (ScrollView) rootView.findViewById(R.id.ScrollView_orderDetail);
        mTextView_orderId = (TextView) rootView.findViewById(R.id.TextView_orderId);
        mTextView_orderDate = (TextView) rootView.findViewById(R.id.TextView_orderDate);
        mTextView_orderStatus = (TextView) rootView.findViewById(R.id.TextView_orderStatus);
        mLinearLayout_orderLines = (LinearLayout) rootView.findViewById(R.id.LinearLayout_orderLines);
        mTextView_subtotal = (TextView) rootView.findViewById(R.id.TextView_subtotal);
        mTextView_grandTotal = (TextView) rootView.findViewById(R.id.TextView_grandTotal);
        mTextView_billingAddress = (TextView) rootView.findViewById(R.id.TextView_billingAddress);
        mTextView_shippingAddress = (TextView) rootView.findViewById(R.id.TextView_shippingAddress);
        mTextView_cancelOrder = (TextView) rootView.findViewById(R.id.TextView_cancelOrder);
        // Must run after the findViewById calls above, because it colours the order-number and
        // cancel views.
        getColors();
        // The argument key is the text of the orderID string resource. getArguments() is null for
        // a fragment created without arguments, so callers must always supply them.
        mOrderId = getArguments().getString(getResources().getString(R.string.orderID));
        // Connectivity is checked on each tap; offline, an alert anchored to the scroll view is
        // shown and nothing is sent.
        mTextView_cancelOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Webservices.isInternetOn(getActivity())) {
                    cancelOrder();
                } else {
                    CommonMethods.getInstance().displayAlertDialog(getActivity(), getResources().getString(R.string.internet_error), mParent);
                }
            }
        });
        // Offline on open, only a toast appears and the views keep their layout defaults.
        if (Webservices.isInternetOn(getActivity())) {
            getOrderDetail();
        } else {
            CommonMethods.getInstance().DisplayToast(getActivity(), getResources().getString(R.string.internet_error));
        }
        return rootView;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Only the dialog closes; the request keeps running, and the isShowing checks in its
        // callbacks then skip a second dismiss.
        mProgressHUD.dismiss();
    }

    /**
     * The same customer, order, salt, store and currency set is used for both the detail GET and
     * the cancel POST.
     */
    private RequestParams orderParams() {
        RequestParams param = new RequestParams();
        param.add("cust_id", SharedPreferencesHandler.getStringValues(getActivity(), getResources().getString(R.string.CustomerID)));
        param.add("order_id", mOrderId);
        param.add("salt", "YOUR_API_SALT");
        param.add("cstore", SharedPreferencesHandler.getStringValues(getActivity(), getResources().getString(R.string.cstore)));
        param.add("ccurrency", SharedPreferencesHandler.getStringValues(getActivity(), getResources().getString(R.string.ccurrency)));
        return param;
    }

    void getOrderDetail() {
        try {
            // If showing the HUD throws, the error is only printed and the request still goes out.
            mProgressHUD = ProgressHUD.show(getActivity(), true, false, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        CommonMethods.getInstance().e("", "orderDetail API-> " + WebServices_Url.WebServiceUrl + "orderDetail");
        APIHandler.getInstance().get(WebServices_Url.WebServiceUrl + "orderDetail", orderParams(), new APIResponseInterface() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                // The HUD may already have been dismissed by onCancel, so it is only dismissed
                // here while still showing.
                if (mProgressHUD.isShowing()) {
                    mProgressHUD.dismiss();
                }
                try {
                    String str = new String(response, "UTF-8");
                    CommonMethods.getInstance().e("", "orderDetail response-> " + str);
                    JSONObject mJsonObj = new JSONObject(str);
                    // resultText is checked before Gson parsing because a fail reply carries a
                    // message string in response, not an order object.
                    String resultText = mJsonObj.getJSONObject(SliderCategoryConst.getinstance().returnCode).getString("resultText");
                    if (resultText.equalsIgnoreCase("fail")) {
                        CommonMethods.getInstance().displayAlertDialog(getActivity(), mJsonObj.getString("response"), mParent);
                    } else {
                        gson = new Gson();
                        mResponse = gson.fromJson(str, OrderDetail_APiResponse.class);
                        // Only result 1 with success is drawn; any other non-fail reply leaves the
                        // views unchanged.
                        if (mResponse.getReturnCode().getResult() == 1 && mResponse.getReturnCode().getResultText().equalsIgnoreCase("success")) {
                            showOrder(mResponse.getResponse());
                        }
                    }
                } catch (Exception e) {
                    // Unreadable or unexpected JSON is tracked and passed to the shared error
                    // handler.
                    MyApplication.getInstance().trackException(e);
                    CommonMethods.handleMyException(getActivity());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                if (mProgressHUD.isShowing()) {
                    mProgressHUD.dismiss();
                }
                // On an HTTP failure the status code is only logged; the user sees the shared
                // error handling.
                CommonMethods.handleMyException(getActivity());
                CommonMethods.getInstance().e("", "Failure statusCode-> " + statusCode);
            }
        });
    }

    void showOrder(OrderDetail_APiResponse.ResponseEntity order) {
        // The currency symbol comes from preferences, not from the order reply.
        String currency = SharedPreferencesHandler.getStringValues(getActivity(), getResources().getString(R.string.CurrencySymbol));
        mTextView_orderId.setText(getResources().getString(R.string.lbl_order) + " #" + order.getOrder_id());
        mTextView_orderDate.setText(order.getCreated_at());
        mTextView_orderStatus.setText(getResources().getString(R.string.lbl_status) + ": " + order.getStatus());
        // Clearing first matters because the cancel flow reloads the order; without it, lines
        // would be added twice.
        mLinearLayout_orderLines.removeAllViews();
        for (OrderDetail_APiResponse.ProductsEntity line : order.getProducts()) {
            TextView tv = new TextView(getActivity());
            tv.setPadding(10, 5, 10, 5);
            // Values are shown as the store sends them, with no arithmetic. For example, Mug, 2,
            // 5.00 and 10.00 with symbol $ give "Mug  2 x $ 5.00 = $ 10.00".
            tv.setText(line.getName() + "  " + line.getQty() + " x " + currency + " " + line.getPrice() + " = " + currency + " " + line.getRow_total());
            tv.setTextColor(getResources().getColor(R.color.app_textcolor));
            mLinearLayout_orderLines.addView(tv);
        }
        mTextView_subtotal.setText(getResources().getString(R.string.lbl_subtotal) + ": " + currency + " " + order.getSubtotal());
        mTextView_grandTotal.setText(getResources().getString(R.string.lbl_grand_total) + ": " + currency + " " + order.getGrand_total());
        mTextView_billingAddress.setText(address(order.getBilling_address()));
        mTextView_shippingAddress.setText(address(order.getShipping_address()));
        // Only the exact string "1" shows the button; "0", any other value or null hides it.
        mTextView_cancelOrder.setVisibility("1".equals(order.getCan_cancel()) ? View.VISIBLE : View.GONE);
    }

    private String address(OrderDetail_APiResponse.AddressEntity a) {
        // Builds five lines: name, street, city with region and postcode, country id, and
        // telephone. A null field is concatenated as the text null.
        return a.getFirstname() + " " + a.getLastname() + "\n" + a.getStreet() + "\n" + a.getCity() + ", " + a.getRegion() + " "
                + a.getPostcode() + "\n" + a.getCountry_id() + "\n" + a.getTelephone();
    }

    void cancelOrder() {
        try {
            mProgressHUD = ProgressHUD.show(getActivity(), true, false, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        CommonMethods.getInstance().e("", "cancelOrder API-> " + WebServices_Url.WebServiceUrl + "cancelOrder");
        // Sends the same parameters as the detail request, but as a POST to cancelOrder.
        APIHandler.getInstance().post(WebServices_Url.WebServiceUrl + "cancelOrder", orderParams(), new APIResponseInterface() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                if (mProgressHUD.isShowing()) {
                    mProgressHUD.dismiss();
                }
                try {
                    String str = new String(response, "UTF-8");
                    CommonMethods.getInstance().e("", "cancelOrder response-> " + str);
                    JSONObject mJsonObj = new JSONObject(str);
                    String resultText = mJsonObj.getJSONObject(SliderCategoryConst.getinstance().returnCode).getString("resultText");
                    if (resultText.equalsIgnoreCase("fail")) {
                        CommonMethods.getInstance().displayAlertDialog(getActivity(), mJsonObj.getString("response"), mParent);
                    } else {
                        CancelOrder_APiResponse mCancelResponse = CancelOrder_APiResponse.objectFromData(str);
                        // Needs both result 1 and a true response. Anything else parses without
                        // error but shows nothing.
                        if (mCancelResponse.getReturnCode().getResult() == 1 && mCancelResponse.getResponse()) {
                            CommonMethods.getInstance().DisplayToast(getActivity(), getResources().getString(R.string.order_canceled));
                            // Reloading opens a new HUD and lets the store's can_cancel value hide
                            // the button.
                            getOrderDetail();
                        }
                    }
                } catch (Exception e) {
                    MyApplication.getInstance().trackException(e);
                    CommonMethods.handleMyException(getActivity());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                if (mProgressHUD.isShowing()) {
                    mProgressHUD.dismiss();
                }
                CommonMethods.handleMyException(getActivity());
                CommonMethods.getInstance().e("", "Failure statusCode-> " + statusCode);
            }
        });
    }

    public void getColors() {
        priceColor = SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getString(R.string.pricecolor));
        rightButtonColor = SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getString(R.string.rightButtonColor));
        // Color.parseColor needs a string such as #RRGGBB, and throws on anything else; these are
        // the values SplashActivity stored from the scheme reply.
        mTextView_orderId.setTextColor(Color.parseColor(priceColor));
        mTextView_cancelOrder.setBackgroundColor(Color.parseColor(rightButtonColor));
    }
}
