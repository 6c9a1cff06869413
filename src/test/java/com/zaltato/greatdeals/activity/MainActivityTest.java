/*
 * Checks that each drawer item on MainActivity starts the expected screen, and that settings
 * starts carrying the store's static pages. Each click is turned into the class of the activity it
 * started, so the assertions compare classes directly.
 */
package com.zaltato.greatdeals.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.greatdeals.R;
import com.zaltato.greatdeals.API.staticPagesApi.StaticPagesResponse;
import com.zaltato.greatdeals.StoreTest;
import com.zaltato.greatdeals.activity.Cart_details.Activity_CartDetails;
import com.zaltato.greatdeals.activity.app_info.Activity_AppInfo;
import com.zaltato.greatdeals.activity.app_login.Activity_login;
import com.zaltato.greatdeals.activity.order_details.Activity_OrdersDetail;
import com.zaltato.greatdeals.customClasses.SharedPreferencesHandler;

import org.junit.Test;

public class MainActivityTest extends StoreTest {

    /**
     * Clicks the view with id item and returns the class of the activity it started. Each call
     * takes one queued intent; a click that starts nothing leaves null, and classOf then throws a
     * NullPointerException.
     */
    private static Class<?> opened(MainActivity main, int item) {
        main.findViewById(item).performClick();
        return classOf(shadowOf(main).getNextStartedActivity());
    }

    private static Class<?> classOf(Intent intent) {
        try {
            // Turns an unknown class name into an AssertionError, so the test fails without
            // declaring a checked exception.
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void theDrawerOpensTheScreensNothingElseStarts() {
        startApp();
        MainActivity main = launch(MainActivity.class, null);
        assertEquals(Activity_Search.class, opened(main, R.id.nav_search));
        assertEquals(Activity_CartDetails.class, opened(main, R.id.nav_cart));
        assertEquals(Activity_WishList.class, opened(main, R.id.nav_wishlist));
        assertEquals(Activity_OrdersDetail.class, opened(main, R.id.nav_orders));
        assertEquals(Activity_login.class, opened(main, R.id.nav_account));
        // The account item branches on CustomerID: with none stored it opens login, and with id 1
        // stored it opens the profile.
        SharedPreferencesHandler.setStringValues(main, main.getString(R.string.CustomerID), "1");
        assertEquals(Activity_UserProfile.class, opened(main, R.id.nav_account));
        assertEquals(Notification_Center.class, opened(main, R.id.nav_notifications));
        assertEquals(Activity_AppInfo.class, opened(main, R.id.nav_appinfo));
    }

    @Test
    public void settingsOpenWithTheStoresStaticPages() {
        startApp();
        final MainActivity main = launch(MainActivity.class, null);
        main.findViewById(R.id.nav_settings).performClick();
        // Settings starts only after a call, so the test peeks until an intent is queued and then
        // takes it.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Activity_Setting.class, classOf(settings));
        // The static pages arrive as a parcelable under static_data, and their first title must
        // match the first page the store serves.
        StaticPagesResponse pages = settings.getParcelableExtra("static_data");
        assertEquals(server.store().staticPages().getAsJsonArray().get(0).getAsJsonObject().get("title").getAsString(),
                pages.getResponse().get(0).getTitle());
    }
}
