package com.zaltato.greatdeals;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.greatdeals.R;
import com.zaltato.greatdeals.customClasses.SharedPreferencesHandler;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Screens of the account, wishlist and orders: opened activities are closed after each test, so no
 * screen of one test hears the sign-in stand-ins of the next.
 */
public abstract class AccountAreaTest extends StoreTest {

    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closeScreens() {
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
    }

    protected <T extends Activity> ActivityController<T> open(Class<T> type, android.content.Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c;
    }

    /** The launcher run, which stores the colours every screen needs; the screen it opens is left unchecked. */
    protected static void colours() {
        startApp();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    protected static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Logged in as the seeded customer, as after a login and a home page load. */
    protected static void loggedIn() {
        pref(R.string.CustomerID, "1");
        pref(R.string.CurrencySymbol, "$");
    }

    protected static void pref(int key, String value) {
        SharedPreferencesHandler.setStringValues(app(), app().getString(key), value);
    }

    protected static String pref(int key) {
        return SharedPreferencesHandler.getStringValues(app(), app().getString(key));
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    protected static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The message of the alert shown last, or null. */
    protected static String alert() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        return d == null ? null : String.valueOf(shadowOf(d).getMessage());
    }

    /** Every text shown under the view. */
    protected static List<String> texts(View v) {
        List<String> list = new ArrayList<>();
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) list.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) list.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return list;
    }
}
