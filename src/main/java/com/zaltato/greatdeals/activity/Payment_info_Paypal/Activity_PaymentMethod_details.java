/*
 * Runs the checkout review screen. onCreate maps payment codes to radio buttons and buttons to
 * info panels, then requests the order review. Each review reply fills both addresses, builds the
 * shipping buttons once, shows the offered payment buttons and sets the totals. Changing the
 * payment or shipping choice requests the review again with both choices, so the totals follow the
 * selection. Placing the order takes a path by the chosen payment code, and a success ends in
 * orderPlaced. Every request starts from checkoutParams.
 */
package com.zaltato.greatdeals.activity.Payment_info_Paypal;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.greatdeals.R;
import com.loopj.android.http.RequestParams;
import com.zaltato.greatdeals.API.APIHandler;
import com.zaltato.greatdeals.API.StoreReply;
import com.zaltato.greatdeals.API.Process_payu_response.payUResponse;
import com.zaltato.greatdeals.API.ApiOrderDetailResponse.OrderDetail_APiResponse;
import com.zaltato.greatdeals.API.orderReviewApi.OrderReview_ApiResponse;
import com.zaltato.greatdeals.GoogleAnalytics.MyApplication;
import com.zaltato.greatdeals.activity.Activity_ShippingDetails;
import com.zaltato.greatdeals.activity.CustomPopUpWindow;
import com.zaltato.greatdeals.customClasses.ProgressHUD;
import com.zaltato.greatdeals.customClasses.SharedPreferencesHandler;
import com.zaltato.greatdeals.utils.CommonMethods;
import com.zaltato.greatdeals.utils.WebServices_Url;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Checkout, second step: the quote's addresses, the shipping and payment methods the store offers
 * for the cart and the totals. A choice of method updates the totals. Place order places it by the
 * chosen payment method: PayPal through its approval page (Webview_Paypal), PayU through its payment
 * result, the others straight away; the order-success screen then shows the order number.
 */
public class Activity_PaymentMethod_details extends AppCompatActivity implements DialogInterface.OnCancelListener {

    /**
     * The token of the PayPal payment under way, as the token callback read it.
     */
    static String TOKEN = "";
    /**
     * Each request stores its own progress dialog here, so onCancel dismisses only the latest one.
     */
    ProgressHUD mProgressHUD;
    String product_name;

    TextView mShippingName, mShippingAddress, mShippingPhone, mChangeShippingAddress, mBillingName, mBillingAddress, mBillingPhone, mChangeBillingAddress;
    TextView txt_banktransfer, mPaymnetCancel, mPaymnetConfirm;
    RadioGroup mRadioGroup_Payment, mRadioGroup_ShippingMethod;
    RadioButton mRadio_paypal, mRadio_CashonDelivery, mRadio_mspCashonDelivery, mRadio_check_Money_order, mRadio_creditCard, mRadio_creditCard_debit, mRadio_free,
            mRadio_PayU, mRadio_BankTransfer;
    LinearLayout mParent, LinearLayout_PayUMoney, mLinearLayout_CODViewText, mLinearLayout_mspCODViewText, mLinearLayout_CheckMoneyViewText, mLinearLayout_banktransfer,
            mLinearLayout_parent_shipmentmethods;
    TextView mSubTotal, mDeliveryCharges, mGrandTotal, mCashonDelivery, mDiscount, mTaxes;
    LinearLayout ll_subtotal, ll_deliveryCharges, ll_discount, ll_grandTotal, ll_taxes, ll_Cod, ll_shipping_method_label;
    View view_Cod, view_taxes, view_subtotal, view_delivery, view_discount;
    TextView txt_Amountdetails, txt_orderReview, txt_billingaddress, txt_ordershipping, txt_selectshipping, txt_ordersum;

