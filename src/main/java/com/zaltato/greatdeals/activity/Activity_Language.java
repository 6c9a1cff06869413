/*
 * Shows the store views in a list and saves the one picked. onCreate wires the list click, then,
 * when online, getStoreViews fetches the views on a background task and fills the list with their
 * names. mStoreViews keeps the parsed reply, so a click at row n reads the n-th view. A click
 * saves the view's code as cstore and whether its language is "ar" as isArabicTrue, then starts
 * MainActivity and finishes this screen.
 */
package com.zaltato.greatdeals.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.gson.Gson;
import com.greatdeals.R;
import com.zaltato.greatdeals.API.Webservices;
import com.zaltato.greatdeals.API.getStoreViews_APIresponse;
import com.zaltato.greatdeals.GoogleAnalytics.MyApplication;
import com.zaltato.greatdeals.customClasses.ProgressHUD;
import com.zaltato.greatdeals.customClasses.SharedPreferencesHandler;
import com.zaltato.greatdeals.utils.CommonMethods;
import com.zaltato.greatdeals.utils.WebServices_Url;

import java.util.ArrayList;

/**
 * Lists the store views (languages) the store offers. Picking one stores its code as cstore, which
 * every later call sends, and isArabicTrue for an Arabic view; the home then opens afresh.
 */
public class Activity_Language extends AppCompatActivity implements DialogInterface.OnCancelListener {

    Toolbar mToolbar;
    ListView mLanguageList;
    ProgressHUD mProgressHUD;
    /**
     * Assigned only in onPostExecute, before the adapter is set, so by the time a row can be
     * clicked it holds the reply whose names fill the list.
     */
    private getStoreViews_APIresponse mStoreViews;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mLanguageList = (ListView) findViewById(R.id.lv_language);
        initToolBar();

        mLanguageList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows line up with getResponse() because the names were added to the adapter in
                // the same order.
                getStoreViews_APIresponse.ResponseEntity storeView = mStoreViews.getResponse().get(position);
                SharedPreferencesHandler.setStringValues(Activity_Language.this, getResources().getString(R.string.cstore), storeView.getCode());
                // equalsIgnoreCase makes "ar" and "AR" both true; any other code, such as "en",
                // stores false, so switching away from Arabic clears the flag.
                SharedPreferencesHandler.setBooleanValues(Activity_Language.this, getResources().getString(R.string.isArabicTrue),
                        storeView.getLanguage().equalsIgnoreCase("ar"));
                Intent intent = new Intent(Activity_Language.this, MainActivity.class);
                // CLEAR_TOP closes activities stacked above an existing MainActivity, and finish()
                // removes this screen too, so Back does not lead back to the language list.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });

        // Offline, only a toast is shown and the list stays empty; nothing retries later.
        if (Webservices.isInternetOn(this)) {
            getStoreViews();
        } else {
            CommonMethods.getInstance().DisplayToast(this, getResources().getString(R.string.internet_error));
        }
    }

    void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // Set after setSupportActionBar so this icon replaces the default up arrow; its click only
        // finishes this screen.
        mToolbar.setNavigationIcon(R.drawable.back_btn);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    void getStoreViews() {
        AsyncTask<String, Void, String> mAsynctask = new AsyncTask<String, Void, String>() {
            @Override
            protected void onPreExecute() {
                mProgressHUD = ProgressHUD.show(Activity_Language.this, true, false, Activity_Language.this);
                super.onPreExecute();
            }

            @Override
            protected String doInBackground(String... params) {
                // Reads the current cstore and ccurrency on the background thread and appends them
                // to the query string as stored.
                String cstore = SharedPreferencesHandler.getStringValues(Activity_Language.this, getResources().getString(R.string.cstore));
                String ccurrency = SharedPreferencesHandler.getStringValues(Activity_Language.this, getResources().getString(R.string.ccurrency));
                return Webservices.ApiCallGet(WebServices_Url.WebServiceUrl + "getStoreViews?salt=YOUR_API_SALT&cstore="
                        + cstore + "&ccurrency=" + ccurrency, Activity_Language.this);
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                // Dismissed before parsing, so the HUD closes on success and failure alike.
                mProgressHUD.dismiss();
                try {
                    mStoreViews = new Gson().fromJson(result, getStoreViews_APIresponse.class);
                    // Both a result of 1 and the text "success", in any case, are needed; anything
                    // else falls through to handleMyException.
                    if (mStoreViews.getReturnCode().getResult() == 1 && mStoreViews.getReturnCode().getResultText().equalsIgnoreCase("success")) {
                        ArrayList<String> names = new ArrayList<String>();
                        for (getStoreViews_APIresponse.ResponseEntity storeView : mStoreViews.getResponse()) {
                            names.add(storeView.getName());
                        }
                        mLanguageList.setAdapter(new ArrayAdapter<String>(Activity_Language.this, android.R.layout.simple_list_item_1, names));
                        // The early return keeps the error handler below for failures only; a null
                        // result, for example, makes Gson return null, getReturnCode throws, and
                        // the catch logs it before handleMyException runs.
                        return;
                    }
                } catch (Exception e) {
                    MyApplication.getInstance().trackException(e);
                }
                CommonMethods.handleMyException(Activity_Language.this);
            }
        };
        CommonMethods.getInstance().runonAsynTask(mAsynctask);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Only dismisses the HUD; the request started by getStoreViews keeps running and still
        // reaches onPostExecute.
        mProgressHUD.dismiss();
    }
}
