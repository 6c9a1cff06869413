/*
 * Declares the navigation actions a presenter offers over support-library Fragments: showing one,
 * optionally with a Bundle of arguments, replacing the current one, stepping back and hiding back
 * navigation.
 */
package com.zaltato.greatdeals.ECommerce;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public interface ECommercePresenter {

    void navigateTo(Fragment fragment);
    void navigateWithBundle(Fragment fragment, Bundle bundle);
    void navigateReplacingCurrentWithBundle(Fragment currentFragment, Fragment replaceFragment, Bundle args);
    void navigateToAgain(Fragment fragment);
    void navigateReplacingCurrent(Fragment currentFragment, Fragment replaceFragment);
    void oneStepBack();
    void hideBackNavigation();
}
