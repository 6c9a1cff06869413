/*
 * Robolectric tests of the help walkthrough. Each test launches Activity_HelpScreen with the
 * intent returned by startApp and drives its buttons. It then checks the intent the screen fires
 * next. One test steps through all four pager slides before continuing, and the other leaves at
 * once with skip.
 */
package com.zaltato.greatdeals.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.greatdeals.R;
import com.zaltato.greatdeals.StoreTest;

import org.junit.Test;

public class Activity_HelpScreenTest extends StoreTest {

    @Test
    public void nextWalksTheFourSlidesThenContinueOpensHome() {
        Activity_HelpScreen help = launch(Activity_HelpScreen.class, startApp());
        ViewPager pager = (ViewPager) help.findViewById(R.id.productImageFull_pager);
        assertEquals(4, pager.getAdapter().getCount());
        // Starting on slide 0, three clicks on next must land on indices 1, 2 and 3 in turn, so
        // each click moves exactly one page.
        for (int slide = 1; slide < 4; slide++) {
            help.findViewById(R.id.ImageView_next).performClick();
            assertEquals(slide, pager.getCurrentItem());
        }
        // On the last slide skip is hidden, which leaves continue as the only way out.
        assertEquals(View.GONE, help.findViewById(R.id.ImageView_Skip).getVisibility());
        help.findViewById(R.id.ImageView_continue).performClick();
        // getNextStartedActivity returns the intent the activity fired, without starting that
        // activity.
        assertEquals(MainActivity.class.getName(), shadowOf(help).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void skipOpensHome() {
        Activity_HelpScreen help = launch(Activity_HelpScreen.class, startApp());
        help.findViewById(R.id.ImageView_Skip).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(help).getNextStartedActivity().getComponent().getClassName());
    }
}
