/*
 * Opens the deals tab of MainActivity and checks its tabbed pages against the stub store's home
 * page. There is one tab per product rail, a city spinner that reloads the rails for the chosen
 * city, and a sub-category list that swaps a tab's deals for that sub-category's and back.
 * Expected values come straight from the store methods, so the tests follow the stub data rather
 * than fixed counts. Pages are reached through page, which selects a pager position and idles the
 * main looper before taking that position's fragment view.
 */
package com.zaltato.greatdeals.activity.homeScreen;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.zaltato.greatdeals.adapter.SubCategoryDetailAdapter;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.greatdeals.R;
import com.zaltato.greatdeals.StoreTest;
import com.zaltato.greatdeals.activity.MainActivity;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import storestub.Store;

public class HomeTabbedFragmentTest extends StoreTest {

    private MainActivity openDeals() {
        startApp();
        final MainActivity main = launch(MainActivity.class, null);
        main.findViewById(R.id.nav_deals).performClick();
        // The tabs view exists only once the deals screen is shown and gets tabs only once the
        // home page arrives, so the wait covers both.
        waitFor(() -> main.findViewById(R.id.tabs) != null && ((TabLayout) main.findViewById(R.id.tabs)).getTabCount() > 0);
        return main;
    }

    private JsonArray rails(String cityId) {
        Map<String, String> params = new HashMap<>();
        params.put("city_id", cityId);
        // An empty city id asks for the default rails, which the first load is compared against.
        return server.store().homePage(new Store.Params(params)).getAsJsonObject().getAsJsonArray("product_slider");
    }

    private static View page(MainActivity main, int position) {
        ViewPager pager = (ViewPager) main.findViewById(R.id.container);
        // Jumping without smooth scrolling and then idling lets the pager build that page before
        // instantiateItem returns its fragment.
        pager.setCurrentItem(position, false);
        shadowIdle();
        return ((Fragment) pager.getAdapter().instantiateItem(pager, position)).getView();
    }

    private static void shadowIdle() {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void eachRailIsATabListingItsDeals() {
        MainActivity main = openDeals();
        JsonArray rails = rails("");
        TabLayout tabs = (TabLayout) main.findViewById(R.id.tabs);
        assertEquals(rails.size(), tabs.getTabCount());
        assertEquals(rails.get(0).getAsJsonObject().get("type").getAsString(), tabs.getTabAt(0).getText().toString());
        RecyclerView deals = (RecyclerView) page(main, 0).findViewById(R.id.recyclerView);
        JsonObject first = rails.get(0).getAsJsonObject().getAsJsonArray("product").get(0).getAsJsonObject();
        assertEquals(rails.get(0).getAsJsonObject().getAsJsonArray("product").size(), deals.getAdapter().getItemCount());
        assertEquals(first.get("name").getAsString(),
                ((TextView) deals.getChildAt(0).findViewById(R.id.tv_product_name)).getText().toString());
        // In the stub data the last rail has no deals, so its page shows the no-deal text.
        View recent = page(main, rails.size() - 1);
        assertEquals(View.VISIBLE, recent.findViewById(R.id.tv_no_deal).getVisibility());
    }

    @Test
    public void choosingACityReloadsItsDeals() {
        final MainActivity main = openDeals();
        Spinner cities = (Spinner) main.findViewById(R.id.city_spinner);
        assertEquals(View.VISIBLE, cities.getVisibility());
        assertEquals(server.store().homePage(new Store.Params(new HashMap<String, String>())).getAsJsonObject()
                .getAsJsonArray("city").get(1).getAsJsonObject().get("city_label").getAsString(), cities.getItemAtPosition(1));
        cities.setSelection(1);
        final int expected = rails("2").get(0).getAsJsonObject().getAsJsonArray("product").size();
        // page is called inside the wait, so the pager is idled again on each poll.
        waitFor(() -> ((RecyclerView) page(main, 0).findViewById(R.id.recyclerView)).getAdapter().getItemCount() == expected);
    }

    @Test
    public void aSubCategoryFiltersTheTabAndAllDealsBringsTheRailBack() {
        final MainActivity main = openDeals();
        View tab = page(main, 0);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.ll_subcategories).getVisibility());
        tab.findViewById(R.id.ll_subcategories).performClick();
        ListView subCategories = (ListView) tab.findViewById(R.id.lv_subCat);
        // The first list entry is the all-deals choice, followed by the children of the first
        // category in the store's tree.
        assertEquals(getString(R.string.all_deals), subCategories.getAdapter().getItem(0));
        JsonObject child = server.store().categoryTree().getAsJsonArray().get(0).getAsJsonObject()
                .getAsJsonArray("children").get(0).getAsJsonObject();
        assertEquals(child.get("name").getAsString(), subCategories.getAdapter().getItem(1));
        Map<String, String> params = new HashMap<>();
        params.put("sub_cat_id", child.get("category_id").getAsString());
        final int expected = server.store().subCategoryDetails(new Store.Params(params)).getAsJsonObject().getAsJsonArray("product").size();
        final RecyclerView deals = (RecyclerView) tab.findViewById(R.id.recyclerView);
        // Each row is built fresh through getView with no recycled view, and clicking its text
        // view runs the row's click handler.
        subCategories.getAdapter().getView(1, null, subCategories).findViewById(R.id.tv_sub_category).performClick();
        // The sub-category's products come from a separate request and replace the rail under a
        // SubCategoryDetailAdapter.
        waitFor(() -> deals.getAdapter() instanceof SubCategoryDetailAdapter && deals.getAdapter().getItemCount() == expected);

        subCategories.getAdapter().getView(0, null, subCategories).findViewById(R.id.tv_sub_category).performClick();
        // Choosing all deals restores the rail's product count, checked at once with no wait.
        assertEquals(rails("").get(0).getAsJsonObject().getAsJsonArray("product").size(), deals.getAdapter().getItemCount());
    }

    private static String getString(int id) {
        return org.robolectric.RuntimeEnvironment.getApplication().getString(id);
    }
}
