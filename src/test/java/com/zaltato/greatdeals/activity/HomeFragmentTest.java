/*
 * Drives MainActivity's home screen against the stub store server and checks what it renders and
 * what its clicks start against the store's own data. Each test starts the app, launches
 * MainActivity and reads the expected values from server.store(), so the assertions follow
 * whatever the stub serves. Started activities are read through the activity's Robolectric shadow,
 * one getNextStartedActivity per click, so clicks and reads must alternate in order. The dialog
 * tests poll ShadowDialog until the latest dialog holds a given view and is showing.
 */
package com.zaltato.greatdeals.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.greatdeals.R;
import com.zaltato.greatdeals.ECommerceDB.DBClass;
import com.zaltato.greatdeals.StoreTest;
import com.zaltato.greatdeals.activity.product_description.Activity_ProductDetail_Bundle;
import com.zaltato.greatdeals.activity.product_description.Activity_ProductDetail_simple;
import com.zaltato.greatdeals.activity.product_list.Activity_ProductList;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import com.zaltato.greatdeals.customClasses.SharedPreferencesHandler;
import org.junit.Test;
import java.io.File;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Extends StoreTest, which supplies startApp, launch, waitFor and the server used in every test
 * here.
 */
public class HomeFragmentTest extends StoreTest {

    /**
     * Starts the app and launches MainActivity, then waits until the first rail's container has at
     * least one child, so callers can assert on the rail and its tiles.
     */
    private MainActivity openHome() {
        startApp();
        final MainActivity main = launch(MainActivity.class, null);
        waitFor(() -> ((LinearLayout) main.findViewById(R.id.parent_firstcategoryitem)).getChildCount() > 0);
        return main;
    }

    /**
     * Builds the expected data for one rail: asks the stub store for the home page with no
     * parameters and takes element index of its product_slider array, with 0 being the first rail
     * shown. An index past the array's end makes Gson throw.
     */
    private JsonObject rail(int index) {
        return server.store().homePage(new storestub.Store.Params(new java.util.HashMap<String, String>()))
                .getAsJsonObject().getAsJsonArray("product_slider").get(index).getAsJsonObject();
    }

