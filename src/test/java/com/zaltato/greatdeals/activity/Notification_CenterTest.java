/*
 * Checks the notification centre against the stub store. A logged-in customer sees both their own
 * notification and the store-wide offer, a guest sees only the offer, and tapping a row opens what
 * its link names. Notifications are posted to the store before the screen launches, so the
 * screen's first fetch already returns them. A notification sent with a null customer id is the
 * offer that reaches guests too, and the link kind (page or category) decides which screen a tap
 * opens.
 */
package com.zaltato.greatdeals.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.greatdeals.R;
import com.zaltato.greatdeals.StoreTest;
import com.zaltato.greatdeals.activity.product_list.Activity_ProductList;
import com.zaltato.greatdeals.customClasses.SharedPreferencesHandler;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import storestub.Store;

public class Notification_CenterTest extends StoreTest {

    @Test
    public void centreListsTheCustomersNotificationsAndOffersAndATapOpensTheLink() {
        Context app = RuntimeEnvironment.getApplication();
        startApp();
        // The demo customer's id is looked up in the store and saved as CustomerID, which makes
        // the centre fetch that customer's notifications.
        String custId = server.store().customerByEmail("demo@example.com").id;
        SharedPreferencesHandler.setStringValues(app, app.getString(R.string.CustomerID), custId);
        String category = server.store().categoryTree().getAsJsonArray().get(0).getAsJsonObject().get("category_id").getAsString();
        server.store().sendNotification(custId, "New deals in your favourite category", "category", category, null);
        // The {base} placeholder is expected to become the server's base URL, as the assertion on
        // the opened page URL shows.
        server.store().sendNotification(null, "Questions? Read our FAQ", "page", "{base}pages/faq", "FAQ");

        Notification_Center centre = launch(Notification_Center.class, new Intent(app, Notification_Center.class));
        final ListView list = (ListView) centre.findViewById(R.id.lv_notifications);
        waitFor(() -> list.getChildCount() > 0);
        // Exactly two rows: the offer, posted second, sits at position 0, and the customer's
        // notification sits at position 1.
        assertEquals(2, list.getChildCount());
        JsonArray items = server.store().customerNotifications(new Store.Params(Collections.singletonMap("cust_id", custId)))
                .getAsJsonObject().getAsJsonArray("items");

        View offer = list.getChildAt(0);
        assertEquals("Questions? Read our FAQ", ((TextView) offer.findViewById(R.id.offer_text)).getText().toString());
        // The date shown must equal the raw created_at string of the first item the store returns
        // for this customer, without reformatting.
        assertEquals(items.get(0).getAsJsonObject().get("created_at").getAsString(),
                ((TextView) offer.findViewById(R.id.offer_date)).getText().toString());
        offer.findViewById(R.id.LinearLayout_Notification).performClick();
        Intent page = shadowOf(centre).getNextStartedActivity();
        assertEquals(Activity_Webview.class.getName(), page.getComponent().getClassName());
        assertEquals(server.baseUrl() + "pages/faq", page.getStringExtra(app.getString(R.string.webviewUrl)));
        // A page link opens the web view with loaddata 1, and the notification's last argument,
        // FAQ, becomes the toolbar title.
        assertEquals("1", page.getStringExtra(app.getString(R.string.loaddata)));
        assertEquals("FAQ", page.getStringExtra(app.getString(R.string.toolbar_title)));

        View notification = list.getChildAt(1);
        assertEquals("New deals in your favourite category", ((TextView) notification.findViewById(R.id.offer_text)).getText().toString());
        notification.findViewById(R.id.LinearLayout_Notification).performClick();
        Intent products = shadowOf(centre).getNextStartedActivity();
        assertEquals(Activity_ProductList.class.getName(), products.getComponent().getClassName());
        // A category link opens the product list with the category id passed through unchanged.
        assertEquals(category, products.getStringExtra(app.getString(R.string.category_id)));
    }

    @Test
    public void aGuestSeesTheOffersOnly() {
        Context app = RuntimeEnvironment.getApplication();
        startApp();
        // This notification targets the demo customer, but no CustomerID is stored in this test,
        // so only the offer sent with a null id may appear.
        server.store().sendNotification(server.store().customerByEmail("demo@example.com").id, "Your order has shipped", "", "", null);
        server.store().sendNotification(null, "Questions? Read our FAQ", "page", "{base}pages/faq", "FAQ");

        Notification_Center centre = launch(Notification_Center.class, new Intent(app, Notification_Center.class));
        final ListView list = (ListView) centre.findViewById(R.id.lv_notifications);
        waitFor(() -> list.getChildCount() > 0);
        assertEquals(1, list.getChildCount());
        assertEquals("Questions? Read our FAQ", ((TextView) list.getChildAt(0).findViewById(R.id.offer_text)).getText().toString());
    }
}
