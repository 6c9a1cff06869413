/*
 * Walks a logged-in customer through checkout against the stub store. The flow covers the cart,
 * the address form, the payment screen with its review and totals, and placing the order by cash
 * on delivery, PayPal and PayU, along with the address and payment errors. Every test starts from
 * the state the @Before method builds, drives the real activities with clicks and typing, and
 * checks results both on screen and in the store's records: the quote's saved addresses, the
 * orders list and the active quote. The helpers build on each other. checkout opens the address
 * screen, fillBilling fills it, payment goes on to the payment screen, and payWithPayPal reaches
 * the approval page, so each one needs the step before it.
 */
package com.zaltato.greatdeals.activity.Payment_info_Paypal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.google.gson.JsonObject;
import com.greatdeals.R;
import com.zaltato.greatdeals.AccountAreaTest;
import com.zaltato.greatdeals.ECommerceDB.DBClass;
import com.zaltato.greatdeals.activity.Activity_ShippingDetails;
import com.zaltato.greatdeals.activity.CustomPopUpWindow;
import com.zaltato.greatdeals.activity.MainActivity;
import com.zaltato.greatdeals.activity.Cart_details.Activity_CartDetails;
import com.zaltato.greatdeals.activity.app_login.Activity_login;
import com.zaltato.greatdeals.customClasses.SharedPreferencesHandler;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import storestub.Store;

/**
 * Extends AccountAreaTest for the open, type, click, pref, alert, app and colours helpers used
 * throughout.
 */
public class CheckoutTest extends AccountAreaTest {

    /**
     * The app started and its home page loaded (which fills the country table), one Orbit X5
     * (399.00) in the demo customer's cart, and the customer logged in on the login screen.
     */
    @Before
    public void loggedInWithACart() {
        // After MainActivity opens, the setup waits for four countries and a stored currency
        // symbol, because the later country picks and the price texts read them.
        colours();
        final DBClass db = DBClass.getDBAdapterInstance(open(MainActivity.class, null).get());
        waitFor(() -> db.getAllCountryName().size() == 4 && pref(R.string.CurrencySymbol) != null);
        // Puts product 101 with quantity 1 into customer 1's cart on the store side before login;
        // the order test later checks that line.
        server.store().putInCart("1", "101", 1, "");
        Activity_login login = open(Activity_login.class, new Intent(app(), Activity_login.class)).get();
        type(login, R.id.EditText_login_email, "demo@example.com");
        type(login, R.id.EditText_login_password, "demo1234");
        click(login, R.id.LinearLayout_login_submit);
        // Login counts as done once the login activity finishes itself.
        waitFor(login::isFinishing);
    }

    /** The cart's check out as the user taps it: the address screen it opens. */
    private Activity_ShippingDetails checkout() {
        // The cart layout becomes visible once its data has loaded, and checkout is clicked only
        // then. The intent it queued is then opened as the address screen.
        final Activity_CartDetails cart = open(Activity_CartDetails.class, new Intent(app(), Activity_CartDetails.class)).get();
        waitFor(() -> cart.findViewById(R.id.LinearLayout_cart).getVisibility() == View.VISIBLE);
        click(cart, R.id.TextView_checkout);
        return open(Activity_ShippingDetails.class, shadowOf(cart).getNextStartedActivity()).get();
    }

    /** Opens the list the view opens and picks the item. */
    private static void pick(Activity a, int id, String item) {
        // Clicking the view is expected to show an AlertDialog list, and the item is chosen by the
        // position of its label among the dialog's items.
        click(a, id);
        AlertDialog list = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(list).clickOnItem(Arrays.asList(shadowOf(list).getItems()).indexOf(item));
    }

    /** Waits for the call under way: its progress dialog closes. */
    private static void callDone() {
        // Reads the latest dialog as the progress dialog of the call just started, so it must be
        // used only after such a dialog has appeared.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    private static String text(Activity a, int id) {
        return ((EditText) a.findViewById(id)).getText().toString();
    }

