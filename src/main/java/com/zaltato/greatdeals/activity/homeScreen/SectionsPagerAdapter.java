/*
 * Supplies one PlaceholderFragment page for each product-slider section of the home response,
 * titled with that slider's type. FragmentStatePagerAdapter calls getCount for the number of pages
 * and getItem for each page; getItem passes the page's index in a new argument bundle.
 */
package com.zaltato.greatdeals.activity.homeScreen;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.zaltato.greatdeals.API.homeScreenApi.HomeScreenResponse;
import com.zaltato.greatdeals.model.GetCategoryModel;
import com.zaltato.greatdeals.utils.GreatDealStrings;

public class SectionsPagerAdapter extends FragmentStatePagerAdapter {
    private HomeScreenResponse homeScreenResponse;
    private GetCategoryModel getCategoryModel;
    int noOfTabs;

    public SectionsPagerAdapter(FragmentManager fm, HomeScreenResponse homeScreenResponse, GetCategoryModel getCategoryModel) {
        super(fm);
        this.homeScreenResponse = homeScreenResponse;
        this.getCategoryModel = getCategoryModel;
    }

    @Override
    public Fragment getItem(int position) {
        // getItem is called to instantiate the fragment for the given page.
        Bundle bundle = new Bundle();
        bundle.putInt(GreatDealStrings.ARG_SECTION_NUMBER, position);
        Fragment fr = PlaceholderFragment.newInstance(position, homeScreenResponse, getCategoryModel);
        // This bundle replaces the empty one set in newInstance, and it is how the fragment learns
        // its section number; the responses reach the fragment through its static fields.
        fr.setArguments(bundle);
        return fr;
    }

    @Override
    public int getCount() {
        return homeScreenResponse.getResponse().getProduct_slider().size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return homeScreenResponse.getResponse().getProduct_slider().get(position).getType();
    }
}
