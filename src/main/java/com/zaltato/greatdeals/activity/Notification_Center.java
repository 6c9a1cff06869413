/*
 * Shows a list of notifications fetched from the store's web service. onCreate sets up the toolbar
 * and, only when the device is online, calls getNotifications. That method runs a task that shows
 * a progress dialog, sends a GET with the customer, store and currency, and on a reply with result
 * 1 and text "success" gives the parsed reply to Offers_Adapter. Every other outcome, including a
 * parse failure, ends in handleMyException.
 */
package com.zaltato.greatdeals.activity;

import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.greatdeals.R;
import com.zaltato.greatdeals.API.Webservices;
import com.zaltato.greatdeals.API.getCustomerNotifications;
import com.zaltato.greatdeals.GoogleAnalytics.MyApplication;
import com.zaltato.greatdeals.adapter.Offers_Adapter;
import com.zaltato.greatdeals.customClasses.ProgressHUD;
import com.zaltato.greatdeals.customClasses.SharedPreferencesHandler;
import com.zaltato.greatdeals.utils.CommonMethods;
import com.zaltato.greatdeals.utils.WebServices_Url;

/**
 * The notification centre: the customer's notifications and the store's offers, newest first, each
 * with its message and date. A tap opens what the notification links to (Offers_Adapter).
 */
public class Notification_Center extends AppCompatActivity implements DialogInterface.OnCancelListener {

    Toolbar mToolbar;
    ListView mNotificationList;
    /**
     * Created by the task's onPreExecute and dismissed in onPostExecute or onCancel.
     */
    ProgressHUD mProgressHUD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_center);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mNotificationList = (ListView) findViewById(R.id.lv_notifications);
        initToolBar();

        // When offline there is only a toast. No request and no retry are made, so the list stays
        // empty.
        if (Webservices.isInternetOn(this)) {
            getNotifications();
        } else {
            CommonMethods.getInstance().DisplayToast(this, getResources().getString(R.string.internet_error));
        }
    }

    void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        mToolbar.setNavigationIcon(R.drawable.back_btn);
        // The mirrored back icon is set after the default one, so in right-to-left mode it
        // replaces it.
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
    }

    void getNotifications() {
        // Built here but started through runonAsynTask; its steps run in the usual AsyncTask
        // order: pre, background, post.
        AsyncTask<String, Void, String> mAsynctask = new AsyncTask<String, Void, String>() {
            @Override
            protected void onPreExecute() {
                // This activity is the dialog's cancel listener, so cancelling the dialog reaches
                // onCancel.
                mProgressHUD = ProgressHUD.show(Notification_Center.this, true, false, Notification_Center.this);
                super.onPreExecute();
            }

            @Override
            protected String doInBackground(String... params) {
                // An unset customer id goes as "null": a guest gets the offers only.
                String custId = SharedPreferencesHandler.getStringValues(Notification_Center.this, getResources().getString(R.string.CustomerID));
                String cstore = SharedPreferencesHandler.getStringValues(Notification_Center.this, getResources().getString(R.string.cstore));
                String ccurrency = SharedPreferencesHandler.getStringValues(Notification_Center.this, getResources().getString(R.string.ccurrency));
                // The customer, store and currency values are joined into the query unencoded.
                return Webservices.ApiCallGet(WebServices_Url.WebServiceUrl + "getCustomerNotifications?salt=YOUR_API_SALT&cust_id="
                        + custId + "&cstore=" + cstore + "&ccurrency=" + ccurrency, Notification_Center.this);
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                // The dialog is dismissed before parsing, so it closes whatever the outcome.
                mProgressHUD.dismiss();
                try {
                    getCustomerNotifications notifications = new Gson().fromJson(result, getCustomerNotifications.class);
                    // Both the numeric result and the text must match; the text is compared
                    // without regard to case.
                    if (notifications.getReturnCode().getResult() == 1 && notifications.getReturnCode().getResultText().equalsIgnoreCase("success")) {
                        mNotificationList.setAdapter(new Offers_Adapter(Notification_Center.this, notifications));
                        // The return skips the error handling below, which runs only for an
                        // unsuccessful or unparsable reply.
                        return;
                    }
                } catch (Exception e) {
                    MyApplication.getInstance().trackException(e);
                }
                CommonMethods.handleMyException(Notification_Center.this);
            }
        };
        CommonMethods.getInstance().runonAsynTask(mAsynctask);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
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
