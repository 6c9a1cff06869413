/*
 * Holds only the returnCode of an edit-profile reply; the binder ignores any response body.
 */
package com.zaltato.greatdeals.API.UserProfile_APi_response;

import com.zaltato.greatdeals.API.ReturnCodeEntity;

public class Api_edit_UserInfo_Response {

    private ReturnCodeEntity returnCode;

    public ReturnCodeEntity getReturnCode() {
        return returnCode;
    }
}
