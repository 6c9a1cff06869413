/*
 * Loads one subcategory's details through the Retrofit REST service and reports the result to a
 * PlaceholderFragmentView. getSubCategoryList shows a progress HUD, builds the call and enqueues
 * it. The callbacks dismiss the HUD. A 200 response body goes to onSubCategoryDetailSuccess, any
 * other status goes to onFailure with the HTTP message, and transport errors go to onException.
 * The presenter is also the HUD's cancel listener.
 */
package com.zaltato.greatdeals.activity.presenter;

import android.content.Context;
import android.content.DialogInterface;

import com.zaltato.greatdeals.API.ApiRetrofitClient;
import com.zaltato.greatdeals.activity.homeScreen.PlaceholderFragment;
import com.zaltato.greatdeals.activity.view.PlaceholderFragmentView;
import com.zaltato.greatdeals.customClasses.ProgressHUD;
import com.zaltato.greatdeals.model.SubCategoryDetail;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlaceholderFragmentPresenterImp implements PlaceholderFragmentPresenter, DialogInterface.OnCancelListener {

    private Call<SubCategoryDetail> mSubCategoryCallback;
    private PlaceholderFragmentView mView;
    private ProgressHUD mProgressHUD;
    private Context context;

    /**
     * The view receives every callback; getSubCategoryList shows the HUD on the context passed to
     * it, not on the one stored here.
     */
    public PlaceholderFragmentPresenterImp(PlaceholderFragmentView view, Context context){
        mView = view;
        this.context = context;
    }

    public static PlaceholderFragmentPresenter getInstance(PlaceholderFragment placeholderFragment, Context context) {
        return new PlaceholderFragmentPresenterImp(placeholderFragment, context);
    }

    @Override
    public void getSubCategoryList(String sub_cat_id, Context context) {
        try {
            mProgressHUD = ProgressHUD.show(context, true, false, this);
            // The id must parse as an integer; a non-numeric string throws NumberFormatException,
            // which none of the catch clauses below handle.
            mSubCategoryCallback = ApiRetrofitClient.getRestService().getSubCategoryDetails("YOUR_API_KEY", Integer.valueOf(sub_cat_id));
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

        mSubCategoryCallback.enqueue(new Callback<SubCategoryDetail>() {
            @Override
            public void onResponse(Call<SubCategoryDetail> call, Response<SubCategoryDetail> response) {
                if (mProgressHUD != null)
                    mProgressHUD.dismiss();

                // Only status 200 counts as success: a 201 or 204 response goes to onFailure with
                // its message, even though Retrofit treats it as successful.
                if (String.valueOf(response.code()).equalsIgnoreCase("200")) {

                    mView.onSubCategoryDetailSuccess(response.body());

                } else {

                    mView.onFailure(response.message());
                }
            }

            @Override
            public void onFailure(Call<SubCategoryDetail> call, Throwable t) {
                if (mProgressHUD != null)
                    mProgressHUD.dismiss();

                mView.onException(t);

            }

        });

    }

    /**
     * Dismisses only the HUD; the enqueued call is not cancelled, so its callback still reaches
     * the view later.
     */
    @Override
    public void onCancel(DialogInterface dialogInterface) {

        if (mProgressHUD != null)
            mProgressHUD.dismiss();
    }
}
