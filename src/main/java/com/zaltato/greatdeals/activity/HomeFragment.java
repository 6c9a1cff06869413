/*
 * Builds the store's home screen from one homePage web service response. The screen has a paged
 * banner slider with a dot indicator, up to five tappable custom banners, up to eight product rows
 * with view-more buttons, a recently viewed row, a Google Mobile Ads banner, and optional ad and
 * rate-us popups. onCreateView binds the views, reads theme colours from shared preferences and
 * starts gethomeScreenData. After a successful load, firstRun makes each later onStart run
 * gethomeScreenDataReload instead. Both tasks parse the JSON with Gson into homeScreenResponseObj,
 * store the currency symbol and visitor id, run the ad and rate counters, and call
 * updateHomeScreenUI, which fills the static banner lists and calls insertProduct once per product
 * tile. Separately, when checkSynced sees that the last country sync fell on another calendar day,
 * getCountriesInfo downloads the country list into the local DBClass database.
 */
package com.zaltato.greatdeals.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.greatdeals.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.zaltato.greatdeals.API.UserProfile_APi_response.getCountries_APiResponse;
import com.zaltato.greatdeals.API.Webservices;
import com.zaltato.greatdeals.API.homeScreenApi.HomeScreenResponse;
import com.zaltato.greatdeals.ECommerceDB.DBClass;
import com.zaltato.greatdeals.adapter.ViewPagerSubCatAdapter;
import com.zaltato.greatdeals.customClasses.ProgressHUD;
import com.zaltato.greatdeals.customClasses.SharedPreferencesHandler;
import com.zaltato.greatdeals.model.BannerModel;
import com.zaltato.greatdeals.utils.CommonMethods;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.Timer;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.zaltato.greatdeals.API.sliderMenuApi.SliderCategoryConst;
import com.zaltato.greatdeals.API.sliderMenuApi.SliderCategoryModel;
import com.zaltato.greatdeals.GoogleAnalytics.MyApplication;
import com.zaltato.greatdeals.activity.product_description.ActivityProductDetail_Grouped;
import com.zaltato.greatdeals.activity.product_description.Activity_ProductDetail_Bundle;
import com.zaltato.greatdeals.activity.product_description.Activity_ProductDetail_Configurable;
import com.zaltato.greatdeals.activity.product_description.Activity_ProductDetail_Download;
import com.zaltato.greatdeals.activity.product_description.Activity_ProductDetail_simple;
import com.zaltato.greatdeals.activity.product_description.Activity_ProductDetail_virtual;
import com.zaltato.greatdeals.activity.product_list.Activity_ProductList;
import com.zaltato.greatdeals.utils.Settings;
import com.zaltato.greatdeals.utils.WebServices_Url;
import java.util.Calendar;
import java.util.Date;
import java.util.TimerTask;
import org.json.JSONObject;

