package com.zaltato.greatdeals.activity.homeScreen;

import android.content.Context;

/**
 * Home-screen data loads; callers pass the token, access method and isSpring flag through.
 */
public interface TabbedActivtyPresenter {

    void getCategories(String access_token, String AccessMETHOD, String languageId, Context context, boolean isSpring);
    void getHomepageDetails(String storeId, String access_token, String AccessMETHOD, Context context, String cityId, boolean isSpring);
}
