package com.zaltato.greatdeals.API;

import android.content.Context;
import android.view.View;

import com.zaltato.greatdeals.GoogleAnalytics.MyApplication;
import com.zaltato.greatdeals.customClasses.ProgressHUD;
import com.zaltato.greatdeals.utils.CommonMethods;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * The reply to a store call made while the screen's progress shows. The progress closes on every
 * answer. A refusal (a result other than 1) shows the store's message; an unreadable reply or a
 * failed call shows the error dialog.
 */
public abstract class StoreReply implements APIResponseInterface {
    private final Context context;
    private final String endpoint;
    private final ProgressHUD progress;
    private final View parent;

    public StoreReply(Context context, String endpoint, ProgressHUD progress, View parent) {
        this.context = context;
        this.endpoint = endpoint;
        this.progress = progress;
        this.parent = parent;
    }

    /**
     * A reply the store accepted, as text and as parsed JSON.
     */
    protected abstract void onAccepted(String responseString, JSONObject reply) throws Exception;

    /**
     * Runs after the store's message for a refusal is shown.
     */
    protected void onRefused() {
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] response) {
        closeProgress();
        try {
            String responseString = new String(response, "UTF-8");
            CommonMethods.getInstance().e("", endpoint + " response-> " + responseString);
            JSONObject mJsonObj = new JSONObject(responseString);
            if (mJsonObj.getJSONObject("returnCode").getInt("result") != 1) {
                CommonMethods.getInstance().displayAlertDialog(context, mJsonObj.getString("response"), parent);
                onRefused();
            } else {
                onAccepted(responseString, mJsonObj);
            }
        } catch (Exception e) {
            MyApplication.getInstance().trackException(e);
            CommonMethods.handleMyException(context);
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
        closeProgress();
        CommonMethods.handleMyException(context);
        CommonMethods.getInstance().e("", "Failure statusCode-> " + statusCode);
    }

    private void closeProgress() {
        if (progress.isShowing()) {
            progress.dismiss();
        }
    }
}
