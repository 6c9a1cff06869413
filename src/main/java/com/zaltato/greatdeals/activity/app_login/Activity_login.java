/*
 * Sets up the screen that hosts the login and sign-up fragments. onCreate styles the toolbar it
 * inherits from ECommerceActivity: white background, logo, back arrow, no title, and the city
 * spinner and drawer icon hidden. It forces right-to-left layout when the Arabic flag is stored.
 * It copies three intent extras into a Bundle and has the presenter open either SignUpFragment or
 * LoginFragment, chosen by the "intent_from" extra. Back navigation goes to MainActivity when the
 * "intent" extra is "order", and otherwise steps the presenter back. Activity results are re-sent
 * as an "updated" broadcast.
 */
package com.zaltato.greatdeals.activity.app_login;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import com.greatdeals.R;
import com.zaltato.greatdeals.ECommerce.ECommerceActivity;
import com.zaltato.greatdeals.GoogleAnalytics.MyApplication;
import com.zaltato.greatdeals.activity.MainActivity;
import com.zaltato.greatdeals.customClasses.SharedPreferencesHandler;

import java.util.ArrayList;

public class Activity_login extends ECommerceActivity {


    /**
     * Filled from intent extras in onCreate and handed to the first fragment; each stays null when
     * its extra is absent.
     */
    private String sendcontrolTo = "";
    private String mCatId = "";
    private String mproductType="";

    private String buyNow = "";

    private Context ct = null;

    private Spinner city_spinner;
    private ImageView drawer_icon;
    /**
     * Raw color strings loaded by getColors; none of them is applied to views in this activity.
     */
    private String colorPrimary, priceColor, colorPrimaryDark, rightButtonColor;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The getSupportActionBar() calls below depend on this toolbar being installed as the
        // action bar first.
        setSupportActionBar(toolbar);

        getColors();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationIcon(R.drawable.back_btn);

