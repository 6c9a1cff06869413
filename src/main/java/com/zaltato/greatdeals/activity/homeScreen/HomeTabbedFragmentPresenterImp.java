/*
 * Makes the home screen's two web requests and reports the results to a HomeTabbedView.
 * getHomepageDetails and getCategories can each show a ProgressHUD, then build a Retrofit call
 * from ApiRetrofitClient and enqueue it. The callbacks dismiss the HUD, send a 200 reply to the
 * success method, any other code to onFailure and transport errors to onException. The presenter
 * registers itself as the HUD's cancel listener.
 */
package com.zaltato.greatdeals.activity.homeScreen;

import android.content.Context;
import android.content.DialogInterface;

import com.zaltato.greatdeals.API.ApiRetrofitClient;
import com.zaltato.greatdeals.API.homeScreenApi.HomeScreenResponse;
import com.zaltato.greatdeals.customClasses.ProgressHUD;
import com.zaltato.greatdeals.model.GetCategoryModel;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeTabbedFragmentPresenterImp implements TabbedActivtyPresenter, DialogInterface.OnCancelListener {
    private HomeTabbedView mView;
    private ProgressHUD mProgressHUD;
    /**
     * Set by getHomepageDetails and enqueued by callbacks, so callbacks must only run after this
     * assignment.
     */
    private Call<HomeScreenResponse> mHomeCallback;
    private Call<GetCategoryModel> mCategoryCallback;
    private Context context;

    public HomeTabbedFragmentPresenterImp(HomeTabbedView view, Context context) {
        mView = view;
        this.context = context;
    }

    /**
     * Returns a new presenter on every call, so nothing is shared between instances.
     */
    public static TabbedActivtyPresenter getInstance(HomeTabbedFragment fragment, Context context) {
        return new HomeTabbedFragmentPresenterImp(fragment, context);
    }

    private void callbacks() {
        mHomeCallback.enqueue(new Callback<HomeScreenResponse>() {
            @Override
            public void onResponse(Call<HomeScreenResponse> call, Response<HomeScreenResponse> response) {
                if (mProgressHUD != null && mProgressHUD.isShowing()) {
                    mProgressHUD.dismiss();
                }
                // Only code 200 counts as success; a 201 or 204 reply goes to onFailure with the
                // HTTP status message.
                if (String.valueOf(response.code()).equalsIgnoreCase("200")) {
                    mView.onHomePageSuccess(response.body());
                } else {
                    mView.onFailure(response.message());
                }

            }

            @Override
            public void onFailure(Call<HomeScreenResponse> call, Throwable t) {
                if (mProgressHUD != null && mProgressHUD.isShowing()) {
                    mProgressHUD.dismiss();
                }
                // The view receives the raw Throwable and converts it into a message itself.
                mView.onException(t);
            }
        });
    }

    @Override
    public void getHomepageDetails(String visitor_id, String cstore, String currency, Context context, String city_id, boolean isShow) {
        // Replaces the stored context so the HUD appears over the caller's current activity.
        this.context = context;
        try {
            if (isShow) {
                // Passing this makes onCancel below run when the user cancels the HUD.
                mProgressHUD = ProgressHUD.show(this.context, true, false, this);

            }
            // Building the service can throw the I/O, key store and certificate exceptions caught
            // below, and each one is only printed.
            mHomeCallback = ApiRetrofitClient.
                    getRestService().getHomePageDetails("YOUR_API_SALT", visitor_id, cstore, currency, city_id);

        } catch (IOException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        } catch (CertificateException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (UnrecoverableKeyException e) {
            e.printStackTrace();
        }

        // Enqueues the call asynchronously; the result arrives later in the callback, not before
        // this method returns.
        callbacks();

    }

    @Override
    public void getCategories(String store, String currency, String salt, Context context, boolean isShow) {
        try {
            if (isShow) {
                mProgressHUD = ProgressHUD.show(context, true, false, this);

            }
            mCategoryCallback = ApiRetrofitClient.
                    getRestService().getCategories(salt, store, currency);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        } catch (CertificateException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (UnrecoverableKeyException e) {
            e.printStackTrace();
        }

        // Handles replies the same way as the home call: 200 goes to onCategorySuccess, other
        // codes to onFailure and errors to onException, with the HUD dismissed first in each case.
        mCategoryCallback.enqueue(new Callback<GetCategoryModel>() {
            @Override
            public void onResponse(Call<GetCategoryModel> call, Response<GetCategoryModel> response) {
                if (mProgressHUD != null && mProgressHUD.isShowing()) {
                    mProgressHUD.dismiss();
                }
                if (String.valueOf(response.code()).equalsIgnoreCase("200")) {
                    mView.onCategorySuccess(response.body());
                } else {
                    mView.onFailure(response.message());
                }
            }

            @Override
            public void onFailure(Call<GetCategoryModel> call, Throwable t) {
                if (mProgressHUD != null && mProgressHUD.isShowing()) {
                    mProgressHUD.dismiss();
                }
                mView.onException(t);
            }
        });
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // This only runs through a HUD shown with this listener, so mProgressHUD is set by then.
        if (mProgressHUD.isShowing())
            mProgressHUD.dismiss();
    }
}
