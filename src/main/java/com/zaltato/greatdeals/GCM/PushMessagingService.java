/*
 * Turns each incoming Firebase push into a tappable system notification. onMessageReceived hands
 * the message to sendNotification, which pulls the text, order id, link type and link value out of
 * the data payload and passes them to generateNotification. That method picks one target screen:
 * an order id comes first, then a usable link value routed by link type, and otherwise the main
 * screen. Some targets are skipped when no customer id is stored, and any case that picks no
 * screen falls back to MainActivity before the notification is posted.
 */
package com.zaltato.greatdeals.GCM;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.greatdeals.R;
import com.zaltato.greatdeals.activity.Activity_Webview;
import com.zaltato.greatdeals.activity.MainActivity;
import com.zaltato.greatdeals.activity.Notification_Center;
import com.zaltato.greatdeals.activity.app_login.Activity_login;
import com.zaltato.greatdeals.activity.order_details.Activity_OrdersDetail;
import com.zaltato.greatdeals.activity.product_description.ActivityProductDetail_Grouped;
import com.zaltato.greatdeals.activity.product_description.Activity_ProductDetail_Bundle;
import com.zaltato.greatdeals.activity.product_description.Activity_ProductDetail_Configurable;
import com.zaltato.greatdeals.activity.product_description.Activity_ProductDetail_Download;
import com.zaltato.greatdeals.activity.product_description.Activity_ProductDetail_simple;
import com.zaltato.greatdeals.activity.product_description.Activity_ProductDetail_virtual;
import com.zaltato.greatdeals.activity.product_list.Activity_ProductList;
import com.zaltato.greatdeals.customClasses.SharedPreferencesHandler;
import com.zaltato.greatdeals.utils.CommonMethods;

public class PushMessagingService extends FirebaseMessagingService {

    private static final String TAG = "HOLY_INSTA_SERVICE";
    private PreferenceManager mPrefs;

    /**
     * The service is created by the system, so it keeps a public no-argument constructor.
     */
    public PushMessagingService() {
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        // Every received message produces a notification, whatever its payload holds.
        sendNotification(message);
    }

    private void sendNotification(RemoteMessage message) {
        // String.valueOf logs a missing "message" entry as the text "null" instead of throwing.
        Log.e("test",String.valueOf(message.getData().get("message")));
        String link_Type=message.getData().get("item_type");
        String link_val=message.getData().get("item_value");
        // All four values come from the data payload under the keys message, order-id, item_type
        // and item_value, and any of them may be null.
        generateNotification(message.getData().get("message"),message.getData().get("order-id"),link_Type,link_val);

    }

