package com.zaltato.greatdeals.API;

import java.util.List;

/**
 * Gson model of the getStoreViews reply: the store views (languages) the store offers.
 */
public class getStoreViews_APIresponse {

    private List<ResponseEntity> response;
    private ReturnCodeEntity returnCode;

    public List<ResponseEntity> getResponse() {
        return response;
    }

    public ReturnCodeEntity getReturnCode() {
        return returnCode;
    }

    /**
     * code is what the calls send as cstore; language is the view's language code ("ar" for Arabic).
     */
    public static class ResponseEntity {
        private String code;
        private String name;
        private String language;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getLanguage() {
            return language;
        }
    }
}
