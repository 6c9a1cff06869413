/*
 * Holds one global AsyncTask slot, which runonAsynTask() reads and executes.
 */
package com.zaltato.greatdeals.utils;

import android.os.AsyncTask;

public class Settings {
    public static  AsyncTask<String, Void, String> mAsynctask = null;
}
