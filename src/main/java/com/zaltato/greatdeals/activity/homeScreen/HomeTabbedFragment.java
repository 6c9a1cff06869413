/*
 * Shows the home screen's tabbed pages inside a fragment, fed by two presenter web calls:
 * categories and home-page details. When both responses are cached as JSON in shared preferences,
 * onCreateView renders at once and then refreshes quietly. With no cached categories it fetches
 * them behind a loader, and onCategorySuccess then chains the home-page call. Each success
 * rebuilds the SectionsPagerAdapter from the latest home response and category model, re-links the
 * tabs, stores the currency symbol and passes the city list to the host through getCityList.
 * Callbacks check that the fragment is still attached before touching resources or views.
 */
package com.zaltato.greatdeals.activity.homeScreen;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.greatdeals.R;
import com.zaltato.greatdeals.API.RetrofitException;
import com.zaltato.greatdeals.API.Webservices;
import com.zaltato.greatdeals.API.homeScreenApi.HomeScreenResponse;
import com.zaltato.greatdeals.customClasses.SharedPreferencesHandler;
import com.zaltato.greatdeals.model.GetCategoryModel;
import com.zaltato.greatdeals.utils.CommonMethods;

import java.net.HttpURLConnection;
import java.util.List;

import retrofit2.Response;

public class HomeTabbedFragment extends Fragment implements HomeTabbedView {

    private TabbedActivtyPresenter mPresenter;
    private SectionsPagerAdapter mSectionsPagerAdapter;
    /**
     * Header values for the web calls: city_id comes from the fragment arguments or from setCity,
     * and the other three come from shared preferences.
     */
    private String city_id, cstore, ccurency, visitor_id;

    @Bind(R.id.container)
    ViewPager mViewPager;

    @Bind(R.id.tabs)
    TabLayout tabs;

    /**
     * Holds the latest category data. It can still be null when a home response arrives first, and
     * it is passed to the adapter as it is.
     */
    private GetCategoryModel getCategoryModel;

    /**
     * The host activity, cast in onCreateView; it receives the city list every time the pager is
     * rebuilt.
     */
    private getCityList mListener;

    private onPageChangeListener mPageChangeListener;

    private HomeScreenResponse homeScreenResponse;

