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

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class HomeFragment extends Fragment implements View.OnClickListener
{

	View rootView = null;
	Fragment fragment = null;
	HomeFragment homefragment;
	getCountries_APiResponse mCountryResponse;
	DBClass CountryDB;
	ProgressHUD mProgressHUD;
	@Bind(R.id.FrameLayout_addmob)
	FrameLayout FrameLayout_addmob;
	/**
	 * Static lists are shared by every HomeFragment instance and outlive any single fragment view.
	 */
	public static ArrayList<BannerModel> custombannerList = new ArrayList<BannerModel>();
	@Bind(R.id.LinearLayout_SliderParent)
	LinearLayout LinearLayout_SliderParent;
	@Bind(R.id.pager)
	ViewPager viewPager;
	@Bind(R.id.indicator)
	CirclePageIndicator mIndicator;
	Timer timer;
	PagerAdapter adapter;
	int page = 1;
	public int seconds = 60;
	public int minutes = 10;
	private long reload;
	private String askForRate = null;
	private AsyncTask<String, Void, String> mHomeScrenAsynctask = null;


	Gson gson;
	@Bind(R.id.TextView_recentItems)
	TextView mRecentlyViewedName;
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
	@Bind(R.id.recentSection_parentlayout)
	LinearLayout mRecentSection_parentlayout;

	@Bind(R.id.parent_RecentlyVieweditem)
	LinearLayout mParent_RecentlyViewed;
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

	public static ArrayList<BannerModel> custombanners = new ArrayList<BannerModel>();
	HomeScreenResponse homeScreenResponseObj;
	private boolean firstRun = false;

	private boolean bannerRun = false;
	DisplayImageOptions options;
	private String colorPrimary, rightButtonColor, priceColor, colorPrimaryDark;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);


		if (options == null)
		{
			// The logo is shown while loading, on failure and for an empty URI. The view is reset
			// first so a reused ImageView never shows an older bitmap. Images are cached on disk,
			// downsampled by powers of two and faded in over 1000 ms.
			options = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.logo).showImageOnFail(R.drawable.logo).showImageOnLoading(R.drawable.logo).resetViewBeforeLoading(true).cacheOnDisk(true).imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).bitmapConfig(Bitmap.Config.ALPHA_8).considerExifParams(true).displayer(new FadeInBitmapDisplayer(1000)).build();
		}

	}

	@Override
	public void onStart()
	{

		super.onStart();
		CommonMethods.getInstance().e("", "onstart called >>>>>>>>>>>>>>>>>>>>>>>>>");
		// Reloading depends on firstRun, so the first start relies on the fetch launched from
		// onCreateView, which runs before onStart.
		if (firstRun)
		{
			if (com.zaltato.greatdeals.API.Webservices.isInternetOn(getActivity()))
			{
				new gethomeScreenDataReload().execute();
			}
			else
			{
				CommonMethods.getInstance().DisplayToast(getActivity(), getActivity().getResources().getString(R.string.internet_error));
			}
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		rootView = inflater.inflate(R.layout.fragment_home, container, false);
		// Binding must come before initView and the background color calls, because every @Bind
		// field is null until this runs.
		ButterKnife.bind(this, rootView);
		CountryDB = DBClass.getDBAdapterInstance(getActivity());
		try
		{
			// A failure to create the database is only logged, and view setup continues.
			CountryDB.createDataBase();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
		{

		}


		initView();
		// The color fields must hold valid color strings before the parseColor calls below and in
		// getHomeListData; Color.parseColor throws on a null or unrecognised string, which would
		// abort view creation.
		getColors();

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
		// askForRate stays null when no value is stored under this key.
		if (SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getResources().getString(R.string.askForRate)) != null)
		{
			askForRate = SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getResources().getString(R.string.askForRate));
		}
		// The home screen data is fetched only when online; otherwise a toast is shown and the
		// view is returned without it.
		if (Webservices.isInternetOn(getActivity()))
		{
			new gethomeScreenData().execute();
		}
		else
		{
			CommonMethods.getInstance().DisplayToast(getActivity(), getActivity().getResources().getString(R.string.internet_error));
		}
		// Country data is requested only when checkSynced() returns true and the device is online.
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

		// After unbinding, the @Bind view fields are cleared, so nothing may touch them until the
		// next onCreateView binds them again.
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


	/**
	 * All eight "view more" labels route their clicks to this fragment's onClick.
	 */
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


	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// Any progress indicator still showing is dismissed when the fragment is destroyed.
		// mProgressHUD is null if none was ever created.
		if (mProgressHUD != null)
		{
			mProgressHUD.dismiss();
		}
	}

	@Override
	public void onPause()
	{
		super.onPause();
		// The progress indicator is also dismissed on pause, so it does not stay on screen while
		// the fragment is in the background.
		if (mProgressHUD != null)
		{
			mProgressHUD.dismiss();
		}
	}


	public void getHomeListData()
	{


		// The adapter reads the static custombannerList, so the list must already be filled when
		// this runs.
		adapter = new ViewPagerSubCatAdapter(getActivity(), custombannerList);
		viewPager.setAdapter(adapter);

		adapter.notifyDataSetChanged();


		mIndicator.setFocusable(false);

		mIndicator.setViewPager(viewPager);

		// Indicator sizes are given in dp and scaled to pixels. At density 2.0 the radius is 5 * 2
		// = 10 px and the stroke is 2 * 2 = 4 px.
		final float density = getResources().getDisplayMetrics().density;
		// Color 0 is fully transparent ARGB, so neither the background nor the stroke is drawn.
		// 0xFFCCCCCC is opaque light grey for the unselected dots.
		mIndicator.setBackgroundColor(0);
		mIndicator.setRadius(5 * density);
		mIndicator.setPageColor(0xFFCCCCCC);
		mIndicator.setFillColor(Color.parseColor(rightButtonColor));
		mIndicator.setStrokeColor(0);
		mIndicator.setStrokeWidth(2 * density);

		// Automatic paging is scheduled only while bannerRun is false; the flag is set inside the
		// delayed runnable, 10000 ms after scheduling.
		if (!bannerRun)
		{
			// new Handler() uses the calling thread's Looper, so getHomeListData must be called on
			// a thread that has one, normally the main thread.
			try
			{
				// start the automatic banner paging after a short delay
				new Handler().postDelayed(new Runnable()
				{
					@Override
					public void run()
					{
						pageSwitcher(5);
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


}
