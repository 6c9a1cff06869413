/*
 * Robolectric tests of Activity_Search against the stub store. Before each test the screen opens
 * and waits for its loading dialog to close. Typing text fills the suggestion list with matching
 * product and category names. The keyboard's search action fills the results RecyclerView, whose
 * rows are checked for prices, discount, stock and stars. Clicks are followed to the product list
 * or detail screens. Blank and unmatched queries are covered as well.
 */
package com.zaltato.greatdeals.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.greatdeals.R;
import com.zaltato.greatdeals.StoreTest;
import com.zaltato.greatdeals.activity.product_description.Activity_ProductDetail_Bundle;
import com.zaltato.greatdeals.activity.product_list.Activity_ProductList;
import com.zaltato.greatdeals.customClasses.SharedPreferencesHandler;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

public class Activity_SearchTest extends StoreTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private Activity_Search screen;

    /** Opens the screen as the hub does (no extras) once the splash has stored the colours, and waits for the names. */
    @Before
    public void open() {
        startApp();
        // The symbol is stored so row prices are formatted as "$ 399.00".
        SharedPreferencesHandler.setStringValues(app, app.getString(R.string.CurrencySymbol), "$");
        screen = launch(Activity_Search.class, new Intent(app, Activity_Search.class));
        // This wait assumes the screen has shown a dialog. getLatestDialog would return null if
        // none had been shown.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Only a visible suggestion list is read. A hidden list gives an empty result, which is how
     * empty text yields no suggestions.
     */
    private List<String> suggestionsFor(String text) {
        ((EditText) screen.findViewById(R.id.EditText_search)).setText(text);
        ListView list = (ListView) screen.findViewById(R.id.ListView_suggestions);
        List<String> names = new ArrayList<>();
        if (list.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                names.add((String) list.getAdapter().getItem(i));
            }
        }
        return names;
    }

    private RecyclerView submit(String query) {
        EditText field = (EditText) screen.findViewById(R.id.EditText_search);
        field.setText(query);
        // Calling onEditorAction with IME_ACTION_SEARCH stands in for the keyboard's search key.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView results = (RecyclerView) screen.findViewById(R.id.RecyclerView_search);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Idling the main looper lets the RecyclerView lay out and bind its rows, so
        // findViewHolderForAdapterPosition finds them.
        shadowOf(Looper.getMainLooper()).idle();
        return results;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void typingSuggestsTheStoredProductAndCategoryNames() {
        // "La" matches a category, Laptops, and a product, Laptop Starter Bundle. "orb" shows that
        // lowercase input matches a capitalised name.
        List<String> names = suggestionsFor("La");
        assertEquals(2, names.size());
        assertTrue(names.toString(), names.contains("Laptops") && names.contains("Laptop Starter Bundle"));
        assertEquals("[Orbit X5 Smartphone]", suggestionsFor("orb").toString());
        assertTrue(suggestionsFor("").isEmpty());
    }

    @Test
    public void aSearchListsTheMatchingProductsAndAPickedCategoryOpensItsList() {
        // "phone" matches three products in the stub catalogue.
        RecyclerView results = submit("phone");
        assertEquals(3, results.getAdapter().getItemCount());
        View row = results.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Orbit X5 Smartphone", text(row, R.id.productlist_name));
        assertEquals("$ 399.00", text(row, R.id.productlist_finalprice));
        TextView price = (TextView) row.findViewById(R.id.productlist_price);
        assertEquals("$ 499.00", price.getText().toString());
        assertTrue((price.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        // The discount is rounded down to a whole percent: (499 - 399) / 499 is about 20.04 %,
        // shown as "20".
        assertEquals("20" + app.getString(R.string.off), text(row, R.id.txt_percentoff));
        assertEquals(app.getString(R.string.instock), text(row, R.id.productlist_instock));
        // its two seeded reviews average 80 %
        assertEquals(4.0f, ((RatingBar) row.findViewById(R.id.ratingBar)).getRating(), 0.01f);

        // The row to click is found by name, because the order of suggestions is not fixed here.
        int laptops = suggestionsFor("Lapt").indexOf("Laptops");
        ((ListView) screen.findViewById(R.id.ListView_suggestions)).performItemClick(null, laptops, 0);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(Activity_ProductList.class.getName(), next.getComponent().getClassName());
        // Laptops is category 12. Its id and name travel as extras to the product list.
        assertEquals("12", next.getStringExtra(app.getString(R.string.category_id)));
        assertEquals("Laptops", next.getStringExtra(app.getString(R.string.category_name)));
    }

    @Test
    public void aRowScrolledInAfterABundleShowsItsPriceAtTheUsualSize() {
        // rows leaving the screen are reused for the rows scrolled in
        RecyclerView results = submit("e");
        // Each row is scrolled into view and bound in turn. Bundle rows, marked "Starting at:",
        // are skipped. Every other row must show its old and final price at the same text size,
        // even in a view reused from a bundle row.
        for (int i = 0; i < results.getAdapter().getItemCount(); i++) {
            results.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            View row = results.findViewHolderForAdapterPosition(i).itemView;
            TextView price = (TextView) row.findViewById(R.id.productlist_price);
            TextView finalPrice = (TextView) row.findViewById(R.id.productlist_finalprice);
            if (!text(row, R.id.productlist_finalprice).startsWith("Starting at:")) {
                // The product name is the failure message, so it names the row that kept the wrong
                // size.
                assertEquals(text(row, R.id.productlist_name), price.getTextSize(), finalPrice.getTextSize(), 0f);
            }
        }
    }

    @Test
    public void aResultOpensTheDetailScreenOfItsType() {
        RecyclerView results = submit("bundle");
        View row = results.findViewHolderForAdapterPosition(0).itemView;
        // A bundle row shows a "Starting at:" price instead of a plain final price.
        assertTrue(text(row, R.id.productlist_finalprice).startsWith("Starting at:"));
        row.findViewById(R.id.product_layout).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(Activity_ProductDetail_Bundle.class.getName(), next.getComponent().getClassName());
        // The detail screen receives product id 105 and type "bundle", which together chose
        // Activity_ProductDetail_Bundle.
        assertEquals("105", next.getStringExtra(app.getString(R.string.category_id)));
        assertEquals("bundle", next.getStringExtra(app.getString(R.string.product_type)));
    }

    @Test
    public void noMatchIsSaidAndABlankQueryIsNotSent() {
        // If a blank query were sent, a new loading dialog would become the latest one. The same
        // dialog before and after proves no request was made.
        Dialog before = ShadowDialog.getLatestDialog();
        submit("   ");
        assertSame(before, ShadowDialog.getLatestDialog());

        RecyclerView results = submit("zzz");
        // An unmatched query shows the no-result text and hides the results list.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.TextView_noSearchResult).getVisibility());
        assertEquals(View.GONE, results.getVisibility());
    }
}
