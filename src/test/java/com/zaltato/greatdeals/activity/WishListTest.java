/*
 * Exercises the wishlist screen for the seeded customer, whose three items include the Pixelon
 * Lite Phone, a configurable T-shirt and an out-of-stock mouse. Each test opens the list through
 * openWishList and waits until rows are drawn. It then clicks a control found by its view tag and
 * idles the main looper so the click's posted work runs. Results are checked on screen, in toasts
 * and alerts, in shared preferences and on the stub store's customer and quote records.
 */
package com.zaltato.greatdeals.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonElement;
import com.greatdeals.R;
import com.zaltato.greatdeals.AccountAreaTest;
import com.zaltato.greatdeals.activity.product_description.Activity_ProductDetail_Configurable;
import com.zaltato.greatdeals.activity.product_description.Activity_ProductDetail_simple;
import com.zaltato.greatdeals.customClasses.SharedPreferencesHandler;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class WishListTest extends AccountAreaTest {

    /**
     * Move-to-cart tags join slash-separated fields that start with the product name and carry the
     * product type and id, here simple product 102.
     */
    private static final String PHONE_ADD = "Pixelon Lite Phone/1/simple/102/0";

    /** The wishlist as the hub opens it for the seeded customer, once its rows are shown. */
    private ActivityController<Activity_WishList> openWishList() {
        colours();
        loggedIn();
        ActivityController<Activity_WishList> c = open(Activity_WishList.class, new Intent(app(), Activity_WishList.class));
        waitFor(() -> rows(c.get()).getChildCount() > 0);
        return c;
    }

    private static ViewGroup rows(Activity_WishList a) {
        return (ViewGroup) a.findViewById(R.id.LinearLayout_WishList_parent);
    }

    private static void tap(Activity_WishList a, String tag) {
        rows(a).findViewWithTag(tag).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void wishlistShowsEachItemAndReloadsWhenShownAgain() {
        ActivityController<Activity_WishList> c = openWishList();
        Activity_WishList a = c.get();
        // Each row shows the date the item was added, its name, the quantity and the price with
        // its currency sign.
        assertTrue(texts(rows(a)).containsAll(java.util.Arrays.asList("2024-06-10 09:15:00", "Pixelon Lite Phone", "1", "$ 199.00")));

        server.store().customerById("1").wishlist.clear();
        // Clearing the store's list and cycling the activity through restart and resume makes it
        // reload; the empty list then shows the no-items text and no rows.
        c.pause().stop().restart().resume();

        waitFor(() -> a.findViewById(R.id.TextView_noOrder_toView).getVisibility() == View.VISIBLE);
        assertEquals(0, rows(a).getChildCount());
    }

    @Test
    public void simpleItemMovesToTheCart() {
        Activity_WishList a = openWishList().get();

        tap(a, PHONE_ADD);

        // The phone's row is gone while other rows remain, so the list was redrawn after the move,
        // and the wishlist drops from three items to two.
        waitFor(() -> rows(a).findViewWithTag(PHONE_ADD) == null && rows(a).getChildCount() > 0);
        assertEquals("Pixelon Lite Phone has been added to your cart.", ShadowToast.getTextOfLatestToast());
        assertEquals(2, server.store().customerById("1").wishlist.size());
        // A successful move stores the customer's active quote id and a cart count of 1.
        assertEquals(server.store().activeQuote("1").id, pref(R.string.quoteID));
        assertEquals(1, SharedPreferencesHandler.getIntValues(app(), app().getString(R.string.cartCount)));
    }

    @Test
    public void itemWhoseNameHoldsASlashMovesToTheCart() throws Exception {
        // The catalogue is rebuilt with product 102 renamed so that its name holds a slash, and
        // the tag's name field then contains one too.
        restartStore(catalogue -> {
            for (JsonElement p : catalogue.getAsJsonArray("products")) {
                if (p.getAsJsonObject().get("id").getAsString().equals("102")) p.getAsJsonObject().addProperty("name", "Pixelon Lite 6/128 GB");
            }
        });
        Activity_WishList a = openWishList().get();

        tap(a, "Pixelon Lite 6/128 GB/1/simple/102/0");

        waitFor(() -> "Pixelon Lite 6/128 GB has been added to your cart.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, server.store().customerById("1").wishlist.size());
    }

    @Test
    public void itemWithOptionsOpensItsDetailToSelectThem() {
        Activity_WishList a = openWishList().get();

        // An item with options is not moved: the detail screen for product 201 opens and a toast
        // asks the shopper to choose options.
        tap(a, "Classic Cotton T-Shirt/2/configurable/201/1");

        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(Activity_ProductDetail_Configurable.class.getName(), next.getComponent().getClassName());
        assertEquals("201", next.getStringExtra(app().getString(R.string.category_id)));
        assertEquals(app().getString(R.string.selectoptions), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void moveToCartFailuresShowTheirMessage() {
        Activity_WishList a = openWishList().get();

        tap(a, "Wireless Mouse/3/simple/106/0");
        waitFor(() -> "Wireless Mouse is out of stock.".equals(alert()));

        // Quote id "99" is not a cart the store knows, so the move is refused; the app clears the
        // quote id and sets the cart count to 0, and all three items stay on the wishlist.
        pref(R.string.quoteID, "99");
        SharedPreferencesHandler.setIntValues(app(), app().getString(R.string.cartCount), 2);
        tap(a, PHONE_ADD);
        waitFor(() -> "Cart is de-activated. Please add the item again.".equals(alert()));
        assertNull(pref(R.string.quoteID));
        assertEquals(0, SharedPreferencesHandler.getIntValues(app(), app().getString(R.string.cartCount)));
        assertEquals(3, server.store().customerById("1").wishlist.size());
    }

    @Test
    public void removeTakesTheItemOffTheWishlist() {
        Activity_WishList a = openWishList().get();

        // The remove control is tagged with the item id alone.
        tap(a, "1");

        waitFor(() -> rows(a).findViewWithTag(PHONE_ADD) == null && rows(a).getChildCount() > 0);
        assertEquals(2, server.store().customerById("1").wishlist.size());
        assertTrue(!texts(rows(a)).contains("Pixelon Lite Phone"));
    }

    @Test
    public void rowOpensTheProductWithItsWishlistItem() {
        Activity_WishList a = openWishList().get();

        // A row's own tag is the product id, type and wishlist item id, which the detail screen
        // receives as extras.
        tap(a, "102/simple/1");

        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(Activity_ProductDetail_simple.class.getName(), next.getComponent().getClassName());
        assertEquals("102", next.getStringExtra(app().getString(R.string.category_id)));
        assertEquals("1", next.getStringExtra(app().getString(R.string.itemId)));
    }
}
