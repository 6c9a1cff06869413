/*
 * Robolectric tests for the product detail screens of each product type (simple, configurable,
 * bundle, grouped, downloadable, virtual and the generic one). Each runs against the stub store in
 * server and the app's shared preferences. Screens open through open(), which waits until the
 * product name is filled, marking the load as done. The tests then drive options, cart, wishlist,
 * gallery, delivery and navigation through the activities' public fields. Actions are checked
 * either in the store (quotes, wishlist, visitor history) or through the next started intent,
 * toast or alert.
 */
package com.zaltato.greatdeals.activity.product_description;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.greatdeals.R;
import com.zaltato.greatdeals.StoreTest;
import com.zaltato.greatdeals.activity.Cart_details.Activity_CartDetails;
import com.zaltato.greatdeals.activity.app_login.Activity_login;
import com.zaltato.greatdeals.customClasses.SharedPreferencesHandler;
import com.zaltato.greatdeals.model.BannerModel;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import storestub.Store;

public class ProductDetailTest extends StoreTest {

    /**
     * One application context is used for resource strings, intents and shared preferences in
     * every test.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void start() {
        startApp();
        // Empty loop: it drains every activity start that startApp() queued. After that, next()
        // and peekNextStartedActivity only see intents started by the screen under test.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
    }

    /**
     * Builds the intent as list tiles do, with the product id under category_id and the type under
     * product_type.
     */
    private <T extends Activity_ProductDetailBase> T open(Class<T> screen, String productId, String type) {
        Intent intent = new Intent(app, screen);
        intent.putExtra(app.getString(R.string.category_id), productId);
        intent.putExtra(app.getString(R.string.product_type), type);
        return open(screen, intent);
    }

    private static <T extends Activity_ProductDetailBase> T open(Class<T> screen, Intent intent) {
        final T activity = launch(screen, intent);
        // An empty name means the product reply has not been bound yet, so every test starts from
        // a fully loaded screen.
        waitFor(() -> activity.mProductName.getText().length() > 0);
        return activity;
    }

    /**
     * The wait uses peek so the intent stays queued, and then get removes it. A second next()
     * therefore waits for a new start.
     */
    private Intent next(final Activity_ProductDetailBase activity) {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    private void logIn() {
        // Storing the demo customer's id under CustomerID is all the login this class needs.
        // Wishlist calls then run for that customer.
        SharedPreferencesHandler.setStringValues(app, app.getString(R.string.CustomerID), demo().id);
    }

    private Store.Customer demo() {
        return server.store().customerByEmail("demo@example.com");
    }

    private List<String> wishlist() {
        // Returns only the product ids in the demo customer's wishlist, so checks can ask whether
        // a product is in it.
        List<String> ids = new ArrayList<>();
        for (Store.WishItem w : demo().wishlist) ids.add(w.productId);
        return ids;
    }

    private static String alert() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Returns null until some alert is shown, so waitFor conditions written as
        // "text".equals(alert()) never throw.
        return dialog == null ? null : shadowOf(dialog).getMessage().toString();
    }

