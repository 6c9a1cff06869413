package com.zaltato.greatdeals.API;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;

/**
 * Asynchronous calls to the store server. Replies reach the given APIResponseInterface on the
 * thread that made the call.
 */
public class APIHandler {

    private static APIHandler mInstance;
    private final AsyncHttpClient client = new AsyncHttpClient();

    public static synchronized APIHandler getInstance() {
        if (mInstance == null) {
            mInstance = new APIHandler();
        }
        return mInstance;
    }

    /**
     * GET with the params as the query string.
     */
    public void get(String url, RequestParams params, APIResponseInterface callback) {
        client.get(url, params, handler(callback));
    }

    /**
     * POST with the params as a form body.
     */
    public void post(String url, RequestParams params, APIResponseInterface callback) {
        client.post(url, params, handler(callback));
    }

    private AsyncHttpResponseHandler handler(final APIResponseInterface callback) {
        return new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                callback.onSuccess(statusCode, headers, responseBody);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                callback.onFailure(statusCode, headers, responseBody, error);
            }
        };
    }
}
