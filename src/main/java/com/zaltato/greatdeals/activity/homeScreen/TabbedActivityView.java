/*
 * Callbacks a view implements to receive home-page data, failure messages or exceptions.
 */
package com.zaltato.greatdeals.activity.homeScreen;

import com.zaltato.greatdeals.API.homeScreenApi.HomeScreenResponse;

public interface TabbedActivityView {
    void onHomePageSuccess(HomeScreenResponse homeScreenResponse);

    void onFailure(String message);

    void onException(Throwable t);

}
