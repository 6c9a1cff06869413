/*
 * Callbacks the presenter uses to hand home-page data, category data, failure messages and
 * exceptions to the screen.
 */
package com.zaltato.greatdeals.activity.homeScreen;

import com.zaltato.greatdeals.API.homeScreenApi.HomeScreenResponse;
import com.zaltato.greatdeals.model.GetCategoryModel;

public interface HomeTabbedView {
    void onHomePageSuccess(HomeScreenResponse homeScreenResponse);

    void onFailure(String msg);

    void onException(Throwable ex);

    void onCategorySuccess(GetCategoryModel getCategoryModel);
}