    /**
     * The store's payment method codes to their radio buttons; a method the store does not offer
     * keeps its button hidden.
     */
    final Map<String, RadioButton> mPaymentRadios = new LinkedHashMap<>();
    /**
     * Radio buttons to the info panel shown while they are chosen.
     */
    final Map<RadioButton, View> mPaymentPanels = new HashMap<>();
    /**
     * The currency symbol from the preferences, put before every amount showReview writes.
     */
    private String currency;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paymentmethod_details);
        ButterKnife.bind(this);
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle(getResources().getString(R.string.lbl_checkout_title));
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
        // The stored colour must be a string Color.parseColor accepts, such as #RRGGBB; otherwise
        // onCreate throws.
        mPaymnetConfirm.setBackgroundColor(Color.parseColor(SharedPreferencesHandler.getStringValues(this, getString(R.string.rightButtonColor))));
        currency = SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CurrencySymbol));

        // Insertion order is kept, so paymentMethod checks the buttons in this order; in one
        // RadioGroup at most one is checked anyway.
        mPaymentRadios.put("cashondelivery", mRadio_CashonDelivery);
        mPaymentRadios.put("msp_cashondelivery", mRadio_mspCashonDelivery);
        mPaymentRadios.put("checkmo", mRadio_check_Money_order);
        mPaymentRadios.put("banktransfer", mRadio_BankTransfer);
        mPaymentRadios.put("ccsave", mRadio_creditCard);
        mPaymentRadios.put("free", mRadio_free);
        mPaymentRadios.put("paypal_express", mRadio_paypal);
        mPaymentRadios.put("payucheckout_shared", mRadio_PayU);
        // Five buttons have info panels; choosing any other shows none.
        mPaymentPanels.put(mRadio_CashonDelivery, mLinearLayout_CODViewText);
        mPaymentPanels.put(mRadio_mspCashonDelivery, mLinearLayout_mspCODViewText);
        mPaymentPanels.put(mRadio_check_Money_order, mLinearLayout_CheckMoneyViewText);
        mPaymentPanels.put(mRadio_BankTransfer, mLinearLayout_banktransfer);
        mPaymentPanels.put(mRadio_PayU, LinearLayout_PayUMoney);
        mRadioGroup_Payment.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                for (Map.Entry<RadioButton, View> panel : mPaymentPanels.entrySet()) {
                    // Shows only the panel whose button id equals checkedId. A checkedId of -1,
                    // after the group is cleared, hides them all.
                    panel.getValue().setVisibility(panel.getKey().getId() == checkedId ? View.VISIBLE : View.GONE);
                }
                // the payment method may carry a fee
                getOrderReview();
            }
        });

        // The first request goes with no payment method and no shipping method, since no button is
        // checked and no shipping button exists yet.
        getOrderReview();
    }

    @Override
    protected void onDestroy() {
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    void onchangeShippingAddress() {
        changeAddress();
    }

    void onchangeBillingAddress() {
        changeAddress();
    }

    /**
     * Back to the address screen under this one, as it was left.
     */
    void changeAddress() {
        // If the address screen is already in the task, CLEAR_TOP finishes every activity above
        // it, this one included. SINGLE_TOP hands the intent to that existing instance instead of
        // creating a new one.
        startActivity(new Intent(this, Activity_ShippingDetails.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    void onclick_Cancel() {
        finish();
    }

    void onclick_Plcaenow() {
        String method = paymentMethod();
        // A null code means no payment button is checked, so an alert shows and nothing is sent.
        if (method == null) {
            CommonMethods.getInstance().displayAlertDialog(this, getResources().getString(R.string.payment_error), mParent);
        } else if (method.equals("paypal_express")) {
            try {
                // Showing the dialog sits in a try, so a failure there is only reported and the
                // request still goes.
                mProgressHUD = ProgressHUD.show(Activity_PaymentMethod_details.this, true, false, this);
            } catch (Exception e) {
                MyApplication.getInstance().trackException(e);
            }
            product_name = getResources().getString(R.string.app_name);
            // The token request's result goes to
            // Activity_PaymentMethod_details_PaypalTokenCallback, which is given this activity.
            APIHandler.getInstance().post(WebServices_Url.WebServiceUrl + "getPaypalToken", checkoutParams(this),
                    new Activity_PaymentMethod_details_PaypalTokenCallback(this));
        } else if (method.equals("payucheckout_shared")) {
            // PayU posts without a payment_method parameter. The other methods add their code; for
            // example, a checked money-order button sends payment_method=checkmo to placeOrder.
            placeOrder("processPayuResponse", checkoutParams(this));
        } else {
            RequestParams param = checkoutParams(this);
            param.add("payment_method", method);
            placeOrder("placeOrder", param);
        }
    }

    /**
     * The code of the chosen payment method, or null.
     */
    String paymentMethod() {
        for (Map.Entry<String, RadioButton> radio : mPaymentRadios.entrySet()) {
            if (radio.getValue().isChecked()) {
                return radio.getKey();
            }
        }
        return null;
    }

    /**
     * Asks the store for the review with the chosen shipping and payment method.
     */
    void getOrderReview() {
        RequestParams param = checkoutParams(this);
        // With nothing checked, getCheckedRadioButtonId gives -1 and findViewById returns null, so
        // no shipping_method is sent.
        View shipping = mRadioGroup_ShippingMethod.findViewById(mRadioGroup_ShippingMethod.getCheckedRadioButtonId());
        if (shipping != null) {
            // The tag holds the shipping code that showReview stored on the button.
            param.add("shipping_method", (String) shipping.getTag());
        }
        // Null when no payment button is checked.
        param.add("payment_method", paymentMethod());
        try {
            mProgressHUD = ProgressHUD.show(Activity_PaymentMethod_details.this, true, false, this);
        } catch (Exception e) {
            MyApplication.getInstance().trackException(e);
        }
        APIHandler.getInstance().post(WebServices_Url.WebServiceUrl + "getOrderReview", param, new StoreReply(this, "getOrderReview", mProgressHUD, mParent) {
            @Override
            protected void onAccepted(String responseString, JSONObject reply) {
                // The reply text is parsed again with Gson into the typed review; the JSONObject
                // is not used here.
                showReview(new Gson().fromJson(responseString, OrderReview_ApiResponse.class).getResponse());
            }
        });
    }

    void showReview(OrderReview_ApiResponse.ResponseEntity review) {
        showAddress(review.getBilling_address(), mBillingName, mBillingAddress, mBillingPhone);
        showAddress(review.getShipping_address(), mShippingName, mShippingAddress, mShippingPhone);
        // the store's shipping methods do not change with the choice, so the buttons are made once
        if (mRadioGroup_ShippingMethod.getChildCount() == 0) {
            for (OrderReview_ApiResponse.MethodEntity method : review.getShipping_methods()) {
                RadioButton radio = new RadioButton(this);
                // A generated id is unique, which lets check and getCheckedRadioButtonId tell the
                // new buttons apart.
                radio.setId(View.generateViewId());
                radio.setTag(method.getCode());
                radio.setText(getString(R.string.checkout_shipping_method, method.getTitle(), currency, method.getPrice()));
                mRadioGroup_ShippingMethod.addView(radio);
                // Pre-checks the method the quote already has.
                if (method.getCode().equals(review.getShipping_method())) {
                    mRadioGroup_ShippingMethod.check(radio.getId());
                }
            }
            mRadioGroup_ShippingMethod.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    getOrderReview();
                }
            });
        }
        for (OrderReview_ApiResponse.MethodEntity method : review.getPayment_methods()) {
            // Codes with no mapped button are skipped. A known code gets the store's title and is
            // made visible.
            RadioButton radio = mPaymentRadios.get(method.getCode());
            if (radio != null) {
                radio.setText(method.getTitle());
                radio.setVisibility(View.VISIBLE);
            }
        }
        // Amounts are shown as the store sent them, placed into the string resources' formats
        // after the currency symbol.
        mSubTotal.setText(getString(R.string.cart_subtotal, currency, review.getSubtotal()));
        mDeliveryCharges.setText(getString(R.string.checkout_delivery, currency, review.getDelivery()));
        mDiscount.setText(getString(R.string.cart_discount, currency, review.getDiscount()));
        mTaxes.setText(getString(R.string.cart_tax, currency, review.getTax()));
        mCashonDelivery.setText(getString(R.string.checkout_cod_fee, currency, review.getCod_fee()));
        mGrandTotal.setText(getString(R.string.cart_grandtotal, currency, review.getGrandtotal()));
        // The fee is parsed as a double, and the fee row and its divider show only when it is
        // above zero. For example, "0.00" hides them and "5" shows them.
        int cod = Double.parseDouble(review.getCod_fee()) > 0 ? View.VISIBLE : View.GONE;
        ll_Cod.setVisibility(cod);
        view_Cod.setVisibility(cod);
    }

    void showAddress(OrderDetail_APiResponse.AddressEntity address, TextView name, TextView lines, TextView phone) {
        // The name is the first and last name joined by one space. The address line fills a
        // five-part resource format.
        name.setText(address.getFirstname() + " " + address.getLastname());
        lines.setText(getString(R.string.checkout_address, address.getStreet(), address.getCity(), address.getRegion(), address.getPostcode(), address.getCountry_id()));
        phone.setText(address.getTelephone());
    }

    /**
     * Places the order through the endpoint; a refusal shows the store's message.
     */
    void placeOrder(final String endpoint, RequestParams param) {
        try {
            mProgressHUD = ProgressHUD.show(Activity_PaymentMethod_details.this, true, false, this);
        } catch (Exception e) {
            MyApplication.getInstance().trackException(e);
        }
        APIHandler.getInstance().post(WebServices_Url.WebServiceUrl + endpoint, param, new StoreReply(this, endpoint, mProgressHUD, mParent) {
            @Override
            protected void onAccepted(String responseString, JSONObject reply) throws Exception {
                // PayU's reply is parsed into payUResponse for the order id. Other replies give it
                // from the raw JSON at response.order_id, as in
                // {"response":{"order_id":"100000123"}}.
                if (endpoint.equals("processPayuResponse")) {
                    orderPlaced(Activity_PaymentMethod_details.this, new Gson().fromJson(responseString, payUResponse.class).getResponse().getOrderId());
                } else {
                    orderPlaced(Activity_PaymentMethod_details.this, reply.getJSONObject("response").getString("order_id"));
                }
            }
        });
    }

    /**
     * quote_id and cust_id from the prefs, with the salt, store and currency every call sends.
     */
    static RequestParams checkoutParams(Context context) {
        // Every value except the salt is read from the preferences at call time, so the latest
        // quote, customer, store and currency are sent.
        RequestParams param = new RequestParams();
        param.add("quote_id", SharedPreferencesHandler.getStringValues(context, context.getResources().getString(R.string.quoteID)));
        param.add("cust_id", SharedPreferencesHandler.getStringValues(context, context.getResources().getString(R.string.CustomerID)));
        param.add("salt", "YOUR_API_SALT");
        param.add("cstore", SharedPreferencesHandler.getStringValues(context, context.getResources().getString(R.string.cstore)));
        param.add("ccurrency", SharedPreferencesHandler.getStringValues(context, context.getResources().getString(R.string.ccurrency)));
        return param;
    }

    /**
     * The cart became the order: the stored quote and cart count are cleared and the order-success
     * screen shows the order number.
     */
    static void orderPlaced(Context context, String orderId) {
        // Clearing the quote id means checkout requests after this one carry no quote id from the
        // placed order.
        SharedPreferencesHandler.setStringValues(context, context.getResources().getString(R.string.quoteID), null);
        SharedPreferencesHandler.setIntValues(context, context.getResources().getString(R.string.cartCount), 0);
        // Static and taking a Context, so it can be called without an instance of this activity.
        // The order number goes under the key named by R.string.ordernumber.
        Intent intent = new Intent(context, CustomPopUpWindow.class);
        intent.putExtra(context.getResources().getString(R.string.ordernumber), orderId);
        context.startActivity(intent);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Dismisses the dialog of the latest request only.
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