    /** The billing address in California; the names and email are prefilled. */
    private static void fillBilling(final Activity_ShippingDetails a) {
        pick(a, R.id.LinearLayout_selectCountry, "United States");
        // Choosing a country with regions shows the state dropdown row, and the state pick waits
        // for it to become visible.
        waitFor(() -> a.findViewById(R.id.ll_dropdown).getVisibility() == View.VISIBLE);
        pick(a, R.id.EditText_StateDropdown, "California");
        type(a, R.id.EditText_addressLine1, "12 Elm Street");
        type(a, R.id.EditText_TownCity, "Springfield");
        type(a, R.id.EditText_postcode, "90001");
        type(a, R.id.EditText_Phone, "555-0100");
    }

    private static Intent nextStarted(final Activity a) {
        // Peeks until an intent is queued and then takes it, for activities started after an
        // asynchronous call.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    /** Checkout with the billing address shipped to: the payment screen Next opens, once it shows the review. */
    private Activity_PaymentMethod_details payment() {
        Activity_ShippingDetails a = checkout();
        fillBilling(a);
        // Ticking same-as-billing copies the billing address into the shipping fields, so only one
        // address has to be filled.
        click(a, R.id.CheckBox_sameAsBilling);
        click(a, R.id.TextView_nextyourOrder);
        final Activity_PaymentMethod_details p = open(Activity_PaymentMethod_details.class, nextStarted(a)).get();
        // The grand total text stays empty until the review call has filled the screen.
        waitFor(() -> p.mGrandTotal.getText().length() > 0);
        return p;
    }

    private static void choose(RadioButton payment) {
        payment.performClick();
        // Choosing a method starts a call whose progress dialog must close before any totals are
        // read.
        callDone();
    }

    /** PayPal chosen and placed: the approval page the token opens, after its button has run. */
    private Webview_Paypal payWithPayPal(Activity_PaymentMethod_details p) throws Exception {
        choose(p.mRadio_paypal);
        click(p, R.id.TextView_Payment_confirm);
        Intent paypal = nextStarted(p);
        assertEquals(Webview_Paypal.class.getName(), paypal.getComponent().getClassName());
        String url = paypal.getStringExtra("paypal_url");
        // The approval URL points at the stub server's webscr page with an express-checkout token
        // starting with EC-.
        assertTrue(url.startsWith(server.baseUrl() + "webscr?cmd=_express-checkout&token=EC-"));
        Webview_Paypal page = open(Webview_Paypal.class, paypal).get();
        ShadowWebView web = shadowOf(page.mWebView);
        assertEquals(url, web.getLastLoadedUrl());
        // the WebView here runs no script: do what the page's button does, on the WebView's own thread
        Matcher button = Pattern.compile("Android\\.paymentResult\\('([^']*)', '([^']*)'\\)").matcher(get(url));
        assertTrue(button.find());
        // Passes the first and second quoted arguments of the page's Android.paymentResult call to
        // the interface registered as Android, on a new thread. The thread is joined at once, so
        // the test goes on only after the result has been handled.
        Thread script = new Thread(() -> ((JavaScriptInterface) web.getJavascriptInterface("Android")).paymentResult(button.group(1), button.group(2)));
        script.start();
        script.join();
        return page;
    }

    private static String get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream(); Scanner s = new Scanner(in, StandardCharsets.UTF_8.name())) {
            // The \A delimiter makes Scanner return the whole stream as one token.
            return s.useDelimiter("\\A").next();
        }
    }

    private JsonObject review() {
        Map<String, String> p = new HashMap<>();
        // Reads the review for customer 1's active quote, so it reflects what Next saved on the
        // store side. With no active quote, the .id access throws.
        p.put("quote_id", server.store().activeQuote("1").id);
        p.put("cust_id", "1");
        return server.store().orderReview(new Store.Params(p)).getAsJsonObject();
    }

    @Test
    public void addressesArePrefilledAndNextSavesThemOnTheQuote() {
        Activity_ShippingDetails a = checkout();
        assertEquals("Demo", text(a, R.id.EditText_firstname));
        assertEquals("Shopper", text(a, R.id.EditText_Lastname));
        assertEquals("demo@example.com", text(a, R.id.EditText_Emailaddress));
        fillBilling(a);
        assertEquals("California", text(a, R.id.EditText_StateDropdown));
        // A country with regions fills the dropdown and hides the typed state input.
        assertEquals(View.GONE, a.findViewById(R.id.EditTextParent_stateInput).getVisibility());

        click(a, R.id.CheckBox_sameAsBilling);
        // With same-as-billing ticked, the shipping form is hidden but its fields hold the billing
        // values.
        assertEquals(View.GONE, a.findViewById(R.id.LinearLayout_ShippingParentLayout).getVisibility());
        assertEquals("12 Elm Street", text(a, R.id.EditText_Shipping_addressLine1));
        click(a, R.id.TextView_nextyourOrder);

        assertEquals(Activity_PaymentMethod_details.class.getName(), nextStarted(a).getComponent().getClassName());
        JsonObject shipping = review().getAsJsonObject("shipping_address");
        assertEquals("12 Elm Street", shipping.get("street").getAsString());
        assertEquals("California", shipping.get("region").getAsString());
        // United States is saved under the country code US.
        assertEquals("US", shipping.get("country_id").getAsString());
        assertEquals("555-0100", review().getAsJsonObject("billing_address").get("telephone").getAsString());
    }

    @Test
    public void paymentScreenShowsTheReviewAndAChoiceOfMethodUpdatesTheTotals() {
        Activity_PaymentMethod_details p = payment();
        assertEquals("Demo Shopper", p.mBillingName.getText().toString());
        assertEquals("12 Elm Street, Springfield, California 90001, US", p.mShippingAddress.getText().toString());
        assertEquals("555-0100", p.mShippingPhone.getText().toString());
        RadioButton flat = (RadioButton) p.mRadioGroup_ShippingMethod.getChildAt(0);
        RadioButton free = (RadioButton) p.mRadioGroup_ShippingMethod.getChildAt(1);
        // Shipping methods are listed with their price, and the first one, flat rate at 5.00, is
        // checked by default.
        assertEquals("Flat Rate ($ 5.00)", flat.getText().toString());
        assertEquals("Free Shipping ($ 0.00)", free.getText().toString());
        assertTrue(flat.isChecked());
        assertEquals("Subtotal: $ 399.00", p.mSubTotal.getText().toString());
        assertEquals("Delivery: $ 5.00", p.mDeliveryCharges.getText().toString());
        assertEquals("Discount: $ 0.00", p.mDiscount.getText().toString());
        assertEquals("Tax: $ 0.00", p.mTaxes.getText().toString());
        // 399.00 subtotal + 5.00 delivery + 0.00 tax - 0.00 discount = 404.00.
        assertEquals("Grand total: $ 404.00", p.mGrandTotal.getText().toString());
        assertEquals(View.GONE, p.ll_Cod.getVisibility());
        for (RadioButton offered : new RadioButton[]{p.mRadio_CashonDelivery, p.mRadio_check_Money_order, p.mRadio_BankTransfer, p.mRadio_creditCard, p.mRadio_paypal, p.mRadio_PayU}) {
            assertEquals(View.VISIBLE, offered.getVisibility());
        }
        // Every payment method except free is offered, and the cash-on-delivery fee row stays
        // hidden until that method is chosen.
        assertEquals(View.GONE, p.mRadio_free.getVisibility());
        assertEquals("Cash On Delivery", p.mRadio_CashonDelivery.getText().toString());

        free.performClick();
        callDone();
        assertEquals("Delivery: $ 0.00", p.mDeliveryCharges.getText().toString());
        // Free shipping drops delivery to 0.00, so the total equals the 399.00 subtotal.
        assertEquals("Grand total: $ 399.00", p.mGrandTotal.getText().toString());
        choose(p.mRadio_CashonDelivery);
        assertEquals(View.VISIBLE, p.mLinearLayout_CODViewText.getVisibility());
        assertEquals("Cash on delivery fee: $ 2.00", p.mCashonDelivery.getText().toString());
        assertEquals(View.VISIBLE, p.ll_Cod.getVisibility());
        // Cash on delivery adds its 2.00 fee: 399.00 + 0.00 delivery + 2.00 = 401.00.
        assertEquals("Grand total: $ 401.00", p.mGrandTotal.getText().toString());

        click(p, R.id.TextView_Change_ShippingAddress);
        assertEquals(Activity_ShippingDetails.class.getName(), shadowOf(p).getNextStartedActivity().getComponent().getClassName());
        click(p, R.id.TextView_Payment_cancel);
        assertTrue(p.isFinishing());
    }

    @Test
    public void cashOnDeliveryPlacesTheOrderAndContinueArmsTheRatePrompt() {
        Activity_PaymentMethod_details p = payment();
        choose(p.mRadio_CashonDelivery);
        // Flat rate is still selected here, so the placed order totals 399.00 + 5.00 delivery +
        // 2.00 fee = 406.00, as checked below.
        click(p, R.id.TextView_Payment_confirm);

        Intent success = nextStarted(p);
        assertEquals(CustomPopUpWindow.class.getName(), success.getComponent().getClassName());
        final String orderId = success.getStringExtra(app().getString(R.string.ordernumber));
        Store.Order order = server.store().orders("1").get(0);
        assertEquals(orderId, order.id);
        assertEquals("101", order.lines.get(0).productId);
        assertEquals("Springfield", order.shippingAddress.get("city").getAsString());
        Map<String, String> detail = new HashMap<>();
        detail.put("cust_id", "1");
        detail.put("order_id", orderId);
        assertEquals("406.00", server.store().orderDetail(new Store.Params(detail)).getAsJsonObject().get("grand_total").getAsString());
        // After the order is placed, customer 1 has no active quote in the store, and the app
        // clears its quote id and cart count.
        assertNull(server.store().activeQuote("1"));
        assertNull(pref(R.string.quoteID));
        assertEquals(0, SharedPreferencesHandler.getIntValues(app(), app().getString(R.string.cartCount)));

        CustomPopUpWindow popup = open(CustomPopUpWindow.class, success).get();
        // The success popup shows a toast naming the order id it received in its intent.
        waitFor(() -> ("Thank you! Your order #" + orderId + " has been placed.").equals(ShadowToast.getTextOfLatestToast()));
        click(popup, R.id.Button_continue);
        // Continue arms the rate prompt by storing 1 under keytoAskRatenow and returns to
        // MainActivity.
        assertEquals("1", pref(R.string.keytoAskRatenow));
        assertEquals(MainActivity.class.getName(), shadowOf(popup).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void payPalPlacesTheOrderOnceThePaymentIsConfirmed() throws Exception {
        // The stub confirms a payment only for paypal_express, so this approval succeeds.
        server.store().setPaymentService((method, reference) -> method.equals("paypal_express"));
        Webview_Paypal page = payWithPayPal(payment());

        // The success popup is started from the approval page, not from the payment screen, and
        // the page then finishes.
        Intent success = nextStarted(page);
        assertEquals(CustomPopUpWindow.class.getName(), success.getComponent().getClassName());
        assertEquals(server.store().orders("1").get(0).id, success.getStringExtra(app().getString(R.string.ordernumber)));
        assertNull(server.store().activeQuote("1"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void payUResultPlacesTheOrderOnceThePaymentIsConfirmed() {
        server.store().setPaymentService((method, reference) -> method.equals("payucheckout_shared"));
        Activity_PaymentMethod_details p = payment();
        choose(p.mRadio_PayU);
        // Choosing PayU shows its own section before the order is placed.
        assertEquals(View.VISIBLE, p.LinearLayout_PayUMoney.getVisibility());
        click(p, R.id.TextView_Payment_confirm);

        Intent success = nextStarted(p);
        assertEquals(CustomPopUpWindow.class.getName(), success.getComponent().getClassName());
        assertEquals(server.store().orders("1").get(0).id, success.getStringExtra(app().getString(R.string.ordernumber)));
        assertNull(server.store().activeQuote("1"));
    }

    @Test
    public void missingOrWrongAddressFieldsGiveTheirMessages() {
        Activity_ShippingDetails a = checkout();
        // With the names prefilled but no country chosen, the country message is the one shown.
        click(a, R.id.TextView_nextyourOrder);
        assertEquals(app().getString(R.string.country_error), alert());
        fillBilling(a);
        // Each field is emptied or broken one at a time and restored before the next, so each
        // click shows only that field's message.
        type(a, R.id.EditText_firstname, "");
        click(a, R.id.TextView_nextyourOrder);
        assertEquals(app().getString(R.string.firstname_error), alert());
        type(a, R.id.EditText_firstname, "Demo");
        type(a, R.id.EditText_Emailaddress, "demo@example");
        click(a, R.id.TextView_nextyourOrder);
        assertEquals(app().getString(R.string.valid_emailadress_error), alert());
        type(a, R.id.EditText_Emailaddress, "demo@example.com");
        type(a, R.id.EditText_postcode, "");
        click(a, R.id.TextView_nextyourOrder);
        assertEquals(app().getString(R.string.postcode_error), alert());
        type(a, R.id.EditText_postcode, "90001");
        // the shipping form is still empty
        click(a, R.id.TextView_nextyourOrder);
        assertEquals(app().getString(R.string.country_error), alert());
        // None of these clicks may start the payment screen.
        assertNull(shadowOf(a).peekNextStartedActivity());
    }

    @Test
    public void aStateIsRequiredWhereTheCountryHasRegionsAndTypedWhereItHasNone() {
        final Activity_ShippingDetails a = checkout();
        fillBilling(a);
        // Clearing the state dropdown after picking California leaves a country with regions
        // without a state.
        type(a, R.id.EditText_StateDropdown, "");
        click(a, R.id.CheckBox_sameAsBilling);
        click(a, R.id.TextView_nextyourOrder);
        assertEquals(app().getString(R.string.state_error), alert());

        // United Kingdom has no regions here: the dropdown hides, the typed state input shows, and
        // the typed value is saved as the region.
        pick(a, R.id.LinearLayout_selectCountry, "United Kingdom");
        waitFor(() -> a.findViewById(R.id.ll_dropdown).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, a.findViewById(R.id.EditTextParent_stateInput).getVisibility());
        type(a, R.id.EditText_State, "Kent");
        click(a, R.id.TextView_nextyourOrder);
        nextStarted(a);
        assertEquals("Kent", review().getAsJsonObject("shipping_address").get("region").getAsString());
        // The country pick changed the billing address, and same-as-billing is still ticked, so
        // both addresses carry GB and the typed region.
        assertEquals("GB", review().getAsJsonObject("billing_address").get("country_id").getAsString());
    }

    @Test
    public void unpaidPaymentsAreRefusedWithTheStoresMessage() throws Exception {
        Activity_PaymentMethod_details p = payment();
        click(p, R.id.TextView_Payment_confirm);
        // With no method chosen, the local payment error shows before any call is made.
        assertEquals(app().getString(R.string.payment_error), alert());

        choose(p.mRadio_PayU);
        click(p, R.id.TextView_Payment_confirm);
        // No payment service is set in this test, so the store refuses PayU and card payments, and
        // the app shows the store's message in an alert.
        waitFor(() -> "PayU declined the payment.".equals(alert()));
        choose(p.mRadio_creditCard);
        click(p, R.id.TextView_Payment_confirm);
        waitFor(() -> "The card payment was declined.".equals(alert()));
        assertNull(shadowOf(p).peekNextStartedActivity());

        final Webview_Paypal page = payWithPayPal(p);
        // A refused PayPal payment finishes the approval page with a toast and starts nothing. The
        // quote stays active, so the cart is kept.
        waitFor(page::isFinishing);
        assertEquals("PayPal did not confirm the payment.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(page).peekNextStartedActivity());
        assertNotNull(server.store().activeQuote("1"));
    }
}
