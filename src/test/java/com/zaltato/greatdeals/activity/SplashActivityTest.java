/*
 * Runs the app start twice against the stub store and checks where each start lands and what it
 * leaves in shared preferences. The first start opens the help screen and saves the ask-for-rate
 * count "1", the store's theme_color as the primary colour and a registration id. The second start
 * goes to MainActivity with the count at "2".
 */
package com.zaltato.greatdeals.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.Intent;

import com.greatdeals.R;
import com.zaltato.greatdeals.StoreTest;
import com.zaltato.greatdeals.customClasses.SharedPreferencesHandler;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SplashActivityTest extends StoreTest {

    @Test
    public void firstStartShowsHelpThenLaterStartsOpenHome() {
        Context app = RuntimeEnvironment.getApplication();
        Intent first = startApp();
        assertEquals(Activity_HelpScreen.class.getName(), first.getComponent().getClassName());
        assertEquals("1", SharedPreferencesHandler.getStringValues(app, app.getString(R.string.askForRate)));
        assertEquals(server.store().colorScheme().getAsJsonObject().get("theme_color").getAsString(),
                SharedPreferencesHandler.getStringValues(app, app.getString(R.string.colorPrimary)));
        assertNotNull(SharedPreferencesHandler.getStringValues(app, app.getString(R.string.RegdID)));

        // Preferences persist between the two starts, which is what lets the count move from "1"
        // to "2".
        Intent second = startApp();
        assertEquals(MainActivity.class.getName(), second.getComponent().getClassName());
        assertEquals("2", SharedPreferencesHandler.getStringValues(app, app.getString(R.string.askForRate)));
    }
}
