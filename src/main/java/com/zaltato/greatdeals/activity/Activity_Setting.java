/*
 * Shows the settings screen: onCreate inflates the layout, binds views, sets up the toolbar, keeps
 * the static-pages response passed in the starting intent, and fills the language and currency
 * labels from shared preferences. Tapping a row either opens the language picker or opens a web
 * view screen showing the content and title of one entry of that response, picked by a fixed
 * position. The toolbar's back button finishes the activity.
 */
package com.zaltato.greatdeals.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.greatdeals.R;
import com.zaltato.greatdeals.API.staticPagesApi.StaticPagesResponse;
import com.zaltato.greatdeals.customClasses.SharedPreferencesHandler;
import com.zaltato.greatdeals.utils.CommonMethods;

public class Activity_Setting extends AppCompatActivity {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.tv_language)
    TextView tvLanguage;
    @Bind(R.id.tv_currency)
    TextView tvCurrency;
    @Bind(R.id.tv_privacy_policy)
    TextView tvPrivacyPolicy;
    @Bind(R.id.tv_terms_of_use)
    TextView tv_terms_of_use;
    @Bind(R.id.tv_how_it_works)
    TextView tv_how_it_works;
    @Bind(R.id.tv_faq)
    TextView tv_faq;
    @Bind(R.id.tv_daily_deals_for_business)
    TextView tv_daily_deals_for_business;


    /**
     * Set from the "static_data" extra in onCreate and read only by onClickListener, which indexes
     * its list by positions 0 to 5, so the web-view rows rely on the sender putting at least six
     * pages in that order.
     */
    private StaticPagesResponse mStaicPageResponse;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__setting);
        // Binding must run before initToolBar, which reads mToolbar; without it mToolbar is null
        // and the toolbar setup falls through to the toast branch.
        ButterKnife.bind(this);
        initToolBar();
        mStaicPageResponse = getIntent().getParcelableExtra("static_data");
        // The value stored under the cstore key is read twice; when it is absent or equal to
        // "default" the label reads English, and for any other value the label is left unchanged.
        if (SharedPreferencesHandler.getStringValues(Activity_Setting.this, getResources().getString(R.string.cstore)) == null || SharedPreferencesHandler.getStringValues(Activity_Setting.this, getResources().getString(R.string.cstore)).equals("default")) {
            tvLanguage.setText("English");

        }

        // The currency label shows the saved symbol as it is, with no fallback when nothing has
        // been stored.
        tvCurrency.setText(SharedPreferencesHandler.getStringValues(Activity_Setting.this, getResources().getString(R.string.CurrencySymbol)));

    }

    /**
     * One handler serves all seven rows, switching on the clicked view's id; each web-view case
     * sends the page body under the loaddata key and the page title under the toolbar_title key,
     * both keys read from string resources. For example, tapping the FAQ row sends entry 4's
     * content and title.
     */
    @OnClick({R.id.ll_language, R.id.ll_about_us, R.id.rl_privacy_policy, R.id.rl_terms_of_use, R.id.rl_how_it_works, R.id.rl_faq, R.id.rl_daily_deals_for_business})
    void onClickListener(View view) {
        switch (view.getId()) {
            // Only the language row opens a screen other than the web view, and it passes no
            // extras.
            case R.id.ll_language:
                Intent languageIntent = new Intent(Activity_Setting.this, Activity_Language.class);
                startActivity(languageIntent);
                break;
            case R.id.ll_about_us:
                Intent aboutUs = new Intent(Activity_Setting.this, Activity_Webview.class);
                aboutUs.putExtra(getResources().getString(R.string.loaddata), mStaicPageResponse.getResponse().get(0).getContent());
                aboutUs.putExtra(getResources().getString(R.string.toolbar_title), mStaicPageResponse.getResponse().get(0).getTitle());
                startActivity(aboutUs);
                break;
            case R.id.rl_privacy_policy:
                Intent privacy_policy = new Intent(Activity_Setting.this, Activity_Webview.class);
                privacy_policy.putExtra(getResources().getString(R.string.loaddata), mStaicPageResponse.getResponse().get(1).getContent());
                privacy_policy.putExtra(getResources().getString(R.string.toolbar_title), mStaicPageResponse.getResponse().get(1).getTitle());
                startActivity(privacy_policy);
                break;
            case R.id.rl_terms_of_use:
                Intent terms_of_use = new Intent(Activity_Setting.this, Activity_Webview.class);
                terms_of_use.putExtra(getResources().getString(R.string.loaddata), mStaicPageResponse.getResponse().get(2).getContent());
                terms_of_use.putExtra(getResources().getString(R.string.toolbar_title), mStaicPageResponse.getResponse().get(2).getTitle());
                startActivity(terms_of_use);
                break;
            case R.id.rl_how_it_works:
                Intent how_it_works = new Intent(Activity_Setting.this, Activity_Webview.class);
                how_it_works.putExtra(getResources().getString(R.string.loaddata), mStaicPageResponse.getResponse().get(3).getContent());
                how_it_works.putExtra(getResources().getString(R.string.toolbar_title), mStaicPageResponse.getResponse().get(3).getTitle());
                startActivity(how_it_works);
                break;
            case R.id.rl_faq:
                Intent faq = new Intent(Activity_Setting.this, Activity_Webview.class);
                faq.putExtra(getResources().getString(R.string.loaddata), mStaicPageResponse.getResponse().get(4).getContent());
                faq.putExtra(getResources().getString(R.string.toolbar_title), mStaicPageResponse.getResponse().get(4).getTitle());
                startActivity(faq);
                break;
            case R.id.rl_daily_deals_for_business:
                Intent daily_deals_for_business = new Intent(Activity_Setting.this, Activity_Webview.class);
                daily_deals_for_business.putExtra(getResources().getString(R.string.loaddata), mStaicPageResponse.getResponse().get(5).getContent());
                daily_deals_for_business.putExtra(getResources().getString(R.string.toolbar_title), mStaicPageResponse.getResponse().get(5).getTitle());
                startActivity(daily_deals_for_business);
                break;
        }

    }

    /**
     * Turns the bound toolbar into the action bar and reshapes it for this screen: the built-in
     * title is hidden in favour of the toolbar's own tv_title view set to the settings string, the
     * city spinner and drawer icon inside the toolbar are hidden, a logo and back icon are set,
     * and the bar gets a white background.
     */
    void initToolBar() {
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayUseLogoEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            // These three children are looked up inside the toolbar, so the toolbar layout used
            // here must contain all of them.
            Spinner mCitySpinner = (Spinner) mToolbar.findViewById(R.id.city_spinner);
            ImageView drawer_icon = (ImageView) mToolbar.findViewById(R.id.ImageView_drawermenu);
            TextView tv_title = (TextView) mToolbar.findViewById(R.id.tv_title);
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(getResources().getString(R.string.action_settings));
            mCitySpinner.setVisibility(View.GONE);
            drawer_icon.setVisibility(View.GONE);
            getSupportActionBar().setLogo(getResources().getDrawable(R.drawable.logo_screen));
            mToolbar.setNavigationIcon(R.drawable.back_btn);
            // Opaque white action bar background
            ColorDrawable actionBarColor = new ColorDrawable(Color.WHITE);
            getSupportActionBar().setBackgroundDrawable(actionBarColor);

            // Back navigation just finishes this activity, returning no result to the screen that
            // started it.
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        } else {
            // Without a toolbar none of the action-bar setup runs; the only effect is the
            // DisplayToast message.
            CommonMethods.getInstance().DisplayToast(this, "toolbar is null");
        }
    }
}
