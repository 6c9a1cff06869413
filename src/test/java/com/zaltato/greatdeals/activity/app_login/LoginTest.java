/*
 * Tests the login screen's login, sign-up and password-reset forms and its Facebook and Google
 * sign-in against the stub store. Values are typed and submitted through the views. Checks that
 * fail on the device raise an alert or a field error at once, while store replies are awaited with
 * waitFor. Success is read from shared preferences and the store's customer records. Social
 * accounts come from system properties that each test clears in finally, and other tests cut the
 * network or hold the background task to see that failed and late requests leave the screen
 * settled.
 */
package com.zaltato.greatdeals.activity.app_login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.facebook.Session;
import com.greatdeals.R;
import com.zaltato.greatdeals.AccountAreaTest;
import com.zaltato.greatdeals.activity.MainActivity;
import com.zaltato.greatdeals.activity.product_description.Activity_ProductDetail_simple;
import com.zaltato.greatdeals.customClasses.SharedPreferencesHandler;
import com.zaltato.greatdeals.utils.WebServices_Url;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import storestub.Store;

public class LoginTest extends AccountAreaTest {

    /** The login screen as the hub opens it. */
    private Activity_login openLogin() {
        colours();
        return open(Activity_login.class, new Intent(app(), Activity_login.class)).get();
    }

    /**
     * Fills both login fields and taps submit, leaving the result for the caller to check.
     */
    private static void logIn(Activity a, String email, String password) {
        type(a, R.id.EditText_login_email, email);
        type(a, R.id.EditText_login_password, password);
        click(a, R.id.LinearLayout_login_submit);
    }

    @Test
    public void loginStoresCustomerQuoteAndCartCountThenCloses() {
        Map<String, String> move = new HashMap<>();
        move.put("cust_id", "1");
        move.put("item_id", "1");
        // Moving wishlist item 1 into customer 1's cart gives that customer an active quote with
        // one item before login.
        server.store().addWItemToCart(new Store.Params(move));
        // The password holds +, & and #, which have meaning in URL and form encoding, so a match
        // shows it reached the store intact.
        server.store().customerById("1").password = "de+mo&12#34";
        Activity_login a = openLogin();

        logIn(a, "demo@example.com", "de+mo&12#34");

        waitFor(a::isFinishing);
        assertEquals("1", pref(R.string.CustomerID));
        assertEquals(server.store().activeQuote("1").id, pref(R.string.quoteID));
        // The cart count comes from the quote made above.
        assertEquals(1, SharedPreferencesHandler.getIntValues(app(), app().getString(R.string.cartCount)));
    }

    @Test
    public void signUpFromAddToWishlistReopensTheProduct() {
        colours();
        // The extras say login was opened while adding product 101, a simple product, to the
        // wishlist, so after sign-up the app opens that product's detail screen.
        Intent intent = new Intent(app(), Activity_login.class)
                .putExtra(app().getString(R.string.intentto), "AddtoWishlist")
                .putExtra(app().getString(R.string.category_id), "101")
                .putExtra(app().getString(R.string.product_type), "simple");
        Activity_login a = open(Activity_login.class, intent).get();
        click(a, R.id.TextView_login_signup);
        type(a, R.id.EditText_signup_firstname, "Nia");
        type(a, R.id.EditText_signup_lastname, "Lane");
        type(a, R.id.EditText_signup_email, "nia@example.com");
        type(a, R.id.EditText_signup_pwd, "secret12");
        type(a, R.id.EditText_signup_reenterpwd, "secret12");
        click(a, R.id.LinearLayout_signup_submitbtn);

        waitFor(a::isFinishing);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(Activity_ProductDetail_simple.class.getName(), next.getComponent().getClassName());
        assertEquals("101", next.getStringExtra(app().getString(R.string.category_id)));
    }

    @Test
    public void loginRefusesEmptyMalformedShortAndWrongInput() {
        Activity_login a = openLogin();

        // The first three cases are refused on the device and raise their alert at once. Only the
        // wrong password reaches the store, which answers with its own message, and no customer id
        // is saved.
        logIn(a, "", "");
        assertEquals(app().getString(R.string.pleasefillallfileds), alert());
        logIn(a, "demo@example", "demo1234");
        assertEquals(app().getString(R.string.valid_emailadress_error), alert());
        logIn(a, "demo@example.com", "demo1");
        assertEquals(app().getString(R.string.password_valid_error), alert());
        logIn(a, "demo@example.com", "wrong-password");
        waitFor(() -> "Invalid login or password.".equals(alert()));
        assertEquals(null, pref(R.string.CustomerID));
    }

    /**
     * Opens the sign-up form and submits a complete new customer with matching eight-letter
     * passwords.
     */
    private static void signUp(Activity a) {
        click(a, R.id.TextView_login_signup);
        type(a, R.id.EditText_signup_firstname, "Nia");
        type(a, R.id.EditText_signup_lastname, "Lane");
        type(a, R.id.EditText_signup_email, "nia@example.com");
        type(a, R.id.EditText_signup_pwd, "secret12");
        type(a, R.id.EditText_signup_reenterpwd, "secret12");
        click(a, R.id.LinearLayout_signup_submitbtn);
    }

