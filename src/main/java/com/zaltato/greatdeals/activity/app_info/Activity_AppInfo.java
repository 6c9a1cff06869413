/*
 * Shows static information pages fetched from the server as swipeable tabs. onCreate reads theme
 * colors from shared preferences, styles the toolbar and tab strip, and mirrors the layout for
 * Arabic. Each onStart either shows an internet error alert or starts a background request. If the
 * JSON reply's return code reports success, updateUI builds one tab per page through
 * ViewPagerAdapter. A progress HUD is shown while the request runs, and it is dismissed when the
 * request completes or when the user cancels the HUD.
 */
package com.zaltato.greatdeals.activity.app_info;

import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.greatdeals.R;
import com.zaltato.greatdeals.API.Webservices;
import com.zaltato.greatdeals.API.staticPagesApi.StaticPagesResponse;
import com.zaltato.greatdeals.GoogleAnalytics.MyApplication;
import com.zaltato.greatdeals.activity.MainActivity;
import com.zaltato.greatdeals.customClasses.ProgressHUD;
import com.zaltato.greatdeals.customClasses.SharedPreferencesHandler;
import com.zaltato.greatdeals.customClasses.SlidingTabLayout;
import com.zaltato.greatdeals.utils.CommonMethods;
import com.zaltato.greatdeals.utils.WebServices_Url;

import java.util.ArrayList;

public class Activity_AppInfo extends AppCompatActivity implements DialogInterface.OnCancelListener {
    private Toolbar mToolbar;

    private ViewPager pager;
    private ViewPagerAdapter adapter;
    private SlidingTabLayout tabs;
    private StaticPagesResponse mStaticPageResponse;

    /**
     * Holds the latest request so onDestroy can cancel it; each onStart replaces it with a new
     * task.
     */
    private AsyncTask<String, Void, String> mAsynctask = null;
    private Gson gson;

    /**
     * One title per returned page, in response order. updateUI replaces this array with one sized
     * to the response.
     */
    CharSequence Titles[] = new CharSequence[12];
    /**
     * Color strings filled by getColors; colorPrimary and colorPrimaryDark go through
     * Color.parseColor, which throws IllegalArgumentException on a string it cannot parse.
     */
    private String colorPrimary, colorPrimaryDark, priceColor, rightButtonColor;

    private int Numboftabs = 2;


    @Bind(R.id.appinfo_parentlayout)
    LinearLayout parentView;

    ProgressHUD mProgressHUD;
    DialogInterface.OnCancelListener onCancelListener;

    @Override
    protected void onResume() {
        super.onResume();
        MyApplication.getInstance().trackScreenView("Activity_AppInfo");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appinfo);
        // getColors has to run before initToolBar and the tab strip setup below, because both
        // parse the colors it loads.
        getColors();
        // Binding assigns parentView, which the offline alert in onStart uses.
        ButterKnife.bind(this);

        // Stored so the anonymous AsyncTask can hand this activity to ProgressHUD as its cancel
        // listener.
        onCancelListener = this;
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        initToolBar();
        // With the stored Arabic flag set, the whole window is laid out right to left. The
        // back_btn icon set in initToolBar is replaced by its right-to-left arrow, so this must
        // come after initToolBar.
        if (SharedPreferencesHandler.getBooleanValues(this, getResources().getString(R.string.isArabicTrue))) {
            forceRTLIfSupported();
            mToolbar.setNavigationIcon(R.drawable.ic_arrow_white_rtl);
        }

        pager = (ViewPager) findViewById(R.id.appinfo_pager);

        // Assiging the Sliding Tab Layout View
        tabs = (SlidingTabLayout) findViewById(R.id.appinfo_tabs);
        tabs.setBackgroundColor(Color.parseColor(colorPrimaryDark));


