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
 * The demo description screen and its fragment, as their code has them.
 */
public class ProductDescriptionTest extends StoreTest {

    private static String title(CollapsingToolbarLayout layout) {
        return layout.getTitle().toString();
    }

    @Test
    public void descriptionScreenShowsTheDemoAndAnswersItsButtons() {
        Activity_ProductDescription a = launch(Activity_ProductDescription.class,
                new Intent(RuntimeEnvironment.getApplication(), Activity_ProductDescription.class));
        assertEquals("Nexus 6", title((CollapsingToolbarLayout) a.findViewById(R.id.collapsing_toolbar)));
        a.mAddToCart.performClick();
        assertEquals("Product has been added to cart", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        a.mBuyNow.performClick();
        assertEquals("Buy Now Button clicked", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void itemInfoShowsTheDemoInItsHost() {
        Activity_ProductDescription host = launch(Activity_ProductDescription.class,
                new Intent(RuntimeEnvironment.getApplication(), Activity_ProductDescription.class));
        ItemInfo info = ItemInfo.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, info).commitNow();
        assertEquals("Nexus 6", title((CollapsingToolbarLayout) info.getView().findViewById(R.id.collapsing_toolbar)));
        assertEquals(0, info.viewPager.getAdapter().getCount());
    }
}
