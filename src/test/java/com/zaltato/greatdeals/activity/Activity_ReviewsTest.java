/*
 * Robolectric tests of Activity_Reviews against the stub store. The helpers open the screen for a
 * product id and wait for either review cards or the "no reviews" text. They also open the
 * add-review popup and fill its text fields and rating rows. Tests then check what the store
 * received or what stopped the submit. The collect helper walks the view tree depth first and
 * gathers views of a type. The texts helper uses it to flatten a review card into one searchable
 * string.
 */
package com.zaltato.greatdeals.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.greatdeals.R;
import com.zaltato.greatdeals.StoreTest;
import com.zaltato.greatdeals.customClasses.SharedPreferencesHandler;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import storestub.Store;

public class Activity_ReviewsTest extends StoreTest {

    /**
     * The application context, used for string resource keys and preferences in every test.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Runs startApp before each test, so every screen opens after the app's startup has run
     * against the stub server.
     */
    @Before
    public void colours() {
        startApp();
    }

    /** The screen as the product detail opens it: the product id under category_id. */
    private Activity_Reviews open(String productId) {
        final Activity_Reviews screen = launch(Activity_Reviews.class,
                new Intent(app, Activity_Reviews.class).putExtra(app.getString(R.string.category_id), productId));
        // The wait ends on either outcome, review cards added or the empty-state text shown, so
        // the helper works for products with and without reviews.
        waitFor(() -> screen.LinearLayout_Reviews.getChildCount() > 0
                || screen.findViewById(R.id.TextView_Review_toView).getVisibility() == View.VISIBLE);
        return screen;
    }

