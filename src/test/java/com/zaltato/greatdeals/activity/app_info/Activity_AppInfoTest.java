/*
 * Checks the app-info screen, which fetches the store's static pages and shows one tab per page,
 * each holding a web view with that page's HTML. A second test closes the screen before the pages
 * arrive and checks that the late reply sets no adapter on the pager.
 */
package com.zaltato.greatdeals.activity.app_info;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.greatdeals.R;
import com.zaltato.greatdeals.StoreTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

public class Activity_AppInfoTest extends StoreTest {

    @Test
    public void appInfoShowsOneTabPerStorePageWithItsHtml() {
        startApp();
        Activity_AppInfo info = launch(Activity_AppInfo.class, new Intent(RuntimeEnvironment.getApplication(), Activity_AppInfo.class));
        final ViewPager pager = (ViewPager) info.findViewById(R.id.appinfo_pager);
        waitFor(() -> pager.getAdapter() != null);

        JsonArray pages = server.store().staticPages().getAsJsonArray();
        // The first child of the tabs view holds one view per tab, each showing its page title.
        ViewGroup strip = (ViewGroup) ((ViewGroup) info.findViewById(R.id.appinfo_tabs)).getChildAt(0);
        assertEquals(pages.size(), strip.getChildCount());
        for (int i = 0; i < pages.size(); i++) {
            assertEquals(pages.get(i).getAsJsonObject().get("title").getAsString(), ((TextView) strip.getChildAt(i)).getText().toString());
        }

        // Tab 4 needs at least five pages in the stub store; instantiateItem hands back the
        // fragment the pager already made for that position.
        strip.getChildAt(4).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(4, pager.getCurrentItem());
        Fragment tab = (Fragment) pager.getAdapter().instantiateItem(pager, 4);
        WebView web = (WebView) tab.getView().findViewById(R.id.appinfo_webview);
        // The HTML is loaded through loadDataWithBaseURL, which the shadow records.
        assertEquals(pages.get(4).getAsJsonObject().get("content").getAsString(), shadowOf(web).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void leavingBeforeThePagesArriveLeavesTheScreenAlone() throws Exception {
        startApp();
        ViewPager pager;
        // the store answers only once the user has left the screen
        synchronized (server.store()) {
            ActivityController<Activity_AppInfo> info = Robolectric.buildActivity(Activity_AppInfo.class,
                    new Intent(RuntimeEnvironment.getApplication(), Activity_AppInfo.class)).setup();
            pager = (ViewPager) info.get().findViewById(R.id.appinfo_pager);
            info.get().onBackPressed();
            info.pause().stop().destroy();
        }
        // The sleep lets the reply arrive after the lock is released, and idling delivers it to
        // the destroyed screen.
        Thread.sleep(2000);
        shadowOf(getMainLooper()).idle();
        assertNull(pager.getAdapter());
    }
}
