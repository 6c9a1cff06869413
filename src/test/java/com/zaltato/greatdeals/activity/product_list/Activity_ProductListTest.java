/*
 * Robolectric tests for the product list screen, opened either as a category (id and name) or as a
 * home rail (type and title). They run against the stub store in server. Each test goes through
 * the activity's ProductListFragment and waits until enough tiles are bound before reading them.
 * The tests cover tile contents, sorting, paging to the last page, the empty panel, tile
 * navigation, the cart badge, and error handling when the reply fails, never arrives, or arrives
 * after the screen is gone.
 */
package com.zaltato.greatdeals.activity.product_list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.greatdeals.R;
import com.zaltato.greatdeals.StoreTest;
import com.zaltato.greatdeals.activity.product_description.Activity_ProductDetail_simple;
import com.zaltato.greatdeals.customClasses.ProgressHUD;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class Activity_ProductListTest extends StoreTest {

    private Context app;

    @Before
    public void startTheApp() {
        app = RuntimeEnvironment.getApplication();
        startApp();
    }

    /** The list as a drawer category or a banner opens it. */
    private Intent category(String id, String name) {
        return new Intent(app, Activity_ProductList.class)
                .putExtra(app.getString(R.string.category_id), id).putExtra(app.getString(R.string.category_name), name);
    }

    private Activity_ProductList openCategory(String id, String name) {
        return launch(Activity_ProductList.class, category(id, name));
    }

    /** Opens the list as "view more" on a home rail does. */
    private Activity_ProductList openRail(String type, String title) {
        return launch(Activity_ProductList.class, new Intent(app, Activity_ProductList.class)
                .putExtra(app.getString(R.string.type), type).putExtra("title", title));
    }

    private static ProductListFragment fragment(Activity_ProductList a) {
        // The list itself lives in the fragment held by fragmentHolder, which owns the recycler
        // view and the filter and sort controls.
        return (ProductListFragment) a.getSupportFragmentManager().findFragmentById(R.id.fragmentHolder);
    }

    /** Waits until the list shows at least n tiles and returns the tile at position i. */
    private static View tile(final RecyclerView rv, final int n, int i) {
        // Waiting for the holder at position n - 1 makes sure all first n tiles are laid out. i
        // must be below n, or the holder returned can be null.
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= n && rv.findViewHolderForAdapterPosition(n - 1) != null);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    private static String text(View tile, int id) {
        return ((TextView) tile.findViewById(id)).getText().toString();
    }

    @Test
    public void categoryShowsItsProductsUnderItsName() {
        ProductListFragment f = fragment(openCategory("10", "Electronics"));
        View first = tile(f.mRecyclerView, 4, 0);
        assertEquals("Electronics", f.mFilterBy.getText().toString());
        assertEquals("Orbit X5 Smartphone", text(first, R.id.productlist_name));
        // The crossed-out price is the list price and the final price is the sale price. Here 499
        // against 399 gives the "20% off" below.
        assertEquals("$ 499.00", text(first, R.id.productlist_price));
        assertEquals("$ 399.00", text(first, R.id.productlist_finalprice));
        assertEquals("20% off", text(first, R.id.txt_percentoff));
        assertEquals(app.getString(R.string.instock), text(first, R.id.productlist_instock));
        assertEquals("Pixelon Lite Phone", text(tile(f.mRecyclerView, 4, 1), R.id.productlist_name));
    }

    @Test
    public void railShowsItsProductsUnderItsTitle() {
        ProductListFragment f = fragment(openRail("fashion", "Fashion"));
        View first = tile(f.mRecyclerView, 4, 0);
        assertEquals("Fashion", f.mFilterBy.getText().toString());
        assertEquals("Classic Cotton T-Shirt", text(first, R.id.productlist_name));
    }

    @Test
    public void sortPickReloadsInThatOrder() {
        ProductListFragment f = fragment(openCategory("12", "Laptops"));
        final RecyclerView rv = f.mRecyclerView;
        assertEquals("Lumen 14 Laptop", text(tile(rv, 3, 0), R.id.productlist_name));
        // A new sort order replaces the adapter, so an identity check on the adapter marks the
        // reload as done.
        final RecyclerView.Adapter before = rv.getAdapter();
        f.mOrderBy.performClick();
        ((RadioButton) ShadowDialog.getLatestDialog().findViewById(R.id.radio_hightolow)).performClick();
        waitFor(() -> rv.getAdapter() != before);
        // Ordered by price from high to low, the bundle comes first and the mouse last.
        assertEquals("Laptop Starter Bundle", text(tile(rv, 3, 0), R.id.productlist_name));
        assertEquals("Lumen 14 Laptop", text(tile(rv, 3, 1), R.id.productlist_name));
        assertEquals("Wireless Mouse", text(tile(rv, 3, 2), R.id.productlist_name));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageUntilTheLast() {
        ProductListFragment f = fragment(openCategory("10", "Electronics"));
        final RecyclerView rv = f.mRecyclerView;
        tile(rv, 4, 0);
        // Reaching the last tile of the first page loads page two, which takes the list from four
        // tiles to six.
        rv.scrollToPosition(3);
        waitFor(() -> rv.getAdapter().getItemCount() == 6);
        rv.scrollToPosition(5);
        // Scrolling to the end of the last page makes no further request and shows the "no more
        // items" alert instead.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.nomoreitems), shadowOf(alert).getMessage().toString());
        // the last page is not asked for again
        assertEquals(6, rv.getAdapter().getItemCount());
    }

    @Test
    public void emptyListShowsTheNoProductsPanel() {
        // The recently viewed rail is empty here, so the no-products panel replaces the list.
        final ProductListFragment f = fragment(openRail("recently_viewed", "Recently Viewed"));
        waitFor(() -> f.mLinearLayout_NoProduct_found.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, f.mLinearLayout_productlist.getVisibility());
    }

    @Test
    public void tileOpensTheDetailScreenOfItsType() {
        Activity_ProductList a = openCategory("10", "Electronics");
        // The click starts the detail screen straight away, so the intent is read with no wait.
        tile(fragment(a).mRecyclerView, 4, 0).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(Activity_ProductDetail_simple.class.getName(), next.getComponent().getClassName());
        assertEquals("101", next.getStringExtra(app.getString(R.string.category_id)));
        // The tile picks the detail screen class from the product's type and passes the type on as
        // an extra.
        assertEquals("simple", next.getStringExtra(app.getString(R.string.product_type)));
    }

    @Test
    public void emptyCartBadgeSaysTheCartIsEmpty() {
        Activity_ProductList a = openCategory("10", "Electronics");
        // With nothing in the cart the badge stays hidden, and tapping the cart icon only shows a
        // toast.
        assertEquals(View.GONE, a.bagde_text.getVisibility());
        a.findViewById(R.id.ll_hotlistback).performClick();
        assertEquals(app.getString(R.string.Empty_cart), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedReplyShowsTheErrorDialog() {
        // Category 99 makes the store fail, and the failure is shown in the dialog that holds
        // Textview_OK.
        openCategory("99", "Gone");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.Textview_OK) != null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void noReplyShowsTheErrorDialogInsteadOfTheProgress() {
        // With the server stopped, both ways of opening the list must end in the error dialog.
        server.stop();
        openCategory("10", "Electronics");
        waitForErrorDialog();
        openRail("fashion", "Fashion");
        waitForErrorDialog();
    }

    /**
     * Besides the error dialog appearing, no progress HUD may still be showing, so the failure
     * path must close the HUD.
     */
    private static void waitForErrorDialog() {
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.Textview_OK) != null);
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            assertFalse(d instanceof ProgressHUD && d.isShowing());
        }
    }

    @Test
    public void leavingBeforeTheReplyShowsNothing() {
        final List<Runnable> calls = new ArrayList<>();
        // Background work of every AsyncTask is captured here instead of run, so it can be
        // released after the activity is destroyed.
        ShadowPausedAsyncTask.overrideExecutor(calls::add);
        ActivityController<Activity_ProductList> list = Robolectric.buildActivity(Activity_ProductList.class, category("10", "Electronics")).setup();
        list.pause().stop().destroy();
        // The captured requests now run against a destroyed screen. Idling the looper then
        // delivers their results on the main thread.
        for (Runnable call : calls) {
            call.run();
        }
        shadowOf(Looper.getMainLooper()).idle();
        // The late results must not open the error dialog on the destroyed screen.
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.Textview_OK));
    }
}
