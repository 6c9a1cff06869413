/*
 * An end-to-end test that choosing a language switches the store view the app sends to the server.
 * It opens settings and follows the language row to Activity_Language, whose list is filled from
 * the stub store's store views. Picking Arabic must store "ar" under cstore and set the Arabic
 * flag, then open home laid out right to left. Every later screen, down to the app info tabs, then
 * shows Arabic.
 */
package com.zaltato.greatdeals.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.greatdeals.R;
import com.zaltato.greatdeals.StoreTest;
import com.zaltato.greatdeals.activity.app_info.Activity_AppInfo;
import com.zaltato.greatdeals.customClasses.SharedPreferencesHandler;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class Activity_LanguageTest extends StoreTest {

    @Test
    public void pickingArabicStoresTheStoreViewThatLaterCallsSend() {
        Context app = RuntimeEnvironment.getApplication();
        startApp();
        // settingsIntent, from Activity_SettingTest, builds the intent with the static pages, the
        // same way the hub opens settings.
        Activity_Setting settings = launch(Activity_Setting.class, Activity_SettingTest.settingsIntent(app));
        settings.findViewById(R.id.ll_language).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(Activity_Language.class.getName(), next.getComponent().getClassName());

        Activity_Language language = launch(Activity_Language.class, next);
        final ListView list = (ListView) language.findViewById(R.id.lv_language);
        // The names come from a server call, so the test polls until the list has an adapter
        // before reading it.
        waitFor(() -> list.getAdapter() != null);
        // The list holds one row per store view in the stub store, so this count follows the
        // seeded catalogue rather than a fixed number.
        assertEquals(server.store().storeViews().getAsJsonArray().size(), list.getAdapter().getCount());
        assertEquals("English", list.getAdapter().getItem(0));
        assertEquals("العربية", list.getAdapter().getItem(1));

        // Row 1 is the Arabic entry checked just above. Clicking it must save the choice before
        // home is started.
        shadowOf(list).performItemClick(1);
        assertEquals("ar", SharedPreferencesHandler.getStringValues(app, app.getString(R.string.cstore)));
        assertTrue(SharedPreferencesHandler.getBooleanValues(app, app.getString(R.string.isArabicTrue)));
        Intent home = shadowOf(language).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Launching the intent that was fired shows that home applies the right-to-left direction
        // on its own.
        assertEquals(View.LAYOUT_DIRECTION_RTL, launch(MainActivity.class, home).getWindow().getDecorView().getLayoutDirection());
        Activity_Setting again = launch(Activity_Setting.class, Activity_SettingTest.settingsIntent(app));
        // Settings reopened afterwards reads the stored choice back as the Arabic label.
        assertEquals("العربية", ((TextView) again.findViewById(R.id.tv_language)).getText().toString());

        // the next call sends the Arabic store view: its pages come with Arabic titles, laid out right to left
        Activity_AppInfo info = launch(Activity_AppInfo.class, new Intent(app, Activity_AppInfo.class));
        // Child 0 of the tab layout is the strip that holds the tab views. Their titles come from
        // the server response for the chosen store view.
        final ViewGroup strip = (ViewGroup) ((ViewGroup) info.findViewById(R.id.appinfo_tabs)).getChildAt(0);
        // The tabs are added only after the pages arrive, so the test waits for the strip to have
        // children.
        waitFor(() -> strip.getChildCount() > 0);
        assertEquals("من نحن", ((TextView) strip.getChildAt(0)).getText().toString());
        assertEquals(View.LAYOUT_DIRECTION_RTL, info.getWindow().getDecorView().getLayoutDirection());
    }
}