        // The toolbar logo acts as a home button: CLEAR_TOP brings an existing MainActivity in the
        // task to the top and finishes the activities above it.
        final View logoView = getToolbarLogoIcon(mToolbar);
        logoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(Activity_AppInfo.this, MainActivity.class);
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(it);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Bound views are released before the activity's own teardown; a running request is
        // cancelled so its reply never reaches them.
        if (mAsynctask != null)
            mAsynctask.cancel(true);
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, so returning to the activity fetches the pages again and builds a
        // fresh adapter.
        if (Webservices.isInternetOn(this)) {
            getStaticPages();
        } else {
            CommonMethods.getInstance().displayAlertDialog(this, getResources().getString(R.string.internet_error), parentView);
        }
    }

    /**
     * Does nothing when the layout has no toolbar view; the navigation icon finishes this activity
     * rather than starting a parent one.
     */
    void initToolBar() {
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayUseLogoEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setLogo(getResources().getDrawable(R.drawable.logo_screen));
            mToolbar.setNavigationIcon(R.drawable.back_btn);
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(colorPrimary)));
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Activity_AppInfo.this.finish();
                }
            });
        }
    }

    /*GET STATIC PAGES*/
    void getStaticPages() {
        // The HUD is opened before the request, the HTTP call runs off the main thread, and
        // parsing and UI updates happen back on the main thread in onPostExecute.
        mAsynctask = new AsyncTask<String, Void, String>() {
            @Override
            protected void onPreExecute() {
                try {
                    // A failure to show the HUD is only printed, so the request still goes ahead.
                    mProgressHUD = ProgressHUD.show(Activity_AppInfo.this, true, false, onCancelListener);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                super.onPreExecute();
            }

            @Override
            protected String doInBackground(String... params) {
                try {
                    String ServiceUrl = null;
                    try {
                        String cstore = SharedPreferencesHandler.getStringValues(Activity_AppInfo.this,
                                getResources().getString(R.string.cstore));
                        String ccurency = SharedPreferencesHandler.getStringValues(Activity_AppInfo.this,
                                getResources().getString(R.string.ccurrency));

                        // The store and currency codes saved in preferences are appended as query
                        // parameters.
                        ServiceUrl = WebServices_Url.WebServiceUrl +
                                "getStaticpages?salt=YOUR_API_SALT&cstore=" +
                                cstore + "&ccurrency=" + ccurency;
                        // The salt is left out of the logged URL
                        CommonMethods.getInstance().e("StaticPages", "URL->> " + WebServices_Url.WebServiceUrl +
                                "getStaticpages?cstore=" + cstore + "&ccurrency=" + ccurency);

                        // ServiceUrl is reused to hold the response body; any exception sets it to
                        // null, which onPostExecute treats as a failure.
                        ServiceUrl = Webservices.ApiCallGet(ServiceUrl, Activity_AppInfo.this.getApplicationContext());
                        CommonMethods.getInstance().e("StaticPages", "StaticPages->> " + ServiceUrl);

                    } catch (Exception e) {
                        MyApplication.getInstance().trackException(e);
                        CommonMethods.handleMyException(Activity_AppInfo.this);
                        CommonMethods.getInstance().e("", "StaticPages Error->" + e.getMessage());
                        ServiceUrl = null;
                    }

                    return ServiceUrl;
                } finally {
                }
            }

            @Override
            protected void onPostExecute(final String success) {
                super.onPostExecute(success);
                // A null or empty body skips parsing and goes straight to the shared error
                // handler.
                if (success != null && success.length() > 0) {
                    if (mProgressHUD.isShowing())
                        mProgressHUD.dismiss();
                    try {
                        gson = new Gson();
                        mStaticPageResponse = gson.fromJson(success, StaticPagesResponse.class);

                        // Both checks must pass: result code 1 and result text "success" in any
                        // letter case. Otherwise handleMyException runs and no new adapter is set.
                        if (mStaticPageResponse.getReturnCode().getResult() == 1 &&
                                mStaticPageResponse.getReturnCode().getResultText().equalsIgnoreCase("success")) {
                            updateUI();
                        } else {
                            CommonMethods.handleMyException(Activity_AppInfo.this);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        MyApplication.getInstance().trackException(e);

                        CommonMethods.handleMyException(Activity_AppInfo.this);
                    }
                } else {
                    CommonMethods.handleMyException(Activity_AppInfo.this);
                }

                // Repeated here so that the failure paths also close the HUD; on success it was
                // already closed above, and isShowing avoids a second dismiss.
                if (mProgressHUD.isShowing())
                    mProgressHUD.dismiss();
            }
        };
        CommonMethods.getInstance().runonAsynTask(mAsynctask);
    }

    void updateUI() {
        // The tab count equals the number of pages in the response. For example, 3 pages give a
        // Titles array of length 3 and an adapter whose getCount is 3.
        int TotalTabs = mStaticPageResponse.getResponse().size();
        Titles = new CharSequence[TotalTabs];

        for (int i = 0; i < TotalTabs; i++) {
            Titles[i] = mStaticPageResponse.getResponse().get(i).getTitle();
        }

        // The adapter keeps the titles and the whole response, and reads a page's content only
        // when it builds the fragment for that position.
        adapter = new ViewPagerAdapter(getSupportFragmentManager(), Titles, TotalTabs, mStaticPageResponse);
        pager.setAdapter(adapter);
        tabs.setViewPager(pager);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Only closes the dialog; the request keeps running, so onPostExecute can still fill the
        // tabs afterwards.
        mProgressHUD.dismiss();
    }

    /**
     * Finds the logo view by its content description. A temporary description is set if the logo
     * has none, views carrying that description are collected and the first is taken, then the
     * temporary description is removed. Returns null when nothing matches.
     */
    public static View getToolbarLogoIcon(Toolbar toolbar) {
        //check if contentDescription previously was set
        boolean hadNoContentDescription = TextUtils.isEmpty(toolbar.getLogoDescription());
        // With no earlier description the placeholder "logoContentDescription" is used; an
        // existing description is searched for unchanged.
        String contentDescription = String.valueOf(!hadNoContentDescription ? toolbar.getLogoDescription() : "logoContentDescription");
        toolbar.setLogoDescription(contentDescription);
        ArrayList<View> potentialViews = new ArrayList<View>();
        //find the view based on it's content description, set programmatically or with app name
        toolbar.findViewsWithText(potentialViews, contentDescription, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        //Logo icon is always instantiated at this point because calling setLogoDescription ensures its existence
        View logoIcon = null;
        if (potentialViews.size() > 0) {
            logoIcon = potentialViews.get(0);
        }
        //Clear content description if not previously present
        if (hadNoContentDescription)
            toolbar.setLogoDescription(null);
        return logoIcon;
    }

    /**
     * Each value comes from shared preferences under a key taken from string resources.
     */
    public void getColors() {
        colorPrimary = SharedPreferencesHandler.getStringValues(this, getString(R.string.colorPrimary));
        colorPrimaryDark = SharedPreferencesHandler.getStringValues(this, getString(R.string.colorPrimaryDark));
        priceColor = SharedPreferencesHandler.getStringValues(this, getString(R.string.pricecolor));
        rightButtonColor = SharedPreferencesHandler.getStringValues(this, getString(R.string.rightButtonColor));
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void forceRTLIfSupported() {
        // setLayoutDirection exists only from API 17, so the runtime check guards older devices
        // alongside @TargetApi.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
    }
}