    public HomeTabbedFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home_tabbed, container, false);
        ButterKnife.bind(this, rootView);
        // The host activity must implement getCityList, or this cast throws ClassCastException
        // when the view is created.
        mListener = (getCityList) getActivity();
        // Initialize presenter implementation
        mPresenter = HomeTabbedFragmentPresenterImp.getInstance(this, getActivity());

        if (getArguments() != null) {
            city_id = getArguments().getString("city_id");
        }

        // Get values of some header parameters from shared preferences
        cstore = SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getResources().getString(R.string.cstore));
        ccurency = SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getResources().getString(R.string.ccurrency));
        visitor_id = SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getResources().getString(R.string.visitorId));

        //Web-service call
        if (Webservices.isInternetOn(getActivity())) {
            Gson gson = new Gson();
            String json = SharedPreferencesHandler.getStringValues(getActivity(), getResources().getString(R.string.categoryResponse));
            // Gson yields null when no category JSON is stored, which selects the branch that
            // loads categories behind a loader.
            GetCategoryModel obj = gson.fromJson(json, GetCategoryModel.class);
            if (obj != null) {

                // Category resource already exists, use it
                getCategoryModel = new Gson().fromJson(SharedPreferencesHandler.getStringValues(getActivity(), getResources().getString(R.string.categoryResponse)), GetCategoryModel.class);

                String homeScreenResponseString = SharedPreferencesHandler.getStringValues(getActivity(), getResources().getString(R.string.homeScreenResponse));
                if (homeScreenResponseString != null) {
                    homeScreenResponse = new Gson().fromJson(homeScreenResponseString, HomeScreenResponse.class);
                }
                // The pager is filled from cache only when a home response is also cached and the
                // fragment is still attached.
                if (homeScreenResponse != null && getActivity() != null && isAdded()) {
                    // Pass the city list from the cached home screen response
                    mListener.cityList(homeScreenResponse.getResponse().getCity(), city_id);
                    mSectionsPagerAdapter = new SectionsPagerAdapter(getChildFragmentManager(), homeScreenResponse, getCategoryModel);

                    // Store currency symbol into shared preferences
                    SharedPreferencesHandler.setStringValues(getActivity(), getResources().getString(R.string.CurrencySymbol), String.valueOf(homeScreenResponse.getResponse().getCurrency_symbol()));

                    mViewPager.setAdapter(mSectionsPagerAdapter);
                    tabs.setupWithViewPager(mViewPager);
                    // Home-page webservice call
                    mPresenter.getHomepageDetails(visitor_id, cstore, ccurency, getActivity(), city_id, false);
                }
                // Category webservice call with no Loader
                mPresenter.getCategories(cstore, ccurency, "YOUR_API_SALT", getActivity(), false);
            } else {
                // Category resource not exists, now load it
                mPresenter.getCategories(cstore, ccurency, "YOUR_API_SALT", getActivity(), true);
            }
        } else {
            CommonMethods.getInstance().DisplayToast(getActivity(), getActivity().getResources().getString(R.string.internet_error));
        }
        // Attached on every path, including the offline one. The listener reads
        // mSectionsPagerAdapter when each event fires, so it follows later adapter replacements.
        onPagerChangeListener();
        return rootView;
    }

    @Override
    public void onHomePageSuccess(HomeScreenResponse homePageDetailsResponse) {
        // Network callbacks can arrive after the fragment is detached, when getActivity is null
        // and getResources would throw, so all work is skipped in that case.
        if (getActivity() != null && isAdded()) {
            // Caching the whole response as JSON lets the next onCreateView render the pages
            // before any network reply arrives.
            SharedPreferencesHandler.setStringValues(getActivity(), getResources().getString(R.string.homeScreenResponse), new Gson().toJson(homePageDetailsResponse));
            mListener.cityList(homePageDetailsResponse.getResponse().getCity(), city_id);
            mSectionsPagerAdapter = new SectionsPagerAdapter(getChildFragmentManager(), homePageDetailsResponse, getCategoryModel);
            // String.valueOf stores the text "null" when the response has no currency symbol.
            SharedPreferencesHandler.setStringValues(getActivity(), getResources().getString(R.string.CurrencySymbol), String.valueOf(homePageDetailsResponse.getResponse().getCurrency_symbol()));
            mViewPager.setAdapter(mSectionsPagerAdapter);
            tabs.setupWithViewPager(mViewPager);
        }
    }

    // Page listener method is here
    private void onPagerChangeListener() {

        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                // instantiateItem returns the page object at this position; every page must
                // implement onPageChangeListener or this cast throws.
                mPageChangeListener = (onPageChangeListener) mSectionsPagerAdapter.instantiateItem(mViewPager, position);

            }

            @Override
            public void onPageSelected(int position) {
                mPageChangeListener = (onPageChangeListener) mSectionsPagerAdapter.instantiateItem(mViewPager, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public void onFailure(String message) {
        if (getActivity() != null && isAdded())
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onException(Throwable ex) {
        try {
            // A Throwable that is not a RetrofitException makes this cast throw; the catch only
            // prints it, so no toast is shown.
            RetrofitException e = (RetrofitException) ex;
            Throwable error = handleError(e);
            Toast.makeText(getActivity(), error.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onCategorySuccess(GetCategoryModel getCategoryModel) {
        // Assigned before the attached check, so a later adapter still gets the categories even if
        // this callback lands while the fragment is detached.
        this.getCategoryModel = getCategoryModel;
        if (getActivity() != null && isAdded()) {
            SharedPreferencesHandler.setStringValues(getActivity(), getResources().getString(R.string.categoryResponse), new Gson().toJson(getCategoryModel));

            String homeScreenResponseString = SharedPreferencesHandler.getStringValues(getActivity(), getResources().getString(R.string.homeScreenResponse));
            if (homeScreenResponseString != null) {
                homeScreenResponse = new Gson().fromJson(homeScreenResponseString, HomeScreenResponse.class);
            }

            try {
                // Any exception while reading or storing the package type is only printed, so it
                // never stops the pager setup below.
                String pkgType = String.valueOf(getCategoryModel.getPkgType());
                CommonMethods.getInstance().e("", "pkgType   -> " + pkgType);
                SharedPreferencesHandler.setStringValues(getActivity(), getResources().getString(R.string.packagetype), pkgType);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // With a cached home response the pages render now and the home call runs without a
            // loader; otherwise the home call shows one.
            if (homeScreenResponse != null) {
                mListener.cityList(homeScreenResponse.getResponse().getCity(), city_id);
                mSectionsPagerAdapter = new SectionsPagerAdapter(getChildFragmentManager(), homeScreenResponse, getCategoryModel);
                SharedPreferencesHandler.setStringValues(getActivity(), getResources().getString(R.string.CurrencySymbol), String.valueOf(homeScreenResponse.getResponse().getCurrency_symbol()));
                mViewPager.setAdapter(mSectionsPagerAdapter);
                tabs.setupWithViewPager(mViewPager);
                mPresenter.getHomepageDetails(visitor_id, cstore, ccurency, getActivity(), city_id, false);
            } else {
                mPresenter.getHomepageDetails(visitor_id, cstore, ccurency, getActivity(), city_id, true);
            }
        }
    }

    /**
     * city_id must not be null. A non-empty city triggers a home-page fetch behind a loader, sent
     * with empty visitor, store and currency values. An empty string only stores the value. The
     * field is set after the request, and the request uses the argument.
     */
    public void setCity(String city_id) {
        if (!city_id.equals("")) {
            mPresenter.getHomepageDetails("", "", "", getActivity(), city_id, true);
        }
        this.city_id = city_id;
    }

    // Handle server errors
    public Throwable handleError(RetrofitException e) {
        // Returns msg, a dash, then title as the exception message. NETWORK gives "No internet
        // connection-No Internet Connection!", HTTP 408 gives "timeout exception-Alert!", 500
        // gives "internal error-Sorry!", and other codes keep "Something went wrong-Oops!".
        e.printStackTrace();
        String msg = "Something went wrong";
        String title = "Oops!";
        if (e.getKind().equals(RetrofitException.Kind.NETWORK)) {
            title = "No Internet Connection!";
            msg = "No internet connection";
        } else {
            try {
                Response r = e.getResponse();
                // If getResponse returns null, the next r.code() call throws and the catch keeps
                // the default message with the title Alert!.
                if (r != null && r.code() == HttpURLConnection.HTTP_CLIENT_TIMEOUT) {
                    title = "Alert!";
                    msg = "timeout exception";
                } else if (r.code() == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                    msg = "internal error";
                    title = "Sorry!";
                } else if (r.code() == HttpURLConnection.HTTP_NOT_FOUND) {
                    title = "Alert!";
                    msg = "Something went wrong";
                }
            } catch (Exception ex) {
                title = "Alert!";
            }
        }
        return new Exception(msg + "-" + title);
    }

    // Delivers the city list and the selected city code to the host
    public interface getCityList {
        /**
         * Called with the home response's city list and the current city_id each time the pager is
         * rebuilt.
         */
        void cityList(List<HomeScreenResponse.ResponseEntity.CityEntity> cityList, String citycode);

    }

    // Page change interface to provide scroll change listener
    public interface onPageChangeListener {

        void onPageChange();

    }
}
