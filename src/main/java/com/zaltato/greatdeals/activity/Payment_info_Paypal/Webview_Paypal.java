/*
 * Loads the URL from the paypal_url extra into a JavaScript-enabled WebView and, once the page's
 * script reports the token and payer id, posts them to the store's placeOrder endpoint. The
 * toolbar shows the product_name extra as its title and closes the screen when tapped. With the
 * Arabic preference set, the window is laid out right to left and the back arrow is mirrored.
 * Every outcome of the order request, whether refused, placed, unreadable or failed, ends by
 * finishing the activity passed in as context.
 */
package com.zaltato.greatdeals.activity.Payment_info_Paypal;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.greatdeals.R;
import com.loopj.android.http.RequestParams;
import com.zaltato.greatdeals.API.APIHandler;
import com.zaltato.greatdeals.API.APIResponseInterface;
import com.zaltato.greatdeals.GoogleAnalytics.MyApplication;
import com.zaltato.greatdeals.customClasses.SharedPreferencesHandler;
import com.zaltato.greatdeals.utils.CommonMethods;
import com.zaltato.greatdeals.utils.WebServices_Url;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * PayPal's approval page ("paypal_url"). Its script hands the token and the payer id to
 * JavaScriptInterface ("Android"), which calls getpaypalPayerID: the order is then placed, or
 * refused with the store's message, and this page closes.
 */
public class Webview_Paypal extends AppCompatActivity {

    WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_paypal);
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle(getIntent().getStringExtra("product_name"));
        mToolbar.setNavigationIcon(R.drawable.back_btn);
        // The left-to-right arrow set just above is replaced here for Arabic, so these two icon
        // calls must stay in this order.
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

        mWebView = (WebView) findViewById(R.id.webview_paypal);
        // The approval page's script can reach the interface registered below only while
        // JavaScript is enabled.
        mWebView.getSettings().setJavaScriptEnabled(true);
        // The page reaches this object through the global name Android, so that name must match
        // what the page's script calls.
        mWebView.addJavascriptInterface(new JavaScriptInterface(this, this), "Android");
        // A plain WebViewClient keeps redirects inside this WebView instead of handing them to a
        // browser. PayPal's return page therefore loads here, where the interface is registered.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(getIntent().getStringExtra("paypal_url"));
    }

    /**
     * JavaScriptInterface calls this on an instance of its own, never started, so all goes through
     * the context, which is the page's screen.
     */
    public void getpaypalPayerID(String token, String payerid, final Context context) {
        // Starts from the parameters that the payment-method screen builds for checkout, then adds
        // the PayPal express method with the token and payer id.
        RequestParams param = Activity_PaymentMethod_details.checkoutParams(context);
        param.add("payment_method", "paypal_express");
        param.add("token", token);
        param.add("payer_id", payerid);
        APIHandler.getInstance().post(WebServices_Url.WebServiceUrl + "placeOrder", param, new APIResponseInterface() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                try {
                    String responseString = new String(response, "UTF-8");
                    CommonMethods.getInstance().e("", "placeOrder response-> " + responseString);
                    JSONObject mJsonObj = new JSONObject(responseString);
                    // Any result other than 1 is a refusal, and response is then a plain message.
                    // On 1, response is an object that holds order_id.
                    if (mJsonObj.getJSONObject("returnCode").getInt("result") != 1) {
                        CommonMethods.getInstance().DisplayToast(context, mJsonObj.getString("response"));
                    } else {
                        Activity_PaymentMethod_details.orderPlaced(context, mJsonObj.getJSONObject("response").getString("order_id"));
                    }
                } catch (Exception e) {
                    // A reply that is not valid JSON, or lacks returnCode or response, lands here.
                    // It is tracked and shown as the generic API error, and the page is still
                    // closed after the catch.
                    MyApplication.getInstance().trackException(e);
                    CommonMethods.getInstance().DisplayToast(context, context.getResources().getString(R.string.api_error));
                }
                ((Activity) context).finish();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                // A network or HTTP failure shows the same generic message and also closes the
                // page, returning the user to the screen below.
                CommonMethods.getInstance().DisplayToast(context, context.getResources().getString(R.string.api_error));
                ((Activity) context).finish();
            }
        });
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void forceRTLIfSupported() {
        // Layout direction exists only from API 17; older devices stay left-to-right.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
    }
}
