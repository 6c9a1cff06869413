/*
 * Runs the app's main screen: a drawer of navigation rows and a category list, and a container
 * that shows either the home page or the deals fragment. onCreate wires every drawer row to the
 * one onClick switch, shows the home page and starts the category request, whose reply fills the
 * drawer list and stores the package type in the shared preferences. The deals fragment, kept in
 * mHomeTabbedFragment, reports its cities through cityList, which fills the toolbar spinner. A new
 * choice there goes back to that fragment through setCity. Settings first fetch the static pages
 * on a background task and only then open.
 */
package com.zaltato.greatdeals.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.google.gson.Gson;
import com.greatdeals.R;
import com.zaltato.greatdeals.API.ApiRetrofitClient;
import com.zaltato.greatdeals.API.Webservices;
import com.zaltato.greatdeals.API.staticPagesApi.StaticPagesResponse;
import com.zaltato.greatdeals.API.homeScreenApi.HomeScreenResponse;
import com.zaltato.greatdeals.GoogleAnalytics.MyApplication;
import com.zaltato.greatdeals.activity.Cart_details.Activity_CartDetails;
import com.zaltato.greatdeals.activity.app_info.Activity_AppInfo;
import com.zaltato.greatdeals.activity.app_login.Activity_login;
import com.zaltato.greatdeals.activity.order_details.Activity_OrdersDetail;
import com.zaltato.greatdeals.activity.homeScreen.HomeTabbedFragment;
import com.zaltato.greatdeals.customClasses.SharedPreferencesHandler;
import com.zaltato.greatdeals.model.GetCategoryModel;
import com.zaltato.greatdeals.recyclerAdapter.HomeScreenRecyclerView;
import com.zaltato.greatdeals.utils.CommonMethods;
import com.zaltato.greatdeals.utils.WebServices_Url;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The hub: the home page, and a drawer with the deals, the categories and the screens nothing
 * else opens. On the deals page the toolbar's spinner chooses the city.
 */
public class MainActivity extends AppCompatActivity implements HomeTabbedFragment.getCityList, View.OnClickListener {