/**
 * This fragment displays the brands and the categories with their
 * respective promotions data
 *
 * Product tiles are built in code by insertProduct and appended to the row layout it is given.
 *
 * This only tells lint to accept API 21 calls in this class. It adds no runtime check on older
 * devices.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class HomeFragment extends Fragment implements View.OnClickListener
{

	View rootView = null;
	Fragment fragment = null;
	HomeFragment homefragment;
	/**
	 * Gson result of the getCountry call. It is written and read only inside the country task's
	 * background work, while the country rows are being saved.
	 */
	getCountries_APiResponse mCountryResponse;
	/**
	 * Country database adapter, obtained in onCreateView before createDataBase runs. The country
	 * task later deletes its rows, refills them and copies the database out through this same
	 * instance.
	 */
	DBClass CountryDB;
	/**
	 * Loading indicator shown only by gethomeScreenData. It is dismissed in that task's
	 * onPostExecute, in its onCancel, and in onPause and onDestroy. The reload task never shows
	 * it, so reloads run without a visible indicator.
	 */
	ProgressHUD mProgressHUD;
	/**
	 * Container around the ad banner. For the matching package type, both home tasks hide it while
	 * the response carries an ad image and show it again when the ad data or its image URL is
	 * missing.
	 */
	@Bind(R.id.FrameLayout_addmob)
	FrameLayout FrameLayout_addmob;
	/**
	 * Slider data shared by every instance, because the field is static. updateHomeScreenUI clears
	 * it and refills it from the response's slider array, and getHomeListData hands this same list
	 * object to the pager adapter.
	 */
	public static ArrayList<BannerModel> custombannerList = new ArrayList<BannerModel>();
	/**
	 * Hidden by updateHomeScreenUI when the slider array is present but empty. A null slider array
	 * leaves it as it was.
	 */
	@Bind(R.id.LinearLayout_SliderParent)
	LinearLayout LinearLayout_SliderParent;
	@Bind(R.id.pager)
	ViewPager viewPager;
	@Bind(R.id.indicator)
	CirclePageIndicator mIndicator;
	/**
	 * Set anew by every pageSwitcher call; only the most recently created timer is held here.
	 */
	Timer timer;
	/**
	 * Rebuilt over custombannerList on each getHomeListData call, replacing whatever adapter the
	 * pager had before.
	 */
	PagerAdapter adapter;
	int page = 1;
	public int seconds = 60;
	public int minutes = 10;
	/**
	 * Millisecond timestamp of the last country sync, loaded from preferences inside checkSynced
	 * and compared there by calendar day.
	 */
	private long reload;
	/**
	 * Counter string taken from preferences once in onCreateView. The rate checks parse it as an
	 * int and prompt only when it is a multiple of five, e.g. "10" prompts and "11" does not.
	 * Every button of the rate popup sets it to null, which blocks further prompts for the
	 * lifetime of this fragment instance.
	 */
	private String askForRate = null;
	private AsyncTask<String, Void, String> mHomeScrenAsynctask = null;


	/**
	 * A fresh Gson instance is assigned before each parse, both in the two home tasks and in the
	 * country task.
	 */
	Gson gson;
	/**
	 * Title of product_slider entry 8, shown above the recently viewed row; that row has no
	 * view-more button.
	 */
	@Bind(R.id.TextView_recentItems)
	TextView mRecentlyViewedName;
	/**
	 * Titles of product_slider entries 0 to 7, in order. onClick also sends the displayed text as
	 * the title extra of the product list screen, so it must be filled before a view-more tap is
	 * meaningful.
	 */
	@Bind(R.id.firstcategory)
	TextView mFirstCategoryName;
	@Bind(R.id.secondcategory)
	TextView mSecondCategoryName;

	@Bind(R.id.thirdcategory)
	TextView mThirdCategoryName;
	@Bind(R.id.forthcategory)
	TextView mForthCategoryName;
	@Bind(R.id.fifthcategory)
	TextView mFifthCategoryName;
	@Bind(R.id.Sixththcategory)
	TextView mSixthCategoryName;
	@Bind(R.id.Seventhcategory)
	TextView mSeventhCategoryName;
	@Bind(R.id.eightcategory)
	TextView mEightCategoryName;
	/**
	 * The eight view-more buttons. initView registers this fragment as their click listener,
	 * onCreateView paints them with colorPrimary, and updateHomeScreenUI sets their tag to the
	 * matching entry's type_id, which onClick reads back.
	 */
	@Bind(R.id.secondcategory_viewmore)
	TextView mSecondCategory_ViewMore;
	@Bind(R.id.firstcategory_viewmore)
	TextView mFirstCategory_ViewMore;

	@Bind(R.id.thirdcategory_viewmore)
	TextView mThirdCategory_ViewMore;
	@Bind(R.id.forthcategory_viewmore)
	TextView mFourthCategory_ViewMore;
	@Bind(R.id.fifthcategory_viewmore)
	TextView mFifthCategory_ViewMore;
	@Bind(R.id.Sixthcategory_viewmore)
	TextView mSixthCategory_ViewMore;
	@Bind(R.id.Seventhcategory_viewmore)
	TextView mSeventhCategory_ViewMore;
	@Bind(R.id.eightcategory_viewmore)
	TextView mEightCategory_ViewMore;
	/**
	 * Horizontal containers that insertProduct appends tiles to. Each is emptied with
	 * removeAllViews before it is refilled, so a reload replaces the row instead of appending to
	 * it.
	 */
	@Bind(R.id.parent_thirdcategoryitem)
	LinearLayout mParent_ThirdCategoryItem;
	@Bind(R.id.parent_firstcategoryitem)
	LinearLayout mParent_FirstCategoryItem;
	@Bind(R.id.parent_secondcategoryitem)
	LinearLayout mParent_SecondCategoryItem;
	@Bind(R.id.parent_fourcategoryitem)
	LinearLayout mParent_FourthCategoryItem;
	@Bind(R.id.parent_fifthcategoryitem)
	LinearLayout mParent_FifththCategoryItem;
	@Bind(R.id.parent_sixthcategoryitem)
	LinearLayout mParent_SixththCategoryItem;
	@Bind(R.id.parent_seventhcategoryitem)
	LinearLayout mParent_SeventhCategoryItem;
	@Bind(R.id.parent_eightcategoryitem)
	LinearLayout mParent_eightCategoryItem;
	/**
	 * Whole category sections. Each is hidden when its product_slider entry has no products and
	 * shown otherwise; sections whose entry index is missing from the response keep their last
	 * state.
	 */
	@Bind(R.id.category1_parentlayout)
	LinearLayout category1_parentlayout;
	@Bind(R.id.category2_parentlayout)
	LinearLayout category2_parentlayout;
	@Bind(R.id.category3_parentlayout)
	LinearLayout category3_parentlayout;
	@Bind(R.id.category4_parentlayout)
	LinearLayout category4_parentlayout;
	@Bind(R.id.category5_parentlayout)
	LinearLayout category5_parentlayout;
	@Bind(R.id.category6_parentlayout)
	LinearLayout category6_parentlayout;
	@Bind(R.id.category7_parentlayout)
	LinearLayout category7_parentlayout;
	@Bind(R.id.category8_parentlayout)
	LinearLayout category8_parentlayout;
	/**
	 * Whole recently viewed section, driven by product_slider entry 8 in the same show-or-hide way
	 * as the category sections.
	 */
	@Bind(R.id.recentSection_parentlayout)
	LinearLayout mRecentSection_parentlayout;

	@Bind(R.id.parent_RecentlyVieweditem)
	LinearLayout mParent_RecentlyViewed;
	/**
	 * Scroll containers around the nine rows. When the Arabic preference is set,
	 * updateHomeScreenUI scrolls each one fully to its right end after refilling it.
	 */
	@Bind(R.id.HorizontalScrollview1)
	HorizontalScrollView HorizontalScrollview1;
	@Bind(R.id.HorizontalScrollview2)
	HorizontalScrollView HorizontalScrollview2;
	@Bind(R.id.HorizontalScrollview3)
	HorizontalScrollView HorizontalScrollview3;
	@Bind(R.id.HorizontalScrollview4)
	HorizontalScrollView HorizontalScrollview4;
	@Bind(R.id.HorizontalScrollview5)
	HorizontalScrollView HorizontalScrollview5;
	@Bind(R.id.HorizontalScrollview6)
	HorizontalScrollView HorizontalScrollview6;
	@Bind(R.id.HorizontalScrollview7)
	HorizontalScrollView HorizontalScrollview7;
	@Bind(R.id.HorizontalScrollview8)
	HorizontalScrollView HorizontalScrollview8;
	@Bind(R.id.HorizontalScrollview_recent)
	HorizontalScrollView HorizontalScrollview_recent;
	/**
	 * Rows for custom banners 1 to 5. getBannersView shows the row at the same list position when
	 * that entry is non-null and hides it when the entry is null.
	 */
	@Bind(R.id.LinearLayout_CustomBanner1)
	LinearLayout mLinearLayout_CustomBanner1;
	@Bind(R.id.LinearLayout_CustomBanner2)
	LinearLayout mLinearLayout_CustomBanner2;
	@Bind(R.id.LinearLayout_CustomBanner3)
	LinearLayout mLinearLayout_CustomBanner3;
	@Bind(R.id.LinearLayout_CustomBanner4)
	LinearLayout mLinearLayout_CustomBanner4;
	@Bind(R.id.LinearLayout_CustomBanner5)
	LinearLayout mLinearLayout_CustomBanner5;
	/**
	 * Image views inside the five custom banner rows. Each gets its banner image through
	 * ImageLoader and a click listener that routes by link type.
	 */
	@Bind(R.id.banner_image1)
	ImageView mbanner_image1;
	@Bind(R.id.banner_image2)
	ImageView mbanner_image2;
	@Bind(R.id.banner_image3)
	ImageView mbanner_image3;
	@Bind(R.id.banner_image4)
	ImageView mbanner_image4;
	@Bind(R.id.banner_image5)
	ImageView mbanner_image5;

	/**
	 * Static, so every HomeFragment instance reads the same list. It must be filled before
	 * getBannersView runs, which only reads it.
	 */
	public static ArrayList<BannerModel> custombanners = new ArrayList<BannerModel>();
	/**
	 * Last parsed homePage response. Both tasks replace it, and updateHomeScreenUI reads only this
	 * field. The ad popup's click handler reads it again at tap time, so a tap uses whichever
	 * response is newest then.
	 */
	HomeScreenResponse homeScreenResponseObj;
	/**
	 * Set true by either task only after a response parses with result 1 and text success. From
	 * then on every onStart triggers a reload.
	 */
	private boolean firstRun = false;

	/**
	 * Checked by getHomeListData before posting the delayed pager start, and set only inside that
	 * delayed runnable when it fires.
	 */
	private boolean bannerRun = false;
	/**
	 * Built in onCreate; insertProduct builds it only if it is still null. The same options are
	 * used for the five custom banners, every product tile and the ad popup image.
	 */
	DisplayImageOptions options;
	/**
	 * Colour strings loaded by getColors. They are passed to Color.parseColor, which accepts forms
	 * such as #RRGGBB and throws IllegalArgumentException on text it cannot parse, so getColors
	 * must run before any view is styled with them.
	 */
	private String colorPrimary, rightButtonColor, priceColor, colorPrimaryDark;

	/**
	 * Runs before onCreateView, so the image options exist before any banner, tile or popup image
	 * is requested.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);


		if (options == null)
		{
			// Every image shows the logo drawable while loading, for an empty URL and on failure.
			// Images are cached on disk, decoded with power-of-two subsampling into RGB_565 (two
			// bytes per pixel instead of four for ARGB_8888), rotated by their EXIF data and faded
			// in over 1000 ms.
			options = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.logo).showImageOnFail(R.drawable.logo).showImageOnLoading(R.drawable.logo).resetViewBeforeLoading(true).cacheOnDisk(true).imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true).displayer(new FadeInBitmapDisplayer(1000)).build();
		}

	}

	/**
	 * Reloads the home data on every start after the first successful load, without a progress
	 * indicator. Returning to this screen therefore redraws it from a new response.
	 */
	@Override
	public void onStart()
	{

		super.onStart();
		CommonMethods.getInstance().e("", "onstart called >>>>>>>>>>>>>>>>>>>>>>>>>");
		// firstRun becomes true only in a task's onPostExecute, so a start that comes before the
		// first successful load does not reload. The fetch started by onCreateView stays the only
		// one in that case.
		if (firstRun)
		{
			// Without a connection only the internet error toast is shown, and the screen keeps
			// its current content.
			if (com.zaltato.greatdeals.API.Webservices.isInternetOn(getActivity()))
			{
				new gethomeScreenDataReload().execute();
			}
			else
			{
				// getActivity must be non-null here. onStart runs while the fragment is attached,
				// so the activity is available for the toast and its resources.
				CommonMethods.getInstance().DisplayToast(getActivity(), getActivity().getResources().getString(R.string.internet_error));
			}
		}

	}

	/**
	 * Sets up the screen in a fixed order. It binds the views, prepares the country database,
	 * wires the listeners, loads the colours, starts the ad, takes the rate counter snapshot,
	 * starts the first home load and the country sync if needed, and finally paints the view-more
	 * buttons.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// attachToRoot is false, because the fragment manager adds the returned view to container
		// itself.
		rootView = inflater.inflate(R.layout.fragment_home, container, false);
		// Must come before initView and every use of an @Bind field. The bindings stay valid until
		// onDestroyView unbinds them.
		ButterKnife.bind(this, rootView);
		// The adapter comes from a static accessor on DBClass and is kept in CountryDB for the
		// country task.
		CountryDB = DBClass.getDBAdapterInstance(getActivity());
		try
		{
			// Failures are only printed, and setup continues; the country task later uses the same
			// adapter.
			CountryDB.createDataBase();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
		{

		}


		// initView only registers listeners. getColors has to run before the Color.parseColor
		// calls below and before any task result arrives, since both style views with these
		// colours.
		initView();
		getColors();

		// The ad loads independently of the home data. Its listener only logs when an ad opens a
		// full-screen overlay.
		AdView mAdView = (AdView) rootView.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.setAdListener(new AdListener()
		{
			@Override
			public void onAdOpened()
			{
				// Code to be executed when an ad opens an overlay that
				// covers the screen.
				CommonMethods.getInstance().e(".......","add recieved");

			}
		});
		mAdView.loadAd(adRequest);
		// Reads the rate counter once. The tasks' rate checks use this snapshot, not the live
		// preference, for the rest of the fragment's life.
		if (SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getResources().getString(R.string.askForRate)) != null)
		{
			askForRate = SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getResources().getString(R.string.askForRate));
		}
		// Starts the first load with a progress indicator. A success there sets firstRun, so later
		// onStart calls reload instead.
		if (Webservices.isInternetOn(getActivity()))
		{
			new gethomeScreenData().execute();
		}
		else
		{
			CommonMethods.getInstance().DisplayToast(getActivity(), getActivity().getResources().getString(R.string.internet_error));
		}
		// checkSynced is true when the stored sync time falls on another calendar day. After a
		// sync that stores the time, no new fetch happens until the date changes.
		if (checkSynced())
		{
			if (Webservices.isInternetOn(getActivity()))
			{
				getCountriesInfo();
			}
			else
			{
				CommonMethods.getInstance().DisplayToast(getActivity(), getActivity().getResources().getString(R.string.internet_error));
			}
		}


		// colorPrimary must be a parseable colour string by this point. A null or malformed value
		// throws and ends onCreateView before rootView is returned.
		mFirstCategory_ViewMore.setBackgroundColor(Color.parseColor(colorPrimary));
		mSecondCategory_ViewMore.setBackgroundColor(Color.parseColor(colorPrimary));
		mThirdCategory_ViewMore.setBackgroundColor(Color.parseColor(colorPrimary));
		mFourthCategory_ViewMore.setBackgroundColor(Color.parseColor(colorPrimary));
		mFifthCategory_ViewMore.setBackgroundColor(Color.parseColor(colorPrimary));
		mSixthCategory_ViewMore.setBackgroundColor(Color.parseColor(colorPrimary));
		mSeventhCategory_ViewMore.setBackgroundColor(Color.parseColor(colorPrimary));
		mEightCategory_ViewMore.setBackgroundColor(Color.parseColor(colorPrimary));
		homefragment = new HomeFragment();


		return rootView;

	}

	@Override
	public void onDestroyView()
	{

		ButterKnife.unbind(this);

		super.onDestroyView();

	}

	@Override
	public void onAttach(Activity activity)
	{
		super.onAttach(activity);

	}

	@Override
	public void onDetach()
	{
		super.onDetach();

	}


	void initView()
	{
		mFirstCategory_ViewMore.setOnClickListener(this);
		mSecondCategory_ViewMore.setOnClickListener(this);
		mThirdCategory_ViewMore.setOnClickListener(this);
		mFourthCategory_ViewMore.setOnClickListener(this);
		mFifthCategory_ViewMore.setOnClickListener(this);
		mSixthCategory_ViewMore.setOnClickListener(this);
		mSeventhCategory_ViewMore.setOnClickListener(this);
		mEightCategory_ViewMore.setOnClickListener(this);
	}


	/**
	 * Dismisses the progress indicator if one was ever created, so it does not outlive the
	 * fragment.
	 */
	@Override
	public void onDestroy()
	{
		super.onDestroy();
		if (mProgressHUD != null)
		{
			mProgressHUD.dismiss();
		}
	}

	/**
	 * Dismisses the indicator as soon as the fragment pauses, so it is not left over another
	 * screen. A load that is still running continues without it.
	 */
	@Override
	public void onPause()
	{
		super.onPause();
		if (mProgressHUD != null)
		{
			mProgressHUD.dismiss();
		}
	}


	/**
	 * Attaches a new ViewPagerSubCatAdapter over the static slider list to the pager and styles
	 * the page indicator. Once per instance, it also starts page switching ten seconds later.
	 * updateHomeScreenUI calls it after refilling custombannerList, inside a try that only prints
	 * failures.
	 */
	public void getHomeListData()
	{


		adapter = new ViewPagerSubCatAdapter(getActivity(), custombannerList);
		// The adapter is set before the indicator is tied to the pager, because the indicator
		// library expects the pager to already have an adapter when setViewPager is called.
		viewPager.setAdapter(adapter);

		adapter.notifyDataSetChanged();


		mIndicator.setFocusable(false);

		// Ties the dots to the pager, so the dot count follows the adapter and the highlighted dot
		// follows the current page.
		mIndicator.setViewPager(viewPager);

		// Sizes are in dp scaled to pixels. With density 2.0 the dots get a 10 px radius and the
		// stroke is 4 px wide; with density 1.5 they get 7.5 px and 3 px.
		final float density = getResources().getDisplayMetrics().density;
		// Transparent, so neither the background nor the stroke is drawn; the unselected dots are
		// light grey.
		mIndicator.setBackgroundColor(Color.TRANSPARENT);
		mIndicator.setRadius(5 * density);
		mIndicator.setPageColor(Color.LTGRAY);
		// The selected dot uses rightButtonColor from getColors, which must already hold a
		// parseable colour string.
		mIndicator.setFillColor(Color.parseColor(rightButtonColor));
		mIndicator.setStrokeColor(Color.TRANSPARENT);
		mIndicator.setStrokeWidth(2 * density);

		// Posts the delayed start only while bannerRun is still false for this instance.
		if (!bannerRun)
		{
			// The Handler is created on the calling thread, which is the main thread here, so the
			// runnable also runs there after 10000 ms.
			try
			{
				// start the automatic banner paging after a short delay
				new Handler().postDelayed(new Runnable()
				{
					@Override
					public void run()
					{
						// pageSwitcher(5) schedules RemindTask at a fixed rate of 5 × 1000 = 5000
						// ms, starting at once, on a Timer thread.
						pageSwitcher(5);
						// Marked only after the switcher starts, so getHomeListData calls made
						// after this point skip the delayed start.
						bannerRun = true;
					}
				}, 10000);
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}

		}


	}


    /**
     * Shows up to five custom banners; a click opens the category, product or web page the banner links to.
     */
    public void getBannersView() {
        // Walks the list by index. Positions 0 to 4 map to banner rows 1 to 5, and entries from
        // index 5 on match none of the checks, so they are skipped. Rows for positions past the
        // end of the list are not touched here.
        if (custombanners != null && custombanners.size() > 0) {
            for (int i = 0; i < custombanners.size(); i++) {
                if (i == 0) {
                    // Kept final so that the click listener below reads this entry's link fields
                    // at tap time.
                    final BannerModel banner = custombanners.get(i);
                    if (banner != null) {
                        mLinearLayout_CustomBanner1.setVisibility(View.VISIBLE);
                        // The listener callbacks are empty. The loading, empty-URL and failure
                        // images come from the shared options alone.
                        ImageLoader.getInstance().displayImage(banner.getBannerimageurl(), mbanner_image1, options, new ImageLoadingListener() {
                            @Override
                            public void onLoadingStarted(String s, View view) {
                            }

                            @Override
                            public void onLoadingFailed(String s, View view, FailReason failReason) {
                            }

                            @Override
                            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                            }

                            @Override
                            public void onLoadingCancelled(String s, View view) {
                            }
                        });
                        mbanner_image1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Four separate checks on the link type, compared ignoring case.
                                // The four values differ, so at most one branch runs. A banner
                                // whose hasLink flag is false, or whose type matches none of them,
                                // does nothing on tap.
                                String link_Type = banner.getLinktype();
                                CommonMethods.getInstance().e("", "link type  " + link_Type);

                                // A category link opens the product list, with the link value as
                                // the category id and the fixed title Products.
                                if (link_Type.equalsIgnoreCase("category") && banner.isHaslink()) {
                                    String link_val = banner.getLinkval();
                                    CommonMethods.getInstance().e("", "link value  " + link_val);


                                    Intent intent = new Intent(getActivity(), Activity_ProductList.class);
                                    intent.putExtra(getActivity().getResources().getString(R.string.category_id), link_val);
                                    intent.putExtra(getActivity().getResources().getString(R.string.category_name), "Products");
                                    getActivity().startActivity(intent);
                                }
                                // A product link packs two fields into the link value, separated
                                // by #. The pieces requested at positions 1 and 2 are used as the
                                // product id and the product type.
                                if (link_Type.equalsIgnoreCase("product") && banner.isHaslink()) {
                                    String link_val = banner.getLinkval();
                                    CommonMethods.getInstance().e("", "link value  " + link_val);
                                    String product_id = CommonMethods.getInstance().getMeNthParamInString(link_val, "#", 1);
                                    String productType = CommonMethods.getInstance().getMeNthParamInString(link_val, "#", 2);


                                    // The type chooses one of six detail activities. Each one gets
                                    // the id under the category_id key and the type under
                                    // product_type; any other type opens nothing.
                                    if (productType.equalsIgnoreCase("simple")) {
                                        CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                                        Intent intent = new Intent(getActivity(), Activity_ProductDetail_simple.class);
                                        intent.putExtra(getActivity().getResources().getString(R.string.category_id), product_id);
                                        intent.putExtra(getActivity().getResources().getString(R.string.product_type), productType);
                                        getActivity().startActivity(intent);
                                    } else if (productType.equalsIgnoreCase("grouped")) {

                                        CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                                        Intent intent = new Intent(getActivity(), ActivityProductDetail_Grouped.class);
                                        intent.putExtra(getActivity().getResources().getString(R.string.category_id), product_id);
                                        intent.putExtra(getActivity().getResources().getString(R.string.product_type), productType);
                                        getActivity().startActivity(intent);
                                    } else if (productType.equalsIgnoreCase("configurable")) {

                                        Intent intent = new Intent(getActivity(), Activity_ProductDetail_Configurable.class);
                                        CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                                        intent.putExtra(getActivity().getResources().getString(R.string.category_id), product_id);
                                        intent.putExtra(getActivity().getResources().getString(R.string.product_type), productType);
                                        getActivity().startActivity(intent);
                                    } else if (productType.equalsIgnoreCase("bundle")) {

                                        Intent intent = new Intent(getActivity(), Activity_ProductDetail_Bundle.class);
                                        CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                                        intent.putExtra(getActivity().getResources().getString(R.string.category_id), product_id);
                                        intent.putExtra(getActivity().getResources().getString(R.string.product_type), productType);
                                        getActivity().startActivity(intent);
                                    } else if (productType.equalsIgnoreCase("downloadable")) {

                                        Intent intent = new Intent(getActivity(), Activity_ProductDetail_Download.class);
                                        CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                                        intent.putExtra(getActivity().getResources().getString(R.string.category_id), product_id);
                                        intent.putExtra(getActivity().getResources().getString(R.string.product_type), productType);
                                        getActivity().startActivity(intent);
                                    } else if (productType.equalsIgnoreCase("virtual")) {


                                        Intent intent = new Intent(getActivity(), Activity_ProductDetail_virtual.class);
                                        CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                                        intent.putExtra(getActivity().getResources().getString(R.string.category_id), product_id);
                                        intent.putExtra(getActivity().getResources().getString(R.string.product_type), productType);
                                        getActivity().startActivity(intent);
                                    }
                                }
                                // A custom link opens the web view on the link value with loaddata
                                // set to "0".
                                if (link_Type.equalsIgnoreCase("custom") && banner.isHaslink()) {
                                    String link_val = banner.getLinkval();
                                    CommonMethods.getInstance().e("", "link value  " + link_val);
                                    Intent intent = new Intent(getActivity(), Activity_Webview.class);
                                    intent.putExtra(getActivity().getResources().getString(R.string.webviewUrl), link_val);
                                    intent.putExtra(getActivity().getResources().getString(R.string.loaddata), "0");
                                    getActivity().startActivity(intent);

                                }
                                // A page link opens the same web view with loaddata set to "1"
                                // instead of "0"; both pass the link value as the webviewUrl
                                // extra.
                                if (link_Type.equalsIgnoreCase("page") && banner.isHaslink()) {
                                    String link_val = banner.getLinkval();
                                    CommonMethods.getInstance().e("", "link value  " + link_val);
                                    Intent intent = new Intent(getActivity(), Activity_Webview.class);
                                    intent.putExtra(getActivity().getResources().getString(R.string.webviewUrl), link_val);
                                    intent.putExtra(getActivity().getResources().getString(R.string.loaddata), "1");
                                    getActivity().startActivity(intent);
                                }

                            }
                        });
                    } else {
                        // A null entry at this position hides banner row 1.
                        mLinearLayout_CustomBanner1.setVisibility(View.GONE);
                    }
                } else if (i == 1) {
                    // The second entry drives banner row 2, with the same loader options and click
                    // routing as row 1.
                    final BannerModel banner = custombanners.get(i);
                    if (banner != null) {
                        mLinearLayout_CustomBanner2.setVisibility(View.VISIBLE);
                        // The image request is tied to mbanner_image2, so a later request for the
                        // same view replaces this one.
                        ImageLoader.getInstance().displayImage(banner.getBannerimageurl(), mbanner_image2, options, new ImageLoadingListener() {
                            @Override
                            public void onLoadingStarted(String s, View view) {
                            }

                            @Override
                            public void onLoadingFailed(String s, View view, FailReason failReason) {
                            }

                            @Override
                            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                            }

                            @Override
                            public void onLoadingCancelled(String s, View view) {
                            }
                        });
                        mbanner_image2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The link type is read when the banner is tapped, not when it is
                                // drawn, from the BannerModel captured for this row.
                                String link_Type = banner.getLinktype();
                                CommonMethods.getInstance().e("", "link type  " + link_Type);

                                // Example: link type Category with hasLink true opens the product
                                // list for the category id in the link value, titled Products,
                                // because equalsIgnoreCase ignores the capital letter.
                                if (link_Type.equalsIgnoreCase("category") && banner.isHaslink()) {
                                    String link_val = banner.getLinkval();
                                    CommonMethods.getInstance().e("", "link value  " + link_val);


                                    Intent intent = new Intent(getActivity(), Activity_ProductList.class);
                                    intent.putExtra(getActivity().getResources().getString(R.string.category_id), link_val);
                                    intent.putExtra(getActivity().getResources().getString(R.string.category_name), "Products");
                                    getActivity().startActivity(intent);
                                }
                                // The product type piece is compared ignoring case, so
                                // configurable and Configurable both open the configurable detail
                                // screen.
                                if (link_Type.equalsIgnoreCase("product") && banner.isHaslink()) {
                                    String link_val = banner.getLinkval();
                                    CommonMethods.getInstance().e("", "link value  " + link_val);
                                    String product_id = CommonMethods.getInstance().getMeNthParamInString(link_val, "#", 1);
                                    String productType = CommonMethods.getInstance().getMeNthParamInString(link_val, "#", 2);


                                    if (productType.equalsIgnoreCase("simple")) {
                                        CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                                        Intent intent = new Intent(getActivity(), Activity_ProductDetail_simple.class);
                                        intent.putExtra(getActivity().getResources().getString(R.string.category_id), product_id);
                                        intent.putExtra(getActivity().getResources().getString(R.string.product_type), productType);
                                        getActivity().startActivity(intent);
                                    } else if (productType.equalsIgnoreCase("grouped")) {

                                        CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                                        Intent intent = new Intent(getActivity(), ActivityProductDetail_Grouped.class);
                                        intent.putExtra(getActivity().getResources().getString(R.string.category_id), product_id);
                                        intent.putExtra(getActivity().getResources().getString(R.string.product_type), productType);
                                        getActivity().startActivity(intent);
                                    } else if (productType.equalsIgnoreCase("configurable")) {

                                        Intent intent = new Intent(getActivity(), Activity_ProductDetail_Configurable.class);
                                        CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                                        intent.putExtra(getActivity().getResources().getString(R.string.category_id), product_id);
                                        intent.putExtra(getActivity().getResources().getString(R.string.product_type), productType);
                                        getActivity().startActivity(intent);
                                    } else if (productType.equalsIgnoreCase("bundle")) {

                                        Intent intent = new Intent(getActivity(), Activity_ProductDetail_Bundle.class);
                                        CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                                        intent.putExtra(getActivity().getResources().getString(R.string.category_id), product_id);
                                        intent.putExtra(getActivity().getResources().getString(R.string.product_type), productType);
                                        getActivity().startActivity(intent);
                                    } else if (productType.equalsIgnoreCase("downloadable")) {

                                        Intent intent = new Intent(getActivity(), Activity_ProductDetail_Download.class);
                                        CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                                        intent.putExtra(getActivity().getResources().getString(R.string.category_id), product_id);
                                        intent.putExtra(getActivity().getResources().getString(R.string.product_type), productType);
                                        getActivity().startActivity(intent);
                                    } else if (productType.equalsIgnoreCase("virtual")) {


                                        Intent intent = new Intent(getActivity(), Activity_ProductDetail_virtual.class);
                                        CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                                        intent.putExtra(getActivity().getResources().getString(R.string.category_id), product_id);
                                        intent.putExtra(getActivity().getResources().getString(R.string.product_type), productType);
                                        getActivity().startActivity(intent);
                                    }
                                }
                                // A custom link passes the link value unchanged as the web view
                                // URL.
                                if (link_Type.equalsIgnoreCase("custom") && banner.isHaslink()) {
                                    String link_val = banner.getLinkval();
                                    CommonMethods.getInstance().e("", "link value  " + link_val);
                                    Intent intent = new Intent(getActivity(), Activity_Webview.class);
                                    intent.putExtra(getActivity().getResources().getString(R.string.webviewUrl), link_val);
                                    intent.putExtra(getActivity().getResources().getString(R.string.loaddata), "0");
                                    getActivity().startActivity(intent);

                                }
                                if (link_Type.equalsIgnoreCase("page") && banner.isHaslink()) {
                                    String link_val = banner.getLinkval();
                                    CommonMethods.getInstance().e("", "link value  " + link_val);
                                    Intent intent = new Intent(getActivity(), Activity_Webview.class);
                                    intent.putExtra(getActivity().getResources().getString(R.string.webviewUrl), link_val);
                                    intent.putExtra(getActivity().getResources().getString(R.string.loaddata), "1");
                                    getActivity().startActivity(intent);
                                }

                            }
                        });
                    } else {
                        // A null second entry hides banner row 2, while row 1 keeps whatever state
                        // the first entry gave it.
                        mLinearLayout_CustomBanner2.setVisibility(View.GONE);
                    }
                } else if (i == 2) {
                    // The third entry drives banner row 3; it is reached only when the list holds
                    // at least three entries.
                    final BannerModel banner = custombanners.get(i);
                    if (banner != null) {
                        mLinearLayout_CustomBanner3.setVisibility(View.VISIBLE);
                        ImageLoader.getInstance().displayImage(banner.getBannerimageurl(), mbanner_image3, options, new ImageLoadingListener() {
                            @Override
                            public void onLoadingStarted(String s, View view) {
                            }

                            @Override
                            public void onLoadingFailed(String s, View view, FailReason failReason) {
                            }

                            @Override
                            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                            }

                            @Override
                            public void onLoadingCancelled(String s, View view) {
                            }
                        });
                        // Tapping the image, not the whole row, triggers the routing. The listener
                        // is replaced each time getBannersView runs for this row.
                        mbanner_image3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String link_Type = banner.getLinktype();
                                CommonMethods.getInstance().e("", "link type  " + link_Type);

                                if (link_Type.equalsIgnoreCase("category") && banner.isHaslink()) {
                                    String link_val = banner.getLinkval();
                                    CommonMethods.getInstance().e("", "link value  " + link_val);


                                    Intent intent = new Intent(getActivity(), Activity_ProductList.class);
                                    intent.putExtra(getActivity().getResources().getString(R.string.category_id), link_val);
                                    intent.putExtra(getActivity().getResources().getString(R.string.category_name), "Products");
                                    getActivity().startActivity(intent);
                                }
                                // hasLink is checked together with the type, so a product banner
                                // without a link stays inert even when its link value is filled.
                                if (link_Type.equalsIgnoreCase("product") && banner.isHaslink()) {
                                    String link_val = banner.getLinkval();
                                    CommonMethods.getInstance().e("", "link value  " + link_val);
                                    String product_id = CommonMethods.getInstance().getMeNthParamInString(link_val, "#", 1);
                                    String productType = CommonMethods.getInstance().getMeNthParamInString(link_val, "#", 2);


                                    if (productType.equalsIgnoreCase("simple")) {
                                        CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                                        Intent intent = new Intent(getActivity(), Activity_ProductDetail_simple.class);
                                        intent.putExtra(getActivity().getResources().getString(R.string.category_id), product_id);
                                        intent.putExtra(getActivity().getResources().getString(R.string.product_type), productType);
                                        getActivity().startActivity(intent);
                                    } else if (productType.equalsIgnoreCase("grouped")) {

                                        CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                                        Intent intent = new Intent(getActivity(), ActivityProductDetail_Grouped.class);
                                        intent.putExtra(getActivity().getResources().getString(R.string.category_id), product_id);
                                        intent.putExtra(getActivity().getResources().getString(R.string.product_type), productType);
                                        getActivity().startActivity(intent);
                                    } else if (productType.equalsIgnoreCase("configurable")) {

                                        Intent intent = new Intent(getActivity(), Activity_ProductDetail_Configurable.class);
                                        CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                                        intent.putExtra(getActivity().getResources().getString(R.string.category_id), product_id);
                                        intent.putExtra(getActivity().getResources().getString(R.string.product_type), productType);
                                        getActivity().startActivity(intent);
                                    } else if (productType.equalsIgnoreCase("bundle")) {

                                        Intent intent = new Intent(getActivity(), Activity_ProductDetail_Bundle.class);
                                        CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                                        intent.putExtra(getActivity().getResources().getString(R.string.category_id), product_id);
                                        intent.putExtra(getActivity().getResources().getString(R.string.product_type), productType);
                                        getActivity().startActivity(intent);
                                    } else if (productType.equalsIgnoreCase("downloadable")) {

                                        Intent intent = new Intent(getActivity(), Activity_ProductDetail_Download.class);
                                        CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                                        intent.putExtra(getActivity().getResources().getString(R.string.category_id), product_id);
                                        intent.putExtra(getActivity().getResources().getString(R.string.product_type), productType);
                                        getActivity().startActivity(intent);
                                    } else if (productType.equalsIgnoreCase("virtual")) {


                                        Intent intent = new Intent(getActivity(), Activity_ProductDetail_virtual.class);
                                        CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                                        intent.putExtra(getActivity().getResources().getString(R.string.category_id), product_id);
                                        intent.putExtra(getActivity().getResources().getString(R.string.product_type), productType);
                                        getActivity().startActivity(intent);
                                    }
                                }
                                // A custom link uses the web view with loaddata "0". The page
                                // branch below differs only in sending "1".
                                if (link_Type.equalsIgnoreCase("custom") && banner.isHaslink()) {
                                    String link_val = banner.getLinkval();
                                    CommonMethods.getInstance().e("", "link value  " + link_val);
                                    Intent intent = new Intent(getActivity(), Activity_Webview.class);
                                    intent.putExtra(getActivity().getResources().getString(R.string.webviewUrl), link_val);
                                    intent.putExtra(getActivity().getResources().getString(R.string.loaddata), "0");
                                    getActivity().startActivity(intent);

                                }
                                if (link_Type.equalsIgnoreCase("page") && banner.isHaslink()) {
                                    String link_val = banner.getLinkval();
                                    CommonMethods.getInstance().e("", "link value  " + link_val);
                                    Intent intent = new Intent(getActivity(), Activity_Webview.class);
                                    intent.putExtra(getActivity().getResources().getString(R.string.webviewUrl), link_val);
                                    intent.putExtra(getActivity().getResources().getString(R.string.loaddata), "1");
                                    getActivity().startActivity(intent);
                                }

                            }
                        });
                    } else {
                        // A null third entry hides banner row 3.
                        mLinearLayout_CustomBanner3.setVisibility(View.GONE);
                    }
                } else if (i == 3) {
                    // The fourth entry drives banner row 4 in the same way as the rows before it.
                    final BannerModel banner = custombanners.get(i);
                    if (banner != null) {
                        mLinearLayout_CustomBanner4.setVisibility(View.VISIBLE);
                        ImageLoader.getInstance().displayImage(banner.getBannerimageurl(), mbanner_image4, options, new ImageLoadingListener() {
                            @Override
                            public void onLoadingStarted(String s, View view) {
                            }

                            @Override
                            public void onLoadingFailed(String s, View view, FailReason failReason) {
                            }

                            @Override
                            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                            }

                            @Override
                            public void onLoadingCancelled(String s, View view) {
                            }
                        });
                        mbanner_image4.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String link_Type = banner.getLinktype();
                                CommonMethods.getInstance().e("", "link type  " + link_Type);

                                // The category id comes straight from the link value, without
                                // splitting, unlike product links.
                                if (link_Type.equalsIgnoreCase("category") && banner.isHaslink()) {
                                    String link_val = banner.getLinkval();
                                    CommonMethods.getInstance().e("", "link value  " + link_val);


                                    Intent intent = new Intent(getActivity(), Activity_ProductList.class);
                                    intent.putExtra(getActivity().getResources().getString(R.string.category_id), link_val);
                                    intent.putExtra(getActivity().getResources().getString(R.string.category_name), "Products");
                                    getActivity().startActivity(intent);
                                }
                                if (link_Type.equalsIgnoreCase("product") && banner.isHaslink()) {
                                    String link_val = banner.getLinkval();
                                    CommonMethods.getInstance().e("", "link value  " + link_val);
                                    // The pieces at positions 1 and 2 of the #-separated value
                                    // become the id extra and the type used for routing.
                                    String product_id = CommonMethods.getInstance().getMeNthParamInString(link_val, "#", 1);
                                    String productType = CommonMethods.getInstance().getMeNthParamInString(link_val, "#", 2);


                                    if (productType.equalsIgnoreCase("simple")) {
                                        CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                                        Intent intent = new Intent(getActivity(), Activity_ProductDetail_simple.class);
                                        intent.putExtra(getActivity().getResources().getString(R.string.category_id), product_id);
                                        intent.putExtra(getActivity().getResources().getString(R.string.product_type), productType);
                                        getActivity().startActivity(intent);
                                    } else if (productType.equalsIgnoreCase("grouped")) {

                                        CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                                        Intent intent = new Intent(getActivity(), ActivityProductDetail_Grouped.class);
                                        intent.putExtra(getActivity().getResources().getString(R.string.category_id), product_id);
                                        intent.putExtra(getActivity().getResources().getString(R.string.product_type), productType);
                                        getActivity().startActivity(intent);
                                    } else if (productType.equalsIgnoreCase("configurable")) {

                                        Intent intent = new Intent(getActivity(), Activity_ProductDetail_Configurable.class);
                                        CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                                        intent.putExtra(getActivity().getResources().getString(R.string.category_id), product_id);
                                        intent.putExtra(getActivity().getResources().getString(R.string.product_type), productType);
                                        getActivity().startActivity(intent);
                                    } else if (productType.equalsIgnoreCase("bundle")) {

                                        Intent intent = new Intent(getActivity(), Activity_ProductDetail_Bundle.class);
                                        CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                                        intent.putExtra(getActivity().getResources().getString(R.string.category_id), product_id);
                                        intent.putExtra(getActivity().getResources().getString(R.string.product_type), productType);
                                        getActivity().startActivity(intent);
                                    } else if (productType.equalsIgnoreCase("downloadable")) {

                                        Intent intent = new Intent(getActivity(), Activity_ProductDetail_Download.class);
                                        CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                                        intent.putExtra(getActivity().getResources().getString(R.string.category_id), product_id);
                                        intent.putExtra(getActivity().getResources().getString(R.string.product_type), productType);
                                        getActivity().startActivity(intent);
                                    } else if (productType.equalsIgnoreCase("virtual")) {


                                        Intent intent = new Intent(getActivity(), Activity_ProductDetail_virtual.class);
                                        CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                                        intent.putExtra(getActivity().getResources().getString(R.string.category_id), product_id);
                                        intent.putExtra(getActivity().getResources().getString(R.string.product_type), productType);
                                        getActivity().startActivity(intent);
                                    }
                                }
                                if (link_Type.equalsIgnoreCase("custom") && banner.isHaslink()) {
                                    String link_val = banner.getLinkval();
                                    CommonMethods.getInstance().e("", "link value  " + link_val);
                                    Intent intent = new Intent(getActivity(), Activity_Webview.class);
                                    intent.putExtra(getActivity().getResources().getString(R.string.webviewUrl), link_val);
                                    intent.putExtra(getActivity().getResources().getString(R.string.loaddata), "0");
                                    getActivity().startActivity(intent);

                                }
                                if (link_Type.equalsIgnoreCase("page") && banner.isHaslink()) {
                                    String link_val = banner.getLinkval();
                                    CommonMethods.getInstance().e("", "link value  " + link_val);
                                    Intent intent = new Intent(getActivity(), Activity_Webview.class);
                                    intent.putExtra(getActivity().getResources().getString(R.string.webviewUrl), link_val);
                                    intent.putExtra(getActivity().getResources().getString(R.string.loaddata), "1");
                                    getActivity().startActivity(intent);
                                }

                            }
                        });
                    } else {
                        // A null fourth entry hides banner row 4.
                        mLinearLayout_CustomBanner4.setVisibility(View.GONE);
                    }

                } else if (i == 4) {

                    // Index 4 is the last position handled. A sixth entry or any later one has no
                    // row and falls through every index check.
                    final BannerModel banner = custombanners.get(i);
                    if (banner != null) {
                        mLinearLayout_CustomBanner5.setVisibility(View.VISIBLE);
                        ImageLoader.getInstance().displayImage(banner.getBannerimageurl(), mbanner_image5, options, new ImageLoadingListener() {
                            @Override
                            public void onLoadingStarted(String s, View view) {
                            }

                            @Override
                            public void onLoadingFailed(String s, View view, FailReason failReason) {
                            }

                            @Override
                            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                            }

                            @Override
                            public void onLoadingCancelled(String s, View view) {
                            }
                        });

                        mbanner_image5.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The same routing as the other rows, for banner row 5: category,
                                // product, custom and page, each gated by hasLink.
                                String link_Type = banner.getLinktype();
                                CommonMethods.getInstance().e("", "link type  " + link_Type);
                                if (link_Type.equalsIgnoreCase("category") && banner.isHaslink()) {
                                    String link_val = banner.getLinkval();
                                    CommonMethods.getInstance().e("", "link value  " + link_val);


                                    Intent intent = new Intent(getActivity(), Activity_ProductList.class);
                                    intent.putExtra(getActivity().getResources().getString(R.string.category_id), link_val);
                                    intent.putExtra(getActivity().getResources().getString(R.string.category_name), "Products");
                                    getActivity().startActivity(intent);
                                }
                                if (link_Type.equalsIgnoreCase("product") && banner.isHaslink()) {
                                    String link_val = banner.getLinkval();
                                    CommonMethods.getInstance().e("", "link value  " + link_val);
                                    String product_id = CommonMethods.getInstance().getMeNthParamInString(link_val, "#", 1);
                                    String productType = CommonMethods.getInstance().getMeNthParamInString(link_val, "#", 2);


                                    // Six recognised product types, each with its own detail
                                    // activity. The id and type extras are the same for all six.
                                    if (productType.equalsIgnoreCase("simple")) {
                                        CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                                        Intent intent = new Intent(getActivity(), Activity_ProductDetail_simple.class);
                                        intent.putExtra(getActivity().getResources().getString(R.string.category_id), product_id);
                                        intent.putExtra(getActivity().getResources().getString(R.string.product_type), productType);
                                        getActivity().startActivity(intent);
                                    } else if (productType.equalsIgnoreCase("grouped")) {

                                        CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                                        Intent intent = new Intent(getActivity(), ActivityProductDetail_Grouped.class);
                                        intent.putExtra(getActivity().getResources().getString(R.string.category_id), product_id);
                                        intent.putExtra(getActivity().getResources().getString(R.string.product_type), productType);
                                        getActivity().startActivity(intent);
                                    } else if (productType.equalsIgnoreCase("configurable")) {

                                        Intent intent = new Intent(getActivity(), Activity_ProductDetail_Configurable.class);
                                        CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                                        intent.putExtra(getActivity().getResources().getString(R.string.category_id), product_id);
                                        intent.putExtra(getActivity().getResources().getString(R.string.product_type), productType);
                                        getActivity().startActivity(intent);
                                    } else if (productType.equalsIgnoreCase("bundle")) {

                                        Intent intent = new Intent(getActivity(), Activity_ProductDetail_Bundle.class);
                                        CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                                        intent.putExtra(getActivity().getResources().getString(R.string.category_id), product_id);
                                        intent.putExtra(getActivity().getResources().getString(R.string.product_type), productType);
                                        getActivity().startActivity(intent);
                                    } else if (productType.equalsIgnoreCase("downloadable")) {

                                        Intent intent = new Intent(getActivity(), Activity_ProductDetail_Download.class);
                                        CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                                        intent.putExtra(getActivity().getResources().getString(R.string.category_id), product_id);
                                        intent.putExtra(getActivity().getResources().getString(R.string.product_type), productType);
                                        getActivity().startActivity(intent);
                                    } else if (productType.equalsIgnoreCase("virtual")) {


                                        Intent intent = new Intent(getActivity(), Activity_ProductDetail_virtual.class);
                                        CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                                        intent.putExtra(getActivity().getResources().getString(R.string.category_id), product_id);
                                        intent.putExtra(getActivity().getResources().getString(R.string.product_type), productType);
                                        getActivity().startActivity(intent);
                                    }
                                }
                                if (link_Type.equalsIgnoreCase("custom") && banner.isHaslink()) {
                                    String link_val = banner.getLinkval();
                                    CommonMethods.getInstance().e("", "link value  " + link_val);
                                    Intent intent = new Intent(getActivity(), Activity_Webview.class);
                                    intent.putExtra(getActivity().getResources().getString(R.string.webviewUrl), link_val);
                                    intent.putExtra(getActivity().getResources().getString(R.string.loaddata), "0");
                                    getActivity().startActivity(intent);

                                }
                                // A page link sends loaddata "1"; the link value is passed
                                // unchanged as the URL.
                                if (link_Type.equalsIgnoreCase("page") && banner.isHaslink()) {
                                    String link_val = banner.getLinkval();
                                    CommonMethods.getInstance().e("", "link value  " + link_val);
                                    Intent intent = new Intent(getActivity(), Activity_Webview.class);
                                    intent.putExtra(getActivity().getResources().getString(R.string.webviewUrl), link_val);
                                    intent.putExtra(getActivity().getResources().getString(R.string.loaddata), "1");
                                    getActivity().startActivity(intent);
                                }

                            }
                        });
                    } else {
                        // A null fifth entry hides banner row 5.
                        mLinearLayout_CustomBanner5.setVisibility(View.GONE);
                    }

                }
            }
        }

    }


    /***************************************************************
     * To Update Home screen UI
     ****************************************************************/

    void updateHomeScreenUI() {

        // Clears the static slider list before refilling it, so that reloads replace the entries
        // instead of appending duplicates.
        if (custombannerList != null) {
            if (custombannerList.size() > 0) {
                custombannerList.clear();
            }
            // A null slider array leaves the slider section and the pager as they were. An empty
            // array hides the section, and getHomeListData is not called.
            if (homeScreenResponseObj.getResponse().getSlider() != null) {
                int TotalBannerImg = homeScreenResponseObj.getResponse().getSlider().size();
                if (homeScreenResponseObj.getResponse().getSlider().size() == 0) {
                    LinearLayout_SliderParent.setVisibility(View.GONE);
                } else {

                    for (int i = 0; i < TotalBannerImg; i++) {
                        // Every BannerModel gets the same fixed label; only the image, hasLink,
                        // link type and link value come from the slider entry.
                        custombannerList.add(new BannerModel("first image",
                                homeScreenResponseObj.getResponse().getSlider().get(i).getImg(),
                                homeScreenResponseObj.getResponse().getSlider().get(i).isHas_link(),
                                homeScreenResponseObj.getResponse().getSlider().get(i).getLink_type(),
                                homeScreenResponseObj.getResponse().getSlider().get(i).getLink_val()));
                    }

                    // getHomeListData failures are only printed, so the custom banners and product
                    // rows below still update.
                    try {

                        getHomeListData();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }

        // The custom banners follow the same clear-then-refill pattern into the static
        // custombanners list that getBannersView reads.
        if (custombanners != null) {
            if (custombanners.size() > 0) {
                custombanners.clear();
            }
            // A null or empty custom_banner array leaves the list empty and does not call
            // getBannersView, so the five banner rows keep their previous visibility.
            if (homeScreenResponseObj.getResponse().getCustom_banner() != null) {
                int TotalBannerImg = homeScreenResponseObj.getResponse().getCustom_banner().size();
                if (homeScreenResponseObj.getResponse().getCustom_banner().size() == 0) {
                } else {

                    for (int i = 0; i < TotalBannerImg; i++) {
                        custombanners.add(new BannerModel("first image",
                                homeScreenResponseObj.getResponse().getCustom_banner().get(i).getImg(),
                                homeScreenResponseObj.getResponse().getCustom_banner().get(i).isHas_link(),
                                homeScreenResponseObj.getResponse().getCustom_banner().get(i).getLink_type(),
                                homeScreenResponseObj.getResponse().getCustom_banner().get(i).getLink_val()));
                    }

                    try {

                        // Runs only after the list is refilled, because getBannersView reads
                        // custombanners and does not load it. Its failures are only printed.
                        getBannersView();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }

        // Each product_slider entry maps to a section by position. Entries 0 to 7 fill the eight
        // category rows and entry 8 fills the recently viewed row; further entries are ignored.
        // With three entries, for example, rows 4 to 8 and the recent row keep their previous
        // state.
        int ProductSliderLength = homeScreenResponseObj.getResponse().getProduct_slider().size();
        if (ProductSliderLength > 0) {

            for (int i = 0; i < ProductSliderLength; i++) {

                // To parse the first category
                if (i == 0) {

                    // An empty product list hides the whole section, but the title and view-more
                    // tag below are still set.
                    if (homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().size() == 0) {
                        category1_parentlayout.setVisibility(View.GONE);
                    } else {
                        category1_parentlayout.setVisibility(View.VISIBLE);
                    }

                    // The entry's type text becomes the row title that onClick later sends as the
                    // list screen title.
                    mFirstCategoryName.setText(homeScreenResponseObj.getResponse().getProduct_slider().get(i).getType());
                    // The type_id tag is what onClick sends under the type key when view more is
                    // tapped.
                    mFirstCategory_ViewMore.setTag(homeScreenResponseObj.getResponse().getProduct_slider().get(i).getType_id());

                    int Totalproduct = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().size();
                    CommonMethods.getInstance().e("First Category", "First Category Total Items -> " + Totalproduct);
                    CommonMethods.getInstance().e("First Category", "First Category Name -> " + homeScreenResponseObj.getResponse().getProduct_slider().get(i).getType());

                    // Old tiles are removed first, so a reload replaces the row rather than
                    // extending it.
                    mParent_FirstCategoryItem.removeAllViews();

                    // One tile per product, in response order. insertProduct appends each tile, so
                    // the first product ends up at the left edge of the row.
                    for (int j = 0; j < Totalproduct; j++) {
                        String img = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getImage();
                        String actualprice = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getPrice();
                        String price = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getFinal_price();
                        homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getRating();
                        String product_id = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getProduct_id();
                        String name = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getName();
                        homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).isIn_stock();
                        String productTyprId = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getType_id();
                        String Price_html = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getPrice_html();
                        String Final_disc = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getFinal_disc();

                        // The actual price and the final price are passed separately, so
                        // insertProduct can decide whether to show a struck-through original
                        // price.
                        insertProduct(getActivity(), mParent_FirstCategoryItem, img, name, actualprice, price, product_id, productTyprId, Price_html, Final_disc, rootView);
                    }

                    // With the Arabic preference set, the row is scrolled to its right end. The
                    // scroll is posted so it runs after the new tiles have been measured and laid
                    // out; scrolling at once would use the old content width.
                    if (SharedPreferencesHandler.getBooleanValues(getActivity(), getActivity().getResources().getString(R.string.isArabicTrue))) {
                        HorizontalScrollview1.post(new Runnable() {
                            @Override
                            public void run() {
                                HorizontalScrollview1.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                            }
                        });
                    }

                }

                // To parse the Second category
                else if (i == 1) {

                    // The second entry controls the second section; an empty product list hides
                    // it.
                    if (homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().size() == 0) {
                        category2_parentlayout.setVisibility(View.GONE);
                    } else {
                        category2_parentlayout.setVisibility(View.VISIBLE);
                    }

                    mSecondCategoryName.setText(homeScreenResponseObj.getResponse().getProduct_slider().get(i).getType());
                    // This tag must be set before the button can be tapped, since onClick calls
                    // toString on it.
                    mSecondCategory_ViewMore.setTag(homeScreenResponseObj.getResponse().getProduct_slider().get(i).getType_id());

                    int Totalproduct = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().size();
                    CommonMethods.getInstance().e("Second Category", "Second Category Total Items -> " + Totalproduct);
                    CommonMethods.getInstance().e("Second Category", "Second Category Name -> " + homeScreenResponseObj.getResponse().getProduct_slider().get(i).getType());

                    // The row is emptied first so that a reload does not keep tiles from the
                    // previous response.
                    mParent_SecondCategoryItem.removeAllViews();

                    for (int j = 0; j < Totalproduct; j++) {
                        String img = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getImage();
                        String actualprice = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getPrice();
                        String price = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getFinal_price();
                        homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getRating();
                        String product_id = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getProduct_id();
                        String name = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getName();
                        homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).isIn_stock();
                        String productTyprId = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getType_id();
                        String Price_html = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getPrice_html();
                        String Final_disc = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getFinal_disc();

                        // The second row is filled the same way as the first, one insertProduct
                        // call per product.
                        insertProduct(getActivity(), mParent_SecondCategoryItem, img, name, actualprice, price, product_id, productTyprId, Price_html, Final_disc, rootView);
                    }
                    // The same right-end scroll for the second row when the Arabic preference is
                    // set.
                    if (SharedPreferencesHandler.getBooleanValues(getActivity(), getActivity().getResources().getString(R.string.isArabicTrue))) {
                        HorizontalScrollview2.post(new Runnable() {
                            @Override
                            public void run() {
                                HorizontalScrollview2.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                            }
                        });
                    }

                }

                // To parse the Third category
                else if (i == 2) {

                    // The third entry controls the third section; an empty product list hides it.
                    if (homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().size() == 0) {
                        category3_parentlayout.setVisibility(View.GONE);
                    } else {
                        category3_parentlayout.setVisibility(View.VISIBLE);
                    }

                    mThirdCategoryName.setText(homeScreenResponseObj.getResponse().getProduct_slider().get(i).getType());
                    // The type_id tag read by onClick for the third view-more button.
                    mThirdCategory_ViewMore.setTag(homeScreenResponseObj.getResponse().getProduct_slider().get(i).getType_id());

                    int Totalproduct = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().size();
                    CommonMethods.getInstance().e("Third Category", "Third Category Total Items -> " + Totalproduct);
                    CommonMethods.getInstance().e("Third Category", "Third Category Name -> " + homeScreenResponseObj.getResponse().getProduct_slider().get(i).getType());

                    // The row is cleared before refilling.
                    mParent_ThirdCategoryItem.removeAllViews();

                    for (int j = 0; j < Totalproduct; j++) {
                        String img = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getImage();
                        String actualprice = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getPrice();
                        String price = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getFinal_price();
                        homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getRating();
                        String product_id = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getProduct_id();
                        String name = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getName();
                        homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).isIn_stock();
                        String productTyprId = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getType_id();
                        String Price_html = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getPrice_html();
                        String Final_disc = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getFinal_disc();

                        insertProduct(getActivity(), mParent_ThirdCategoryItem, img, name, actualprice, price, product_id, productTyprId, Price_html, Final_disc, rootView);
                    }

                    // The same right-end scroll for the third row when the Arabic preference is
                    // set.
                    if (SharedPreferencesHandler.getBooleanValues(getActivity(), getActivity().getResources().getString(R.string.isArabicTrue))) {
                        HorizontalScrollview3.post(new Runnable() {
                            @Override
                            public void run() {
                                HorizontalScrollview3.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                            }
                        });
                    }

                }

                // To parse the Forth category
                else if (i == 3) {

                    // The fourth entry controls the fourth section; an empty product list hides
                    // it.
                    if (homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().size() == 0) {
                        category4_parentlayout.setVisibility(View.GONE);
                    } else {
                        category4_parentlayout.setVisibility(View.VISIBLE);
                    }

                    mForthCategoryName.setText(homeScreenResponseObj.getResponse().getProduct_slider().get(i).getType());
                    // The type_id tag read by onClick for the fourth view-more button.
                    mFourthCategory_ViewMore.setTag(homeScreenResponseObj.getResponse().getProduct_slider().get(i).getType_id());

                    int Totalproduct = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().size();
                    CommonMethods.getInstance().e("Third Category", "Third Category Total Items -> " + Totalproduct);
                    CommonMethods.getInstance().e("Third Category", "Third Category Name -> " + homeScreenResponseObj.getResponse().getProduct_slider().get(i).getType());

                    // The row is cleared before refilling; the tiles come from entry 3 of
                    // product_slider.
                    mParent_FourthCategoryItem.removeAllViews();

                    for (int j = 0; j < Totalproduct; j++) {
                        String img = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getImage();
                        String actualprice = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getPrice();
                        String price = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getFinal_price();
                        homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getRating();
                        String product_id = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getProduct_id();
                        String name = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getName();
                        homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).isIn_stock();
                        String productType = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getType_id();
                        String priceHtml = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getPrice_html();
                        String final_disc = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getFinal_disc();

                        // Each tile's click routing uses the type_id of its product, not that of
                        // the row.
                        insertProduct(getActivity(), mParent_FourthCategoryItem, img, name, actualprice, price, product_id, productType, priceHtml, final_disc, rootView);
                    }

                    if (SharedPreferencesHandler.getBooleanValues(getActivity(), getActivity().getResources().getString(R.string.isArabicTrue))) {
                        HorizontalScrollview4.post(new Runnable() {
                            @Override
                            public void run() {
                                HorizontalScrollview4.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                            }
                        });
                    }

                }

                //To parse the Fifth category
                else if (i == 4) {

                    // The fifth entry controls the fifth section; an empty product list hides it.
                    if (homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().size() == 0) {
                        category5_parentlayout.setVisibility(View.GONE);
                    } else {
                        category5_parentlayout.setVisibility(View.VISIBLE);
                    }

                    mFifthCategoryName.setText(homeScreenResponseObj.getResponse().getProduct_slider().get(i).getType());
                    // The type_id tag read by onClick for the fifth view-more button.
                    mFifthCategory_ViewMore.setTag(homeScreenResponseObj.getResponse().getProduct_slider().get(i).getType_id());

                    int Totalproduct = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().size();
                    CommonMethods.getInstance().e("Third Category", "Third Category Total Items -> " + Totalproduct);
                    CommonMethods.getInstance().e("Third Category", "Third Category Name -> " + homeScreenResponseObj.getResponse().getProduct_slider().get(i).getType());

                    // The row is cleared before refilling from entry 4.
                    mParent_FifththCategoryItem.removeAllViews();

                    for (int j = 0; j < Totalproduct; j++) {
                        String img = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getImage();
                        String actualprice = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getPrice();
                        String price = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getFinal_price();
                        homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getRating();
                        String product_id = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getProduct_id();
                        String name = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getName();
                        homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).isIn_stock();
                        String productType = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getType_id();
                        String priceHtml = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getPrice_html();
                        String final_disc = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getFinal_disc();

                        insertProduct(getActivity(), mParent_FifththCategoryItem, img, name, actualprice, price, product_id, productType, priceHtml, final_disc, rootView);
                    }

                    if (SharedPreferencesHandler.getBooleanValues(getActivity(), getActivity().getResources().getString(R.string.isArabicTrue))) {
                        HorizontalScrollview5.post(new Runnable() {
                            @Override
                            public void run() {
                                HorizontalScrollview5.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                            }
                        });
                    }
                }

                // To parse the Sixth category
                else if (i == 5) {

                    // The sixth entry controls the sixth section; an empty product list hides it.
                    if (homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().size() == 0) {
                        category6_parentlayout.setVisibility(View.GONE);
                    } else {
                        category6_parentlayout.setVisibility(View.VISIBLE);
                    }

                    mSixthCategoryName.setText(homeScreenResponseObj.getResponse().getProduct_slider().get(i).getType());
                    // The type_id tag read by onClick for the sixth view-more button.
                    mSixthCategory_ViewMore.setTag(homeScreenResponseObj.getResponse().getProduct_slider().get(i).getType_id());

                    int Totalproduct = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().size();
                    CommonMethods.getInstance().e("Third Category", "Third Category Total Items -> " + Totalproduct);
                    CommonMethods.getInstance().e("Third Category", "Third Category Name -> " + homeScreenResponseObj.getResponse().getProduct_slider().get(i).getType());

                    // The row is cleared before refilling from entry 5.
                    mParent_SixththCategoryItem.removeAllViews();

                    for (int j = 0; j < Totalproduct; j++) {
                        String img = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getImage();
                        String actualprice = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getPrice();
                        String price = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getFinal_price();
                        homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getRating();
                        String product_id = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getProduct_id();
                        String name = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getName();
                        homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).isIn_stock();
                        String productType = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getType_id();
                        String priceHtml = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getPrice_html();
                        String final_disc = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getFinal_disc();

                        insertProduct(getActivity(), mParent_SixththCategoryItem, img, name, actualprice, price, product_id, productType, priceHtml, final_disc, rootView);

                    }

                    if (SharedPreferencesHandler.getBooleanValues(getActivity(), getActivity().getResources().getString(R.string.isArabicTrue))) {
                        HorizontalScrollview6.post(new Runnable() {
                            @Override
                            public void run() {
                                HorizontalScrollview6.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                            }
                        });
                    }

                }

                // To parse the Seventh category
                else if (i == 6) {

                    // The seventh entry controls the seventh section; an empty product list hides
                    // it.
                    if (homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().size() == 0) {
                        category7_parentlayout.setVisibility(View.GONE);
                    } else {
                        category7_parentlayout.setVisibility(View.VISIBLE);
                    }

                    mSeventhCategoryName.setText(homeScreenResponseObj.getResponse().getProduct_slider().get(i).getType());
                    // The type_id tag read by onClick for the seventh view-more button.
                    mSeventhCategory_ViewMore.setTag(homeScreenResponseObj.getResponse().getProduct_slider().get(i).getType_id());

                    int Totalproduct = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().size();
                    CommonMethods.getInstance().e("Third Category", "Third Category Total Items -> " + Totalproduct);
                    CommonMethods.getInstance().e("Third Category", "Third Category Name -> " + homeScreenResponseObj.getResponse().getProduct_slider().get(i).getType());

                    // The row is cleared before refilling from entry 6.
                    mParent_SeventhCategoryItem.removeAllViews();

                    for (int j = 0; j < Totalproduct; j++) {
                        String img = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getImage();
                        String actualprice = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getPrice();
                        String price = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getFinal_price();
                        homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getRating();
                        String product_id = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getProduct_id();
                        String name = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getName();
                        homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).isIn_stock();
                        String productType = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getType_id();
                        String priceHtml = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getPrice_html();
                        String final_disc = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getFinal_disc();

                        insertProduct(getActivity(), mParent_SeventhCategoryItem, img, name, actualprice, price, product_id, productType, priceHtml, final_disc, rootView);

                    }

                    if (SharedPreferencesHandler.getBooleanValues(getActivity(), getActivity().getResources().getString(R.string.isArabicTrue))) {
                        HorizontalScrollview7.post(new Runnable() {
                            @Override
                            public void run() {
                                HorizontalScrollview7.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                            }
                        });
                    }

                }

                //to parse the eight category
                else if (i == 7) {

                    // The eighth entry controls the last category section; an empty product list
                    // hides it.
                    if (homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().size() == 0) {
                        category8_parentlayout.setVisibility(View.GONE);
                    } else {
                        category8_parentlayout.setVisibility(View.VISIBLE);
                    }

                    mEightCategoryName.setText(homeScreenResponseObj.getResponse().getProduct_slider().get(i).getType());
                    // The type_id tag read by onClick for the eighth view-more button.
                    mEightCategory_ViewMore.setTag(homeScreenResponseObj.getResponse().getProduct_slider().get(i).getType_id());

                    int Totalproduct = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().size();
                    CommonMethods.getInstance().e("Third Category", "Third Category Total Items -> " + Totalproduct);
                    CommonMethods.getInstance().e("Third Category", "Third Category Name -> " + homeScreenResponseObj.getResponse().getProduct_slider().get(i).getType());

                    // The row is cleared before refilling from entry 7.
                    mParent_eightCategoryItem.removeAllViews();

                    for (int j = 0; j < Totalproduct; j++) {
                        String img = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getImage();
                        String actualprice = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getPrice();
                        String price = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getFinal_price();
                        homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getRating();
                        String product_id = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getProduct_id();
                        String name = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getName();
                        homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).isIn_stock();
                        String productType = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getType_id();
                        String priceHtml = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getPrice_html();
                        String final_disc = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getFinal_disc();

                        insertProduct(getActivity(), mParent_eightCategoryItem, img, name, actualprice, price, product_id, productType, priceHtml, final_disc, rootView);

                    }

                    if (SharedPreferencesHandler.getBooleanValues(getActivity(), getActivity().getResources().getString(R.string.isArabicTrue))) {
                        HorizontalScrollview8.post(new Runnable() {
                            @Override
                            public void run() {
                                HorizontalScrollview8.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                            }
                        });
                    }

                }

                // To parse the Recently viewed items
                else if (i == 8) {
                    // The section is made visible, then set again from the product count, so its
                    // final state depends only on whether entry 8 has products.
                    mRecentSection_parentlayout.setVisibility(View.VISIBLE);

                    if (homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().size() == 0) {
                        mRecentSection_parentlayout.setVisibility(View.GONE);
                    } else {
                        mRecentSection_parentlayout.setVisibility(View.VISIBLE);
                    }

                    // This row has no view-more button, so only the title is set and no tag is
                    // needed.
                    mRecentlyViewedName.setText(homeScreenResponseObj.getResponse().getProduct_slider().get(i).getType());

                    int Totalproduct = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().size();
                    CommonMethods.getInstance().e("Recently viewed", "Recently viewed Total Items -> " + Totalproduct);
                    CommonMethods.getInstance().e("Recently viewed", "Recently viewed Name -> " + homeScreenResponseObj.getResponse().getProduct_slider().get(i).getType());

                    // The recent row is cleared and refilled like the category rows, so a reload
                    // reflects the newest recently viewed list.
                    mParent_RecentlyViewed.removeAllViews();

                    for (int j = 0; j < Totalproduct; j++) {
                        String img = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getImage();
                        String actualprice = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getPrice();
                        String price = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getFinal_price();
                        homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getRating();
                        String product_id = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getProduct_id();
                        String name = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getName();
                        homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).isIn_stock();
                        String productType = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getType_id();
                        String priceHtml = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getPrice_html();
                        String final_disc = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getFinal_disc();

                        insertProduct(getActivity(), mParent_RecentlyViewed, img, name, actualprice, price, product_id, productType, priceHtml, final_disc, rootView);
                    }
                    // The same right-end scroll for the recent row when the Arabic preference is
                    // set.
                    if (SharedPreferencesHandler.getBooleanValues(getActivity(), getActivity().getResources().getString(R.string.isArabicTrue))) {
                        HorizontalScrollview_recent.post(new Runnable() {
                            @Override
                            public void run() {
                                HorizontalScrollview_recent.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                            }
                        });
                    }

                }
            }
        }
    }


    /**
     * This method will create child inside linear layout for Home Page Product
     */
    public void insertProduct(final Context ctx, LinearLayout mLinearlayout,
                              final String img, final String title, String actualPrice, String price, String mTagId, final String productType, String price_html, String final_disc, View view) {

        // Tile root: a vertical LinearLayout holding, in order, the discount badge, the image box,
        // the title, the struck-through original price and the final price.
        final LinearLayout parent = new LinearLayout(ctx);

        // The width and the maximum image height come from dimens and are then scaled down. A 130
        // px width becomes (int)(130 / 1.3) = 100 px, and a 150 px height becomes (int)(150 / 1.5)
        // = 100 px; the int cast drops any fraction.
        int outerLayoutWidth = ctx.getResources().getDimensionPixelSize(
                R.dimen.product_outer_layout_width);
        int productImgMaxHeight = ctx.getResources().getDimensionPixelSize(
                R.dimen.product_image_height);
        outerLayoutWidth = (int) (outerLayoutWidth / 1.3);
        productImgMaxHeight = (int) (productImgMaxHeight / 1.5);

        // Built here with the same settings as in onCreate, and only if onCreate has not already
        // set them.
        if (options == null) {
            options = new DisplayImageOptions.Builder()
                    .showImageForEmptyUri(R.drawable.logo)
                    .showImageOnFail(R.drawable.logo)
                    .showImageOnLoading(R.drawable.logo)
                    .resetViewBeforeLoading(true).cacheOnDisk(true)
                    .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .considerExifParams(true)
                    .displayer(new FadeInBitmapDisplayer(1000)).build();
        }

        // A fixed width with weight 1 inside the horizontal row, and the full row height. The 10
        // px side margins keep the tiles apart.
        final LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(
                outerLayoutWidth, LinearLayout.LayoutParams.MATCH_PARENT, 1);

        parentParam.setMargins(10, 0, 10, 0);

        parent.setLayoutParams(parentParam);

        // The background and orientation are set on the root before any child is added, so
        // children lay out vertically from the first one.
        parent.setBackground(getActivity().getResources().getDrawable(
                R.drawable.layout_bg_shape_no_border_offwhite));

        parent.setOrientation(LinearLayout.VERTICAL);

        // The product id is kept as the tile's tag. The listener itself sends the captured mTagId.
        parent.setTag(mTagId);

        // Routes by product type to one of six detail activities, passing the product id under the
        // category_id key and the type under product_type; an unknown type does nothing. The
        // activities are started through ctx, the Activity that updateHomeScreenUI passes in.
        parent.setOnClickListener(new View.OnClickListener() {

            @Override
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            public void onClick(View v) {

                v.getTag().toString().trim();

                // Product Simple
                if (productType.equalsIgnoreCase("simple")) {

                    // A simple product opens Activity_ProductDetail_simple. The id extra uses the
                    // category_id key, like every branch here.
                    Intent intent = new Intent(ctx,
                            Activity_ProductDetail_simple.class);
                    CommonMethods.getInstance().e("catId",
                            "catId-> " + mTagId);
                    intent.putExtra(getActivity().getResources().getString(
                                    R.string.category_id), mTagId
                    );
                    intent.putExtra(getActivity().getResources().getString(
                            R.string.product_type), productType);

                    ctx.startActivity(intent);
                }
                // Product Grouped
                else if (productType.equalsIgnoreCase("grouped")) {

                    // A grouped product opens ActivityProductDetail_Grouped; this type also gets
                    // HTML pricing further down.
                    Intent intent = new Intent(ctx,
                            ActivityProductDetail_Grouped.class);
                    CommonMethods.getInstance().e("catId",
                            "catId-> " + mTagId);
                    intent.putExtra(getActivity().getResources().getString(
                            R.string.category_id), mTagId);
                    intent.putExtra(getActivity().getResources().getString(
                            R.string.product_type), productType);
                    ctx.startActivity(intent);
                }

                // Product configurable
                else if (productType.equalsIgnoreCase("configurable")) {

                    // A configurable product opens Activity_ProductDetail_Configurable.
                    Intent intent = new Intent(ctx,
                            Activity_ProductDetail_Configurable.class);
                    CommonMethods.getInstance().e("catId",
                            "catId-> " + mTagId);
                    intent.putExtra(getActivity().getResources().getString(
                            R.string.category_id), mTagId);
                    intent.putExtra(getActivity().getResources().getString(
                            R.string.product_type), productType);
                    ctx.startActivity(intent);
                }

                // Product bundle
                else if (productType.equalsIgnoreCase("bundle")) {

                    // A bundle product opens Activity_ProductDetail_Bundle; this type also gets
                    // HTML pricing further down.
                    Intent intent = new Intent(ctx,
                            Activity_ProductDetail_Bundle.class);
                    CommonMethods.getInstance().e("catId",
                            "catId-> " + mTagId);
                    intent.putExtra(getActivity().getResources().getString(
                            R.string.category_id), mTagId);
                    intent.putExtra(getActivity().getResources().getString(
                            R.string.product_type), productType);
                    ctx.startActivity(intent);
                }

                // Product Downloadable

                else if (productType.equalsIgnoreCase("downloadable")) {

                    // A downloadable product opens Activity_ProductDetail_Download.
                    Intent intent = new Intent(ctx,
                            Activity_ProductDetail_Download.class);
                    CommonMethods.getInstance().e("catId",
                            "catId-> " + mTagId);
                    intent.putExtra(getActivity().getResources().getString(
                            R.string.category_id), mTagId);
                    intent.putExtra(getActivity().getResources().getString(
                            R.string.product_type), productType);
                    ctx.startActivity(intent);
                }

                // Product Virtual
                else if (productType.equalsIgnoreCase("virtual")) {

                    // A virtual product opens Activity_ProductDetail_virtual.
                    Intent intent = new Intent(ctx,
                            Activity_ProductDetail_virtual.class);
                    CommonMethods.getInstance().e("catId",
                            "catId-> " + mTagId);
                    intent.putExtra(getActivity().getResources().getString(
                            R.string.category_id), mTagId);
                    intent.putExtra(getActivity().getResources().getString(
                            R.string.product_type), productType);
                    ctx.startActivity(intent);
                }
            }
        });

        // Discount badge in a RelativeLayout pinned to the top left. It is added before its
        // visibility is decided, so every tile has the same child order.
        final RelativeLayout offerFrame = new RelativeLayout(ctx);
        final LinearLayout.LayoutParams offerFrameParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        offerFrame.setGravity(Gravity.LEFT | Gravity.TOP);
        final TextView tvOffer = new TextView(ctx);
        final LinearLayout.LayoutParams txtofferparam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        tvOffer.setLayoutParams(txtofferparam);
        // The badge text is small (10sp) and on one line, white over the offer drawable; the extra
        // bottom padding keeps the text off the drawable's lower edge.
        tvOffer.setPadding(10, 5, 10, 24);
        tvOffer.setTextSize(10);
        tvOffer.setText("");
        tvOffer.setBackground(ctx.getResources().getDrawable(R.drawable.offer));
        tvOffer.setSingleLine();
        tvOffer.setTextColor(ctx.getResources().getColor(R.color.white));
        offerFrame.addView(tvOffer);
        parent.addView(offerFrame);
        // A null or "0" discount hides the badge. Any other value is shown followed by the off
        // string; for example "20%" is shown as "20%" plus that text.
        if (final_disc != null) {
            if (final_disc.equalsIgnoreCase("0")) {
                offerFrame.setVisibility(View.GONE);

            } else {
                offerFrame.setVisibility(View.VISIBLE);
                tvOffer.setText(final_disc + getActivity().getResources().getString(R.string.off));
            }

        } else {

            offerFrame.setVisibility(View.GONE);

        }
        // Image box with weight 0.7. The title, original price and final price each use height 0
        // with weight 0.1, so the badge keeps its natural height and the remaining height is split
        // 7:1:1:1.
        final LinearLayout ImageSubparent = new LinearLayout(getActivity());
        final LinearLayout.LayoutParams SubparentParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0, 0.7f);

        ImageSubparent.setLayoutParams(SubparentParam);

        ImageSubparent.setGravity(Gravity.CENTER);

        ImageSubparent.setOrientation(LinearLayout.HORIZONTAL);

        parent.setLayoutParams(parentParam);

        parent.setBackground(getActivity().getResources().getDrawable(
                R.drawable.layout_bg_shape_no_border_offwhite));

        parent.setOrientation(LinearLayout.VERTICAL);

        final ImageView iv = new ImageView(ctx);

        final LinearLayout.LayoutParams imageParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        imageParam.setMargins(5, 5, 5, 5);

        // Caps the image at the scaled height computed above; with the MATCH_PARENT params the
        // image otherwise fills the box.
        iv.setMaxHeight(productImgMaxHeight);
        iv.setPadding(0, 0, 0, 0);
        // FIT_CENTER scales the picture to fit inside the box, keeping its aspect ratio, and
        // centres it.
        iv.setScaleType(ImageView.ScaleType.FIT_CENTER);

        iv.setLayoutParams(imageParam);

        ImageSubparent.addView(iv);
        parent.addView(ImageSubparent);

        // Loads asynchronously with the shared options, so the logo shows until the image arrives
        // and stays if loading fails.
        ImageLoader.getInstance().displayImage(img, iv, options,
                new ImageLoadingListener() {

                    @Override
                    public void onLoadingStarted(String imageUri, View view) {
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view,
                                                FailReason failReason) {
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view,
                                                  Bitmap loadedImage) {

                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {
                    }
                });

        // The title gets a single line, an ellipsis at the end when too long, bold 14sp, centred.
        final TextView tv = new TextView(ctx);
        final LinearLayout.LayoutParams textParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0, 0.1f);

        tv.setPadding(10, 0, 10, 0);
        tv.setText(title);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setSingleLine();
        tv.setTextSize(14);
        tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tv.setLayoutParams(textParam);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(ctx.getResources().getColor(R.color.app_textcolor));
        parent.addView(tv);

        final TextView actualpriceTv = new TextView(ctx);
        final LinearLayout.LayoutParams actualpriceParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0, 0.1f);
        actualpriceTv.setPadding(0, 0, 0, 0);
        // The text is built before the commas are stripped, so the display keeps the server's
        // number format. The currency symbol comes from the preference the home tasks store.
        actualpriceTv.setText("" + SharedPreferencesHandler
                .getStringValues(getActivity(), getActivity().getResources().getString(R.string.CurrencySymbol)) + " "
                + actualPrice);

        actualpriceTv.setSingleLine();
        actualpriceTv.setTextSize(12);
        actualpriceTv.setTextColor(ctx.getResources().getColor(R.color.app_textcolor));
        actualpriceTv.setLayoutParams(actualpriceParam);
        actualpriceTv.setGravity(Gravity.CENTER);
        // The strike-through paint flag is combined with the existing flags instead of replacing
        // them.
        actualpriceTv.setPaintFlags(actualpriceTv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        parent.addView(actualpriceTv);
        // Commas are removed so that values like 1,299.00 parse as 1299.00. Float.parseFloat
        // throws NumberFormatException on any other non-numeric text; that ends
        // updateHomeScreenUI, and the calling task's try catches it.
        if (actualPrice.contains(",")) {
            actualPrice = actualPrice.replace(",", "");
        }
        if (price.contains(",")) {
            price = price.replace(",", "");
        }
        Float firstprice = Float.parseFloat(actualPrice);
        Float secondprice = Float.parseFloat(price);
        // The original price shows only when the final price is lower. 1299 and 999 show it, while
        // 999 and 999 hide it.
        if (secondprice < firstprice) {

            actualpriceTv.setVisibility(View.VISIBLE);
        } else {

            actualpriceTv.setVisibility(View.GONE);
        }
        // Grouped and bundle products never show the struck-through price, whatever the comparison
        // above decided.
        if(productType.equalsIgnoreCase("grouped")){
            actualpriceTv.setVisibility(View.GONE);
        }
        if(productType.equalsIgnoreCase("bundle")){
            actualpriceTv.setVisibility(View.GONE);
        }
        final TextView priceTv = new TextView(ctx);
        final LinearLayout.LayoutParams priceParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0, 0.1f);
        priceParam.setMargins(0, 0, 0, 10);
        priceTv.setPadding(0, 0, 0, 0);
        priceTv.setTextSize(14);
        // Currency symbol, a space, then the final price with its commas removed, e.g. a symbol
        // followed by 999.00.
        priceTv.setText("" + SharedPreferencesHandler
                .getStringValues(getActivity(), getActivity().getResources().getString(R.string.CurrencySymbol)) + " "
                + price);
        // Grouped and bundle products show the server's price HTML instead, rendered through
        // Html.fromHtml at 11sp.
        if (productType.equalsIgnoreCase("grouped")) {

            priceTv.setText(Html.fromHtml(price_html));
            priceTv.setTextSize(11);
        }
        if (productType.equalsIgnoreCase("bundle")) {

            priceTv.setText(Html.fromHtml(price_html));
            priceTv.setTextSize(11);


        }
        priceTv.setSingleLine();
        // priceColor must be a parseable colour string, or the tile throws before it is added to
        // the row.
        priceTv.setTextColor(Color.parseColor(priceColor));
        priceTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        priceTv.setLayoutParams(priceParam);
        priceTv.setGravity(Gravity.CENTER);
        parent.addView(priceTv);


        // The finished tile is appended last, after all of its children are in place.
        mLinearlayout.addView(parent);

    }


    /**
     * Handles the eight view-more buttons. Each sends its row's type_id tag under the type key and
     * the row title under title to the product list screen.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        Intent viewmoreIntent = new Intent(getActivity(), Activity_ProductList.class);
        // The first button is matched by id and the rest by reference; both refer to the same
        // bound views.
        if (id == R.id.firstcategory_viewmore) {
            CommonMethods.getInstance().e("firstcategory_viewmore", "mFirstCategory_ViewMore clicked");
            // The tag is the type_id that updateHomeScreenUI set from product_slider entry 0.
            viewmoreIntent.putExtra(getActivity().getResources().getString(R.string.type), mFirstCategory_ViewMore.getTag().toString());
            viewmoreIntent.putExtra("title", mFirstCategoryName.getText().toString());
        } else if (view == mSecondCategory_ViewMore) {

            CommonMethods.getInstance().e("", "mSecondCategory_ViewMore clicked");
            viewmoreIntent.putExtra(getActivity().getResources().getString(R.string.type), mSecondCategory_ViewMore.getTag().toString());
            viewmoreIntent.putExtra("title", mSecondCategoryName.getText().toString());
        } else if (view == mThirdCategory_ViewMore) {
            CommonMethods.getInstance().e("", "mThirdCategory_ViewMore clicked");
            viewmoreIntent.putExtra(getActivity().getResources().getString(R.string.type), mThirdCategory_ViewMore.getTag().toString());
            viewmoreIntent.putExtra("title", mThirdCategoryName.getText().toString());
        } else if (view == mFourthCategory_ViewMore) {


            CommonMethods.getInstance().e("mFourthCategory_ViewMore", "fourth clicked");
            viewmoreIntent.putExtra(getActivity().getResources().getString(R.string.type), mFourthCategory_ViewMore.getTag().toString());
            viewmoreIntent.putExtra("title", mForthCategoryName.getText().toString());
        } else if (view == mFifthCategory_ViewMore) {
            CommonMethods.getInstance().e("mFifthCategory_ViewMore", "Seventh clicked");
            viewmoreIntent.putExtra(getActivity().getResources().getString(R.string.type), mFifthCategory_ViewMore.getTag().toString());
            viewmoreIntent.putExtra("title", mFifthCategoryName.getText().toString());
        } else if (view == mSixthCategory_ViewMore) {
            CommonMethods.getInstance().e("mSixthCategory_ViewMore", "Sixth clicked");
            viewmoreIntent.putExtra(getActivity().getResources().getString(R.string.type), mSixthCategory_ViewMore.getTag().toString());
            Log.e("CategoryName", mSixthCategory_ViewMore.getTag().toString());
            viewmoreIntent.putExtra("title", mSixthCategoryName.getText().toString());
        } else if (view == mSeventhCategory_ViewMore) {
            CommonMethods.getInstance().e("mSeventhCategory_ViewMore", "7th clicked");
            Log.e("mSixthCategory_ViewMore", mSeventhCategory_ViewMore.getTag().toString());
            viewmoreIntent.putExtra(getActivity().getResources().getString(R.string.type), mSeventhCategory_ViewMore.getTag().toString());
            viewmoreIntent.putExtra("title", mSeventhCategoryName.getText().toString());
        } else if (view == mEightCategory_ViewMore) {
            Log.e("mEightCategory_ViewMore", mEightCategory_ViewMore.getTag().toString());
            viewmoreIntent.putExtra(getActivity().getResources().getString(R.string.type), mEightCategory_ViewMore.getTag().toString());
            viewmoreIntent.putExtra("title", mEightCategoryName.getText().toString());
        }
        // Starts the list screen even when no branch matched, with no extras. Only the eight
        // buttons registered in initView reach this method.
        startActivity(viewmoreIntent);
    }


    /**
     * Creates a new Timer on each call and schedules a RemindTask at a fixed rate, first run
     * immediately. seconds is in seconds, so pageSwitcher(5) gives a period of 5000 ms.
     */
    public void pageSwitcher(int seconds) {
        timer = new Timer();
        timer.scheduleAtFixedRate(new RemindTask(), 0, seconds * 1000);
    }



    /**
     * TimerTask run by pageSwitcher's timer on the timer's own background thread, not on the main
     * thread.
     */
    class RemindTask extends TimerTask {

        @Override
        public void run() {
        }
    }


    /**
     * Remainder that is never negative for positive y. mod(7, 5) = 2, mod(10, 5) = 0, and mod(-3,
     * 5) = -3 + 5 = 2. The ad and rate prompts use it to act when a counter is a multiple of five.
     */
    private int mod(int x, int y) {
        int result = x % y;
        return result < 0 ? result + y : result;
    }



    /**
     * Builds the country task and stores it in Settings.mAsynctask, then calls runonAsynTask on
     * the shared CommonMethods instance. The request, the parsing and the database writes all sit
     * in the task's background method.
     */
    void getCountriesInfo() {

        Settings.mAsynctask = new AsyncTask<String, Void, String>() {


            @Override
            protected void onPreExecute() {

                super.onPreExecute();
            }

            @Override
            protected String doInBackground(String... params) {
                String mresponse = null;
                try {
                    // Store and currency come from preferences and go into the query string as
                    // they are.
                    String cstore = SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getResources().getString(R.string.cstore));
                    String ccurency = SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getResources().getString(R.string.ccurrency));
                    // The full request URL, with the salt; the log line below prints the same
                    // request without it.
                    String url = WebServices_Url.WebServiceUrl + "getCountry?salt=YOUR_API_SALT&cstore=" + cstore + "&ccurrency=" + ccurency;
                    // the salt is left out of the logged URL
                    CommonMethods.getInstance().e("getCountry", "URL->> " + WebServices_Url.WebServiceUrl + "getCountry?cstore=" + cstore + "&ccurrency=" + ccurency);
                    // A null or empty body shows the API error toast and saves nothing; the sync
                    // time stays unchanged.
                    mresponse = Webservices.ApiCallGet(url, getActivity());
                    CommonMethods.getInstance().e("getCountry", "getCountry->> " + mresponse);
                    if (mresponse != null && mresponse.length() > 0) {
                        new SliderCategoryModel();
                        try {
                            JSONObject mJsonObj = new JSONObject(mresponse);
                            // The return code object is read with plain JSON first, so a fail
                            // answer is recognised without Gson. In that case nothing is stored
                            // and the sync time is not saved.
                            JSONObject mJsonReturnObj = mJsonObj.getJSONObject(SliderCategoryConst.getinstance().returnCode);
                            String resultText = mJsonReturnObj.getString(SliderCategoryConst.getinstance().resultText);
                            if (resultText != null && resultText.equalsIgnoreCase("fail")) {
                                mJsonObj.getString("response");
                            } else {
                                CommonMethods.getInstance().e("", "response storefront string ->  " + resultText);
                                gson = new Gson();
                                CommonMethods.getInstance().e("", "response storefront string ->  " + mresponse);
                                // The full Gson parse happens only for answers that are not fail.
                                mCountryResponse = gson.fromJson(mresponse, getCountries_APiResponse.class);

                                // Rows are replaced only when result is 1 and the text is success.
                                // Errors while deleting are ignored so that the save loop still
                                // runs.
                                if (mCountryResponse.getReturnCode().getResult() == 1
                                        && mCountryResponse.getReturnCode().getResultText().equalsIgnoreCase("success")) {
                                    try {
                                        CountryDB.deletefromCountry();
                                    } catch (Exception e) {

                                    }

                                    {
                                        // One row per country, with id, ISO 2 code, ISO 3 code and
                                        // name, in response order.
                                        for (int i = 0; i < mCountryResponse.getResponse().size(); i++) {
                                            CommonMethods.getInstance().e("", "saving data" + mCountryResponse.getResponse().get(i).getCountry_id());
                                            CountryDB.saveCountryData(mCountryResponse.getResponse().get(i).getCountry_id(),
                                                    mCountryResponse.getResponse().get(i).getIso2_code(), mCountryResponse.getResponse().get(i).getIso3_code(),
                                                    mCountryResponse.getResponse().get(i).getName());
                                        }
                                        try {
                                            // If copyDataBaseOut fails, the exception dialog is
                                            // shown through runOnUiThread, because dialogs must be
                                            // created on the main thread.
                                            CountryDB.copyDataBaseOut();
                                        } catch (Exception e) {
                                            final Activity activity = getActivity();
                                            activity.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    handleMyException(activity);
                                                }
                                            });
                                            CommonMethods.getInstance().e("", "saved database");
                                            e.printStackTrace();
                                        }
                                    }
                                }
                                // Stored for every answer whose result text is not fail, whether
                                // or not the rows were replaced. checkSynced then returns false
                                // until the date changes.
                                SharedPreferencesHandler.savelastSynctimeCountry(getActivity(), Calendar.getInstance().getTimeInMillis());

                            }
                        } catch (Exception e) {
                            // Parse or database errors are tracked, printed and reported with the
                            // API error toast.
                            MyApplication.getInstance().trackException(e);
                            e.printStackTrace();
                            CommonMethods.getInstance().e("", "Exception--------" + e.getMessage());
                            CommonMethods.getInstance().DisplayToast(getActivity(), getActivity().getResources().getString(R.string.api_error));
                        }
                    } else {
                        CommonMethods.getInstance().DisplayToast(getActivity(), getActivity().getResources().getString(R.string.api_error));

                    }
                } catch (Exception e) {
                    // Any other failure makes the task return null.
                    mresponse = null;

                }
                return mresponse;
            }


            // The returned string is not used; the work is already finished in the background
            // method.
            @Override
            protected void onPostExecute(String aVoid) {
                super.onPostExecute(aVoid);

            }
        };
        CommonMethods.getInstance().runonAsynTask();
    }



    /**
     * Compares the local year, month and day of the stored sync time with now, and returns true on
     * any different calendar day however close in time. A sync at 23:50 and a check at 00:10 the
     * next day gives true, while 00:05 and 23:55 on the same day gives false.
     */
    private boolean checkSynced() {

        reload = SharedPreferencesHandler.getLastSyncTymeCountry(getActivity());
        Date reload_date = new Date(reload);
        Date today = new Date();
        if (today.getYear() != reload_date.getYear() || today.getMonth() != reload_date.getMonth() || today.getDate() != reload_date.getDate()) {
            return true;

        } else {
            return false;

        }

    }



    /**
     * Shows the exception dialog from CommonMethods. Its OK button closes the dialog and finishes
     * ct, so ct must be an Activity or the cast throws ClassCastException.
     */
    public void handleMyException(final Context ct) {
        Dialog Signup_loginPopupView = CommonMethods.showCustomAlertEcxeption(ct, R.layout.view_exception_handler);
        TextView TextView_OK = (TextView) Signup_loginPopupView.findViewById(R.id.Textview_OK);
        // rightButtonColor must already be loaded, because the OK button is painted with it
        // unconditionally.
        TextView_OK.setBackgroundColor(Color.parseColor(rightButtonColor));
        TextView_OK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                CommonMethods.closeAlertPopupWindowException();
                Activity activity = (Activity) ct;
                activity.finish();
            }
        });
        TextView txt_oops = (TextView) Signup_loginPopupView.findViewById(R.id.txt_oops);
        // The message colour is applied only when priceColor is set; otherwise the layout's own
        // colour stays.
        if (priceColor != null)
            txt_oops.setTextColor(Color.parseColor(priceColor));

    }



    /**
     * Loads the four theme colour strings from preferences. It must run before any
     * Color.parseColor use, so onCreateView calls it right after initView.
     */
    public void getColors() {
        colorPrimary = SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getString(R.string.colorPrimary));
        colorPrimaryDark = SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getString(R.string.colorPrimaryDark));
        priceColor = SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getString(R.string.pricecolor));
        rightButtonColor = SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getString(R.string.rightButtonColor));


    }


	// Reloads the home page data, then shows the ad and rate-us popups when due
	private class gethomeScreenDataReload extends AsyncTask<String, Void, String> implements DialogInterface.OnCancelListener {
		/**
		 * Clears the slider list of the held response before the request. No progress indicator is
		 * shown for a reload.
		 */
		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			if (homeScreenResponseObj != null) {
				if (homeScreenResponseObj.getResponse().getSlider() != null && homeScreenResponseObj.getResponse().getSlider().size() > 0) {
					homeScreenResponseObj.getResponse().getSlider().clear();
				}
			}
		}

		@Override
		protected String doInBackground(String... params) {
			try {
				String responseStr = null;
				String finalURL = "";
				// Store and currency are read from preferences on the background thread, as in the
				// first load.
				String c_store = SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getResources().getString(R.string.cstore));
				String ccurrency = SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getResources().getString(R.string.ccurrency));
				// visitor_id is added only once an earlier response has stored one; otherwise the
				// URL carries only the salt, store and currency.
				if (SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getResources().getString(R.string.visitorId)) != null) {
					finalURL = WebServices_Url.WebServiceUrl + "homePage?salt=YOUR_API_SALT&visitor_id=" + SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getResources()
							.getString(R.string.visitorId)) + "&cstore=" + c_store + "&ccurrency=" + ccurrency;
				} else {
					finalURL = WebServices_Url.WebServiceUrl + "homePage?salt=YOUR_API_SALT&cstore=" + c_store + "&ccurrency=" + ccurrency;
				}
				CommonMethods.getInstance().e("HomeScreen", "URL->> " + finalURL);

				// A null result reaches onPostExecute, which shows the exception dialog.
				responseStr = Webservices.ApiCallGet(finalURL, getActivity());

				CommonMethods.getInstance().e("HomeScreen", "HomeScreen->> " + responseStr);

				return responseStr;

			} catch (Exception e) {
				// The failure is tracked, and null is returned after this block.
				MyApplication.getInstance().trackException(e);
				handleMyException(getActivity());
				CommonMethods.getInstance().e("", "HomeScreen Error->" + e.getMessage());
			}
			return null;
		}

		@Override
		protected void onPostExecute(String responseStr) {
			super.onPostExecute(responseStr);

			// A null or empty body shows the exception dialog, whose OK button finishes the
			// activity.
			if (responseStr != null && responseStr.length() > 0) {
				try {
					// The slider and product lists of the previous response are cleared before the
					// new parse replaces the object.
					if (homeScreenResponseObj != null) {
						if (homeScreenResponseObj.getResponse().getSlider() != null && homeScreenResponseObj.getResponse().getSlider().size() > 0) {
							homeScreenResponseObj.getResponse().getSlider().clear();
						}
						if (homeScreenResponseObj.getResponse().getProduct_slider() != null && homeScreenResponseObj.getResponse().getProduct_slider().size() > 0) {
							homeScreenResponseObj.getResponse().getProduct_slider().clear();
						}
					}
					gson = new Gson();
					// The new object replaces homeScreenResponseObj even if its result check fails
					// below.
					homeScreenResponseObj = gson.fromJson(responseStr, HomeScreenResponse.class);

					// Only result 1 with text success updates the screen; anything else shows the
					// exception dialog.
					if (homeScreenResponseObj.getReturnCode().getResult() == 1 && homeScreenResponseObj.getReturnCode().getResultText().equalsIgnoreCase("success")) {
						try {
							// Keeps later onStart calls reloading.
							firstRun = true;
							CommonMethods.getInstance().e("", "Currency symbol   >>>>" + homeScreenResponseObj.getResponse().getCurrency_symbol());

							// set Currency symbol
							SharedPreferencesHandler.setStringValues(getActivity(), getActivity().getResources().getString(R.string.CurrencySymbol), homeScreenResponseObj.getResponse().getCurrency_symbol());

							// set visitorid
							if (homeScreenResponseObj.getResponse().getVisitor_id() != null) {
								// The visitor id is stored only when the response carries one, and
								// the next request then sends it.
								SharedPreferencesHandler.setStringValues(getActivity(), getActivity().getResources().getString(R.string.visitorId), homeScreenResponseObj.getResponse().getVisitor_id());
								CommonMethods.getInstance().e("", "Visitor_id   >>>>" + homeScreenResponseObj.getResponse().getVisitor_id());
							}

							// When the subscription is marked closed, a popup appears whose button
							// closes it and finishes the activity. The screen below still loads.
							if (homeScreenResponseObj.getResponse().getSubscription().isSubs_closed()) {
								// show alert when service falls closed
								Dialog serviceEndingPopUP = CommonMethods.serviceColsingPopup(getActivity(), R.layout.view_service_closing_alert);
								TextView txt_alert = (TextView) serviceEndingPopUP.findViewById(R.id.txt_alert);
								// Both popup views are painted with preference colours, so
								// priceColor and rightButtonColor must parse here.
								txt_alert.setTextColor(Color.parseColor(priceColor));
								TextView Button_ReportIssue = (TextView) serviceEndingPopUP.findViewById(R.id.Button_ReportIssue);
								Button_ReportIssue.setBackgroundColor(Color.parseColor(rightButtonColor));
								Button_ReportIssue.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										CommonMethods.closeAlertPopupWindow();
										getActivity().finish();
									}
								});

							}

							// When the counter is missing, the first run only stores "0" and shows
							// no popup. Later runs take the else branch.
							if (SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getResources().getString(R.string.keytoshowADDs)) == null) {
								SharedPreferencesHandler.setStringValues(getActivity(), getActivity().getResources().getString(R.string.keytoshowADDs), "0");
							} else {
								String pkgtype = SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getResources().getString(R.string.packagetype));
								// Only the package type string 101 takes part; any other type
								// leaves the ad container as it is.
								if (pkgtype != null && pkgtype.equalsIgnoreCase("101")) {
									if (homeScreenResponseObj.getResponse().getSps_ads() != null) {
										if (homeScreenResponseObj.getResponse().getSps_ads().getImg_url() != null) {
											// A server ad image hides the ad banner container,
											// whether or not the popup shows this time.
											FrameLayout_addmob.setVisibility(View.GONE);

											// Counter trace: a stored 0 gives remainder 0, so the
											// popup shows and 1 is stored. Stored values 1 to 4
											// show nothing, and 5 shows it again. The value is
											// stored as a string and parsed on every run.
											int addvalue = Integer.parseInt(SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getResources().getString(R.string.keytoshowADDs)));
											String valuetoMatch = String.valueOf(mod(addvalue, 5));
											CommonMethods.getInstance().e("Add value >>  ", valuetoMatch);
											int val2 = Integer.parseInt(SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getResources().getString(R.string.keytoshowADDs))) + 1;

											String val1 = String.valueOf(val2);

											SharedPreferencesHandler.setStringValues(getActivity(), getActivity().getResources().getString(R.string.keytoshowADDs), val1);
											if (valuetoMatch.equalsIgnoreCase("0")) {
												// The popup image uses the shared options, so the
												// logo shows until the ad image loads.
												Dialog Signup_loginPopupView = CommonMethods.showAddPopupWindow(getActivity(), R.layout.activity_add_view);
												ImageView ImageView_SetAdd = (ImageView) Signup_loginPopupView.findViewById(R.id.ImageView_SetAdd);

												ImageLoader.getInstance().displayImage(homeScreenResponseObj.getResponse().getSps_ads().getImg_url(), ImageView_SetAdd, options, new ImageLoadingListener() {
													@Override
													public void onLoadingStarted(String imageUri, View view) {

													}

													@Override
													public void onLoadingFailed(String imageUri, View view,
																				FailReason failReason) {
													}

													@Override
													public void onLoadingComplete(String imageUri,
																				  View view, Bitmap loadedImage) {

													}

													@Override
													public void onLoadingCancelled(String imageUri, View view) {

													}
												});

												ImageView cancel_add = (ImageView) Signup_loginPopupView.findViewById(R.id.cancel_add);
												// The close icon only dismisses the popup.
												cancel_add.setOnClickListener(new View.OnClickListener() {
													@Override
													public void onClick(View v) {
														CommonMethods.closeAlertPopupWindow();
													}
												});
												// Tapping the ad closes the popup and, when the
												// response has an ads link, opens it in the web view
												// with loaddata "0". The link is read from
												// homeScreenResponseObj at tap time.
												ImageView_SetAdd.setOnClickListener(new View.OnClickListener() {
													@Override
													public void onClick(View v) {
														CommonMethods.closeAlertPopupWindow();
														if (homeScreenResponseObj.getResponse().getSps_ads().getAds_link() != null) {
															Intent addintent = new Intent(getActivity(), Activity_Webview.class);
															addintent.putExtra(getActivity().getResources().getString(R.string.webviewUrl), homeScreenResponseObj.getResponse().getSps_ads().getAds_link());
															addintent.putExtra(getActivity().getResources().getString(R.string.loaddata), "0");
															getActivity().startActivity(addintent);
														}
													}
												});
											}
										} else {
											// Without an image URL the ad banner container is
											// shown again.
											FrameLayout_addmob.setVisibility(View.VISIBLE);
										}

									} else {
										// Without ad data the ad banner container is shown again.
										FrameLayout_addmob.setVisibility(View.VISIBLE);
									}
								}
							}

							// Runs inside the same try as the preference writes, so an exception
							// while building the screen is tracked and printed but shows no
							// dialog.
							updateHomeScreenUI();

							// The prompt is considered only when keytoAskRatenow is "1" and a
							// counter snapshot exists.
							if (SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getResources().getString(R.string.keytoAskRatenow)) != null && SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getResources().getString(R.string.keytoAskRatenow)).equalsIgnoreCase("1")) {
								if (askForRate != null) {
									// askForRate is the snapshot from onCreateView. For example,
									// 15 gives remainder 0 and the prompt, while 16 gives 1 and
									// nothing. A non-numeric value throws, and the surrounding
									// catch tracks it.
									int modvalue = Integer.parseInt(askForRate);
									String valuetoMatch = String.valueOf(mod(modvalue, 5));
									CommonMethods.getInstance().e("modvalue " + modvalue, "value of mod+ " + valuetoMatch);
									if (valuetoMatch.equalsIgnoreCase("0")) {

										// keytoAskRatenow is reset to "0" before the popup, so the
										// prompt does not repeat until that key holds "1" again.
										SharedPreferencesHandler.setStringValues(getActivity(), getActivity().getResources().getString(R.string.keytoAskRatenow), "0");
										// Users who chose rate now or no thanks earlier are not
										// prompted again.
										if (!SharedPreferencesHandler.getBooleanValues(getActivity(), getResources().getString(R.string.noInterested))) {
											Dialog Signup_loginPopupView = CommonMethods.showCustomAlertPopupWindow(getActivity(), R.layout.view_rate_now_popup);

											TextView txt_liketorate = (TextView) Signup_loginPopupView.findViewById(R.id.txt_liketorate);
											txt_liketorate.setTextColor(Color.parseColor(priceColor));

											Button Button_ratenow = (Button) Signup_loginPopupView.findViewById(R.id.Button_ratenow);
											Button_ratenow.setBackgroundColor(Color.parseColor(rightButtonColor));

											// Rate now nulls the counter, marks noInterested and
											// opens the app's store page. When nothing handles the
											// market URI, startActivity throws
											// ActivityNotFoundException, which the catch turns
											// into a toast.
											Button_ratenow.setOnClickListener(new View.OnClickListener() {
												@Override
												public void onClick(View v) {
													askForRate = null;
													CommonMethods.closeAlertPopupWindow();
													SharedPreferencesHandler.setBooleanValues(getActivity(), getActivity().getResources().getString(R.string.noInterested), true);
													// open the app's page in the store
													Uri uri = Uri.parse("market://details?id=" + getActivity().getPackageName());
													Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
													try {
														startActivity(myAppLinkToMarket);
													} catch (Exception e) {
														Toast.makeText(getActivity(), " unable to connect", Toast.LENGTH_LONG).show();
													}

												}
											});
											Button Button_later = (Button) Signup_loginPopupView.findViewById(R.id.Button_later);
											Button_later.setBackgroundColor(Color.parseColor(colorPrimaryDark));
											// Later only closes the popup and nulls the counter;
											// noInterested stays false, so a later prompt can
											// still appear.
											Button_later.setOnClickListener(new View.OnClickListener() {
												@Override
												public void onClick(View v) {
													CommonMethods.closeAlertPopupWindow();
													askForRate = null;
												}
											});
											Button Button_noThanks = (Button) Signup_loginPopupView.findViewById(R.id.Button_nothanks);
											// No thanks sets noInterested, which suppresses every
											// later prompt.
											Button_noThanks.setOnClickListener(new View.OnClickListener() {
												@Override
												public void onClick(View v) {
													CommonMethods.closeAlertPopupWindow();
													askForRate = null;
													SharedPreferencesHandler.setBooleanValues(getActivity(), getActivity().getResources().getString(R.string.noInterested), true);
												}
											});
										}

									}
								}

							}

						} catch (Exception e) {
							// Errors after the success check are tracked and printed without
							// showing the exception dialog.
							MyApplication.getInstance().trackException(e);
							e.printStackTrace();
						}
					} else {
						// A parsed response that is not a success shows the exception dialog.
						handleMyException(getActivity());
					}
				} catch (Exception e) {
					// A Gson parse failure is tracked and shows the exception dialog.
					MyApplication.getInstance().trackException(e);
					e.printStackTrace();
					handleMyException(getActivity());
				}
			} else {
				handleMyException(getActivity());
			}
		}

		/**
		 * Cancelling the task with true lets the running request be interrupted.
		 */
		@Override
		public void onCancel(DialogInterface dialog) {
			cancel(true);
		}
	}



    /**
     * Task used to get promotions and brands information with list from
     * server
     */
    private class gethomeScreenData extends AsyncTask<String, Void, String> implements DialogInterface.OnCancelListener {
        /**
         * Shows the progress indicator with this task as its cancel listener, so cancelling the
         * indicator cancels the load. A failure to show it is ignored.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                mProgressHUD = ProgressHUD.show(getActivity(), true, false, this);
            } catch (Exception e) {

            }
            // The old slider list is cleared before the request, as in the reload task.
            if (homeScreenResponseObj != null && homeScreenResponseObj.getResponse().getSlider() != null) {
                if (homeScreenResponseObj.getResponse().getSlider().size() > 0)
                    homeScreenResponseObj.getResponse().getSlider().clear();
            }
        }


        @Override
        protected String doInBackground(String... params) {
            try {

                // Store and currency come from preferences; the URL adds visitor_id only once one
                // has been stored.
                String cstore = SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getResources().getString(R.string.cstore));
                String ccurency = SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getResources().getString(R.string.ccurrency));
                String url;


                if (SharedPreferencesHandler.getStringValues(getActivity(),getResources().getString(R.string.visitorId)) != null) {
                      url = WebServices_Url.WebServiceUrl + "homePage?salt=YOUR_API_SALT&visitor_id=" + SharedPreferencesHandler.getStringValues(getActivity(), getResources().getString(R.string.visitorId)) + "&cstore=" + cstore + "&ccurrency=" + ccurency;
                } else {
                     url = WebServices_Url.WebServiceUrl + "homePage?salt=YOUR_API_SALT&cstore=" + cstore + "&ccurrency=" + ccurency;

                }


                CommonMethods.getInstance().e("HomeScreen", "URL->> " + url);
                // The response body, or null, goes straight to onPostExecute.
                String homeScreen = Webservices.ApiCallGet(url, getActivity());
                CommonMethods.getInstance().e("HomeScreen", "HomeScreen->> " + homeScreen);

                return homeScreen;

            } catch (Exception e) {
                // The failure is tracked and null is returned.
                MyApplication.getInstance().trackException(e);
                handleMyException(getActivity());
                CommonMethods.getInstance().e("", "HomeScreen Error->" + e.getMessage());
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);


            // A non-empty body dismisses the indicator first, then parses.
            if (result != null && result.length() > 0) {
                try {
                    mProgressHUD.dismiss();
                    gson = new Gson();

                    homeScreenResponseObj = gson.fromJson(result, HomeScreenResponse.class);


                    // Only result 1 with text success fills the screen; anything else shows the
                    // exception dialog.
                    if (homeScreenResponseObj.getReturnCode().getResult() == 1 && homeScreenResponseObj.getReturnCode().getResultText().equalsIgnoreCase("success")) {

                        try {


                            // From here on, onStart reloads with gethomeScreenDataReload.
                            firstRun = true;


                            CommonMethods.getInstance().e("", "Currency symbol   >>>>" + homeScreenResponseObj.getResponse().getCurrency_symbol());
                            //******************* setting Currency data *******************************//
                            SharedPreferencesHandler.setStringValues(getActivity(), getActivity().getResources().getString(R.string.CurrencySymbol), homeScreenResponseObj.getResponse().getCurrency_symbol());
                            // The visitor id is stored for later requests when the response
                            // carries one.
                            if (homeScreenResponseObj.getResponse().getVisitor_id() != null) {
                                SharedPreferencesHandler.setStringValues(getActivity(), getActivity().getResources().getString(R.string.visitorId), homeScreenResponseObj.getResponse().getVisitor_id());
                                CommonMethods.getInstance().e("", "Visitor_id   >>>>" + homeScreenResponseObj.getResponse().getVisitor_id());

                            }
                            // A closed subscription shows a popup whose button finishes the
                            // activity.
                            if (homeScreenResponseObj.getResponse().getSubscription().isSubs_closed()) {


                                final Dialog serviceEndingPopUP = CommonMethods.serviceColsingPopup(getActivity(), R.layout.view_service_closing_alert);

                                TextView txt_alert = (TextView) serviceEndingPopUP.findViewById(R.id.txt_alert);
                                txt_alert.setTextColor(Color.parseColor(priceColor));

                                TextView Button_ReportIssue = (TextView) serviceEndingPopUP.findViewById(R.id.Button_ReportIssue);
                                Button_ReportIssue.setBackgroundColor(Color.parseColor(rightButtonColor));

                                Button_ReportIssue.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        CommonMethods.closeAlertPopupWindow();
                                        getActivity().finish();


                                    }
                                });
                            }
                            //************** for ADDS *******************************************************************************//
                            if (SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getResources().getString(R.string.keytoshowADDs)) == null) {
                                // On the first run only the counter "0" is stored, and no popup or
                                // container change happens.
                                SharedPreferencesHandler.setStringValues(getActivity(), getActivity().getResources().getString(R.string.keytoshowADDs), "0");
                            } else
                            {
                                String pkgtype = SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getResources().getString(R.string.packagetype));
                                // Without braces, the package type check governs the whole ad data
                                // check. The last else pairs with the ad data null check: missing
                                // ad data shows the container, a missing image URL shows it too,
                                // and another package type changes nothing.
                                if (pkgtype != null && pkgtype.equalsIgnoreCase("101"))

                                    if(homeScreenResponseObj.getResponse().getSps_ads()!=null){


                                        if(homeScreenResponseObj.getResponse().getSps_ads().getImg_url()!=null)

                                    {

                                        // A server ad image hides the ad banner container.
                                        FrameLayout_addmob.setVisibility(View.GONE);


                                        int addvalue = Integer.parseInt(SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getResources().getString(R.string.keytoshowADDs)));

                                        // the ad popup is shown on every fifth visit
                                        int j = mod(addvalue, 5);
                                        String valuetoMatch = String.valueOf(j);

                                        CommonMethods.getInstance().e("Add value >>  ", valuetoMatch);

                                        // The stored counter is incremented by one on every run
                                        // that reaches this point, whether or not the popup shows.
                                        String val1 = String.valueOf(Integer.parseInt(SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getResources().getString(R.string.keytoshowADDs))) + 1);


                                        SharedPreferencesHandler.setStringValues(getActivity(), getActivity().getResources().getString(R.string.keytoshowADDs), val1);

                                        if (valuetoMatch.equalsIgnoreCase("0")) {
                                            // The popup appears when the counter before the
                                            // increment was a multiple of five.
                                            final Dialog add_PopupView = CommonMethods.showAddPopupWindow(getActivity(), R.layout.activity_add_view);
                                            final ImageView ImageView_SetAdd = (ImageView) add_PopupView.findViewById(R.id.ImageView_SetAdd);
                                            ImageLoader.getInstance().displayImage(homeScreenResponseObj.getResponse().getSps_ads().getImg_url(), ImageView_SetAdd, options, new ImageLoadingListener() {
                                                @Override
                                                public void onLoadingStarted(String s, View view) {

                                                }

                                                @Override
                                                public void onLoadingFailed(String s, View view, FailReason failReason) {

                                                }

                                                @Override
                                                public void onLoadingComplete(String s, View view, Bitmap bitmap) {

                                                }

                                                @Override
                                                public void onLoadingCancelled(String s, View view) {

                                                }
                                            });


                                            ImageView cancel_add = (ImageView) add_PopupView.findViewById(R.id.cancel_add);
                                            // The close icon only dismisses the popup.
                                            cancel_add.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    CommonMethods.closeAlertPopupWindow();
                                                }
                                            });
                                            // The ad tap closes the popup and opens the ads link
                                            // in the web view with loaddata "0", when a link
                                            // exists.
                                            ImageView_SetAdd.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    CommonMethods.closeAlertPopupWindow();
                                                    if (homeScreenResponseObj.getResponse().getSps_ads().getAds_link() != null) {
                                                        Intent addintent = new Intent(getActivity(), Activity_Webview.class);
                                                        addintent.putExtra(getActivity().getResources().getString(R.string.webviewUrl), homeScreenResponseObj.getResponse().getSps_ads().getAds_link());
                                                        addintent.putExtra(getActivity().getResources().getString(R.string.loaddata), "0");


                                                        getActivity().startActivity(addintent);
                                                    }

                                                }
                                            });

                                        }
                                    }else
                                    {
                                        // A missing image URL shows the ad banner container.
                                        FrameLayout_addmob.setVisibility(View.VISIBLE);
                                    }
                                    }else
                                    {

                                        // Missing ad data shows the ad banner container.
                                        FrameLayout_addmob.setVisibility(View.VISIBLE);

                                    }


                            }
                            // The screen is built after the popups are created; exceptions here
                            // are tracked and printed by the surrounding catch.
                            updateHomeScreenUI();

                            // All three conditions are checked in one test here: the key is "1",
                            // and a counter snapshot exists.
                            if (SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getResources().getString(R.string.keytoAskRatenow)) != null && SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getResources().getString(R.string.keytoAskRatenow)).equalsIgnoreCase("1") && askForRate != null) {
                                int modvalue = Integer.parseInt(askForRate);


                                // For example, a snapshot of 20 gives remainder 0 and a prompt,
                                // while 21 gives 1 and nothing.
                                String valuetoMatch = String.valueOf(mod(modvalue, 5));
                                CommonMethods.getInstance().e("modvalue " + modvalue, "value of mod+ " + valuetoMatch);

                                if (valuetoMatch.equalsIgnoreCase("0")) {

                                    // Reset to "0" before the popup so it is not shown again until
                                    // the key holds "1".
                                    SharedPreferencesHandler.setStringValues(getActivity(), getActivity().getResources().getString(R.string.keytoAskRatenow), "0");
                                    if (!SharedPreferencesHandler.getBooleanValues(getActivity(), getActivity().getResources().getString(R.string.noInterested))) {

                                        final Dialog Signup_loginPopupView = CommonMethods.showCustomAlertPopupWindow(getActivity(), R.layout.view_rate_now_popup);
                                        TextView txt_liketorate = (TextView) Signup_loginPopupView.findViewById(R.id.txt_liketorate);
                                        txt_liketorate.setTextColor(Color.parseColor(priceColor));


                                        Button Button_ratenow = (Button) Signup_loginPopupView.findViewById(R.id.Button_ratenow);
                                        Button_ratenow.setBackgroundColor(Color.parseColor(rightButtonColor));
                                        // Rate now marks noInterested, opens the store page, and
                                        // shows a toast if no app can handle the market URI.
                                        Button_ratenow.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                askForRate = null;
                                                CommonMethods.closeAlertPopupWindow();
                                                SharedPreferencesHandler.setBooleanValues(getActivity(), getActivity().getResources().getString(R.string.noInterested), true);
                                                Uri uri = Uri.parse("market://details?id=" + getActivity().getPackageName());
                                                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                                                try {
                                                    startActivity(myAppLinkToMarket);
                                                } catch (Exception e) {
                                                    Toast.makeText(getActivity(), " unable to connect", Toast.LENGTH_LONG).show();
                                                }
                                            }
                                        });

                                        Button Button_later = (Button) Signup_loginPopupView.findViewById(R.id.Button_later);
                                        Button_later.setBackgroundColor(Color.parseColor(colorPrimaryDark));
                                        // Later closes the popup and nulls the counter without
                                        // marking noInterested.
                                        Button_later.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                CommonMethods.closeAlertPopupWindow();
                                                askForRate = null;

                                            }
                                        });

                                        Button Button_noThanks = (Button) Signup_loginPopupView.findViewById(R.id.Button_nothanks);
                                        // No thanks marks noInterested, which suppresses future
                                        // prompts.
                                        Button_noThanks.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                CommonMethods.closeAlertPopupWindow();
                                                askForRate = null;

                                                SharedPreferencesHandler.setBooleanValues(getActivity(), getActivity().getResources().getString(R.string.noInterested), true);

                                            }
                                        });

                                    }
                                }
                            }

                        } catch (Exception e) {
                            // Errors after the success check are tracked and printed without the
                            // exception dialog.
                            MyApplication.getInstance().trackException(e);
                            e.printStackTrace();
                        }
                    } else {
                        handleMyException(getActivity());

                    }
                } catch (Exception e) {
                    // A parse failure is tracked and shows the exception dialog.
                    MyApplication.getInstance().trackException(e);
                    e.printStackTrace();
                    handleMyException(getActivity());

                }
            } else {

                // An empty or null body dismisses the indicator and shows the exception dialog.
                mProgressHUD.dismiss();
                handleMyException(getActivity());
            }
        }

        /**
         * Triggered when the progress indicator is cancelled. It cancels the task with
         * interruption and dismisses the indicator.
         */
        @Override
        public void onCancel(DialogInterface dialog) {
            cancel(true);
            mProgressHUD.dismiss();
        }

    }
}
