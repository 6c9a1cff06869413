/*
 * Maps a JSON reply with an order id, a payment status and a return code onto Java objects. The
 * @SerializedName annotations bind each field to its JSON key, so Java fields can be renamed
 * without changing the wire format, while the key strings must stay as written.
 */
package com.zaltato.greatdeals.API.Process_payu_response;

import com.google.gson.annotations.SerializedName;

public class payUResponse {

    @SerializedName("response")
    private ResponseEntity response;
    @SerializedName("returnCode")
    private ReturnCodeEntity returnCode;

    public void setResponse(ResponseEntity response) {
        this.response = response;
    }

    public void setReturnCode(ReturnCodeEntity returnCode) {
        this.returnCode = returnCode;
    }

    public ResponseEntity getResponse() {
        return response;
    }

    public ReturnCodeEntity getReturnCode() {
        return returnCode;
    }

    public static class ResponseEntity {

        /**
         * The snake_case keys order_id and payment_status land in camelCase fields; both stay
         * Strings, so no numeric or enum check is done here.
         */
        @SerializedName("order_id")
        private String orderId;
        @SerializedName("payment_status")
        private String paymentStatus;

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setPaymentStatus(String paymentStatus) {
            this.paymentStatus = paymentStatus;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getPaymentStatus() {
            return paymentStatus;
        }
    }

    public static class ReturnCodeEntity {

        /**
         * result is an int, so a missing key leaves it 0.
         */
        @SerializedName("result")
        private int result;
        @SerializedName("resultText")
        private String resultText;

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