    /** Clicks "Add review" and returns the popup once the rating codes have filled it. */
    private Dialog openPopup(Activity_Reviews screen) {
        screen.findViewById(R.id.Button_AddReview).performClick();
        // A dialog can be the latest one before the rating rows exist. An example is the case with
        // no rating codes. The wait therefore also requires the rating container.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.LinearLayout_parent_RatingGraph) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** Types the three texts and picks the last option in the first `rows` rating rows. */
    private static void fill(Dialog popup, String thoughts, String summary, String nickname, int rows) {
        ((EditText) popup.findViewById(R.id.Edittext_thoughts)).setText(thoughts);
        ((EditText) popup.findViewById(R.id.Edittext_summary)).setText(summary);
        ((EditText) popup.findViewById(R.id.Edittext_NickName)).setText(nickname);
        // Radio groups are gathered in layout order, so group i is rating row i. A rows value
        // above the number of groups makes groups.get throw IndexOutOfBoundsException.
        List<RadioGroup> groups = new ArrayList<>();
        collect(popup.findViewById(R.id.LinearLayout_parent_RatingGraph), RadioGroup.class, groups);
        for (int i = 0; i < rows; i++) {
            // Clicking the last child of each group picks the highest option in that row.
            groups.get(i).getChildAt(groups.get(i).getChildCount() - 1).performClick();
        }
    }

    /**
     * A pre-order walk: the view itself is added before its children. A matching ViewGroup is both
     * added and descended into. Results therefore follow on-screen order.
     */
    private static <T> void collect(View view, Class<T> type, List<T> into) {
        if (type.isInstance(view)) {
            into.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, into);
            }
        }
    }

    /**
     * Every TextView's text is followed by '|', so an assertion on "Quality|" matches a whole text
     * rather than a prefix. Subclasses such as EditText and Button are included too.
     */
    private static String texts(View view) {
        List<TextView> views = new ArrayList<>();
        collect(view, TextView.class, views);
        StringBuilder sb = new StringBuilder();
        for (TextView t : views) {
            sb.append(t.getText()).append('|');
        }
        return sb.toString();
    }

    @Test
    public void showsTheProductsReviewsOrSaysThereAreNone() {
        // Product 101 is seeded with two reviews, and the heading shows that count in brackets.
        Activity_Reviews screen = open("101");
        assertEquals(app.getString(R.string.commentsReviews) + "(2)",
                ((TextView) screen.findViewById(R.id.TextView_commentsandReviews)).getText().toString());
        // seeded votes: 5,4,4 stars (86.7 %) and 4,4,3 stars (73.3 %), overall 80 % = 4 stars
        assertEquals(4.0f, ((RatingBar) screen.findViewById(R.id.ratingBar)).getRating(), 0.01f);
        LinearLayout cards = screen.LinearLayout_Reviews;
        assertEquals(2, cards.getChildCount());
        String newest = texts(cards.getChildAt(0));
        // The failure message is the flattened card, so a mismatch shows everything the card
        // contained.
        assertTrue(newest, newest.contains("Quality|") && newest.contains("Good value|")
                && newest.contains("Nice screen, average camera.|") && newest.contains("2024-05-28 21:00:00    Alex"));
        List<RatingBar> stars = new ArrayList<>();
        collect(cards.getChildAt(0), RatingBar.class, stars);
        // The newest card carries three rating bars, and its first is four stars.
        assertEquals(3, stars.size());
        assertEquals(4.0f, stars.get(0).getRating(), 0.01f);
        assertEquals(View.GONE, screen.findViewById(R.id.TextView_Review_toView).getVisibility());

        // Product 102 has no reviews: no cards are added and the empty-state text becomes visible.
        Activity_Reviews none = open("102");
        assertEquals(View.VISIBLE, none.findViewById(R.id.TextView_Review_toView).getVisibility());
        assertEquals(0, none.LinearLayout_Reviews.getChildCount());
    }

    @Test
    public void aSubmittedReviewIsStoredAndListedWhenTheScreenOpensAgain() {
        // The stored customer id is the id the submitted review is expected to carry, which is
        // checked through review.custId below.
        Store.Customer demo = server.store().customerByEmail("demo@example.com");
        SharedPreferencesHandler.setStringValues(app, app.getString(R.string.CustomerID), demo.id);
        Activity_Reviews screen = open("102");
        Dialog popup = openPopup(screen);
        // One rating row per rating code in the stub store, three in the default catalogue.
        assertEquals(3, ((LinearLayout) popup.findViewById(R.id.LinearLayout_parent_RatingGraph)).getChildCount());
        fill(popup, "Light and quick.", "Nice phone", "Kim", 3);
        popup.findViewById(R.id.Textview_SubmitReview).performClick();
        // The popup closes only after a submit the store accepted, so waiting for it to close is
        // waiting for the server round trip.
        waitFor(() -> !popup.isShowing());

        assertEquals("Your review has been accepted.", ShadowToast.getTextOfLatestToast());
        Store.Review review = server.store().reviews("102").get(0);
        assertEquals("Nice phone", review.title);
        assertEquals("Light and quick.", review.detail);
        assertEquals("Kim", review.nickname);
        assertEquals(demo.id, review.custId);
        // Each of the three rating codes maps to the value of the option picked, the last option
        // in every row: 1=5, 2=10, 3=15.
        assertEquals("{1=5, 2=10, 3=15}", review.ratings.toString());

        // Reopening the screen fetches the reviews again, and the new review now heads the list.
        String card = texts(open("102").LinearLayout_Reviews.getChildAt(0));
        assertTrue(card, card.contains("Nice phone|") && card.contains("Kim"));
    }

    @Test
    public void aMissingFieldOrAnUnansweredRatingStopsTheSubmit() {
        Activity_Reviews screen = open("102");
        Dialog popup = openPopup(screen);
        // A nickname of only spaces counts as missing. The field gets the nickname string as its
        // error, and nothing is sent.
        fill(popup, "Light and quick.", "Nice phone", "  ", 3);
        popup.findViewById(R.id.Textview_SubmitReview).performClick();
        assertEquals(app.getString(R.string.nickname),
                ((EditText) popup.findViewById(R.id.Edittext_NickName)).getError().toString());

        // A fresh popup is opened for the second case, so the error state of the first one does
        // not carry over.
        popup = openPopup(screen);
        // Only two of the three rating rows are answered. The toast asks for every rating, the
        // popup stays open and the store still holds no review for 102.
        fill(popup, "Light and quick.", "Nice phone", "Kim", 2);
        popup.findViewById(R.id.Textview_SubmitReview).performClick();
        assertEquals(app.getString(R.string.eachrating), ShadowToast.getTextOfLatestToast());
        assertTrue(popup.isShowing());
        assertTrue(server.store().reviews("102").isEmpty());
    }

    @Test
    public void aStoreWithTwoRatingCodesTakesAReviewRatedOnBoth() throws Exception {
        // The catalogue JSON is edited before the store restarts: the third rating code, at index
        // 2, is removed, which leaves two rows.
        restartStore(catalogue -> catalogue.getAsJsonArray("rating_codes").remove(2));
        Dialog popup = openPopup(open("102"));
        fill(popup, "Light and quick.", "Nice phone", "Kim", 2);
        popup.findViewById(R.id.Textview_SubmitReview).performClick();
        waitFor(() -> !popup.isShowing());
        // With two codes the stored map holds only those two, each with its last-option value.
        assertEquals("{1=5, 2=10}", server.store().reviews("102").get(0).ratings.toString());
    }

    @Test
    public void withoutRatingCodesTheProductCannotBeRated() {
        // With no rating codes, Add review shows the cannotrate toast instead of a popup with
        // rating rows.
        server.store().clearRatingCodes();
        Activity_Reviews screen = open("102");
        screen.findViewById(R.id.Button_AddReview).performClick();
        waitFor(() -> app.getString(R.string.cannotrate).equals(ShadowToast.getTextOfLatestToast()));
        // The latest dialog has no rating container, so no rating popup was built.
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.LinearLayout_parent_RatingGraph));
    }
}
