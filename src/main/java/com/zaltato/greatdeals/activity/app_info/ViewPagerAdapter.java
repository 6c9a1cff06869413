package com.zaltato.greatdeals.activity.app_info;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.zaltato.greatdeals.API.staticPagesApi.StaticPagesResponse;

/**
 * FragmentStatePagerAdapter can destroy off-screen pages and later call getItem again, so getItem
 * builds a new fragment each time.
 */
public class ViewPagerAdapter extends FragmentStatePagerAdapter  {

    private CharSequence Titles[]; // This will Store the Titles of the Tabs which are Going to be passed when ViewPagerAdapter is created
    private int NumbOfTabs; // Store the number of tabs, this will also be passed when the ViewPagerAdapter is created
    private StaticPagesResponse mStaticPagesResponse;

    // Build a Constructor and assign the passed Values to appropriate values in the class
    public ViewPagerAdapter(FragmentManager fm, CharSequence mTitles[], int mNumbOfTabsumb, StaticPagesResponse mObjResponse) {
        super(fm);
        // The titles array is kept by reference. NumbOfTabs must not exceed the number of titles
        // or response entries, because both are indexed by position.
        this.Titles = mTitles;
        this.NumbOfTabs = mNumbOfTabsumb;
        this.mStaticPagesResponse = mObjResponse;
    }

    //method returns the fragment for the every position in the View Pager
    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        // Every position gets an AppInfo_Tab1 holding the content of the response entry at that
        // index.
        if (position == 0) {
            AppInfo_Tab1 obj = new AppInfo_Tab1();
            obj.setPageContent(mStaticPagesResponse.getResponse().get(position).getContent());
            fragment = obj;
        } else {
            AppInfo_Tab1 obj = new AppInfo_Tab1();
            obj.setPageContent(mStaticPagesResponse.getResponse().get(position).getContent());
            fragment = obj;
        }
        return fragment;
    }

    // This method return the titles for the Tabs in the Tab Strip
    @Override
    public CharSequence getPageTitle(int position) {
        return Titles[position];
    }

    // This method return the Number of tabs for the tabs Strip
    @Override
    public int getCount() {
        return NumbOfTabs;
    }
}
