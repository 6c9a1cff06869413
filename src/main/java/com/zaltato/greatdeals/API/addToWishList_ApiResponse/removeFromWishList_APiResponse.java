/*
 * Holds the remove reply, whose response is plain text rather than an object, beside the
 * returnCode.
 */
package com.zaltato.greatdeals.API.addToWishList_ApiResponse;

import com.zaltato.greatdeals.API.ReturnCodeEntity;

public class removeFromWishList_APiResponse {

    private String response;
    private ReturnCodeEntity returnCode;

    public String getResponse() {
        return response;
    }

    public ReturnCodeEntity getReturnCode() {
        return returnCode;
    }
}
