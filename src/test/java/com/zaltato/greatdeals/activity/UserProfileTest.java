/*
 * Drives the customer profile screen for the seeded customer "1" and checks the stub store's
 * record after each action: the names and password after a save, the hidden edit control for
 * social accounts, and what logout clears. Each test logs in first and then opens the screen
 * through openProfile. Edits begin with a click on the toolbar's edit action.
 */
package com.zaltato.greatdeals.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import com.facebook.Session;
import com.greatdeals.R;
import com.zaltato.greatdeals.AccountAreaTest;
import com.zaltato.greatdeals.customClasses.SharedPreferencesHandler;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class UserProfileTest extends AccountAreaTest {

    /** The profile as the hub opens it, once the store's details are shown. */
    private Activity_UserProfile openProfile() {
        colours();
        Activity_UserProfile a = open(Activity_UserProfile.class, new Intent(app(), Activity_UserProfile.class)).get();
        // The user-name field stays empty until the profile arrives, so a non-empty value marks
        // the load as done.
        waitFor(() -> text(a, R.id.EditText_UserName).length() > 0);
        return a;
    }

    private static String text(Activity_UserProfile a, int id) {
        return ((EditText) a.findViewById(id)).getText().toString();
    }

    private static View editAction(Activity_UserProfile a) {
        // The edit control is the action view of the menu_hotlist item in the profile toolbar, so
        // the test clicks that view rather than the menu item.
        return ((Toolbar) a.findViewById(R.id.toolbar_userProfile)).getMenu().findItem(R.id.menu_hotlist).getActionView();
    }

    @Test
    public void profileShowsTheCustomerAndSavesNewNames() {
        loggedIn();
        Activity_UserProfile a = openProfile();
        assertEquals("Demo", text(a, R.id.EditText_firstName));
        assertEquals("Shopper", text(a, R.id.EditText_lastName));
        assertEquals("demo@example.com", text(a, R.id.EditText_UserName));

        editAction(a).performClick();
        // Clicking change-password once opens the password fields and clicking it again closes
        // them, so the typed passwords are dropped and only the names are saved; the unchanged
        // "demo1234" below shows this.
        click(a, R.id.TextView_changepassword);
        type(a, R.id.EditText_CurrentPassword, "demo1234");
        type(a, R.id.EditText_Password, "secret12");
        click(a, R.id.TextView_changepassword);
        type(a, R.id.EditText_firstName, "Dana");
        type(a, R.id.EditText_lastName, "Smith");
        click(a, R.id.Framelayout_Savedata);

        // The save control hides itself once saving ends, which marks the point where the store
        // holds the new names.
        waitFor(() -> a.findViewById(R.id.Framelayout_Savedata).getVisibility() == View.GONE);
        assertEquals("Dana", server.store().customerById("1").firstname);
        assertEquals("Smith", server.store().customerById("1").lastname);
        assertEquals("demo1234", server.store().customerById("1").password);
    }

    @Test
    public void passwordChangesAfterTheChecks() {
        loggedIn();
        Activity_UserProfile a = openProfile();
        editAction(a).performClick();
        click(a, R.id.TextView_changepassword);
        type(a, R.id.EditText_CurrentPassword, "demo1234");
        type(a, R.id.EditText_Password, "secret12");
        type(a, R.id.EditText_ConfirmPassword, "secret13");
        click(a, R.id.Framelayout_Savedata);
        // The mismatch is caught on the device: the alert is checked at once, without waiting for
        // a request.
        assertEquals(app().getString(R.string.errorPasswordmatch), alert());

        type(a, R.id.EditText_ConfirmPassword, "secret12");
        click(a, R.id.Framelayout_Savedata);

        waitFor(() -> "secret12".equals(server.store().customerById("1").password));
    }

    @Test
    public void passwordChangeIsRefusedForAWrongCurrentPassword() {
        loggedIn();
        Activity_UserProfile a = openProfile();
        editAction(a).performClick();
        click(a, R.id.TextView_changepassword);
        type(a, R.id.EditText_CurrentPassword, "guess1234");
        type(a, R.id.EditText_Password, "secret12");
        type(a, R.id.EditText_ConfirmPassword, "secret12");
        click(a, R.id.Framelayout_Savedata);

        // This message comes back from the store, so the test waits for it, and the stored
        // password stays "demo1234".
        waitFor(() -> "The current password is incorrect.".equals(alert()));
        assertEquals("demo1234", server.store().customerById("1").password);
    }

    @Test
    public void socialAccountsCannotEdit() {
        loggedIn();
        // A SocialID preference marks the account as signed in through a social network, which
        // hides the edit item.
        pref(R.string.SocialID, "fb-social-id");
        Activity_UserProfile a = openProfile();

        assertFalse(((Toolbar) a.findViewById(R.id.toolbar_userProfile)).getMenu().findItem(R.id.menu_hotlist).isVisible());
    }

    @Test
    public void logoutClearsTheCustomerAndReturnsToMainActivity() {
        loggedIn();
        pref(R.string.quoteID, "7");
        pref(R.string.SocialID, "fb-social-id");
        SharedPreferencesHandler.setIntValues(app(), app().getString(R.string.cartCount), 3);
        Activity_UserProfile a = openProfile();

        click(a, R.id.TextView_Logout);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work the positive button posts before the checks read
        // preferences.
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(pref(R.string.CustomerID));
        assertNull(pref(R.string.quoteID));
        assertNull(pref(R.string.SocialID));
        assertEquals(0, SharedPreferencesHandler.getIntValues(app(), app().getString(R.string.cartCount)));
        assertTrue(Session.getActiveSession().isClosed());
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // MainActivity is started with FLAG_ACTIVITY_CLEAR_TOP, so the screens above it are
        // dropped from the back stack.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }
}