    /**
     * Builds the tap target from the order id or the link, wraps it in a PendingIntent and posts
     * the notification under a time-derived id. msg is used as both the short and the expanded
     * text.
     */
    public void generateNotification(String msg, String order_id,String link_Type,String link_val) {
        // Masking with 0xfffffff keeps the low 28 bits, so the id is always between 0 and
        // 268435455 and never negative. It serves as both the PendingIntent request code and the
        // notification id.
        int iUniqueId = (int) (System.currentTimeMillis() & 0xfffffff);
        long when = System.currentTimeMillis();
        int currentTime = (int) System.currentTimeMillis();

        Intent notificationIntent = null;
        // A non-empty order id takes priority, and the link fields are then ignored entirely.
        if (order_id != null && !(order_id.equalsIgnoreCase(""))) {
            // Order details open only when a non-empty customer id is stored. Otherwise
            // notificationIntent stays null.
            if (SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CustomerID)) != null && !(SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CustomerID)).equalsIgnoreCase(""))) {
                notificationIntent = new Intent(this, Activity_OrdersDetail.class);
                notificationIntent.putExtra(getResources().getString(R.string.order_noti), order_id);
            }
        }
        else if (link_val != null && !(link_val.equalsIgnoreCase("")) && !(link_val.equalsIgnoreCase("#"))){
            // This branch is reached only when there is no order id and the link value is
            // non-empty and not "#".
            CommonMethods.getInstance().e("","link type  "+link_Type);
            // The type checks are separate ifs compared case-insensitively. Because the literals
            // differ, at most one matches, and an unrecognised type leaves the intent null.
            if ("category".equalsIgnoreCase(link_Type)) {
                CommonMethods.getInstance().e("","link value  "+link_val);
                notificationIntent = new Intent(this, Activity_ProductList.class);
                // The link value is passed straight through as the category id, with the fixed
                // title "Products".
                notificationIntent.putExtra(getResources().getString(R.string.category_id), link_val);
                notificationIntent.putExtra(getResources().getString(R.string.category_name), "Products");
            }
            if ("product".equalsIgnoreCase(link_Type)) {
                CommonMethods.getInstance().e("","link value  "+link_val);
                // The product id and the product type are both read from link_val using the "#"
                // separator, at positions 1 and 2. The type then chooses which detail screen
                // opens.
                String product_id= CommonMethods.getInstance().getMeNthParamInString(link_val,"#",1);
                String productType= CommonMethods.getInstance().getMeNthParamInString(link_val,"#",2);
                // A product type that matches none of the six names below creates no intent.
                if(productType.equalsIgnoreCase("simple"))
                {
                    CommonMethods.getInstance().e("catId","catId-> "+product_id);
                    notificationIntent = new Intent(this, Activity_ProductDetail_simple.class);
                    // The detail screens receive the product id under the category_id extra key,
                    // along with the type string.
                    notificationIntent.putExtra(getResources().getString(R.string.category_id), product_id);
                    notificationIntent.putExtra(getResources().getString(R.string.product_type), productType);

                }
                else if(productType.equalsIgnoreCase("grouped"))
                {
                    CommonMethods.getInstance().e("catId","catId-> "+product_id);
                    notificationIntent = new Intent(this, ActivityProductDetail_Grouped.class);
                    notificationIntent.putExtra(getResources().getString(R.string.category_id), product_id);
                    notificationIntent.putExtra(getResources().getString(R.string.product_type), productType);
                }
                else if(productType.equalsIgnoreCase("configurable"))
                {
                    notificationIntent = new Intent(this, Activity_ProductDetail_Configurable.class);
                    CommonMethods.getInstance().e("catId","catId-> "+product_id);
                    notificationIntent.putExtra(getResources().getString(R.string.category_id), product_id);
                    notificationIntent.putExtra(getResources().getString(R.string.product_type), productType);
                }
                else if(productType.equalsIgnoreCase("bundle"))
                {
                    notificationIntent = new Intent(this, Activity_ProductDetail_Bundle.class);
                    CommonMethods.getInstance().e("catId","catId-> "+product_id);
                    notificationIntent.putExtra(getResources().getString(R.string.category_id), product_id);
                    notificationIntent.putExtra(getResources().getString(R.string.product_type), productType);
                }
                else if(productType.equalsIgnoreCase("downloadable"))
                {

                    notificationIntent = new Intent(this, Activity_ProductDetail_Download.class);
                    CommonMethods.getInstance().e("catId","catId-> "+product_id);
                    notificationIntent.putExtra(getResources().getString(R.string.category_id), product_id);
                    notificationIntent.putExtra(getResources().getString(R.string.product_type), productType);

                }
                else if(productType.equalsIgnoreCase("virtual"))
                {
                    notificationIntent = new Intent(this, Activity_ProductDetail_virtual.class);
                    CommonMethods.getInstance().e("catId","catId-> "+product_id);
                    notificationIntent.putExtra(getResources().getString(R.string.category_id), product_id);
                    notificationIntent.putExtra(getResources().getString(R.string.product_type), productType);
                }
            }
            if ("custom".equalsIgnoreCase(link_Type)) {
                // Custom links need a stored customer id. Without one the user is sent to the
                // login screen, and the link value is not passed on.
                if (SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CustomerID)) != null && !(SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CustomerID)).equalsIgnoreCase(""))) {
                    CommonMethods.getInstance().e("","link value  "+link_val);
                    notificationIntent = new Intent(this, Activity_Webview.class);
                    // The link value is handed to the web view as its URL.
                    notificationIntent.putExtra(getResources().getString(R.string.webviewUrl), link_val);
                    notificationIntent.putExtra(getResources().getString(R.string.loaddata), "0");
                } else {
                    CommonMethods.getInstance().e("","link value  "+link_val);
                    notificationIntent = new Intent(this, Activity_login.class);
                }
            }
            if ("page".equalsIgnoreCase(link_Type)) {
                CommonMethods.getInstance().e("","link value  "+link_val);
                // Page links open the notification centre, and the link value itself is not
                // passed.
                notificationIntent = new Intent(this, Notification_Center.class);
            }
        }
        else{
            // With no order id and no usable link, the main screen opens. CLEAR_TOP removes any
            // activities stacked above an existing MainActivity in its task.
            notificationIntent = new Intent(this, MainActivity.class);
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }

        // No target matched (e.g. order push while logged out): open the main screen
        if (notificationIntent == null) {
            // These are the same flags as the plain fallback above, so both ways of reaching the
            // main screen behave alike.
            notificationIntent = new Intent(this, MainActivity.class);
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }

        // Every target, including the detail screens, gets the MAIN action and LAUNCHER category.
        notificationIntent.setAction(Intent.ACTION_MAIN);
        notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        // A distinct request code per notification keeps each PendingIntent separate. Otherwise a
        // later notification could reuse an earlier one whose intent differs only in extras.
        PendingIntent intent = PendingIntent.getActivity(getApplicationContext(), iUniqueId, notificationIntent, 0);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // BigTextStyle shows the full message when the notification is expanded, and auto-cancel
        // removes it once tapped.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(com.greatdeals.R.drawable.app_icon)
                .setContentTitle(getResources().getString(R.string.app_name))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(msg))
                .setContentText(msg).setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(intent);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Reusing the same masked id ties this notification to its PendingIntent's request code.
        notificationManager.notify(iUniqueId, notificationBuilder.build());
    }
}
