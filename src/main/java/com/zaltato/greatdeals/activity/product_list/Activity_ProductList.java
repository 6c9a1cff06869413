/*
 * Hosts the product list screen. onCreate styles the toolbar, builds a Google API client and reads
 * the category or type from the launching intent. It then has the inherited presenter show a
 * ProductListFragment with those values. Product taps come back through onProductClick, which
 * opens the detail activity that matches the product type. A cart icon in the options menu shows
 * the cart count stored in shared preferences, refreshed on resume and on menu preparation. The
 * Google client connects in onResume and disconnects in onPause.
 */
package com.zaltato.greatdeals.activity.product_list;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.Session;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.plus.Plus;
import com.greatdeals.R;
import com.zaltato.greatdeals.API.productListingApi.ProductListModel;
import com.zaltato.greatdeals.ECommerce.ECommerceActivity;
import com.zaltato.greatdeals.GoogleAnalytics.MyApplication;
import com.zaltato.greatdeals.activity.Cart_details.Activity_CartDetails;
import com.zaltato.greatdeals.activity.MainActivity;
import com.zaltato.greatdeals.activity.product_description.ActivityProductDetail_Grouped;
import com.zaltato.greatdeals.activity.product_description.Activity_ProductDetail_Bundle;
import com.zaltato.greatdeals.activity.product_description.Activity_ProductDetail_Configurable;
import com.zaltato.greatdeals.activity.product_description.Activity_ProductDetail_Download;
import com.zaltato.greatdeals.activity.product_description.Activity_ProductDetail_simple;
import com.zaltato.greatdeals.activity.product_description.Activity_ProductDetail_virtual;
import com.zaltato.greatdeals.customClasses.SharedPreferencesHandler;
import com.zaltato.greatdeals.recyclerAdapter.ProductListRecyclerView;
import com.zaltato.greatdeals.utils.CommonMethods;

import java.util.ArrayList;

