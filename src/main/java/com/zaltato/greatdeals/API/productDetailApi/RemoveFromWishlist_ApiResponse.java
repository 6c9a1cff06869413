package com.zaltato.greatdeals.API.productDetailApi;

import com.zaltato.greatdeals.API.ReturnCodeEntity;

/**
 * The removeWishListItem reply: its response is the message.
 */
public class RemoveFromWishlist_ApiResponse {

    private String response;
    private ReturnCodeEntity returnCode;

    public String getResponse() {
        return response;
    }

    public ReturnCodeEntity getReturnCode() {
        return returnCode;
    }
}
