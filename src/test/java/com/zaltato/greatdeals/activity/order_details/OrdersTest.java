/*
 * Robolectric tests for the orders screen, run against the stub store behind server. They cover
 * the order list and its paging, opening one order, cancelling from a push, and the login prompt
 * shown when no customer is logged in. Most tests log in, open Activity_OrdersDetail, then wait
 * for five "view order" buttons, which marks the first page as loaded. Checks read every visible
 * text under fragmentHolder, and clicks idle the main looper so posted work runs first. loggedIn()
 * must come before the screen opens, because the login state at that point decides between the
 * list and the login dialog.
 */
package com.zaltato.greatdeals.activity.order_details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.greatdeals.R;
import com.zaltato.greatdeals.AccountAreaTest;
import com.zaltato.greatdeals.activity.MainActivity;
import com.zaltato.greatdeals.activity.app_login.Activity_login;
import com.zaltato.greatdeals.customClasses.ProgressHUD;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class OrdersTest extends AccountAreaTest {

    private ActivityController<Activity_OrdersDetail> openOrders(Intent intent) {
        colours();
        return open(Activity_OrdersDetail.class, intent);
    }

    /**
     * Both the order list and an opened order are drawn under fragmentHolder, so this one text
     * dump serves list checks and detail checks alike.
     */
    private static List<String> screen(Activity_OrdersDetail a) {
        return texts(a.findViewById(R.id.fragmentHolder));
    }

    /**
     * Counts the "view order" labels, one per order row. Five means the first page has arrived,
     * and six means the next page was appended.
     */
    private static int viewOrderButtons(Activity_OrdersDetail a) {
        return Collections.frequency(screen(a), a.getString(R.string.vieworder));
    }

    /**
     * Idling runs whatever the click posted to the main looper before the caller checks the
     * screen.
     */
    private static void clickAndIdle(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void ordersShowPerOrderItsDateNumberAndProducts() {
        loggedIn();
        Activity_OrdersDetail a = openOrders(new Intent(app(), Activity_OrdersDetail.class)).get();

        // The first page holds five orders. The texts checked below come from two of those rows:
        // date, number, status, product names and prices.
        waitFor(() -> viewOrderButtons(a) == 5);
        assertTrue(screen(a).containsAll(Arrays.asList("2024-06-12 11:00:00", "100000006", "Home Cooking E-book", "pending", "$ 4.99",
                "Spa Day Voucher", "$ 60.00")));
        // The order list must contain a view group tagged "401".
        assertTrue(a.findViewById(R.id.LinearLayout_OrderList_parent).findViewWithTag("401") instanceof ViewGroup);
    }

    @Test
    public void viewMoreAppendsTheNextPage() {
        loggedIn();
        Activity_OrdersDetail a = openOrders(new Intent(app(), Activity_OrdersDetail.class)).get();
        waitFor(() -> viewOrderButtons(a) == 5);

        // "View more" asks the store for the next page and appends it below the rows already
        // shown.
        clickAndIdle(a.findViewById(R.id.LinearLayout_ViewMore));

        // The next page holds one order, so the count goes from five to six.
        waitFor(() -> viewOrderButtons(a) == 6);
        assertTrue(screen(a).contains("2024-01-05 10:00:00"));
        // After the last page the button is hidden, so no further page can be asked for.
        assertEquals(View.GONE, a.findViewById(R.id.LinearLayout_ViewMore).getVisibility());
    }

    @Test
    public void notLoggedInAsksToLogInFirstAndNoReturnsHome() {
        Activity_OrdersDetail a = openOrders(new Intent(app(), Activity_OrdersDetail.class)).get();
        // With no one logged in, the latest alert right after opening is the login prompt.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Login first!", String.valueOf(shadowOf(dialog).getTitle()));
        // The "no orders" text is shown behind the prompt.
        waitFor(() -> a.findViewById(R.id.TextView_noOrder_toView).getVisibility() == View.VISIBLE);

        // Declining the prompt starts MainActivity instead of the login screen.
        clickAndIdle(dialog.getButton(AlertDialog.BUTTON_NEGATIVE));

        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void leavingBeforeTheOrdersArriveEndsQuietly() {
        // colours() is called here directly, because this test builds the activity itself rather
        // than through openOrders.
        colours();
        // the store answers only once the user has left the screen
        synchronized (server.store()) {
            // setup() runs the whole create-start-resume sequence, so the orders request is sent
            // while the store monitor is still held.
            ActivityController<Activity_OrdersDetail> orders = Robolectric.buildActivity(Activity_OrdersDetail.class,
                    new Intent(app(), Activity_OrdersDetail.class)).setup();
            orders.get().onBackPressed();
            // The activity is fully destroyed before the block ends, so any reply can only arrive
            // after the screen is gone.
            orders.pause().stop().destroy();
        }
        // get() throws if no ProgressHUD was ever shown, so the test also requires the progress
        // indicator to appear during the load.
        Dialog hud = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ProgressHUD).findFirst().get();

        // Once the late reply is handled the HUD must close, and no error dialog (the one with
        // Textview_OK) may be the latest dialog.
        waitFor(() -> !hud.isShowing());
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.Textview_OK));
    }

    @Test
    public void loginFromTheOrdersShowsTheOrders() {
        ActivityController<Activity_OrdersDetail> orders = openOrders(new Intent(app(), Activity_OrdersDetail.class));
        Activity_OrdersDetail a = orders.get();
        // Accepting the prompt starts the login screen.
        clickAndIdle(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        Intent toLogin = shadowOf(a).getNextStartedActivity();
        // The "order" value under the "intent" extra tells the login screen where the request came
        // from.
        assertEquals("order", toLogin.getStringExtra("intent"));
        // The orders screen is paused and stopped, as if the login screen now covered it.
        orders.pause().stop();

        // A separate login activity is opened with the intent the orders screen produced, and it
        // logs in with the stub store's demo customer.
        Activity_login login = open(Activity_login.class, toLogin).get();
        type(login, R.id.EditText_login_email, "demo@example.com");
        type(login, R.id.EditText_login_password, "demo1234");
        clickAndIdle(login.findViewById(R.id.LinearLayout_login_submit));
        // The login screen finishes itself once the login succeeds.
        waitFor(login::isFinishing);
        // The same orders instance is brought back to the foreground and must now load the first
        // page.
        orders.restart().resume();

        waitFor(() -> viewOrderButtons(a) == 5);
    }

    @Test
    public void viewOrderShowsItsLinesAddressesTotalsAndStatus() {
        loggedIn();
        Activity_OrdersDetail a = openOrders(new Intent(app(), Activity_OrdersDetail.class)).get();
        waitFor(() -> viewOrderButtons(a) == 5);

        // Order rows carry their order number as tag. Clicking one replaces the list with that
        // order's details.
        clickAndIdle(a.findViewById(R.id.LinearLayout_OrderList_parent).findViewWithTag("100000004"));

        waitFor(() -> screen(a).contains("Order #100000004"));
        // The address block is one text, with name, street, city line, country and phone joined by
        // newlines.
        String address = "Demo Shopper\n12 Elm Street\nSpringfield, California 90001\nUS\n555-0100";
        assertTrue(screen(a).containsAll(Arrays.asList("Status: complete", "Ceramic Cookware Set  1 x $ 119.00 = $ 119.00",
                "Leather Belt  1 x $ 35.00 = $ 35.00", "Grand total: $ 154.00", address)));
        // A complete order offers no cancel button.
        assertEquals(View.GONE, a.findViewById(R.id.TextView_cancelOrder).getVisibility());
    }

    @Test
    public void cancelAnOrderTheStoreAllowsFromItsPush() {
        loggedIn();
        // The order_noti extra, as a push notification sets it, opens order 100000006 directly
        // instead of the list.
        Intent push = new Intent(app(), Activity_OrdersDetail.class).putExtra(app().getString(R.string.order_noti), "100000006");
        Activity_OrdersDetail a = openOrders(push).get();
        // The cancel button only appears once the store has marked the order as cancellable.
        waitFor(() -> a.findViewById(R.id.TextView_cancelOrder).getVisibility() == View.VISIBLE);

        clickAndIdle(a.findViewById(R.id.TextView_cancelOrder));

        waitFor(() -> screen(a).contains("Status: canceled"));
        // The new status must be written to the store itself, not just shown on screen.
        assertEquals("canceled", server.store().order("100000006").status);
        assertEquals(app().getString(R.string.order_canceled), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, a.findViewById(R.id.TextView_cancelOrder).getVisibility());
    }

    @Test
    public void cancelRefusedByTheStoreShowsItsMessage() {
        loggedIn();
        Intent push = new Intent(app(), Activity_OrdersDetail.class).putExtra(app().getString(R.string.order_noti), "100000005");
        Activity_OrdersDetail a = openOrders(push).get();
        waitFor(() -> a.findViewById(R.id.TextView_cancelOrder).getVisibility() == View.VISIBLE);
        // The store's copy is set to complete only after the screen has shown the cancel button.
        // The screen still offers the cancel, so the store refuses it.
        server.store().order("100000005").status = "complete";

        clickAndIdle(a.findViewById(R.id.TextView_cancelOrder));

        // alert() is inherited here, not the private helper in ProductDetailTest, and it returns
        // the store's refusal message.
        waitFor(() -> "Order #100000005 is complete and can no longer be canceled.".equals(alert()));
        assertEquals("complete", server.store().order("100000005").status);
    }
}