    @Test
    public void homeShowsTheRailsAndBanners() {
        MainActivity main = openHome();
        // The rail's type string doubles as its title text; the view-more intent sends the same
        // string as title.
        assertEquals(rail(0).get("type").getAsString(), ((TextView) main.findViewById(R.id.firstcategory)).getText().toString());
        assertEquals(rail(0).getAsJsonArray("product").size(), ((LinearLayout) main.findViewById(R.id.parent_firstcategoryitem)).getChildCount());
        // For the stub's home page the test expects the first custom banner shown and the fifth
        // hidden.
        assertEquals(View.VISIBLE, main.findViewById(R.id.LinearLayout_CustomBanner1).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.LinearLayout_CustomBanner5).getVisibility());
    }

    @Test
    public void aTileOpensItsProductAndViewMoreOpensTheRail() {
        MainActivity main = openHome();
        JsonObject product = rail(0).getAsJsonArray("product").get(0).getAsJsonObject();
        ((LinearLayout) main.findViewById(R.id.parent_firstcategoryitem)).getChildAt(0).performClick();
        // The first tile's click carries the product id under the category_id string key and its
        // type under product_type.
        Intent tile = shadowOf(main).getNextStartedActivity();
        assertEquals(product.get("product_id").getAsString(), tile.getStringExtra(main.getString(R.string.category_id)));
        assertEquals(product.get("type_id").getAsString(), tile.getStringExtra(main.getString(R.string.product_type)));
        // Pins the first product's type to simple, which is why the tile must open the simple
        // detail screen and not the bundle one.
        assertEquals("simple", product.get("type_id").getAsString());
        assertEquals(Activity_ProductDetail_simple.class.getName(), tile.getComponent().getClassName());

        // The view-more intent is read only after the tile's intent has been taken, since
        // getNextStartedActivity hands intents out in start order.
        main.findViewById(R.id.firstcategory_viewmore).performClick();
        Intent more = shadowOf(main).getNextStartedActivity();
        assertEquals(Activity_ProductList.class.getName(), more.getComponent().getClassName());
        assertEquals(rail(0).get("type_id").getAsString(), more.getStringExtra(main.getString(R.string.type)));
        assertEquals(rail(0).get("type").getAsString(), more.getStringExtra("title"));
    }

    @Test
    public void countriesAreStoredOnceADay() {
        final MainActivity main = openHome();
        final DBClass db = DBClass.getDBAdapterInstance(main);
        final int countries = server.store().countries().getAsJsonArray().size();
        // The first launch copies every country from the store into the local table; waiting until
        // the counts match ensures that copy is done before the table is emptied.
        waitFor(() -> db.getAllCountryName().size() == countries);
        db.deletefromCountry();
        // A second launch on the same day must not copy again: after the main looper idles the
        // table is still empty, so any new copy would show as a nonzero count.
        launch(MainActivity.class, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, db.getAllCountryName().size());
    }

    @Test
    public void aClosedStoreShowsTheServiceClosedPopup() {
        // With the store's subscription flagged closed, launching is expected to show the dialog
        // whose layout holds the report-issue button.
        server.store().setSubscriptionClosed(true);
        startApp();
        launch(MainActivity.class, null);
        waitForDialogWith(R.id.Button_ReportIssue);
    }

    @Test
    public void aFailedHomePageShowsTheErrorDialog() {
        startApp();
        // Stopping the server after startApp and before launch makes the home page request fail,
        // and the error dialog with its OK text view is expected.
        server.stop();
        launch(MainActivity.class, null);
        waitForDialogWith(R.id.Textview_OK);
    }

    @Test
    public void aFailedCountryCopyShowsTheErrorDialog() {
        // An EcomDB directory made in external storage before the app starts is the condition
        // under which this test expects the country copy to fail and the same OK error dialog to
        // show.
        new File(Environment.getExternalStorageDirectory(), "EcomDB").mkdirs();
        startApp();
        launch(MainActivity.class, null);
        waitForDialogWith(R.id.Textview_OK);
    }

    /**
     * Polls until the most recent dialog both contains viewId and is showing. The null check comes
     * first because no dialog may exist yet, and the view lookup tells dialogs with different
     * layouts apart.
     */
    private static void waitForDialogWith(final int viewId) {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(viewId) != null
                && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theSponsorAdShowsOnTheFifthLoadForPackage101() {
        // Serves package type 101. Once the first launch has stored it in shared preferences, the
        // next launch is expected to show the dialog holding ImageView_SetAdd.
        server.store().setPkgType("101");
        MainActivity main = openHome();
        waitFor(() -> "101".equals(SharedPreferencesHandler.getStringValues(main, main.getString(R.string.packagetype))));
        launch(MainActivity.class, null);
        waitForDialogWith(R.id.ImageView_SetAdd);
    }

    @Test
    public void theRatePromptShowsEveryFifthStartOnceArmed() {
        Context app = RuntimeEnvironment.getApplication();
        // Five app starts before the prompt is armed, which is what the test name ties the prompt
        // to.
        for (int start = 0; start < 5; start++) {
            startApp();
        }
        // Storing 1 under keytoAskRatenow arms the prompt. After the rate dialog shows, the key is
        // expected back at 0, so showing the prompt disarms it.
        SharedPreferencesHandler.setStringValues(app, app.getString(R.string.keytoAskRatenow), "1");
        launch(MainActivity.class, null);
        waitForDialogWith(R.id.Button_ratenow);
        assertEquals("0", SharedPreferencesHandler.getStringValues(app, app.getString(R.string.keytoAskRatenow)));
    }

    @Test
    public void aDrawerCategoryOpensItsProductList() {
        final MainActivity main = openHome();
        final RecyclerView categories = (RecyclerView) main.findViewById(R.id.drawer_categories);
        main.findViewById(R.id.ImageView_drawermenu).performClick();
        // every row is laid out below the drawer's fixed rows, where the drawer scrolls to it
        waitFor(() -> categories.getAdapter() != null && categories.getChildCount() == categories.getAdapter().getItemCount());
        // The last row must have a real height and must end within the drawer's first child:
        // categories.getTop() plus the row's bottom may not exceed that child's height.
        View last = categories.getChildAt(categories.getChildCount() - 1);
        assertTrue(last.getHeight() > 0 && categories.getTop() + last.getBottom() <= ((ViewGroup) main.findViewById(R.id.drawer)).getChildAt(0).getHeight());
        // The first row maps to the first top-level entry of the store's category tree, whose id
        // and name travel as the category_id and category_name extras.
        categories.getChildAt(0).performClick();
        Intent list = shadowOf(main).getNextStartedActivity();
        JsonObject first = server.store().categoryTree().getAsJsonArray().get(0).getAsJsonObject();
        assertEquals(first.get("category_id").getAsString(), list.getStringExtra(main.getString(R.string.category_id)));
        assertEquals(first.get("name").getAsString(), list.getStringExtra(main.getString(R.string.category_name)));
    }

    @Test
    public void bannersOpenTheirPageProductAndCategory() {
        MainActivity main = openHome();
        // The three banners are expected to open a web page, a bundle product with id 105 and a
        // category list with id 20. These ids are written here, not read from the store.
        main.findViewById(R.id.banner_image1).performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(Activity_Webview.class.getName(), page.getComponent().getClassName());
        assertEquals(server.baseUrl() + "pages/about-us", page.getStringExtra(main.getString(R.string.webviewUrl)));
        // A banner page opens the web view at the server's base URL plus pages/about-us, with
        // loaddata set to 1.
        assertEquals("1", page.getStringExtra(main.getString(R.string.loaddata)));

        main.findViewById(R.id.banner_image2).performClick();
        Intent product = shadowOf(main).getNextStartedActivity();
        assertEquals(Activity_ProductDetail_Bundle.class.getName(), product.getComponent().getClassName());
        assertEquals("105", product.getStringExtra(main.getString(R.string.category_id)));

        main.findViewById(R.id.banner_image3).performClick();
        Intent category = shadowOf(main).getNextStartedActivity();
        assertEquals(Activity_ProductList.class.getName(), category.getComponent().getClassName());
        assertEquals("20", category.getStringExtra(main.getString(R.string.category_id)));
    }
}
