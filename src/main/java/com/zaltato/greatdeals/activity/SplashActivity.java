/*
 * The start count and push token are written synchronously in onCreate, before any network call,
 * so onPostExecute can read the updated count. The colour scheme is fetched off the main thread by
 * the inner AsyncTask, using the store and currency codes saved earlier. Only a reply whose result
 * is 1 and whose resultText is success stores the colours and opens the next screen. With no
 * connection the activity stays on the logo showing a toast; a failed or rejected fetch shows an
 * error and finishes it.
 */
package com.zaltato.greatdeals.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.greatdeals.R;
import com.zaltato.greatdeals.API.Webservices;
import com.zaltato.greatdeals.API.getColorScheme_APIresponse;
import com.zaltato.greatdeals.GoogleAnalytics.MyApplication;
import com.zaltato.greatdeals.activity.view.SplashView;
import com.zaltato.greatdeals.customClasses.SharedPreferencesHandler;
import com.zaltato.greatdeals.utils.CommonMethods;
import com.zaltato.greatdeals.utils.WebServices_Url;

/**
 * The launcher. It counts the app's starts (askForRate), stores the push token (RegdID) and the
 * store's colour scheme, then opens the help screen on the first start and the home after that.
 */
public class SplashActivity extends AppCompatActivity implements SplashView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The splash needs no layout file; a bare ImageView holding the logo is the whole content
        // view.
        ImageView logo = new ImageView(this);
        logo.setImageResource(R.drawable.logo_screen);
        setContentView(logo);

        String starts = SharedPreferencesHandler.getStringValues(this, getString(R.string.askForRate));
        // The count is kept as a string. An absent value (null) becomes "1"; otherwise it is
        // parsed and incremented, so "4" becomes "5".
        SharedPreferencesHandler.setStringValues(this, getString(R.string.askForRate),
                String.valueOf(starts == null ? 1 : Integer.parseInt(starts) + 1));
        // The token is written again on every start, so the stored value follows whatever Firebase
        // currently returns.
        SharedPreferencesHandler.setStringValues(this, getString(R.string.RegdID), FirebaseInstanceId.getInstance().getToken());

        // Without a connection the scheme is never requested, so no next screen is started and the
        // logo stays up behind the toast.
        if (Webservices.isInternetOn(this)) {
            new getColorScheme().execute();
        } else {
            CommonMethods.getInstance().DisplayToast(this, getString(R.string.internet_error));
        }
    }

    /**
     * doInBackground runs on a worker thread for the blocking call. onPostExecute runs on the main
     * thread, where toasts and startActivity are allowed.
     */
    private class getColorScheme extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            String cstore = SharedPreferencesHandler.getStringValues(SplashActivity.this, getString(R.string.cstore));
            String ccurrency = SharedPreferencesHandler.getStringValues(SplashActivity.this, getString(R.string.ccurrency));
            // The stored codes are concatenated into the query string as they are; an unset
            // preference appears as the text null.
            return Webservices.ApiCallGet(WebServices_Url.WebServiceUrl + "getColorScheme?salt=YOUR_API_SALT&cstore="
                    + cstore + "&ccurrency=" + ccurrency, SplashActivity.this);
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                // A null result makes Gson return null, and malformed JSON makes it throw. Both
                // end in the catch and then the error path below.
                getColorScheme_APIresponse scheme = new Gson().fromJson(result, getColorScheme_APIresponse.class);
                // Both checks must pass; any other reply skips storing and falls through to the
                // error toast.
                if (scheme.getReturnCode().getResult() == 1 && scheme.getReturnCode().getResultText().equalsIgnoreCase("success")) {
                    getColorScheme_APIresponse.Response colors = scheme.getResponse();
                    // Each scheme field goes under its own preference key; the screens later read
                    // these keys back and parse them with Color.parseColor.
                    SharedPreferencesHandler.setStringValues(SplashActivity.this, getString(R.string.colorPrimary), colors.getThemeColor());
                    SharedPreferencesHandler.setStringValues(SplashActivity.this, getString(R.string.colorPrimaryDark), colors.getSecButtonColor());
                    SharedPreferencesHandler.setStringValues(SplashActivity.this, getString(R.string.pricecolor), colors.getPriceColor());
                    SharedPreferencesHandler.setStringValues(SplashActivity.this, getString(R.string.rightButtonColor), colors.getButtonColor());
                    // Because onCreate has already incremented the count, it reads "1" only on the
                    // very first launch. On the second launch it reads "2", so MainActivity opens.
                    boolean firstStart = SharedPreferencesHandler.getStringValues(SplashActivity.this, getString(R.string.askForRate)).equals("1");
                    startActivity(new Intent(SplashActivity.this, firstStart ? Activity_HelpScreen.class : MainActivity.class));
                    // Finishing keeps the splash off the back stack, and the return skips the
                    // error path below.
                    finish();
                    return;
                }
            } catch (Exception e) {
                // Tracked only; control falls through to the error toast and finish.
                MyApplication.getInstance().trackException(e);
            }
            // No colour scheme is stored yet on a first start, and the screens need one.
            CommonMethods.getInstance().DisplayToast(SplashActivity.this, getString(R.string.api_error));
            finish();
        }
    }
}
