package com.zaltato.greatdeals.GoogleAnalytics;

import android.app.Application;
import android.util.Log;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * The application: sets up the image loader the screens use and records screen views and caught
 * exceptions in the log.
 */
public class MyApplication extends Application {

    private static final String TAG = "GreatDeals";
    private static MyApplication mInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    public static synchronized MyApplication getInstance() {
        return mInstance;
    }

    public void trackScreenView(String screenName) {
        Log.i(TAG, "screen: " + screenName);
    }

    public void trackException(Exception e) {
        Log.e(TAG, "caught exception", e);
    }
}
