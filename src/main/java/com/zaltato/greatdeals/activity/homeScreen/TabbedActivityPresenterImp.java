/*
 * Loads the home-page data for the tabbed home screen and reports the result to a HomeTabbedView.
 * getHomepageDetails shows a progress dialog with this presenter as its cancel listener, builds
 * the Retrofit call and then enqueues it. The asynchronous callbacks dismiss the dialog and pass
 * the body, the HTTP message or the throwable to the view. Cancelling the dialog only dismisses
 * it; the request keeps running.
 */
package com.zaltato.greatdeals.activity.homeScreen;

import android.content.Context;
import android.content.DialogInterface;

import com.zaltato.greatdeals.API.ApiRetrofitClient;
import com.zaltato.greatdeals.API.homeScreenApi.HomeScreenResponse;
import com.zaltato.greatdeals.customClasses.ProgressHUD;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TabbedActivityPresenterImp implements TabbedActivtyPresenter, DialogInterface.OnCancelListener {

    private HomeTabbedView mView;
    private Context context;
    /**
     * Built in getHomepageDetails just before callbacks enqueues it.
     */
    private Call<HomeScreenResponse> mHomeCallback;
    private ProgressHUD mProgressHUD;

    public TabbedActivityPresenterImp(HomeTabbedFragment view, Context context) {
        mView = view;
        this.context = context;
    }

    /**
     * Creates a new presenter on every call instead of reusing one.
     */
    public static TabbedActivtyPresenter getInstance(HomeTabbedFragment homeTabbedFragment, Context context) {
        return new TabbedActivityPresenterImp(homeTabbedFragment, context);
    }

    private void callbacks() {
        mHomeCallback.enqueue(new Callback<HomeScreenResponse>() {
                                  @Override
                                  public void onResponse(Call<HomeScreenResponse> call, Response<HomeScreenResponse> response) {
                                      if (mProgressHUD != null)
                                          mProgressHUD.dismiss();
                                      // Only status 200 counts as success; any other code, such as
                                      // 201 or 404, goes to the view's onFailure with the response
                                      // message.
                                      if(String.valueOf(response.code()).equalsIgnoreCase("200")) {
                                          mView.onHomePageSuccess(response.body());
                                      } else mView.onFailure(response.message());
                                  }

                                  @Override
                                  public void onFailure(Call<HomeScreenResponse> call, Throwable t) {
                                      // Retrofit calls onFailure when no response was received,
                                      // for example on a network error, so the throwable goes to
                                      // the view's exception handler.
                                      if (mProgressHUD != null)
                                          mProgressHUD.dismiss();
                                      mView.onException(t);
                                  }
    });
    }
    public void onCancel(DialogInterface dialog) {
        if (mProgressHUD!=null)
            mProgressHUD.dismiss();
    }

    @Override
    public void getCategories(String cstore, String currency, String salt, Context context, boolean withLoader) {

    }

    @Override
    public void getHomepageDetails(String visitor_id, String cstore, String currency, Context context, String city_id, boolean withLoader) {
        this.context = context;
        try {
            mProgressHUD = ProgressHUD.show(context, true, false, this);
            // Building the REST client can throw key-store, certificate and I/O exceptions; each
            // is caught here and only printed.
            mHomeCallback = ApiRetrofitClient.getRestService().getHomePageDetails("YOUR_API_KEY", visitor_id, cstore, currency, city_id);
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
        callbacks();
    }
}
