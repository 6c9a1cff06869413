/*
 * Sets up the order screens. onCreate styles the inherited toolbar and then gives the first
 * fragment to the inherited presenter. If the launching intent carries an order id under the
 * order_noti key, that order's full description opens directly; otherwise the order list opens and
 * later calls onViewOrderClick for the chosen order. The back arrow and the back key both call
 * presenter.oneStepBack, and tapping the logo returns to MainActivity.
 */
package com.zaltato.greatdeals.activity.order_details;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.transition.Explode;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import com.greatdeals.R;
import com.zaltato.greatdeals.ECommerce.ECommerceActivity;
import com.zaltato.greatdeals.GoogleAnalytics.MyApplication;
import com.zaltato.greatdeals.activity.MainActivity;
import com.zaltato.greatdeals.customClasses.SharedPreferencesHandler;
import com.zaltato.greatdeals.utils.CommonMethods;

import java.util.ArrayList;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class Activity_OrdersDetail extends ECommerceActivity implements OrdersDetailFragment.ViewOrderListener {

    private String colorPrimary;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Installs the inherited toolbar as the action bar, which every getSupportActionBar() call
        // below depends on.
        setSupportActionBar(toolbar);

        colorPrimary = SharedPreferencesHandler.getStringValues(Activity_OrdersDetail.this, getString(R.string.colorPrimary));

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Default back arrow; the Arabic branch below replaces it with the mirrored arrow, so this
        // call must stay before that branch.
        toolbar.setNavigationIcon(R.drawable.back_btn);
        // The toolbar layout also holds a city spinner and a drawer icon; both are hidden so only
        // the back arrow and logo show here.
        Spinner mCitySpinner = (Spinner) toolbar.findViewById(R.id.city_spinner);
        ImageView drawer_icon = (ImageView) toolbar.findViewById(R.id.ImageView_drawermenu);
        mCitySpinner.setVisibility(View.GONE);
        drawer_icon.setVisibility(View.GONE);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setLogo(getResources().getDrawable(R.drawable.logo_screen));
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonMethods.getInstance().e("One step back", ">>>>>>>>>>>>>>>>>>>>"+"Activity oder detail");
                presenter.oneStepBack();
            }
        });
        if (SharedPreferencesHandler.getBooleanValues(this, getResources().getString(R.string.isArabicTrue))) {
            forceRTLIfSupported();
            toolbar.setNavigationIcon(R.drawable.ic_arrow_white_rtl);
        }
        // This id is forwarded under the orderID key, the same key onViewOrderClick uses, so
        // OrderFullDescription receives it the same way on both paths.
        String order = getIntent().getStringExtra(getResources().getString(R.string.order_noti));

        if (order != null) {
            OrderFullDescription fulldesc_fragment = new OrderFullDescription();
            Bundle args = new Bundle();
            args.putString(getResources().getString(R.string.orderID), order);
            presenter.navigateWithBundle(fulldesc_fragment, args);
        }else {
            presenter.navigateTo(OrdersDetailFragment.newInstance());
        }

        // Toolbar has no public getter for its logo view, so the view is found by content
        // description.
        View logoView = getToolbarLogoIcon(toolbar);
        logoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(Activity_OrdersDetail.this,MainActivity.class);
                // CLEAR_TOP removes the activities above an existing MainActivity in the task
                // instead of stacking a new one above this screen.
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Activity_OrdersDetail.this.startActivity(it);
            }
        });
    }

    /**
     * Called by OrdersDetailFragment when an order is chosen; pushes OrderFullDescription with the
     * same orderID bundle as the intent path in onCreate.
     */
    @Override
    public void onViewOrderClick(String orderID) {
        OrderFullDescription fulldesc_fragment = new OrderFullDescription();
        Bundle args = new Bundle();
        args.putString(getResources().getString(R.string.orderID), orderID);
        presenter.navigateWithBundle(fulldesc_fragment, args);
    }

    /**
     * presenter.oneStepBack runs first, then the default back handling; both run on every back
     * press.
     */
    @Override
    public void onBackPressed() {
        presenter.oneStepBack();
        super.onBackPressed();
    }

    private void  setupWindowAnimations() {
        Explode explode = new Explode();
        explode.setDuration(2000);
        getWindow().setEnterTransition(explode);
    }

    @Override
    public void onResume()
    {  // After a pause OR at startup
        super.onResume();
        MyApplication.getInstance().trackScreenView("Activity_OrderDetails");
    }

    /**
     * Gives the logo a temporary description when it has none, so findViewsWithText can match it,
     * then clears it again. Returns the first match, or null when nothing matches.
     */
    public static View getToolbarLogoIcon(Toolbar toolbar){
        //check if contentDescription previously was set
        boolean hadNoContentDescription = android.text.TextUtils.isEmpty(toolbar.getLogoDescription());
        // For example, a logo with no description is searched for as logoContentDescription, while
        // one described as Home is searched for as Home.
        String contentDescription = String.valueOf(!hadNoContentDescription ? toolbar.getLogoDescription() : "logoContentDescription");
        toolbar.setLogoDescription(contentDescription);
        ArrayList<View> potentialViews = new ArrayList<View>();
        //find the view based on it's content description, set programatically or with android:contentDescription
        toolbar.findViewsWithText(potentialViews,contentDescription, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        //Logo icon is always instantiated at this point because setLogoDescription was ealier called
        View logoIcon = null;
        if(potentialViews.size() > 0){
            logoIcon = potentialViews.get(0);
        }
        //Clear content description if not previously present
        if(hadNoContentDescription)
            toolbar.setLogoDescription(null);
        return logoIcon;
    }

    /**
     * setLayoutDirection exists only from API 17, so the call also carries a runtime SDK check.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void forceRTLIfSupported() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
        {
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
    }
}
