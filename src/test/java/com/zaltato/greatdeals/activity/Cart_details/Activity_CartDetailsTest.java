/*
 * Robolectric tests of Activity_CartDetails against the stub store. Before each test the demo
 * customer's cart is seeded with three lines, and the preferences the screen reads are set. Tests
 * reach rows through the row helper and change quantities, delete lines and apply coupons. They
 * then compare the screen totals with the stub store's quote, which they hold directly. The guest
 * test follows checkout through login and back.
 */
package com.zaltato.greatdeals.activity.Cart_details;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.greatdeals.R;
import com.zaltato.greatdeals.StoreTest;
import com.zaltato.greatdeals.activity.Activity_ShippingDetails;
import com.zaltato.greatdeals.activity.app_login.Activity_login;
import com.zaltato.greatdeals.activity.product_description.Activity_ProductDetail_simple;
import com.zaltato.greatdeals.activity.product_list.Activity_ProductList;
import com.zaltato.greatdeals.customClasses.SharedPreferencesHandler;
import com.zaltato.greatdeals.recyclerAdapter.CartView_RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import storestub.Store;

public class Activity_CartDetailsTest extends StoreTest {

    private Context app;
    /**
     * The demo customer's cart in the stub store. Tests read quote.items to see what the server
     * actually stored.
     */
    private Store.Quote quote;

    /**
     * The demo customer's cart: two phones, an out-of-stock mouse and a red case (subtotal 847.00),
     * with the prefs that login and the home screen store.
     */
    @Before
    public void cart() {
        app = RuntimeEnvironment.getApplication();
        startApp();
        String custId = server.store().customerByEmail("demo@example.com").id;
        // Lines are added in order, so the phone is item 0, the mouse item 1 and the case item 2.
        // The phones are 2 × 399.00 = 798.00, and the mouse and case make up the other 49.00.
        server.store().putInCart(custId, "101", 2, "");
        server.store().putInCart(custId, "106", 1, "");
        quote = server.store().putInCart(custId, "103", 1, "Color: Red");
        SharedPreferencesHandler.setStringValues(app, app.getString(R.string.CustomerID), custId);
        SharedPreferencesHandler.setStringValues(app, app.getString(R.string.quoteID), quote.id);
        // quote.count() counts lines, not units, so it stores 3 here, not 4. The product list
        // badge shows that 3.
        SharedPreferencesHandler.setIntValues(app, app.getString(R.string.cartCount), quote.count());
        SharedPreferencesHandler.setStringValues(app, app.getString(R.string.CurrencySymbol), "$");
    }

    private Activity_CartDetails openCart() {
        return launch(Activity_CartDetails.class, new Intent(app, Activity_CartDetails.class));
    }

    /** Scrolls the row into view as a user would and returns it once it is shown. */
    private static CartView_RecyclerView.ViewHolder row(final Activity_CartDetails a, final int i) {
        // The rows come from a server call, so the helper first waits for the adapter. After
        // scrolling, a holder exists only once layout has run, hence the second wait.
        waitFor(() -> a.mRecyclerView.getAdapter() != null);
        a.mRecyclerView.scrollToPosition(i);
        waitFor(() -> a.mRecyclerView.findViewHolderForAdapterPosition(i) != null);
        return (CartView_RecyclerView.ViewHolder) a.mRecyclerView.findViewHolderForAdapterPosition(i);
    }

    /**
     * Totals change only after a server round trip, so the helper polls for the exact expected
     * text.
     */
    private static void waitForText(final TextView view, final String text) {
        waitFor(() -> text.equals(view.getText().toString()));
    }

