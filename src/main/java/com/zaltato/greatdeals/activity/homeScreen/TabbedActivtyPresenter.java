package com.zaltato.greatdeals.activity.homeScreen;

import android.content.Context;

/**
 * Home-screen data loads; callers pass the store, currency and salt (or the visitor and city
 * ids) and whether to show the loader.
 */
public interface TabbedActivtyPresenter {

    void getCategories(String store, String currency, String salt, Context context, boolean showLoader);
    void getHomepageDetails(String visitorId, String store, String currency, Context context, String cityId, boolean showLoader);
}
