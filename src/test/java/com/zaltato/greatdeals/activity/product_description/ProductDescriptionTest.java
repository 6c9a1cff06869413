/*
 * A single Robolectric test opens Activity_ProductDescription, checks the toolbar title, and
 * clicks its add-to-cart and buy-now fields. Each click is expected to show an alert with a fixed
 * message.
 */
package com.zaltato.greatdeals.activity.product_description;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.CollapsingToolbarLayout;

import com.greatdeals.R;
import com.zaltato.greatdeals.StoreTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The demo description screen, as its code has it.
 */
public class ProductDescriptionTest extends StoreTest {

    /**
     * getTitle returns a CharSequence, and converting it here lets the test compare it with a
     * plain string.
     */
    private static String title(CollapsingToolbarLayout layout) {
        return layout.getTitle().toString();
    }

    @Test
    public void descriptionScreenShowsTheDemoAndAnswersItsButtons() {
        Activity_ProductDescription a = launch(Activity_ProductDescription.class,
                new Intent(RuntimeEnvironment.getApplication(), Activity_ProductDescription.class));
        assertEquals("Nexus 6", title((CollapsingToolbarLayout) a.findViewById(R.id.collapsing_toolbar)));
        // The test clicks the activity's fields directly. The message is read from the alert that
        // each click opens.
        a.mAddToCart.performClick();
        assertEquals("Product has been added to cart", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        a.mBuyNow.performClick();
        assertEquals("Buy Now Button clicked", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