    @Test
    public void productListCartBadgeOpensTheCartWithItsLinesAndTotals() {
        Activity_ProductList list = launch(Activity_ProductList.class, new Intent(app, Activity_ProductList.class)
                .putExtra(app.getString(R.string.category_id), "10").putExtra(app.getString(R.string.category_name), "Electronics"));
        // The badge reads cartCount from preferences, which the @Before method set.
        assertEquals("3", ((TextView) list.findViewById(R.id.hotlist_hot)).getText().toString());
        list.findViewById(R.id.ll_hotlistback).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(Activity_CartDetails.class.getName(), next.getComponent().getClassName());

        Activity_CartDetails a = launch(Activity_CartDetails.class, next);
        CartView_RecyclerView.ViewHolder phone = row(a, 0);
        assertEquals("Orbit X5 Smartphone", phone.mProductName.getText().toString());
        assertEquals("$ 399.00", phone.mPrice.getText().toString());
        assertEquals("2", phone.mQuantity.getText().toString());
        // Row 1 is the mouse, which the stub store marks as out of stock.
        assertEquals(app.getString(R.string.outstock), row(a, 1).mTextView_productavailability.getText().toString());
        assertEquals("Color: Red", row(a, 2).mTextView_Options.getText().toString());
        assertEquals("Subtotal: $ 847.00", a.mSubtotal.getText().toString());
        assertEquals("Discount: $ 0.00", a.mDiscount.getText().toString());
        assertEquals("Tax: $ 0.00", a.mTax.getText().toString());
        assertEquals("Grand total: $ 847.00", a.mGrandtotal.getText().toString());
    }

    @Test
    public void emptyCartSaysSo() {
        // Without a quote id there is no cart. The screen shows the empty message, hides the cart
        // layout and resets cartCount to 0.
        SharedPreferencesHandler.setStringValues(app, app.getString(R.string.quoteID), null);
        final Activity_CartDetails a = openCart();
        waitFor(() -> a.mTextView_emptyCart.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.mLinearLayout_cart.getVisibility());
        assertEquals(0, SharedPreferencesHandler.getIntValues(app, app.getString(R.string.cartCount)));
    }

    @Test
    public void quantityChangeReachesTheStoreAndTheTotals() {
        Activity_CartDetails a = openCart();
        CartView_RecyclerView.ViewHolder phone = row(a, 0);
        // Quantity editing happens in three steps: the edit icon makes the field editable, and the
        // OK icon sends the new value.
        phone.mEditImage.performClick();
        phone.mQuantity.setText("3");
        phone.mOkImage.performClick();
        waitForText(a.mSubtotal, "Subtotal: $ 1246.00");
        // 3 × 399.00 + 49.00 = 1246.00. The store's phone line now holds 3.
        assertEquals(3, quote.items.get(0).qty);
        assertEquals("Grand total: $ 1246.00", a.mGrandtotal.getText().toString());
        assertEquals("3", row(a, 0).mQuantity.getText().toString());
    }

