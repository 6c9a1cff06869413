/*
 * Checks where a push's notification leads. Each test hands PushMessagingService a data map, then
 * reads the activity and extras of the posted notification's tap Intent. Order and custom pushes
 * lead differently once a customer id is stored, so those tests push once as a guest, store the
 * seeded customer's id with logIn, and push again. The order id and category come from the running
 * StoreServer.
 */
package com.zaltato.greatdeals.GCM;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.greatdeals.R;
import com.zaltato.greatdeals.StoreTest;
import com.zaltato.greatdeals.activity.Activity_Webview;
import com.zaltato.greatdeals.activity.MainActivity;
import com.zaltato.greatdeals.activity.Notification_Center;
import com.zaltato.greatdeals.activity.app_login.Activity_login;
import com.zaltato.greatdeals.activity.order_details.Activity_OrdersDetail;
import com.zaltato.greatdeals.activity.product_description.Activity_ProductDetail_Configurable;
import com.zaltato.greatdeals.activity.product_list.Activity_ProductList;
import com.zaltato.greatdeals.customClasses.SharedPreferencesHandler;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PushMessagingServiceTest extends StoreTest {

    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Delivers a push with the message and the given data pairs; returns the posted notification's tap Intent.
     */
    private Intent push(String message, String... pairs) {
        Map<String, String> data = new HashMap<String, String>();
        data.put("message", message);
        for (int i = 0; i < pairs.length; i += 2) {
            data.put(pairs[i], pairs[i + 1]);
        }
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Clearing first lets the count below see only this push's notification, which must be
        // exactly one and carry the message as its text.
        manager.cancelAll();
        // The service is created through Robolectric and its handler is called directly with the
        // data map.
        Robolectric.buildService(PushMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals(message, shadowOf(notification).getContentText().toString());
        // This is the Intent the notification's PendingIntent wraps, which is what a tap would
        // start.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    private void logIn() {
        // Stores the seeded customer's id under the CustomerID key, the signed-in state that the
        // later pushes of a test run under.
        SharedPreferencesHandler.setStringValues(app, app.getString(R.string.CustomerID),
                server.store().customerByEmail("demo@example.com").id);
    }

    @Test
    public void anOrderPushOpensTheOrderForACustomerAndTheHomeForAGuest() {
        String orderId = server.store().orders(server.store().customerByEmail("demo@example.com").id).get(0).id;
        // No customer id is stored yet, so this order push is expected to open the home screen.
        assertEquals(MainActivity.class.getName(), push("Your order has shipped", "order-id", orderId).getComponent().getClassName());

        logIn();
        Intent open = push("Your order has shipped", "order-id", orderId);
        assertEquals(Activity_OrdersDetail.class.getName(), open.getComponent().getClassName());
        assertEquals(orderId, open.getStringExtra(app.getString(R.string.order_noti)));
    }

    @Test
    public void aCategoryPushOpensItsProductList() {
        String category = server.store().categoryTree().getAsJsonArray().get(0).getAsJsonObject().get("category_id").getAsString();
        Intent open = push("New deals", "item_type", "category", "item_value", category);
        assertEquals(Activity_ProductList.class.getName(), open.getComponent().getClassName());
        assertEquals(category, open.getStringExtra(app.getString(R.string.category_id)));
    }

    @Test
    public void aProductPushOpensTheDetailScreenOfItsType() {
        // The product value packs id and type as "id#type", so "103#configurable" is expected to
        // give "103" under the category_id key and "configurable" under product_type.
        Intent open = push("Back in stock", "item_type", "product", "item_value", "103#configurable");
        assertEquals(Activity_ProductDetail_Configurable.class.getName(), open.getComponent().getClassName());
        assertEquals("103", open.getStringExtra(app.getString(R.string.category_id)));
        assertEquals("configurable", open.getStringExtra(app.getString(R.string.product_type)));
    }

    @Test
    public void aCustomPushOpensItsLinkForACustomerAndTheLoginForAGuest() {
        String url = server.baseUrl() + "pages/how-it-works";
        assertEquals(Activity_login.class.getName(), push("See how it works", "item_type", "custom", "item_value", url).getComponent().getClassName());

        logIn();
        Intent open = push("See how it works", "item_type", "custom", "item_value", url);
        assertEquals(Activity_Webview.class.getName(), open.getComponent().getClassName());
        assertEquals(url, open.getStringExtra(app.getString(R.string.webviewUrl)));
        // The web view is expected to get "0" under the loaddata key along with the link.
        assertEquals("0", open.getStringExtra(app.getString(R.string.loaddata)));
    }

    @Test
    public void aPagePushOpensTheNotificationCentre() {
        Intent open = push("Questions? Read our FAQ", "item_type", "page", "item_value", server.baseUrl() + "pages/faq");
        assertEquals(Notification_Center.class.getName(), open.getComponent().getClassName());
    }

    @Test
    public void aPushWithoutALinkOpensTheHome() {
        // Neither push has an item_type, whether the value is "#" or a bare id, and both are
        // expected to open the home screen.
        assertEquals(MainActivity.class.getName(), push("Welcome back", "item_value", "#").getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), push("Welcome back", "item_value", "103").getComponent().getClassName());
    }
}
