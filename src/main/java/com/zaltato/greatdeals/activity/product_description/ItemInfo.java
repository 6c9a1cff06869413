/*
 * Shows a product's information screen as a fragment. It inflates a layout with a collapsing
 * toolbar, binds its views, and fills a ViewPager of banners from custombannerList, with a circle
 * indicator under it. The list is static, so every ItemInfo instance shares it, and onCreate
 * empties it on each creation. The bound views exist only between onCreateView and onDestroyView.
 */
package com.zaltato.greatdeals.activity.product_description;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.greatdeals.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.zaltato.greatdeals.adapter.ViewPagerSubCatAdapter;
import com.zaltato.greatdeals.model.BannerModel;
import com.zaltato.greatdeals.utils.CommonMethods;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;

public class ItemInfo extends Fragment
{
    View rootView=null;
	/**
	 * Static and shared by all instances: the pager adapter holds this same list object, so
	 * clearing it in onCreate affects any adapter still attached to it.
	 */
	public static ArrayList<BannerModel> custombannerList=new ArrayList<>();

    @Bind(R.id.pager)
	ViewPager viewPager;
    @Bind(R.id.indicator)
	CirclePageIndicator mIndicator;

	@Bind(R.id.offers_content)
	LinearLayout mOffersContent;
	@OnClick(R.id.offers_content)
	public void offers_contentClick() {
	}
	Boolean IsOfferExpand = false;

	PagerAdapter adapter;

	public ItemInfo()
	{
	}



	public static ItemInfo newInstance() {
		CommonMethods.getInstance().e("", "itemInfo newinstance has been called");
		ItemInfo iteminfo = new ItemInfo();
		if (iteminfo == null) {
			CommonMethods.getInstance().e("", "itemInfo newinstance is null");
		}
		CommonMethods.getInstance().e("", "itemInfo newinstance initialized");
		return iteminfo;
	}

	DisplayImageOptions options;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// Built once per fragment object. On loading, failure or an empty URI the logo drawable is
		// shown; RGB_565 uses 2 bytes per pixel instead of 4, and a new image fades in over 1000
		// ms.
		if (options == null) {
			options = new DisplayImageOptions.Builder()
					.showImageForEmptyUri(R.drawable.logo)
					.showImageOnFail(R.drawable.logo)
					.showImageOnLoading(R.drawable.logo)
					.resetViewBeforeLoading(true).cacheOnDisk(true)
					.imageScaleType(ImageScaleType.EXACTLY)
					.bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
					.displayer(new FadeInBitmapDisplayer(1000)).build();
		}


        if (custombannerList != null) {
            if (custombannerList.size() > 0) {
                custombannerList.clear();
            }
            for (int i = 0; i < 6; i++) {
            }

        }
    }

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_iteminfo, container, false);
		// The bind must come before getHomeListData, which dereferences viewPager and mIndicator;
		// without it both are null.
		ButterKnife.bind(this, rootView);
		getHomeListData();
		Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
		CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout)rootView.findViewById(R.id.collapsing_toolbar);
		collapsingToolbar.setTitle("Nexus 6");
		return rootView;
	}

	@Override
	public void onDestroyView() {
		// Clears the bound view fields before the view hierarchy goes away.
		ButterKnife.unbind(this);
		super.onDestroyView();
	}

	public void getHomeListData() {
		/*For Horizontal scrolling banner */

		adapter = new ViewPagerSubCatAdapter(getActivity(), custombannerList);
		// The adapter must be on the pager before setViewPager, because the indicator reads the
		// page count from the pager's adapter.
		viewPager.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		mIndicator.setFocusable(false);
		mIndicator.setViewPager(viewPager);
		// Sizes are in dp and converted to pixels: on a density-2.0 screen the dot radius is 5 × 2
		// = 10 px and the stroke width is 2 × 2 = 4 px.
		final float density = getResources().getDisplayMetrics().density;
		mIndicator.setBackgroundColor(Color.TRANSPARENT);
		mIndicator.setRadius(5 * density);
		mIndicator.setPageColor(Color.LTGRAY);
		mIndicator.setFillColor(Color.WHITE);
		mIndicator.setStrokeColor(Color.TRANSPARENT);
		mIndicator.setStrokeWidth(2 * density);
	}
}