    @Test
    public void signUpRegistersTheCustomerAndCloses() {
        Activity_login a = openLogin();

        signUp(a);

        waitFor(a::isFinishing);
        Store.Customer c = server.store().customerByEmail("nia@example.com");
        assertEquals("Nia", c.firstname);
        assertEquals("secret12", c.password);
        assertEquals(c.id, pref(R.string.CustomerID));
    }

    @Test
    public void loginHereReturnsToLogin() {
        Activity_login a = openLogin();
        // Switches to sign-up first, so that the login-here link is on screen.
        click(a, R.id.TextView_login_signup);

        click(a, R.id.TextView_login_here);

        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(Activity_login.class.getName(), next.getComponent().getClassName());
        // The relaunch carries intent_from "Login", and opening that intent shows the login form
        // again.
        assertEquals("Login", next.getStringExtra("intent_from"));
        assertNotNull(open(Activity_login.class, next).get().findViewById(R.id.EditText_login_email));
    }

    @Test
    public void signUpRefusesMissingMalformedShortUnmatchedAndKnownInput() {
        Activity_login a = openLogin();
        click(a, R.id.TextView_login_signup);

        click(a, R.id.LinearLayout_signup_submitbtn);
        assertEquals(app().getString(R.string.pleasefillallfileds), alert());
        type(a, R.id.EditText_signup_firstname, "Nia");
        type(a, R.id.EditText_signup_lastname, "Lane");
        // A malformed email shows as an error on its field through setError rather than as an
        // alert.
        type(a, R.id.EditText_signup_email, "nia@");
        type(a, R.id.EditText_signup_pwd, "secret");
        type(a, R.id.EditText_signup_reenterpwd, "secret");
        click(a, R.id.LinearLayout_signup_submitbtn);
        assertEquals(app().getString(R.string.emailadress_error), error(a, R.id.EditText_signup_email));
        type(a, R.id.EditText_signup_email, "demo@example.com");
        type(a, R.id.EditText_signup_pwd, "short");
        click(a, R.id.LinearLayout_signup_submitbtn);
        assertEquals(app().getString(R.string.password_valid_error), error(a, R.id.EditText_signup_pwd));
        type(a, R.id.EditText_signup_pwd, "secret12");
        click(a, R.id.LinearLayout_signup_submitbtn);
        assertEquals(app().getString(R.string.errorPasswordmatch), alert());
        type(a, R.id.EditText_signup_reenterpwd, "secret12");
        click(a, R.id.LinearLayout_signup_submitbtn);
        waitFor(() -> app().getString(R.string.email_alredy_exist).equals(ShadowToast.getTextOfLatestToast()));
    }

    private static String error(Activity a, int id) {
        // String.valueOf turns a missing error into "null", so a mismatch still reads clearly in
        // the assertion.
        return String.valueOf(((EditText) a.findViewById(id)).getError());
    }

    @Test
    public void resetPasswordShowsTheStoreMessageAfterTheEmailChecks() {
        Activity_login a = openLogin();
        click(a, R.id.TextView_login_forgotpwd);

        click(a, R.id.Textview_forgotpwd_submit);
        // An empty email and a malformed one give different field errors, and neither sends a
        // request, as the zero reset count shows.
        assertEquals(app().getString(R.string.emailadress_error), error(a, R.id.Edittext_forgotpwd_email));
        type(a, R.id.Edittext_forgotpwd_email, "demo@example");
        click(a, R.id.Textview_forgotpwd_submit);
        assertEquals(app().getString(R.string.valid_emailadress_error), error(a, R.id.Edittext_forgotpwd_email));
        assertEquals(0, server.store().customerByEmail("demo@example.com").resetRequests);

        type(a, R.id.Edittext_forgotpwd_email, "demo@example.com");
        click(a, R.id.Textview_forgotpwd_submit);

        waitFor(() -> "A link to reset your password has been sent to demo@example.com.".equals(alert()));
        assertEquals(1, server.store().customerByEmail("demo@example.com").resetRequests);
    }

    @Test
    public void facebookSignInRegistersANewAccountWithItsSocialIds() {
        // The stub reads the account as name, id and email separated by commas; here "Fay Book"
        // yields the last name "Book".
        System.setProperty("stubs.facebook.account", "Fay Book,fb-77,fay@example.com");
        try {
            Activity_login a = openLogin();

            click(a, R.id.fb_login_button);

            waitFor(a::isFinishing);
            Store.Customer c = server.store().customerByEmail("fay@example.com");
            assertEquals("Book", c.lastname);
            assertEquals("fb-77", c.fbId);
            // A Facebook account leaves the Google id empty, and the Facebook id is also saved as
            // the SocialID preference.
            assertEquals("", c.gmailId);
            assertEquals(c.id, pref(R.string.CustomerID));
            assertEquals("fb-77", pref(R.string.SocialID));
        } finally {
            System.clearProperty("stubs.facebook.account");
            // The active Facebook session is static state, so it is closed here to keep it out of
            // later tests.
            Session.getActiveSession().closeAndClearTokenInformation();
        }
    }

