package com.zaltato.greatdeals.utils;

/**
 * Where the store server is. The store.url setting (a system property) points the app at it; by
 * default it is the store on this machine's port 8080. Endpoint names are appended to WebServiceUrl.
 */
public class WebServices_Url {

    public static String WebServiceUrl = System.getProperty("store.url", "http://localhost:8080/");

    /**
     * The PayPal express checkout page, reached through the same server.
     */
    public static String paypal_apicred = WebServiceUrl + "webscr?cmd=";
}
