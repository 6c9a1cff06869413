package com.zaltato.greatdeals.activity.Payment_info_Paypal;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.webkit.JavascriptInterface;

import com.zaltato.greatdeals.GoogleAnalytics.MyApplication;
import com.zaltato.greatdeals.customClasses.ProgressHUD;

/**
 * Bridge called by the PayPal page script in the WebView; passes the returned token and payer ID
 * on while a progress HUD shows.
 */
public class JavaScriptInterface implements DialogInterface.OnCancelListener {
    Context mContext;
    private ProgressHUD mProgressHUD;
    private String product_name;
    private Activity activity;

    public JavaScriptInterface(Activity activiy, Context context) {
        this.activity = activiy;
        mContext = context;



    }

    /**
     * @JavascriptInterface makes sure that your function is accessible from the Web View.
     */
    @JavascriptInterface
    public void paymentResult(final String token, final String payerid) {
        // The page calls this on the WebView's own thread; the HUD and the screen need the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // A failure to show the HUD is only reported, so the payer ID is still forwarded.
                    mProgressHUD = ProgressHUD.show(mContext, true, false, JavaScriptInterface.this);
                } catch (Exception e) {
                    MyApplication.getInstance().trackException(e);
                    e.printStackTrace();
                }
                Webview_Paypal obj = new Webview_Paypal();
                obj.getpaypalPayerID(token, payerid, mContext);

            }
        });
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // This object is handed to ProgressHUD.show as its listener, so cancelling that HUD
        // dismisses it.
        mProgressHUD.dismiss();
    }
}