        // Both views belong to the shared toolbar layout, so they are looked up inside the toolbar
        // and hidden only on this screen.
        city_spinner = (Spinner) toolbar.findViewById(R.id.city_spinner);
        drawer_icon = ( ImageView ) toolbar.findViewById(R.id.ImageView_drawermenu );
        city_spinner.setVisibility(View.GONE);
        drawer_icon.setVisibility(View.GONE);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setLogo( getResources().getDrawable( R.drawable.logo_screen ) );
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.WHITE));

        // The toolbar arrow repeats the branching of onBackPressed: it opens MainActivity for the
        // "order" case and otherwise calls presenter.oneStepBack().
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check comes first because equalsIgnoreCase on a missing extra would
                // throw; the match ignores case, so "Order" also counts.
                if(getIntent().getStringExtra("intent") != null && getIntent().getStringExtra("intent").equalsIgnoreCase("order")) {
                    Intent i = new Intent(Activity_login.this, MainActivity.class);
                    startActivity(i);
                } else {
                    presenter.oneStepBack();
                }
            }
        });
        // Runs before any fragment is added, so the first fragment is already laid out right to
        // left; the back icon is then swapped for the RTL arrow.
        if( SharedPreferencesHandler.getBooleanValues(Activity_login.this,getResources().getString(R.string.isArabicTrue)))
        {
            forceRTLIfSupported();
           toolbar.setNavigationIcon(R.drawable.ic_arrow_white_rtl);
        }

        // The Bundle below uses the same resource-string keys as these extras, so the fragment
        // reads the values under the names the caller used.
        sendcontrolTo = getIntent().getStringExtra(getResources().getString(R.string.intentto));
        mCatId = getIntent().getStringExtra(getResources().getString(R.string.category_id));
        mproductType=getIntent().getStringExtra(getResources().getString(R.string.product_type));
        Bundle bundle = new Bundle();
        bundle.putString(getResources().getString(R.string.intentto),sendcontrolTo);
        bundle.putString(getResources().getString(R.string.category_id),mCatId);
        bundle.putString(getResources().getString(R.string.product_type),mproductType);
        // If navigation throws, the exception is reported to analytics and printed, and the
        // activity stays without a fragment.
        try {
            String str = getIntent().getStringExtra("intent_from");

            // A null "intent_from" opens login. "Register" opens sign-up and "Login" opens login,
            // both ignoring case. Any other value opens no fragment.
            if(str != null){
                if(str.equalsIgnoreCase("Register")){
                    presenter.navigateWithBundle(SignUpFragment.newInstance(),bundle);
                }

                if(str.equalsIgnoreCase("Login")){
                    presenter.navigateWithBundle(LoginFragment.newInstance(),bundle);

                }
            } else {
                presenter.navigateWithBundle(LoginFragment.newInstance(),bundle);
            }
        } catch (Exception e) {
            MyApplication.getInstance().trackException(e);
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the same screen name on every resume, including a return from another activity.
        MyApplication.getInstance().trackScreenView("Activity_Login");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if(getIntent().getStringExtra("intent") != null && getIntent().getStringExtra("intent").equalsIgnoreCase("order")) {
            Intent i = new Intent(Activity_login.this, MainActivity.class);
            startActivity(i);
        } else {
            presenter.oneStepBack();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards each result as a broadcast with action "updated", carrying both codes plus the
        // result's extras when present. For example, requestCode 5 with resultCode RESULT_OK and
        // no data sends only those two ints.
        Intent intentbroad = new Intent("updated");
        intentbroad.putExtra("requestCode", requestCode);
        intentbroad.putExtra("resultCode", resultCode);

        if (data != null) {
            Bundle mBundle = data.getExtras();
            if (mBundle != null) {
                intentbroad.putExtras(mBundle);
            }
        }

        sendBroadcast(intentbroad);
    }


    /**
     * Looks for the toolbar's logo view by the text of its logo description. The search uses
     * FIND_VIEWS_WITH_TEXT, which matches view text, not content descriptions. When no description
     * is set, "logoContentDescription" is set for the search and then cleared. Returns null if no
     * view matches.
     */
    public static View getToolbarLogoIcon(Toolbar toolbar){
        //check if contentDescription previously was set
        boolean hadNoContentDescription = TextUtils.isEmpty(toolbar.getLogoDescription());
        // String.valueOf turns the CharSequence description into the String that findViewsWithText
        // compares against.
        String contentDescription = String.valueOf(!hadNoContentDescription ? toolbar.getLogoDescription() : "logoContentDescription");
        toolbar.setLogoDescription(contentDescription);
        ArrayList<View> potentialViews = new ArrayList<View>();
        //find the views whose text matches the description
        toolbar.findViewsWithText(potentialViews,contentDescription, View.FIND_VIEWS_WITH_TEXT);
        //Logo view is always instantiated at this point because calling setLogoDescription ensures its existence
        View logoIcon = null;
        // When several views carry the same text, only the first one found is returned.
        if (potentialViews.size() > 0){
            logoIcon = potentialViews.get(0);
        }
        //Clear content description if not previously present
        if(hadNoContentDescription)
            toolbar.setLogoDescription(null);
        return logoIcon;
    }

    public void getColors() {

        colorPrimary = SharedPreferencesHandler.getStringValues(Activity_login.this, getString(R.string.colorPrimary));
        colorPrimaryDark = SharedPreferencesHandler.getStringValues(Activity_login.this, getString(R.string.colorPrimaryDark));
        priceColor = SharedPreferencesHandler.getStringValues(Activity_login.this, getString(R.string.pricecolor));
        rightButtonColor=SharedPreferencesHandler.getStringValues(Activity_login.this, getString(R.string.rightButtonColor));

    }

    /**
     * Left empty, so the toolbar keeps the setup made in onCreate.
     */
    @Override
    public void changeToolBar() {
    }


    @TargetApi( Build.VERSION_CODES.JELLY_BEAN_MR1 )
    private void forceRTLIfSupported()
    {
        // setLayoutDirection exists from API 17, and @TargetApi only silences lint, so this
        // runtime check makes older devices skip the call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
        {
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
    }
}
