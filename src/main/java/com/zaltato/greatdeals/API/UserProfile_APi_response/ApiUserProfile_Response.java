/*
 * Holds the user profile reply: first name, last name and email, beside the returnCode.
 */
package com.zaltato.greatdeals.API.UserProfile_APi_response;

import com.zaltato.greatdeals.API.ReturnCodeEntity;

public class ApiUserProfile_Response {

    private ResponseEntity response;
    private ReturnCodeEntity returnCode;

    public ResponseEntity getResponse() {
        return response;
    }

    public ReturnCodeEntity getReturnCode() {
        return returnCode;
    }

    /**
     * Each value is null when its key is missing from the reply, since nothing sets defaults.
     */
    public static class ResponseEntity {
        private String firstname;
        private String lastname;
        private String email;

        public String getFirstname() {
            return firstname;
        }

        public String getLastname() {
            return lastname;
        }

        public String getEmail() {
            return email;
        }
    }
}
