/*
 * Holds a reply made of a boolean response flag and a nested return code, built from JSON by Gson.
 * objectFromData maps the keys response and returnCode onto the same-named fields. The nested
 * class can also be parsed on its own.
 */
package com.zaltato.greatdeals.API.ApiOrderDetailResponse;

import com.google.gson.Gson;

public class CancelOrder_APiResponse {

    private boolean response;
    private ReturnCodeEntity returnCode;

    /**
     * A new Gson is built on each call; null input yields null and malformed JSON throws
     * JsonSyntaxException.
     */
    public static CancelOrder_APiResponse objectFromData(String str) {

        return new Gson().fromJson(str, CancelOrder_APiResponse.class);
    }

    public void setResponse(boolean response) {
        this.response = response;
    }

    public void setReturnCode(ReturnCodeEntity returnCode) {
        this.returnCode = returnCode;
    }

    public boolean getResponse() {
        return response;
    }

    public ReturnCodeEntity getReturnCode() {
        return returnCode;
    }

    public static class ReturnCodeEntity {
        private int result;
        private String resultText;


        public static ReturnCodeEntity objectFromData(String str) {

            return new Gson().fromJson(str, ReturnCodeEntity.class);
        }

        public void setResult(int result) {
            this.result = result;
        }

        public void setResultText(String resultText) {
            this.resultText = resultText;
        }

        public int getResult() {
            return result;
        }

        public String getResultText() {
            return resultText;
        }
    }
}
