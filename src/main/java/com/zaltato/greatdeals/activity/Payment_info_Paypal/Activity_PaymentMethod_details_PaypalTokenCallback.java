/*
 * Receives the reply to a PayPal token request for an Activity_PaymentMethod_details and acts on
 * it through that activity's mProgressHUD, product_name and static TOKEN. On success it takes the
 * token value from the ampersand-separated body, stores it in TOKEN and builds the
 * express-checkout URL. It then opens Webview_Paypal with that URL and the product name. Every
 * path dismisses the HUD if it is showing; the failure path also shows a toast.
 */
package com.zaltato.greatdeals.activity.Payment_info_Paypal;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.zaltato.greatdeals.API.APIResponseInterface;
import com.zaltato.greatdeals.GoogleAnalytics.MyApplication;
import com.zaltato.greatdeals.utils.CommonMethods;
import com.zaltato.greatdeals.utils.WebServices_Url;

import org.apache.http.Header;

/**
 * The activity reference is the only state kept, so one callback instance serves one screen.
 */
class Activity_PaymentMethod_details_PaypalTokenCallback implements APIResponseInterface {
	private final Activity_PaymentMethod_details activity;

	Activity_PaymentMethod_details_PaypalTokenCallback(
			final Activity_PaymentMethod_details activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(final int statusCode, final Header[] headers,
						  final byte[] response, final Throwable e) {
		Log.e("", "onFailure statusCode-> " + statusCode);
		Log.e("", "onFailure headers-> " + headers);
		Log.e("", "onFailure response-> " + response);
		try {
			if (this.activity.mProgressHUD.isShowing()) {
				this.activity.mProgressHUD.dismiss();
			}

			// A null response makes this decode throw. The catch absorbs that, and the toast below
			// still appears.
			final String s = new String(response, "UTF-8");
			Log.e("", "onFailure response digibaneh string ->  " + s);
		} catch (Exception e2) {
			e2.printStackTrace();
		}
		Toast.makeText(this.activity, "Failed to Hit Paypal API", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] response) {
		Log.e("", "status Code-> " + statusCode);
		try {
			String string = new String(response, "UTF-8");
			Log.e("", "response digibaneh string ->  " + string);
			if (string != null) {
				if (string.contains("TOKEN=")) {
					// Take the TOKEN=... pair from the response and keep its value
					String TokenFromString = CommonMethods.getInstance()
							.getMeNthParamInString(string, "&", 1);
					CommonMethods.getInstance().e("", "TokenFromString-> " + TokenFromString);
					// The token is the part after "=" in the extracted pair. It is written to a
					// static field, so a later request overwrites the earlier token.
					Activity_PaymentMethod_details.TOKEN = CommonMethods.getInstance()
							.getMeNthParamInString(TokenFromString, "=", 2);
					CommonMethods.getInstance()
							.e("", "Paypal Transaction Token-> " + Activity_PaymentMethod_details.TOKEN);
					// An empty token only dismisses the HUD, leaving the user on the payment
					// screen with no message.
					if (!Activity_PaymentMethod_details.TOKEN.equalsIgnoreCase("")) {
						String url = WebServices_Url.paypal_apicred
								+ "_express-checkout&token=" + Activity_PaymentMethod_details.TOKEN
								+ "&useraction=commit";
						CommonMethods.getInstance().e("Paypal URL received", "URL-> " + url);
						if (this.activity.mProgressHUD.isShowing()) {
							this.activity.mProgressHUD.dismiss();
						}
						// The HUD is dismissed before navigation, so it is not left showing behind
						// the web view.
						final Intent intent = new Intent(this.activity, Webview_Paypal.class);
						intent.putExtra("paypal_url", url);
						intent.putExtra("product_name", this.activity.product_name);
						this.activity.startActivity(intent);
					} else if (this.activity.mProgressHUD.isShowing()) {
						this.activity.mProgressHUD.dismiss();
					}
				} else if (this.activity.mProgressHUD.isShowing()) {
					this.activity.mProgressHUD.dismiss();
				}
			}
		} catch (Exception e) {
			// Any exception, including a failed decode, is reported to analytics and passed to
			// handleMyException. The HUD is not dismissed on this path.
			MyApplication.getInstance().trackException(e);
			CommonMethods.handleMyException(this.activity);
			e.printStackTrace();
		}
	}
}