    @Test
    public void googleSignInLogsAnExistingAccountIn() {
        System.setProperty("stubs.google.account", "Demo Shopper,g-42,demo@example.com");
        try {
            Activity_login a = openLogin();
            click(a, R.id.signin);
            ShadowActivity.IntentForResult cancelled = shadowOf(a).getNextStartedActivityForResult();
            // A cancelled Google result leaves the screen open and signs nobody in.
            shadowOf(a).receiveResult(cancelled.intent, Activity.RESULT_CANCELED, null);
            assertFalse(a.isFinishing());

            click(a, R.id.signin);
            ShadowActivity.IntentForResult signIn = shadowOf(a).getNextStartedActivityForResult();
            // The sign-in intent comes back as its own result data; the existing customer 1 is
            // logged in and gains the Google id.
            shadowOf(a).receiveResult(signIn.intent, Activity.RESULT_OK, signIn.intent);

            waitFor(a::isFinishing);
            assertEquals("1", pref(R.string.CustomerID));
            assertEquals("g-42", server.store().customerById("1").gmailId);
            assertEquals("g-42", pref(R.string.SocialID));
        } finally {
            System.clearProperty("stubs.google.account");
        }
    }

    @Test
    public void aFailedRequestClosesTheProgress() {
        System.setProperty("stubs.facebook.account", "Fay Book,fb-77,fay@example.com");
        try {
            Activity_login a = openLogin();
            // Nothing listens on port 1 of the loopback address, so requests after this point
            // fail.
            WebServices_Url.WebServiceUrl = "http://127.0.0.1:1/";

            logIn(a, "demo@example.com", "demo1234");
            // After each failure the latest dialog, the progress dialog, has to be closed.
            waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
            click(a, R.id.fb_login_button);
            waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
            signUp(a);
            waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        } finally {
            System.clearProperty("stubs.facebook.account");
            Session.getActiveSession().closeAndClearTokenInformation();
        }
    }

    @Test
    public void leavingBeforeTheRequestStartsEndsQuietly() {
        colours();
        System.setProperty("stubs.google.account", "Gia Mail,g-77,gia@example.com");
        try {
            // Each send starts from a fresh login screen: email login, sign-up, password reset and
            // Google sign-in.
            leaveWhileSending(a -> logIn(a, "demo@example.com", "demo1234"));
            leaveWhileSending(LoginTest::signUp);
            leaveWhileSending(a -> {
                click(a, R.id.TextView_login_forgotpwd);
                type(a, R.id.Edittext_forgotpwd_email, "demo@example.com");
                click(a, R.id.Textview_forgotpwd_submit);
            });
            leaveWhileSending(a -> {
                click(a, R.id.signin);
                ShadowActivity.IntentForResult signIn = shadowOf(a).getNextStartedActivityForResult();
                shadowOf(a).receiveResult(signIn.intent, Activity.RESULT_OK, signIn.intent);
            });
        } finally {
            // Removes the executor override that leaveWhileSending sets.
            ShadowPausedAsyncTask.overrideExecutor(null);
            System.clearProperty("stubs.google.account");
        }
    }

    /** Sends from a new login screen, which the user leaves before the request starts. */
    private static void leaveWhileSending(Consumer<Activity> send) {
        // Tasks handed to AsyncTask collect here instead of running, so the request is held until
        // the screen is destroyed.
        List<Runnable> held = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(held::add);
        ActivityController<Activity_login> c = Robolectric.buildActivity(Activity_login.class, new Intent(app(), Activity_login.class)).setup();
        send.accept(c.get());
        c.pause().stop().destroy();
        // Exactly one request has to be queued. Running it and then idling the main looper
        // delivers its result to the destroyed screen, and the test passes if nothing throws.
        assertEquals(1, held.size());
        held.get(0).run();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void socialButtonsFollowThePackageType() {
        // The store's package type reaches the app when the hub starts; "101" hides the social
        // login buttons and "201" shows them.
        server.store().setPkgType("101");
        startHub();
        waitFor(() -> "101".equals(pref(R.string.packagetype)));
        assertEquals(View.GONE, openLogin().findViewById(R.id.LinearLayout_socialLogin).getVisibility());
        server.store().setPkgType("201");
        startHub();
        waitFor(() -> "201".equals(pref(R.string.packagetype)));
        assertEquals(View.VISIBLE, openLogin().findViewById(R.id.LinearLayout_socialLogin).getVisibility());
    }

    /** A plain start of the app: the launcher, then the hub. */
    private void startHub() {
        colours();
        open(MainActivity.class, null);
    }
}