    /**
     * Clicks, then idles the main looper: the binders' debouncing listener drops every click until
     * its re-enable runnable has run there.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Spinner spinner(LinearLayout area, int index) {
        // The option areas hold their spinners as direct children, so an index picks one option. A
        // child that is not a Spinner makes the cast throw.
        return (Spinner) area.getChildAt(index);
    }

    @Test
    public void simpleProductShowsItsDataAndRecordsTheView() {
        // Setting a visitor id before opening makes the view get recorded under "5001", which the
        // last assertion reads from the store.
        SharedPreferencesHandler.setStringValues(app, app.getString(R.string.visitorId), "5001");
        Activity_ProductDetail_simple a = open(Activity_ProductDetail_simple.class, "101", "simple");

        assertEquals("Orbit X5 Smartphone", a.mProductName.getText().toString());
        assertEquals("$399.00", a.mProductFinalPrice.getText().toString());
        assertEquals("$499.00", a.mProductPrice.getText().toString());
        // The discount comes from the two prices: (499 - 399) / 499 is about 20.04%, which shows
        // as "20% off".
        assertEquals("20% off", a.txt_offer.getText().toString());
        assertEquals("In stock", a.mProductStockAvalability.getText().toString());
        assertEquals("2 reviews", a.mProductReviewCount.getText().toString());
        assertEquals("One phone per customer. Pick up within 14 days.", a.tv_fine_print_heading.getText().toString().trim());
        // The description is loaded as HTML into the web view, so the check looks inside the last
        // loaded data.
        assertTrue(shadowOf(a.webView).getLastLoadDataWithBaseURL().data.contains("dual camera"));
        // The first specification line is the area's second child.
        assertEquals("Display: 6.5 inch", ((TextView) a.mProductDetailSpecificationArea.getChildAt(1)).getText().toString());
        assertEquals(1, a.viewPager.getAdapter().getCount());
        assertEquals(2, a.mRelatedProductsArea.getChildCount());
        assertEquals(View.VISIBLE, a.mLinearLayout_CustomBanner.getVisibility());
        // One visit leaves exactly one entry, product 101, in that visitor's history.
        assertEquals(Collections.singletonList("101"), server.store().visitorHistory("5001"));
    }

    @Test
    public void eachTypeShowsItsOptions() {
        Activity_ProductDetail_Configurable conf = open(Activity_ProductDetail_Configurable.class, "103", "configurable");
        // The configurable product's first option is the colour spinner.
        Spinner colour = spinner(conf.mProductDetailOptionArea, 0);
        assertEquals(View.VISIBLE, conf.LinearLayout_ColorParent.getVisibility());
        // Its four entries start with an entry that counts as no choice. Position 2 is "Blue",
        // which addToCartSendsTheChosenOptionsAndStoresTheQuote selects.
        assertEquals(4, colour.getCount());
        assertEquals("Blue", ((TextView) colour.getAdapter().getView(2, null, colour).findViewById(R.id.spinner_text)).getText().toString());

        Activity_ProductDetail_Bundle bundle = open(Activity_ProductDetail_Bundle.class, "105", "bundle");
        // The bundle shows four option rows, and each row is a spinner.
        assertEquals(4, bundle.mproductdetail_bundleOptions_area.getChildCount());
        assertEquals(3, spinner(bundle.mproductdetail_bundleOptions_area, 1).getCount());
        assertEquals(3, spinner(bundle.mproductdetail_bundleOptions_area, 3).getCount());
        // the out-of-stock mouse, in the row its option's title had
        Spinner mouse = spinner(bundle.mproductdetail_bundleOptions_area, 2);
        // The row built for position 0 is handed back as convertView for position 1. This checks
        // that the adapter fully rebinds a recycled row, here for the out-of-stock mouse.
        View row = mouse.getAdapter().getDropDownView(1, mouse.getAdapter().getDropDownView(0, null, mouse), mouse);
        assertEquals("Wireless Mouse", ((TextView) row.findViewById(R.id.spinner_text)).getText().toString());

        ActivityProductDetail_Grouped grouped = open(ActivityProductDetail_Grouped.class, "203", "grouped");
        // The grouped product lists two associated products. Each row starts with a text that
        // begins with the product's name.
        assertEquals(2, grouped.mproductdetail_Associated_area.getChildCount());
        assertTrue(((TextView) ((LinearLayout) grouped.mproductdetail_Associated_area.getChildAt(0)).getChildAt(0)).getText().toString().startsWith("Floral Summer Dress"));

        Activity_ProductDetail_Download download = open(Activity_ProductDetail_Download.class, "401", "downloadable");
        assertEquals("Samples: Sample chapter", ((TextView) download.mProductdetail_downloadable.getChildAt(0)).getText().toString());

        Activity_ProductDetail_virtual virtual = open(Activity_ProductDetail_virtual.class, "501", "virtual");
        assertEquals("Spa Day Voucher", virtual.mProductName.getText().toString());
        assertEquals("50% off", virtual.txt_offer.getText().toString());

        // With no type extra the generic screen is used, and it loads the description into
        // mProductDesc.
        Activity_productDetail generic = open(Activity_productDetail.class, "101", null);
        assertTrue(shadowOf(generic.mProductDesc).getLastLoadDataWithBaseURL().data.contains("dual camera"));
    }

    @Test
    public void galleryTapOpensTheImagesFullScreenAndPagesThem() {
        Activity_ProductDetail_Bundle a = open(Activity_ProductDetail_Bundle.class, "105", "bundle");
        // Pager pages are only attached after layout, so the test waits for one before clicking.
        waitFor(() -> a.viewPager.getChildCount() > 0);
        click(a.viewPager.getChildAt(0));
        Intent intent = next(a);
        assertEquals(Activity_FullScreen_Image.class.getName(), intent.getComponent().getClassName());
        // All three gallery images are passed to the full-screen viewer, along with the tapped
        // position as the string "0".
        List<BannerModel> images = intent.getParcelableArrayListExtra("mylist");
        assertEquals(3, images.size());
        assertEquals("0", intent.getStringExtra("position"));

        Activity_FullScreen_Image full = launch(Activity_FullScreen_Image.class, intent);
        // The next and previous buttons move the pager one page each way, here from 0 to 1 and
        // back.
        click(full.next_btn);
        waitFor(() -> full.viewPager.getCurrentItem() == 1);
        click(full.prev_btn);
        waitFor(() -> full.viewPager.getCurrentItem() == 0);
    }

    @Test
    public void addToCartSendsTheChosenOptionsAndStoresTheQuote() {
        Activity_ProductDetail_Configurable a = open(Activity_ProductDetail_Configurable.class, "103", "configurable");
        // Position 2 is "Blue". The store must receive it as the value of the "Color" option.
        spinner(a.mProductDetailOptionArea, 0).setSelection(2);
        click(a.mProductDetail_AddToCart);
        // The quote id is saved to preferences only when the add succeeds, so its presence marks
        // the request as done.
        waitFor(() -> SharedPreferencesHandler.getStringValues(app, app.getString(R.string.quoteID)) != null);

        Store.Quote quote = server.store().quote(SharedPreferencesHandler.getStringValues(app, app.getString(R.string.quoteID)));
        assertEquals(1, quote.count());
        assertEquals("103", quote.items.get(0).productId);
        assertEquals("Blue", quote.items.get(0).options.get("Color"));
        // The saved cart count matches the one item in the quote.
        assertEquals(1, SharedPreferencesHandler.getIntValues(app, app.getString(R.string.cartCount)));
        assertEquals("Aero Phone Case has been added to your cart.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void groupedQuantitiesGoToTheCart() {
        ActivityProductDetail_Grouped a = open(ActivityProductDetail_Grouped.class, "203", "grouped");
        ((EditText) ((LinearLayout) a.mproductdetail_Associated_area.getChildAt(1)).getChildAt(1)).setText("2");
        click(a.mProductDetail_AddToCart);
        waitFor(() -> SharedPreferencesHandler.getStringValues(app, app.getString(R.string.quoteID)) != null);

        Store.Quote quote = server.store().quote(SharedPreferencesHandler.getStringValues(app, app.getString(R.string.quoteID)));
        // The row left empty is not sent, so the quote holds just product 205, with quantity 2.
        assertEquals(1, quote.count());
        assertEquals("205", quote.items.get(0).productId);
        assertEquals(2, quote.items.get(0).qty);
    }

    @Test
    public void buyNowAddsToCartAndOpensTheCart() {
        Activity_ProductDetail_simple a = open(Activity_ProductDetail_simple.class, "101", "simple");
        click(a.mLinearLayout_BuyNow);
        // Buy now adds the product to the cart as well as opening the cart screen. The quote saved
        // in preferences proves the add.
        assertEquals(Activity_CartDetails.class.getName(), next(a).getComponent().getClassName());
        assertEquals("101", server.store().quote(SharedPreferencesHandler.getStringValues(app, app.getString(R.string.quoteID))).items.get(0).productId);
    }

    @Test
    public void optionsNotChosenAreRefused() {
        Activity_ProductDetail_Configurable conf = open(Activity_ProductDetail_Configurable.class, "103", "configurable");
        // No colour was picked, so the spinner stays on its first entry, which counts as not
        // chosen. The screen refuses with a toast before any store call.
        click(conf.mProductDetail_AddToCart);
        assertEquals(app.getString(R.string.selectoptions), ShadowToast.getTextOfLatestToast());

        Activity_ProductDetail_Bundle bundle = open(Activity_ProductDetail_Bundle.class, "105", "bundle");
        spinner(bundle.mproductdetail_bundleOptions_area, 0).setSelection(1);
        // Clears the toast from the configurable screen, so the next assertion sees a toast raised
        // by the bundle.
        ShadowToast.reset();
        click(bundle.mLinearLayout_BuyNow);
        // Choosing only one of the bundle's options is still refused. Nothing is started and no
        // quote is stored.
        assertEquals(app.getString(R.string.selectoptions), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(bundle).peekNextStartedActivity());
        assertNull(SharedPreferencesHandler.getStringValues(app, app.getString(R.string.quoteID)));
    }

    @Test
    public void storeRefusalsAreShown() {
        Activity_ProductDetail_simple mouse = open(Activity_ProductDetail_simple.class, "106", "simple");
        // Product 106 shows as out of stock, but add-to-cart still reaches the store, and the
        // store's refusal is shown in an alert.
        assertEquals("Out of stock", mouse.mProductStockAvalability.getText().toString());
        click(mouse.mProductDetail_AddToCart);
        waitFor(() -> "Wireless Mouse is out of stock.".equals(alert()));

        ActivityProductDetail_Grouped grouped = open(ActivityProductDetail_Grouped.class, "203", "grouped");
        click(grouped.mProductDetail_AddToCart);
        // Adding a grouped product with no quantities is refused by the store with its own
        // message.
        waitFor(() -> "Please specify the quantity of product(s).".equals(alert()));

        Intent intent = new Intent(app, Activity_ProductDetail_simple.class);
        intent.putExtra(app.getString(R.string.category_id), "999");
        // launch is used instead of open because an unknown product never fills the name that open
        // waits for.
        launch(Activity_ProductDetail_simple.class, intent);
        waitFor(() -> "Product 999 does not exist.".equals(alert()));
    }

    @Test
    public void wishlistAddAndRemoveWhenLoggedIn() {
        logIn();
        Activity_ProductDetail_simple a = open(Activity_ProductDetail_simple.class, "101", "simple");
        // For a logged-in customer the add button shows while the product is not yet in the
        // wishlist. The add and remove buttons swap after each store reply.
        assertEquals(View.VISIBLE, a.FrameLayout_AddtoWishList.getVisibility());

        click(a.FrameLayout_AddtoWishList);
        waitFor(() -> a.FrameLayout_RemovefromWishList.getVisibility() == View.VISIBLE);
        assertTrue(wishlist().contains("101"));

        click(a.FrameLayout_RemovefromWishList);
        waitFor(() -> a.FrameLayout_AddtoWishList.getVisibility() == View.VISIBLE);
        assertFalse(wishlist().contains("101"));
    }

    @Test
    public void wishlistWhenLoggedOutOpensLoginAndTheAddCompletesAfterLogin() {
        Activity_ProductDetail_virtual a = open(Activity_ProductDetail_virtual.class, "501", "virtual");
        // With no customer logged in, the wishlist tap opens the login screen instead of calling
        // the store.
        click(a.mLinearLayout_AddtoWishList);
        Intent login = next(a);
        assertEquals(Activity_login.class.getName(), login.getComponent().getClassName());
        // The extras tell the login screen to finish the wishlist add and which detail screen type
        // to reopen.
        assertEquals("AddtoWishlist", login.getStringExtra(app.getString(R.string.intentto)));
        assertEquals("virtual", login.getStringExtra(app.getString(R.string.product_type)));

        final Activity_login loginScreen = launch(Activity_login.class, login);
        ((EditText) loginScreen.findViewById(R.id.EditText_login_email)).setText("demo@example.com");
        ((EditText) loginScreen.findViewById(R.id.EditText_login_password)).setText("demo1234");
        click(loginScreen.findViewById(R.id.LinearLayout_login_submit));
        // After a successful login, the login screen starts the product screen again instead of
        // only closing.
        waitFor(() -> shadowOf(loginScreen).peekNextStartedActivity() != null);
        Intent reopen = shadowOf(loginScreen).getNextStartedActivity();
        assertEquals(Activity_ProductDetail_virtual.class.getName(), reopen.getComponent().getClassName());

        // Reopening with that intent makes the screen finish the pending add to the wishlist.
        open(Activity_ProductDetail_virtual.class, reopen);
        waitFor(() -> wishlist().contains("501"));
    }

    @Test
    public void addToCartFromAWishlistItemMovesItToTheCart() {
        logIn();
        // The wishlist item at index 1 is used, and the test later expects its product id to be
        // "201".
        Store.WishItem tee = demo().wishlist.get(1);
        Intent intent = new Intent(app, Activity_ProductDetail_Configurable.class);
        intent.putExtra(app.getString(R.string.category_id), tee.productId);
        // Passing the wishlist item id marks the product as coming from the wishlist, which is why
        // the remove button shows.
        intent.putExtra(app.getString(R.string.itemId), tee.id);
        Activity_ProductDetail_Configurable a = open(Activity_ProductDetail_Configurable.class, intent);
        assertEquals(View.VISIBLE, a.FrameLayout_RemovefromWishList.getVisibility());
        // Position 1 of the first option spinner is "S", the value the quote must carry for
        // "Size".
        spinner(a.mProductDetailOptionArea, 0).setSelection(1);
        click(a.mProductDetail_AddToCart);
        // Adding a wishlist item to the cart takes it off the wishlist, and that removal is what
        // the test waits for.
        waitFor(() -> !wishlist().contains("201"));
        assertEquals("S", server.store().activeQuote(demo().id).items.get(0).options.get("Size"));
    }

    @Test
    public void deliveryCheckByPincode() {
        Activity_ProductDetail_simple a = open(Activity_ProductDetail_simple.class, "101", "simple");
        click(a.btn_checkdelivery);
        // An empty pincode gets its message at once, with no wait, so the check happens before any
        // request.
        assertEquals(app.getString(R.string.enterpincode), a.Textview_checkDelivery.getText().toString());

        a.EditText_pincode.setText("62701");
        click(a.btn_checkdelivery);
        // Known pincodes get a delivery estimate, while unknown ones get a refusal text in the
        // same view.
        waitFor(() -> a.Textview_checkDelivery.getText().toString().equals("Delivery to 62701 in 2 days."));

        a.EditText_pincode.setText("30301");
        click(a.btn_checkdelivery);
        waitFor(() -> a.Textview_checkDelivery.getText().toString().equals("Sorry, we do not deliver to 30301 yet."));

        a.EditText_pincode.setText("12");
        click(a.btn_checkdelivery);
        // A pincode as short as "12" is answered with an alert instead of the text view.
        waitFor(() -> "Please enter a valid pincode.".equals(alert()));
    }

    @Test
    public void locationTapShowsTheDealsPlace() {
        Activity_ProductDetail_simple a = open(Activity_ProductDetail_simple.class, "101", "simple");
        click(a.mLinearLayout_location);
        // The location tap shows the deal's place in an alert straight away.
        assertEquals("Main Street Mall, Springfield", alert());
    }

    @Test
    public void reviewCountOpensTheReviews() {
        Activity_ProductDetail_simple a = open(Activity_ProductDetail_simple.class, "101", "simple");
        click(a.mProductReviewCount);
        Intent intent = next(a);
        assertEquals("com.zaltato.greatdeals.activity.Activity_Reviews", intent.getComponent().getClassName());
        // The reviews screen receives the product id under category_id, the same key the detail
        // screens use.
        assertEquals("101", intent.getStringExtra(app.getString(R.string.category_id)));
    }

    @Test
    public void relatedProductTileOpensThatProduct() {
        Activity_ProductDetail_simple a = open(Activity_ProductDetail_simple.class, "101", "simple");
        // The second related tile is product 103, which opens on the configurable screen.
        click(a.mRelatedProductsArea.getChildAt(1));
        Intent intent = next(a);
        assertEquals(Activity_ProductDetail_Configurable.class.getName(), intent.getComponent().getClassName());
        assertEquals("103", intent.getStringExtra(app.getString(R.string.category_id)));
    }
}