    private DrawerLayout mDrawerLayout;
    private Spinner mCitySpinner;
    private RecyclerView mCategories;
    /**
     * The deals fragment last created. It stays set after another page replaces it, which is why
     * cityList also checks isAdded before trusting it.
     */
    private HomeTabbedFragment mHomeTabbedFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // The Arabic flag from the preferences turns the whole window right-to-left before any
        // view is looked up or filled.
        if (SharedPreferencesHandler.getBooleanValues(this, getResources().getString(R.string.isArabicTrue))) {
            forceRTLIfSupported();
        }
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mCitySpinner = (Spinner) findViewById(R.id.city_spinner);
        mCategories = (RecyclerView) findViewById(R.id.drawer_categories);
        mCategories.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.ImageView_drawermenu).setOnClickListener(this);
        // Each listed id gets this activity as its listener, so one switch in onClick serves them
        // all; a new drawer row needs its id here and a case there.
        for (int id : new int[]{R.id.nav_home, R.id.nav_deals, R.id.nav_search, R.id.nav_cart, R.id.nav_wishlist, R.id.nav_orders,
                R.id.nav_account, R.id.nav_notifications, R.id.nav_settings, R.id.nav_appinfo}) {
            findViewById(id).setOnClickListener(this);
        }
        // The drawer's category list stays empty until the asynchronous category reply arrives.
        showPage(new HomeFragment());
        getCategories();
    }

    /**
     * Every page change hides the city spinner. Only cityList shows it again, so it reappears only
     * after the deals fragment reports its cities.
     */
    private void showPage(Fragment fragment) {
        mCitySpinner.setVisibility(View.GONE);
        // replace drops whatever fragment main_container held; commit schedules the transaction
        // rather than running it at once.
        getSupportFragmentManager().beginTransaction().replace(R.id.main_container, fragment).commit();
    }

    @Override
    public void onClick(View v) {
        // Runs for every click, the menu button included, which then reopens the drawer at once,
        // so that button always ends with the drawer open.
        mDrawerLayout.closeDrawer(GravityCompat.START);
        switch (v.getId()) {
            case R.id.ImageView_drawermenu:
                mDrawerLayout.openDrawer(GravityCompat.START);
                break;
            case R.id.nav_home:
                showPage(new HomeFragment());
                break;
            case R.id.nav_deals:
                // A fresh fragment each time. The field is overwritten so cityList and the spinner
                // act on this instance.
                mHomeTabbedFragment = new HomeTabbedFragment();
                showPage(mHomeTabbedFragment);
                break;
            case R.id.nav_search:
                startActivity(new Intent(this, Activity_Search.class));
                break;
            case R.id.nav_cart:
                startActivity(new Intent(this, Activity_CartDetails.class));
                break;
            case R.id.nav_wishlist:
                startActivity(new Intent(this, Activity_WishList.class));
                break;
            case R.id.nav_orders:
                startActivity(new Intent(this, Activity_OrdersDetail.class));
                break;
            case R.id.nav_account:
                String customer = SharedPreferencesHandler.getStringValues(this, getString(R.string.CustomerID));
                // A missing or empty stored customer id means no one is logged in, which sends the
                // user to login instead of the profile.
                startActivity(new Intent(this, customer == null || customer.isEmpty() ? Activity_login.class : Activity_UserProfile.class));
                break;
            case R.id.nav_notifications:
                startActivity(new Intent(this, Notification_Center.class));
                break;
            case R.id.nav_settings:
                // Settings open only from the task's onPostExecute, once the static pages have
                // been fetched.
                new getStaticPages().execute();
                break;
            case R.id.nav_appinfo:
                startActivity(new Intent(this, Activity_AppInfo.class));
                break;
        }
    }

    /**
     * Opens the settings with the store's static pages.
     */
    private class getStaticPages extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            // Store and currency codes come from the preferences and are joined into the query
            // unencoded.
            String cstore = SharedPreferencesHandler.getStringValues(MainActivity.this, getString(R.string.cstore));
            String ccurrency = SharedPreferencesHandler.getStringValues(MainActivity.this, getString(R.string.ccurrency));
            return Webservices.ApiCallGet(WebServices_Url.WebServiceUrl + "getStaticpages?salt=YOUR_API_SALT&cstore="
                    + cstore + "&ccurrency=" + ccurrency, MainActivity.this);
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                // Any exception while parsing the reply or starting the settings screen goes to
                // analytics and handleMyException, and settings do not open.
                StaticPagesResponse pages = new Gson().fromJson(result, StaticPagesResponse.class);
                startActivity(new Intent(MainActivity.this, Activity_Setting.class).putExtra("static_data", pages));
            } catch (Exception e) {
                MyApplication.getInstance().trackException(e);
                CommonMethods.handleMyException(MainActivity.this);
            }
        }
    }

    /**
     * Stores the store's package type and fills the drawer with the store's categories and their
     * children, as "name/id" rows.
     */
    private void getCategories() {
        try {
            String cstore = SharedPreferencesHandler.getStringValues(this, getString(R.string.cstore));
            String ccurrency = SharedPreferencesHandler.getStringValues(this, getString(R.string.ccurrency));
            // The call runs asynchronously. The surrounding catch covers only building and
            // enqueuing it, not the reply.
            ApiRetrofitClient.getRestService().getCategories("YOUR_API_SALT", cstore, ccurrency).enqueue(new Callback<GetCategoryModel>() {
                @Override
                public void onResponse(Call<GetCategoryModel> call, Response<GetCategoryModel> response) {
                    // Only an HTTP 200 with a body changes anything. Any other reply leaves the
                    // stored package type and the drawer list as they were, with no message.
                    if (response.code() == HttpURLConnection.HTTP_OK && response.body() != null) {
                        // String.valueOf stores the package type as text, so a null type is stored
                        // as "null".
                        SharedPreferencesHandler.setStringValues(MainActivity.this, getString(R.string.packagetype),
                                String.valueOf(response.body().getPkgType()));
                        List<String> rows = new ArrayList<>();
                        // Flattens one level: each category is followed by its direct children.
                        // For example, a category "Phones" with id 3 and one child "Cases" with id
                        // 7 gives the rows "Phones/3" and "Cases/7".
                        for (GetCategoryModel.Category category : response.body().getResponse()) {
                            rows.add(category.getName() + "/" + category.getCategoryId());
                            for (GetCategoryModel.Category child : category.getChildren()) {
                                rows.add(child.getName() + "/" + child.getCategoryId());
                            }
                        }
                        // Each successful reply replaces the adapter outright.
                        mCategories.setAdapter(new HomeScreenRecyclerView(MainActivity.this, rows.toArray(new String[rows.size()])));
                    }
                }

                @Override
                public void onFailure(Call<GetCategoryModel> call, Throwable t) {
                    // A failed request is only reported; the drawer list keeps whatever it showed.
                    MyApplication.getInstance().trackException((Exception) t);
                }
            });
        } catch (Exception e) {
            MyApplication.getInstance().trackException(e);
        }
    }

    @Override
    public void cityList(final List<HomeScreenResponse.ResponseEntity.CityEntity> cityList, String citycode) {
        // Ignores a missing list, and a report that arrives while the deals fragment is not on
        // screen, so the spinner never shows over another page.
        if (cityList == null || mHomeTabbedFragment == null || !mHomeTabbedFragment.isAdded()) {
            return;
        }
        List<String> labels = new ArrayList<>();
        // selected is the index of the city whose id equals citycode, with the last match winning
        // and no match leaving 0. For example, ids 10, 12 and 15 with code "12" give index 1.
        int selected = 0;
        for (int i = 0; i < cityList.size(); i++) {
            labels.add(cityList.get(i).getCity_label());
            if (cityList.get(i).getCity_id().equals(citycode)) {
                selected = i;
            }
        }
        // The old listener is removed first, so setting the adapter and selection cannot trigger a
        // city change.
        mCitySpinner.setOnItemSelectedListener(null);
        mCitySpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, labels));
        // false sets the selection without animation.
        mCitySpinner.setSelection(selected, false);
        mCitySpinner.setVisibility(View.VISIBLE);
        // The spinner reports its initial selection as a pick. Comparing with shown ignores that
        // event, so the fragment is not told to change to the city it already shows.
        final int shown = selected;
        mCitySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != shown) {
                    // Hands the chosen city's id, not its label, to the deals fragment.
                    mHomeTabbedFragment.setCity(cityList.get(position).getCity_id());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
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
