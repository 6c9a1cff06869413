/*
 * Carries four color strings plus a return code, shaped for JSON binding through @SerializedName.
 * Fields are public and also have getters and setters, so they can be read or written either way;
 * both routes touch the same field. The nested Response and ReturnCode are static, so Gson can
 * create them without an outer instance.
 */
package com.zaltato.greatdeals.API;

import com.google.gson.annotations.SerializedName;

public class getColorScheme_APIresponse {


    /**
     * The annotated keys must match the JSON exactly; renaming only the Java field keeps the
     * binding.
     */
    @SerializedName("response")
    public Response response;
    @SerializedName("returnCode")
    public ReturnCode returnCode;

    public Response getResponse() {
        return response;
    }

    public void setResponse(Response response) {
        this.response = response;
    }

    public ReturnCode getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(ReturnCode returnCode) {
        this.returnCode = returnCode;
    }

    public static class Response {

        /**
         * Colors are kept as raw Strings with no format check here, so a bad value passes through
         * unchanged.
         */
        @SerializedName("theme_color")
        public String themeColor;
        @SerializedName("price_color")
        public String priceColor;
        @SerializedName("button_color")
        public String buttonColor;
        @SerializedName("sec_button_color")
        public String secButtonColor;

        public String getPriceColor() {
            return priceColor;
        }

        public void setPriceColor(String priceColor) {
            this.priceColor = priceColor;
        }


        public String getThemeColor() {
            return themeColor;
        }

        public void setThemeColor(String themeColor) {
            this.themeColor = themeColor;
        }


        public String getButtonColor() {
            return buttonColor;
        }

        public void setButtonColor(String buttonColor) {
            this.buttonColor = buttonColor;
        }


        public String getSecButtonColor() {
            return secButtonColor;
        }

        public void setSecButtonColor(String secButtonColor) {
            this.secButtonColor = secButtonColor;
        }

    }

    public static class ReturnCode {

        /**
         * result stays 0 if the key is absent.
         */
        @SerializedName("result")
        public int result;
        @SerializedName("resultText")
        public String resultText;

        public String getResultText() {
            return resultText;
        }

        public void setResultText(String resultText) {
            this.resultText = resultText;
        }

        public int getResult() {
            return result;
        }

        public void setResult(int result) {
            this.result = result;
        }


    }

}
