/*
 * Turns a JSON string into a response object through Gson, which fills the private fields by
 * matching JSON keys to field names. The nested ReturnCodeEntity is filled from the object under
 * the returnCode key.
 */
package com.zaltato.greatdeals.API.setQuoteAdrressApi;

import com.google.gson.Gson;

public class setQuoteAdrressResponse {

    private boolean response;
    private ReturnCodeEntity returnCode;

    /**
     * A key missing from the JSON leaves its default: response false, returnCode null. Malformed
     * JSON makes Gson throw instead.
     */
    public static setQuoteAdrressResponse objectFromData(String str) {

        return new Gson().fromJson(str, setQuoteAdrressResponse.class);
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

        /**
         * Parses a return-code object on its own; a missing result reads as 0.
         */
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