public class Activity_ProductList extends ECommerceActivity
	implements ProductListRecyclerView.ProductViewListener,
	GoogleApiClient.ConnectionCallbacks,
	GoogleApiClient.OnConnectionFailedListener{

	private String colorPrimary;
    private String colorPrimaryDark;
    private String priceColor;
    private String rightButtonColor;

	private Toolbar mToolbar;

	/**
	 * Created in onCreate. It is connected only between onResume and onPause, so calls that need a
	 * connection succeed only in that window.
	 */
	private GoogleApiClient mGoogleApiClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// toolbar is the inherited field, not mToolbar. It is used directly below, so it must
		// already be set once super.onCreate returns.
		setSupportActionBar(toolbar);
		getColors();

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setDisplayUseLogoEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setDisplayShowTitleEnabled(false);

		Spinner mCitySpinner = (Spinner)toolbar.findViewById(R.id.city_spinner);
		ImageView drawer_icon = (ImageView)toolbar.findViewById(R.id.ImageView_drawermenu);
		// Hides the city spinner and drawer icon that the shared toolbar layout carries, since
		// this screen uses a back arrow instead.
		mCitySpinner.setVisibility(View.GONE);
		drawer_icon.setVisibility(View.GONE);

		getSupportActionBar().setLogo(getResources().getDrawable(R.drawable.logo_screen));
		toolbar.setNavigationIcon(R.drawable.back_btn);
		getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.WHITE));

		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Back navigation goes through the presenter, which manages the fragment stack,
				// rather than finishing the activity directly.
				presenter.oneStepBack();
			}
		});

        if (SharedPreferencesHandler.getBooleanValues(this, getResources().getString(R.string.isArabicTrue))) {
            forceRTLIfSupported();
            toolbar.setNavigationIcon(R.drawable.ic_arrow_white_rtl);
        }

		// Building Google Api client instance
		mGoogleApiClient = new GoogleApiClient.Builder(this)
				.addConnectionCallbacks(this)
				.addOnConnectionFailedListener(this)
				.addApi(Plus.API, Plus.PlusOptions.builder().build())
				.addScope(Plus.SCOPE_PLUS_LOGIN).build();

		String cat_id = null, type = null, title = null,mDrawerItem=null;
		// Any failure while reading the extras leaves the remaining values null, which the branch
		// below treats as missing.
		try {
			cat_id = getIntent().getStringExtra(
					getResources().getString(R.string.category_id));
			mDrawerItem = getIntent().getStringExtra(
					getResources().getString  (R.string.category_name));
			type = getIntent().getStringExtra(
					getResources().getString(R.string.type));
			title = getIntent().getStringExtra("title");
		} catch (Exception e) {
			CommonMethods.handleMyException(this);
			CommonMethods.getInstance().e("Activity_productList Exception",
					"Exception-> " + e.getMessage());
		}
		Bundle bundle = new Bundle();
		// A category id wins over a type. For example, an intent with both category_id "12" and a
		// type opens the list by category only. If both are null, no fragment is shown.
		if (cat_id != null) {
			bundle.putString(getResources().getString(R.string.category_id),
					cat_id);
			bundle.putString(getResources().getString(R.string.category_name),
					mDrawerItem);
			presenter.navigateWithBundle(ProductListFragment.newInstance(), bundle);
		} else if (type != null) {
			bundle.putString(getResources().getString(R.string.type), type);
			bundle.putString("title", title);
			presenter.navigateWithBundle(ProductListFragment.newInstance(), bundle);
		}

		View logoView = getToolbarLogoIcon(toolbar);
		// The CLEAR_TOP flag removes activities above an existing MainActivity in the task, so the
		// logo returns to the home screen instead of stacking a new one.
		logoView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent it = new Intent(Activity_ProductList.this,MainActivity.class);
				it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(it);
			}
		});
    }

	@Override
	protected void onResume() {
		super.onResume();
		mGoogleApiClient.connect();
		MyApplication.getInstance().trackScreenView("Activity_Productlist");
		// Until the menu has been inflated the badge view is null, so this call does nothing on
		// the first resume.
		updateHotCount(SharedPreferencesHandler.getIntValues(this,getResources().getString(R.string.cartCount)));
	}

	@Override
	protected void onPause() {
		super.onPause();
		// onResume connects again.
		mGoogleApiClient.disconnect();
	}

	/**
	 * Set in onCreateOptionsMenu and read by updateHotCount; both stay null until the menu exists.
	 */
	TextView bagde_text;
	LinearLayout ll_hotlistback;

	@Override
	public boolean onCreateOptionsMenu(Menu menu){
		getMenuInflater ().inflate(R.menu.menu_productlist, menu);
		MenuItem item = menu.findItem(R.id.menu_hotlist);
		View menu_hotlist = item.getActionView();

		if(menu_hotlist == null)
			CommonMethods.getInstance().e("", "menu_hotlist is null here");
		bagde_text = (TextView) menu_hotlist.findViewById(R.id.hotlist_hot);
		ll_hotlistback = (LinearLayout) menu_hotlist.findViewById(R.id.ll_hotlistback);
		ll_hotlistback.setBackgroundColor(Color.WHITE);

		updateHotCount(SharedPreferencesHandler.getIntValues(this, getResources().getString(R.string.cartCount)));
		// The listener registers itself on the view in its constructor, so it keeps handling
		// clicks even though no reference to it is stored.
		new MyMenuItemStuffListener(menu_hotlist, "Cart") {
			@Override
			public void onClick(View v) {
				// A stored count of 0 shows the empty-cart toast instead of opening a cart screen
				// with nothing in it.
				if (SharedPreferencesHandler.getIntValues(Activity_ProductList.this,
						getResources().getString(R.string.cartCount)) == 0)
					CommonMethods
							.getInstance()
							.DisplayToast(
									Activity_ProductList.this,
									getResources().getString(R.string.Empty_cart));
				else {
					Intent it = new Intent(Activity_ProductList.this,
											Activity_CartDetails.class);
					startActivity(it);
				}
			}
		};
		return true;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// The menu can be prepared again after the count changes on other screens, so the badge is
		// refreshed here as well.
		super.onPrepareOptionsMenu(menu);
		updateHotCount(SharedPreferencesHandler.getIntValues(this, getResources().getString(R.string.cartCount)));
		return true;
	}

	/**
	 * Returns early while the badge is unbound. Otherwise it posts to the UI thread, so callers on
	 * any thread may use it. A count of 0 hides the badge; 3 shows "3".
	 */
	public void updateHotCount(final int new_hot_number) {
		if (bagde_text == null)
			return;
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (new_hot_number == 0)
					bagde_text.setVisibility(View.GONE);
				else {
					bagde_text.setVisibility(View.VISIBLE);
					bagde_text.setText(Integer.toString(new_hot_number));
				}
			}
		});
	}

	@Override
	public void onConnected(Bundle bundle) {

	}

	@Override
	public void onConnectionSuspended(int i) {

	}

	@Override
	public void onConnectionFailed(ConnectionResult connectionResult) {

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

        return super.onOptionsItemSelected(item);
	}

	/**
	 * Chooses the detail screen by the product's type_id, compared case-insensitively, so
	 * "Configurable" opens the configurable screen. Every branch passes the product id under the
	 * category_id key and the type under product_type. A type outside the six handled ones opens
	 * nothing.
	 */
	@Override
	public void onProductClick(ProductListModel obj) {
		if (obj != null) {
			View detail_view = findViewById(R.id.fragmentHolder);
			String productType = obj.getType_id();
			String cat_id = obj.getProduct_id();

			if (productType.equalsIgnoreCase("simple")) {
				CommonMethods.getInstance().e("catId", "catId-> " + cat_id);
				Intent intent = new Intent(
						this,
						Activity_ProductDetail_simple.class);
				intent.putExtra(
						getResources().getString(R.string.category_id),
						cat_id);
				intent.putExtra(getResources()
								.getString(R.string.product_type),
						productType);
				startActivity(intent);
			} else if (productType.equalsIgnoreCase("grouped")) {
				CommonMethods.getInstance().e("catId", "catId-> " + cat_id);
				Intent intent = new Intent(this,
						ActivityProductDetail_Grouped.class);
				intent.putExtra(
						getResources().getString(R.string.category_id),
						cat_id);
				intent.putExtra(getResources()
								.getString(R.string.product_type),
						productType);
				startActivity(intent);
			} else if (productType.equalsIgnoreCase("configurable")) {
				Intent intent = new Intent(this,
											Activity_ProductDetail_Configurable.class);
				CommonMethods.getInstance().e("catId", "catId-> " + cat_id);
				intent.putExtra(
						getResources().getString(R.string.category_id),
						cat_id);
				intent.putExtra(getResources()
								.getString(R.string.product_type),
						productType);
				startActivity(intent);
			} else if (productType.equalsIgnoreCase("bundle")) {
				Intent intent = new Intent(this,
						Activity_ProductDetail_Bundle.class);
				CommonMethods.getInstance().e("catId", "catId-> " + cat_id);
				intent.putExtra(
						getResources().getString(R.string.category_id),
						cat_id);
				intent.putExtra(getResources()
								.getString(R.string.product_type),
						productType);
				startActivity(intent);
			} else if (productType.equalsIgnoreCase("downloadable")) {
				Intent intent = new Intent(
						this,
						Activity_ProductDetail_Download.class);
				CommonMethods.getInstance().e("catId", "catId-> " + cat_id);
				intent.putExtra(
						getResources().getString(R.string.category_id),
						cat_id);
				intent.putExtra(getResources()
								.getString(R.string.product_type),
						productType);
				startActivity(intent);
			} else if (productType.equalsIgnoreCase("virtual")) {
				Intent intent = new Intent(this,
						Activity_ProductDetail_virtual.class);
				CommonMethods.getInstance().e("catId", "catId-> " + cat_id);
				intent.putExtra(
						getResources().getString(R.string.category_id),
						cat_id);
				intent.putExtra(getResources()
								.getString(R.string.product_type),
						productType);
				startActivity(intent);
			}
		}
	}

	/**
	 * With an open active session, that session is closed and its token cleared. With no active
	 * session, a new session is created, made active and then cleared, which removes any cached
	 * token.
	 */
	public void callFacebookLogout(Context context) {
		Session session = Session.getActiveSession();
		if (session != null) {
			if (!session.isClosed()) {
				session.closeAndClearTokenInformation();
			}
		} else {
			session = new Session(context);
			Session.setActiveSession(session);
			session.closeAndClearTokenInformation();
		}
	}

	/*************************
	 * Google Plus Call**************************************
	 * */
	private void googlePlusLogout() {
		// Runs only while connected. The disconnect and connect after clearing the default account
		// leave the client connected again without that account selected.
		if (mGoogleApiClient.isConnected()) {
			Plus.AccountApi.clearDefaultAccount(mGoogleApiClient);
			mGoogleApiClient.disconnect();
			mGoogleApiClient.connect();
		}
	}


	/**
	 * Finds the logo view by tagging the logo with a content description and searching for it.
	 * hadNoContentDescription is true when the logo had no description; in that case the placeholder
	 * is removed afterwards. Returns null if nothing matches.
	 */
	public static View getToolbarLogoIcon(Toolbar toolbar) {
		// The search matches views by content description, so a temporary description is set when
		// the logo has none and then removed again. For example, with no description the toolbar
		// is searched for "logoContentDescription" and the description is reset to null
		// afterwards; of several matches, the first is taken.
		boolean hadNoContentDescription = TextUtils
				.isEmpty(toolbar.getLogoDescription());
		String contentDescription = String
				.valueOf(!hadNoContentDescription ? toolbar.getLogoDescription()
						: "logoContentDescription");
		toolbar.setLogoDescription(contentDescription);
		ArrayList<View> potentialViews = new ArrayList<View>();
		toolbar.findViewsWithText(potentialViews, contentDescription,
				View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
		View logoIcon = null;
		if (potentialViews.size() > 0) {
			logoIcon = potentialViews.get(0);
		}
		if (hadNoContentDescription)
			toolbar.setLogoDescription(null);
		return logoIcon;
	}

	/**
	 * Gives a menu action view a click handler that subclasses supply and a long-press handler
	 * that shows the hint text as a toast near the view.
	 */
	abstract static class MyMenuItemStuffListener implements View.OnClickListener, View.OnLongClickListener {
		private String hint;
		private View view;

		MyMenuItemStuffListener(View view, String hint) {
			this.view = view;
			this.hint = hint;
			view.setOnClickListener(this);
			view.setOnLongClickListener(this);
		}

		@Override abstract public void onClick(View v);

		@Override public boolean onLongClick(View v) {
			final int[] screenPos = new int[2];
			final Rect displayFrame = new Rect();
			view.getLocationOnScreen(screenPos);
			view.getWindowVisibleDisplayFrame(displayFrame);

			final Context context = view.getContext();
			final int width = view.getWidth();
			final int height = view.getHeight();
			// midy is the vertical centre of the view in screen coordinates, used to decide
			// whether the toast goes at the top or the bottom.
			final int midy = screenPos[1] + height / 2;
			final int screenWidth = context.getResources().getDisplayMetrics().widthPixels;

			Toast cheatSheet = Toast.makeText(context, hint, Toast.LENGTH_SHORT);
			// At the top, the right-gravity x offset centres the toast on the view. For example,
			// with screen width 1080, view x 960 and width 96, the offset is 1080 − 960 − 48 = 72
			// px from the right edge. The y offset of the view's height places the toast just
			// below the view.
			if (midy < displayFrame.height()) {
				// Show along the top; follow action buttons
				cheatSheet.setGravity(Gravity.TOP | Gravity.RIGHT,
						screenWidth - screenPos[0] - width / 2, height);
			} else {
				// Show along the bottom center
				cheatSheet.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, height);
			}

			cheatSheet.show();
			// Returning true consumes the long press, so no further long-click handling runs.
			return true;
		}
	}


	/**
	 * Loads the theme colours from shared preferences into the four colour fields. It is called in
	 * onCreate after the toolbar is set up.
	 */
	public void getColors(){
		colorPrimary = SharedPreferencesHandler.getStringValues(this, getString(R.string.colorPrimary));
		colorPrimaryDark = SharedPreferencesHandler.getStringValues(this, getString(R.string.colorPrimaryDark));
		priceColor = SharedPreferencesHandler.getStringValues(this, getString(R.string.pricecolor));
		rightButtonColor = SharedPreferencesHandler.getStringValues(this, getString(R.string.rightButtonColor));
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
	private void forceRTLIfSupported () {
		// setLayoutDirection exists only from API 17, so on older devices the layout stays
		// left-to-right.
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
		}
	}

}
