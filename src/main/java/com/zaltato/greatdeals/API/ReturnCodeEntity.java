package com.zaltato.greatdeals.API;

/**
 * The returnCode of a store reply: result 1 with resultText "success" when the call worked.
 */
public class ReturnCodeEntity {

    private int result;
    private String resultText;

    public int getResult() {
        return result;
    }

    public String getResultText() {
        return resultText;
    }
}
