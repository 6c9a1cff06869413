package com.zaltato.greatdeals.API.productDetailApi;

import com.zaltato.greatdeals.API.ReturnCodeEntity;

/**
 * The checkDelivery reply: whether the product is delivered to the pincode, and the message.
 */
public class CheckDelivery_ApiResponse {

    private ResponseEntity response;
    private ReturnCodeEntity returnCode;

    public ResponseEntity getResponse() {
        return response;
    }

    public ReturnCodeEntity getReturnCode() {
        return returnCode;
    }

    public static class ResponseEntity {
        private String msg;

        public String getMsg() {
            return msg;
        }
    }
}