    @Test
    public void quantityTheStoreRefusesGivesItsMessage() {
        Activity_CartDetails a = openCart();
        CartView_RecyclerView.ViewHolder phone = row(a, 0);
        phone.mEditImage.performClick();
        // The store refuses 50 and its message is shown as an alert. The stored quantity stays 2.
        phone.mQuantity.setText("50");
        phone.mOkImage.performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("The requested quantity of Orbit X5 Smartphone is not available.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(2, quote.items.get(0).qty);
        // The row is rebound after the refusal, so the looper is idled before the reverted 2 is
        // read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("2", row(a, 0).mQuantity.getText().toString());

        // The holder is fetched again because rebinding may have given row 0 a different holder.
        phone = row(a, 0);
        phone.mEditImage.performClick();
        phone.mQuantity.setText("");
        phone.mOkImage.performClick();
        // The first alert is still the latest one, so the wait compares messages instead of
        // checking for a non-null dialog.
        waitFor(() -> "Please enter a quantity of at least 1.".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
        assertEquals(2, quote.items.get(0).qty);
    }

    @Test
    public void deleteRemovesTheLineAndTheCountFollows() {
        final Activity_CartDetails a = openCart();
        // Deleting the mouse: 847.00 - 818.00 shows it cost 29.00, which leaves 20.00 for the
        // case. The case moves up to row 1 and the count follows to 2.
        row(a, 1).mDeleteImage.performClick();
        waitFor(() -> a.mRecyclerView.getAdapter().getItemCount() == 2);
        assertEquals(2, quote.items.size());
        assertEquals("Aero Phone Case", row(a, 1).mProductName.getText().toString());
        assertEquals(2, SharedPreferencesHandler.getIntValues(app, app.getString(R.string.cartCount)));
        assertEquals("Subtotal: $ 818.00", a.mSubtotal.getText().toString());
    }

    @Test
    public void lineNameOpensItsProduct() {
        Activity_CartDetails a = openCart();
        row(a, 0).mProductName.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(Activity_ProductDetail_simple.class.getName(), next.getComponent().getClassName());
        // The line passes product id 101 and type "simple", which together chose the simple detail
        // screen.
        assertEquals("101", next.getStringExtra(app.getString(R.string.category_id)));
        assertEquals("simple", next.getStringExtra(app.getString(R.string.product_type)));
    }

    @Test
    public void couponChangesTheTotalsAndRemovingItRestoresThem() {
        Activity_CartDetails a = openCart();
        // Reading row 0 waits until the cart has loaded before the coupon is typed.
        row(a, 0);
        a.mCouponCode.setText("SAVE10");
        a.mApplyCoupon.performClick();
        // SAVE10 takes 10 % of the 847.00 subtotal, which is 84.70, leaving a grand total of
        // 762.30. Tax stays 0.00.
        waitForText(a.mDiscount, "Discount: $ 84.70");
        assertEquals("Subtotal: $ 847.00", a.mSubtotal.getText().toString());
        assertEquals("Tax: $ 0.00", a.mTax.getText().toString());
        assertEquals("Grand total: $ 762.30", a.mGrandtotal.getText().toString());

        a.mRemoveCoupon.performClick();
        waitForText(a.mDiscount, "Discount: $ 0.00");
        assertEquals("Grand total: $ 847.00", a.mGrandtotal.getText().toString());
        // After removal the remove button is hidden and the totals return to the 847.00 they had
        // before the coupon.
        assertEquals(View.GONE, a.mRemoveCoupon.getVisibility());
    }

    @Test
    public void unknownCouponGivesTheStoreMessage() {
        Activity_CartDetails a = openCart();
        row(a, 0);
        a.mCouponCode.setText("BOGUS");
        a.mApplyCoupon.performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // An unknown code shows the store's own message, and the totals are left as they were.
        assertEquals("The coupon code \"BOGUS\" is not valid.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals("Grand total: $ 847.00", a.mGrandtotal.getText().toString());
    }

    @Test
    public void aGuestChecksOutThroughTheLogin() {
        SharedPreferencesHandler.setStringValues(app, app.getString(R.string.CustomerID), null);
        // The guest's cart is a new quote holding one case, created without a customer.
        SharedPreferencesHandler.setStringValues(app, app.getString(R.string.quoteID), server.store().putInCart(null, "103", 1, "").id);
        Activity_CartDetails a = openCart();
        row(a, 0);
        a.mCheckout.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(Activity_login.class.getName(), next.getComponent().getClassName());
        Activity_login login = launch(Activity_login.class, next);
        ((EditText) login.findViewById(R.id.EditText_login_email)).setText("demo@example.com");
        ((EditText) login.findViewById(R.id.EditText_login_password)).setText("demo1234");
        login.findViewById(R.id.LinearLayout_login_submit).performClick();
        // The login screen finishes once sign-in succeeds, and that is when the guest cart has
        // been handled.
        waitFor(login::isFinishing);
        // The case line of the demo cart, item 2, now holds 2: the guest's case was added to the
        // customer's cart on login.
        assertEquals(2, quote.items.get(2).qty);

        a.mCheckout.performClick();
        // With a customer id now stored, checkout goes straight to shipping details instead of
        // login.
        assertEquals(Activity_ShippingDetails.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
