/*
 * Callback pair: success receives status, headers and body bytes; failure also receives the
 * Throwable.
 */
package com.zaltato.greatdeals.API;

import org.apache.http.Header;

public interface APIResponseInterface {
    public void onSuccess(int statusCode, Header[] headers, byte[] response);

    void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e);
}
