/*
 * Shows the signed-in customer's profile, lets them edit their name and change their password, and
 * logs them out. onCreate binds the views, applies colors stored in SharedPreferences, starts in a
 * read-only view mode and requests userInfo, whose answer fills the name and email fields. The
 * toolbar's hot-list action switches to edit mode. In edit mode, saveData validates the fields and
 * calls saveUserDetail, which calls updateUserInfo and returns to view mode on success. The
 * passwordFieldsHidden flag is shared by the toggle, the validation and the request, and decides
 * whether passwords are checked and sent. Logout clears stored session values, signs out of
 * Facebook and Google Plus and returns to MainActivity.
 */
package com.zaltato.greatdeals.activity;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.Session;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.plus.Plus;
import com.google.gson.Gson;
import com.greatdeals.R;
import com.loopj.android.http.RequestParams;
import com.zaltato.greatdeals.API.APIHandler;
import com.zaltato.greatdeals.API.APIResponseInterface;
import com.zaltato.greatdeals.API.UserProfile_APi_response.ApiUserProfile_Response;
import com.zaltato.greatdeals.API.UserProfile_APi_response.Api_edit_UserInfo_Response;
import com.zaltato.greatdeals.API.UserProfile_APi_response.getCountries_APiResponse;
import com.zaltato.greatdeals.API.Webservices;
import com.zaltato.greatdeals.API.sliderMenuApi.SliderCategoryConst;
import com.zaltato.greatdeals.ECommerceDB.DBClass;
import com.zaltato.greatdeals.GoogleAnalytics.MyApplication;
import com.zaltato.greatdeals.customClasses.ProgressHUD;
import com.zaltato.greatdeals.customClasses.SharedPreferencesHandler;
import com.zaltato.greatdeals.utils.CommonMethods;
import com.zaltato.greatdeals.utils.WebServices_Url;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Implements the cancel listener so that a canceled progress dialog is dismissed. It also
 * implements the Google API callbacks so that this activity can own the client used at logout.
 */
public class Activity_UserProfile extends AppCompatActivity implements DialogInterface.OnCancelListener,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    Gson gson;
    /**
     * Country table adapter obtained in onCreate; getCountriesFromServer writes into it.
     */
    DBClass CountryDB;
    @Bind(R.id.EditText_firstName)
    EditText mEditText_firstName;
    @Bind(R.id.EditText_lastName)
    EditText mEditText_lastName;
    @Bind(R.id.EditText_UserName)
    EditText mEditText_UserName;
    @Bind(R.id.EditText_Password)
    EditText mEditText_Password;
    @Bind(R.id.EditText_ConfirmPassword)
    EditText mEditText_confirmPassword;
    @Bind(R.id.EditText_CurrentPassword)
    EditText mEditText_CurrentPassword;
    @Bind(R.id.TextView_Logout)
    TextView mTextView_Logout;
    @Bind(R.id.TextView_Save)
    TextView TextView_Save;
    @Bind(R.id.Framelayout_Savedata)
    FrameLayout mFramelayout_Savedata;
    @Bind(R.id.FrameLayout_Logout)
    FrameLayout mFrameLayout_Logout;
    @Bind(R.id.TextView_changepassword)
    TextView mTextView_changepassword;

    @Bind(R.id.LinearLayout_parent_userProfile)
    LinearLayout mLinearLayout_parent_userProfile;
    @Bind(R.id.LinearLayout_changepassword)
    LinearLayout mLinearLayout_changepassword;
    @Bind(R.id.EditText_password_Parent)
    TextInputLayout mEditText_password_Parent;
    @Bind(R.id.EditText_Currentpassword_Parent)
    TextInputLayout mEditText_Currentpassword_Parent;
    @Bind(R.id.EditText_Confirmpassword_Parent)
    TextInputLayout mEditText_Confirmpassword_Parent;
    //--------hotlist-----
    LinearLayout ll_hotlistback;
    private Toolbar mToolbar;
    /**
     * Holds the progress dialog of the latest request; each request replaces it, and its callbacks
     * dismiss whichever dialog is current.
     */
    private ProgressHUD mProgressHUD;
    ApiUserProfile_Response mResponse;
    Api_edit_UserInfo_Response mSaveInfoResponse;
    getCountries_APiResponse mCountryResponse;
    private GoogleApiClient mGoogleApiClient;
    /**
     * True while the current, new and confirm password inputs are hidden. onClickchangePassword
     * flips it, and a successful save sets it back to true.
     */
    private boolean passwordFieldsHidden = true;
    /**
     * Color strings read by getColors and parsed with Color.parseColor, so each must be in a
     * format that method accepts, such as "#RRGGBB".
     */
    private String colorPrimary;
    private String colorPrimaryDark;
    private String priceColor;
    private String rightButtonColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userprofile);
        // Binding must come before getColors and initToolBar, which both touch bound views.
        ButterKnife.bind(this);
        // The toolbar is looked up by hand rather than bound, and initToolBar skips the action bar
        // setup when it is null.
        mToolbar = (Toolbar) findViewById(R.id.toolbar_userProfile);
        // getColors must run first, because initToolBar parses colorPrimary and would otherwise
        // read an unset field.
        getColors();
        initToolBar();
        // The Arabic branch runs after initToolBar so that its right-to-left arrow replaces the
        // back_btn icon set there.
        if(SharedPreferencesHandler.getBooleanValues(this, getResources().getString(R.string.isArabicTrue))) {
            forceRTLIfSupported();
            mToolbar.setNavigationIcon(R.drawable.ic_arrow_white_rtl);
            // Text inputs align with the language: END for Arabic here and START in the else
            // branch, across the same six inputs.
            mEditText_firstName.setGravity(Gravity.END);
            mEditText_lastName.setGravity(Gravity.END);
            mEditText_UserName.setGravity(Gravity.END);
            mEditText_Password.setGravity(Gravity.END);
            mEditText_confirmPassword.setGravity(Gravity.END);
            mEditText_CurrentPassword.setGravity(Gravity.END);
        }else {
            mEditText_firstName.setGravity(Gravity.START);
            mEditText_lastName.setGravity(Gravity.START);
            mEditText_UserName.setGravity(Gravity.START);
            mEditText_Password.setGravity(Gravity.START);
            mEditText_confirmPassword.setGravity(Gravity.START);
            mEditText_CurrentPassword.setGravity(Gravity.START);
        }

        // View mode at start: save is hidden, logout is shown, and the change-password link stays
        // hidden until the hot-list action opens edit mode.
        mFramelayout_Savedata.setVisibility(View.GONE);
        mFrameLayout_Logout.setVisibility(View.VISIBLE);
        mLinearLayout_changepassword.setVisibility(View.GONE);
        // The client is built here but connected only in onResume and disconnected in onPause, so
        // googlePlusLogout can find it connected only in between.
        mGoogleApiClient = new GoogleApiClient.Builder(this).addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this).addApi(Plus.API, Plus.PlusOptions.builder().build())
                .addScope(Plus.SCOPE_PLUS_LOGIN).build();
        // Without a connection the request is skipped and only a toast shows. The fields then stay
        // empty, because getUserDetail is called only here.
        if (Webservices.isInternetOn(this)) {
            getUserDetail();
        }
        else {
            CommonMethods.getInstance().DisplayToast(this,
                    getResources().getString(R.string.internet_error));

        }
        CountryDB = DBClass.getDBAdapterInstance(this);
        // A failure to create the country database is only printed, and CountryDB stays assigned
        // either way.
        try {
            CountryDB.createDataBase();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Tapping the toolbar logo goes to MainActivity. CLEAR_TOP removes the activities above an
        // existing MainActivity instance, this one included.
        View logoView = getToolbarLogoIcon(mToolbar);
        logoView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent it = new Intent(Activity_UserProfile.this, MainActivity.class);
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(it);
        }

    });
    }
    /**
     * Sets up the action bar from the toolbar and then puts every input into read-only mode. The
     * title text is set but hidden by setDisplayShowTitleEnabled(false), so only the logo and the
     * navigation icon show. The navigation icon closes the activity.
     */
    void initToolBar() {
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setTitle("Profile");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayUseLogoEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setLogo(getResources().getDrawable(R.drawable.logo_screen));
            mToolbar.setNavigationIcon(R.drawable.back_btn);
            // The action bar background takes the stored primary color, the same color
            // onCreateOptionsMenu gives the hot-list background.
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(colorPrimary)));
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        // Non-focusable inputs cannot be typed into, which is how view mode keeps the fields
        // read-only. The hot-list action and a successful save toggle these flags.
        mEditText_firstName.setFocusable(false);
        mEditText_firstName.setFocusableInTouchMode(false);
        mEditText_lastName.setFocusable(false);
        mEditText_lastName.setFocusableInTouchMode(false);
        mEditText_UserName.setFocusable(false);
        mEditText_UserName.setFocusableInTouchMode(false);
        mEditText_Password.setFocusable(false);
        mEditText_Password.setFocusableInTouchMode(false);
        mEditText_confirmPassword.setFocusable(false);
        mEditText_confirmPassword.setFocusableInTouchMode(false);
        mEditText_CurrentPassword.setFocusable(false);
        mEditText_CurrentPassword.setFocusableInTouchMode(false);
    }

    /**
     * Asks for confirmation before clearing the session. Because setCancelable(false) is set, a
     * back press or an outside tap does not dismiss the dialog.
     */
    @OnClick(R.id.TextView_Logout) void logout() {
        AlertDialog.Builder alert_box;
        // From API 21 the dialog uses the platform's light Material alert theme; older versions
        // take the default dialog theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            alert_box = new AlertDialog.Builder(Activity_UserProfile.this,android.R.style.Theme_Material_Light_Dialog_Alert);
        }
        else {
            alert_box = new AlertDialog.Builder(Activity_UserProfile.this);
        }
        alert_box.setTitle(getResources().getString(R.string.confirm));
        alert_box.setCancelable(false);
        alert_box.setMessage(getResources().getString(R.string.surelogout));
        alert_box.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Clears the stored customer, quote, social and address values, zeroes the cart
                // count and resets the ask-confirm flag, then signs out of both social providers.
                SharedPreferencesHandler.setStringValues(Activity_UserProfile.this, getResources().getString(R.string.CustomerID), null);
                SharedPreferencesHandler.setStringValues(Activity_UserProfile.this, getResources().getString(R.string.quoteID), null);
                SharedPreferencesHandler.setStringValues(Activity_UserProfile.this, getResources().getString(R.string.SocialID), null);
                SharedPreferencesHandler.setIntValues(Activity_UserProfile.this, getResources().getString(R.string.cartCount), 0);
                SharedPreferencesHandler.setStringValues(Activity_UserProfile.this, getResources().getString(R.string.AddressObject), null);
                SharedPreferencesHandler.setBooleanValues(Activity_UserProfile.this, getResources().getString(R.string.bool_askconfirm), false);
                Activity_UserProfile.this.callFacebookLogout(Activity_UserProfile.this);
                googlePlusLogout();
                Intent it = new Intent(Activity_UserProfile.this, MainActivity.class);
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(it);
            }
        });
        alert_box.setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // "No" only closes the dialog and leaves every stored value untouched.
                dialog.dismiss();
            }
        });
        AlertDialog dialog = alert_box.create();
        dialog.show();
        // The dialog's buttons exist only after show(), so their colors are set after it: the
        // negative button gets the red resource and the positive button the stored price color.
        Button negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        if (negativeButton != null) {
            negativeButton.setTextColor(getResources().getColor(R.color.red));
        }
        Button positiveButton= dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        if (negativeButton != null) {
            positiveButton.setTextColor(Color.parseColor(priceColor));
        }
    }
    /**
     * Shows the hot-list edit action only for accounts without a stored social id, so users signed
     * in through a social provider get no edit mode from this menu. The item's action view gets
     * the primary color and a MyMenuItemStuffListener for tap and long press.
     */
    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_userprofile, menu);
        MenuItem item = menu.findItem(R.id.menu_hotlist);

        // A null or empty SocialID counts as a regular account and keeps the item visible.
        if(SharedPreferencesHandler.getStringValues(Activity_UserProfile.this,getResources().getString(R.string.SocialID)) !=null && !SharedPreferencesHandler.getStringValues(Activity_UserProfile.this, getResources().getString(R.string.SocialID)).equalsIgnoreCase(""))
        {
            item.setVisible(false);
        }else{
            item.setVisible(true);
        }
        View menu_hotlist = item.getActionView();
        if(menu_hotlist == null)
        {
            CommonMethods.getInstance().e("","menu_hotlist is null here");
        }
        ll_hotlistback = (LinearLayout) menu_hotlist.findViewById(R.id.ll_hotlistback);
        ll_hotlistback.setBackgroundColor(Color.parseColor(colorPrimary));
        // The listener registers itself on the action view in its constructor, so no reference to
        // the instance needs to be kept.
        new MyMenuItemStuffListener(menu_hotlist, "Show hot message") {
            @Override public void onClick(View v) {
                // Enters edit mode: save is shown, logout is hidden, the change-password link is
                // shown, and the name and password inputs become focusable. The username input is
                // left non-focusable, so the email cannot be edited here.
                mFramelayout_Savedata.setVisibility(View.VISIBLE);
                mFrameLayout_Logout.setVisibility(View.GONE);
                mLinearLayout_changepassword.setVisibility(View.VISIBLE);
                mEditText_firstName.setFocusable(true);
                mEditText_firstName.setFocusableInTouchMode(true);
                mEditText_lastName.setFocusable(true);
                mEditText_lastName.setFocusableInTouchMode(true);
                mEditText_Password.setFocusable(true);
                mEditText_Password.setFocusableInTouchMode(true);
                mEditText_confirmPassword.setFocusable(true);
                mEditText_confirmPassword.setFocusableInTouchMode(true);
                mEditText_CurrentPassword.setFocusable(true);
                mEditText_CurrentPassword.setFocusableInTouchMode(true);
            }
        };
        return true;
    }
    /**
     * Validates the form and calls saveUserDetail only when every check passes and a connection
     * exists. The checks run in order and only the first failing one shows its alert, so the user
     * sees one message at a time.
     */
    @OnClick(R.id.Framelayout_Savedata) void saveData() {
        // With the password section open, the name fields and all three passwords are checked.
        // Current, new and confirm passwords must each have at least 6 characters after trimming.
        if (!passwordFieldsHidden) {
            // This combined alert appears only when all six inputs are empty; if any one holds
            // text, the single-field checks below decide.
            if (mEditText_firstName.getText().toString().trim().length() <= 0 && mEditText_lastName.getText()
                    .toString().trim().length() <= 0 && mEditText_UserName.getText()
                    .toString().trim().length() <= 0 && mEditText_Password.getText()
                    .toString().trim().length() <= 0 && mEditText_confirmPassword.getText()
                    .toString().trim().length() <= 0 && mEditText_CurrentPassword.getText().toString()
                    .trim().length() <= 0) {
                CommonMethods.getInstance()
                        .displayAlertDialog(this, getResources().getString(R.string.pleasefillallfileds),
                                mLinearLayout_parent_userProfile);
            }
            else if (mEditText_firstName.getText().toString().trim().length() <= 0) {
                CommonMethods.getInstance()
                        .displayAlertDialog(this, getResources().getString(R.string.firstname_error),
                                mLinearLayout_parent_userProfile);
            }
            else if (mEditText_lastName.getText().toString().trim().length() <= 0) {
                CommonMethods.getInstance()
                        .displayAlertDialog(this, getResources().getString(R.string.lastname_error),
                                mLinearLayout_parent_userProfile);
            }
            else if (mEditText_CurrentPassword.getText().toString().trim().length() <= 0) {
                CommonMethods.getInstance()
                        .displayAlertDialog(this, getResources().getString(R.string.password_error),
                                mLinearLayout_parent_userProfile);
            }
            else if (mEditText_CurrentPassword.getText().toString().trim().length() < 6) {
                CommonMethods.getInstance().displayAlertDialog(this,
                        getResources().getString(R.string.password_valid_error),
                        mLinearLayout_parent_userProfile);
            }
            else if (mEditText_Password.getText().toString().trim().length() <= 0) {
                CommonMethods.getInstance()
                        .displayAlertDialog(this, getResources().getString(R.string.password_error),
                                mLinearLayout_parent_userProfile);
            }
            else if (mEditText_Password.getText().toString().trim().length() < 6) {
                CommonMethods.getInstance().displayAlertDialog(this,
                        getResources().getString(R.string.password_valid_error),
                        mLinearLayout_parent_userProfile);
            }
            else if (mEditText_confirmPassword.getText().toString().trim().length() <= 0) {
                CommonMethods.getInstance().displayAlertDialog(this,
                        getResources().getString(R.string.Confirmpassword_error),
                        mLinearLayout_parent_userProfile);
            }
            else if (mEditText_confirmPassword.getText().toString().trim().length() < 6) {
                CommonMethods.getInstance().displayAlertDialog(this,
                        getResources().getString(R.string.password_valid_error),
                        mLinearLayout_parent_userProfile);
            }
            else if (!mEditText_confirmPassword.getText().toString().trim()
                    .equals(mEditText_Password.getText().toString().trim())) {
                CommonMethods.getInstance().displayAlertDialog(this,
                        getResources().getString(R.string.errorPasswordmatch),
                        mLinearLayout_parent_userProfile);

            }
            else if (Webservices.isInternetOn(this)) {
                saveUserDetail();
            }
            else {
                CommonMethods.getInstance()
                        .DisplayToast(this, getResources().getString(R.string.internet_error));

            }
        }
        else {
            // With the section closed only the names are checked. The combined alert needs all
            // four listed inputs to be empty.
            if (mEditText_firstName.getText().toString().trim().length() <= 0 && mEditText_lastName
                    .getText().toString().trim().length() <= 0 && mEditText_UserName.getText()
                    .toString().trim().length() <= 0 && mEditText_Password.getText().toString()
                    .trim().length() <= 0) {
                CommonMethods.getInstance()
                        .displayAlertDialog(this, getResources().getString(R.string.pleasefillallfileds),
                                mLinearLayout_parent_userProfile);
            }
            else if (mEditText_firstName.getText().toString().trim().length() <= 0) {
                CommonMethods.getInstance()
                        .displayAlertDialog(this, getResources().getString(R.string.firstname_error),
                                mLinearLayout_parent_userProfile);
            }
            else if (mEditText_lastName.getText().toString().trim().length() <= 0) {
                CommonMethods.getInstance()
                        .displayAlertDialog(this, getResources().getString(R.string.lastname_error),
                                mLinearLayout_parent_userProfile);
            }
            else if (Webservices.isInternetOn(this)) {
                saveUserDetail();

            }
            else {
                CommonMethods.getInstance()
                        .DisplayToast(this, getResources().getString(R.string.internet_error));

            }
        }
    }
    /**
     * Toggles the password section and flips the link text between cancel and change password.
     * Hiding the fields does not clear them, but saveUserDetail sends them only while it is open.
     */
    @OnClick(R.id.TextView_changepassword) void onClickchangePassword() {
        if (passwordFieldsHidden) {
            passwordFieldsHidden = false;
            mEditText_password_Parent.setVisibility(View.VISIBLE);
            mEditText_Confirmpassword_Parent.setVisibility(View.VISIBLE);
            mEditText_Currentpassword_Parent.setVisibility(View.VISIBLE);
            mTextView_changepassword.setText(getResources().getString(R.string.cancelsmall));
        }
        else {
            passwordFieldsHidden = true;
            mEditText_password_Parent.setVisibility(View.GONE);
            mEditText_Confirmpassword_Parent.setVisibility(View.GONE);
            mEditText_Currentpassword_Parent.setVisibility(View.GONE);
            mTextView_changepassword.setText(getResources().getString(R.string.ChangePassword));
        }
    }

    /**
     * Called when the progress dialog is canceled, since each ProgressHUD.show call passes this
     * activity as its cancel listener.
     */
    @Override public void onCancel(DialogInterface dialog) {
        mProgressHUD.dismiss();
    }

    /**
     * The client connects on every resume, which lets googlePlusLogout act later, and disconnects
     * on every pause.
     */
    @Override protected void onResume() {
        super.onResume();
        mGoogleApiClient.connect();
        // Records a screen view on every resume, not only on first creation.
        MyApplication.getInstance().trackScreenView("Activity_UserProfile");
    }

    @Override protected void onPause() {
        super.onPause();
        mGoogleApiClient.disconnect();
    }

    @Override public void onConnected(Bundle bundle) {

    }

    @Override public void onConnectionSuspended(int i) {

    }

    @Override public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    @Override public void onBackPressed() {
        super.onBackPressed();

    }

    // getUserInfo API CALL
    void getUserDetail() {
        // Loads the profile: shows the progress dialog and sends cust_id, cstore and ccurrency to
        // userInfo. On a result of 1 with resultText "success", it fills the first name, last name
        // and email fields. If showing the dialog throws, the error is printed and mProgressHUD
        // keeps its earlier value.
        try {
            mProgressHUD = ProgressHUD.show(Activity_UserProfile.this, true, false, this);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

        APIHandler handler = APIHandler.getInstance();
        com.loopj.android.http.RequestParams param = new com.loopj.android.http.RequestParams();
        // cust_id is sent only when a non-empty customer id is stored; otherwise the request goes
        // out without it.
        if ((SharedPreferencesHandler.getStringValues(this,
                getResources().getString(R.string.CustomerID)) != null) && (!SharedPreferencesHandler
                .getStringValues(this, getResources().getString(R.string.CustomerID))
                .equalsIgnoreCase("")) ) {
            param.add("cust_id", SharedPreferencesHandler.getStringValues(this,
                    getResources().getString(R.string.CustomerID)));
        }
        param.add("salt", "YOUR_API_SALT");

        // cstore and ccurrency are added as stored, with no check for an empty value.
        String cstore = SharedPreferencesHandler.getStringValues(Activity_UserProfile.this, getResources().getString(R.string.cstore));
        String ccurency = SharedPreferencesHandler.getStringValues(Activity_UserProfile.this, getResources().getString(R.string.ccurrency));
        param.add("cstore", cstore);
        param.add("ccurrency",  ccurency);

        CommonMethods.getInstance()
                .e("", "userInfo API-> " + WebServices_Url.WebServiceUrl + "userInfo");
        CommonMethods.getInstance().e("", "userInfo Params-> " + param);
        // The same handler.get call serves every endpoint on this screen; only the URL
        // and the params change.
        handler.get(WebServices_Url.WebServiceUrl + "userInfo", param,
                new APIResponseInterface() {
                    @Override public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                        CommonMethods.getInstance().e("", "statusCode-> " + statusCode);
                        CommonMethods.getInstance().e("", "response-> " + response);
                        try {
                            // The dialog is dismissed before parsing, so it closes even when the
                            // response cannot be read.
                            if (mProgressHUD.isShowing()) {
                                mProgressHUD.dismiss();
                            }
                            // The raw bytes are decoded as UTF-8 before Gson parses them into
                            // ApiUserProfile_Response.
                            String str = new String(response, "UTF-8");
                            CommonMethods.getInstance().e("", "response digibaneh string ->  " + str);
                            gson = new Gson();
                            CommonMethods.getInstance().e("", "response digibaneh string ->  " + str);
                            try {
                                // Any other result code or text leaves the fields unchanged and
                                // shows no message. A parse error or a missing part is reported
                                // through trackException and handleMyException.
                                mResponse = gson.fromJson(str, ApiUserProfile_Response.class);

                                if (mResponse.getReturnCode().getResult() == 1 && mResponse.getReturnCode().getResultText().equalsIgnoreCase("success")) {
                                    mEditText_firstName.setText(mResponse.getResponse().getFirstname());
                                    mEditText_lastName.setText(mResponse.getResponse().getLastname());
                                    mEditText_UserName.setText(mResponse.getResponse().getEmail());
                                }
                            }
                            catch(Exception e)
                            {
                                MyApplication.getInstance().trackException(e);
                                CommonMethods.handleMyException(Activity_UserProfile.this);
                                e.printStackTrace();
                            }
                        }
                        catch(Exception e)
                        {
                            MyApplication.getInstance().trackException(e);
                            CommonMethods.handleMyException(Activity_UserProfile.this);
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                        // On HTTP failure the dialog is closed and handleMyException runs; the
                        // fields stay as they were.
                        if (mProgressHUD.isShowing()) {
                            mProgressHUD.dismiss();
                        }
                        CommonMethods.handleMyException(Activity_UserProfile.this);
                        CommonMethods.getInstance().e("", "Failure statusCode-> " + statusCode);
                        CommonMethods.getInstance().e("", "Failure response-> " + errorResponse);
                    }
                });
    }

    // save info api call
    void saveUserDetail() {
        // Sends the edited profile to updateUserInfo and, on success, returns the screen to view
        // mode. Names and email are sent trimmed; the passwords are sent as described below.
        try {
            mProgressHUD = ProgressHUD.show(Activity_UserProfile.this, true, false, this);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        APIHandler handler = APIHandler.getInstance();
        com.loopj.android.http.RequestParams param = new com.loopj.android.http.RequestParams();
        // Unlike getUserDetail, this adds cust_id whatever the stored value, without the non-empty
        // check.
        param.add("cust_id", SharedPreferencesHandler.getStringValues(this,
                getResources().getString(R.string.CustomerID)));
        param.add("firstname", mEditText_firstName.getText().toString().trim());
        param.add("lastname", mEditText_lastName.getText().toString().trim());
        param.add("email", mEditText_UserName.getText().toString().trim());
        // The passwords go only while the change-password section is open. The current password
        // is sent trimmed but the new password is sent as typed. So a new password entered as
        // " secret1" passes the checks above as "secret1" yet goes out with its leading space.
        if (!passwordFieldsHidden) {
            param.add("current_pass", mEditText_CurrentPassword.getText().toString().trim());
            param.add("password", mEditText_Password.getText().toString());
        }
        param.add("salt", "YOUR_API_SALT");
        String cstore = SharedPreferencesHandler.getStringValues(Activity_UserProfile.this, getResources().getString(R.string.cstore));
        String ccurency = SharedPreferencesHandler.getStringValues(Activity_UserProfile.this, getResources().getString(R.string.ccurrency));
        param.add("cstore", cstore);
        param.add("ccurrency",  ccurency);


        CommonMethods.getInstance().e("", "updateUserInfo API-> " + WebServices_Url.WebServiceUrl + "updateUserInfo");
        handler.get(WebServices_Url.WebServiceUrl + "updateUserInfo", param,
                new APIResponseInterface() {
                    @Override public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                        CommonMethods.getInstance().e("", "statusCode-> " + statusCode);
                        CommonMethods.getInstance().e("", "response-> " + response);
                        try {
                            if (mProgressHUD.isShowing()) {
                                mProgressHUD.dismiss();
                            }
                            String str = new String(response, "UTF-8");
                            CommonMethods.getInstance().e("", "response digibaneh string ->  " + str);

                            try {

                                // The body is first read as plain JSON so that a "fail" answer,
                                // whose message is read as a string under "response", can be shown
                                // before Gson parsing. The return-code object is found under the
                                // key held by SliderCategoryConst.
                                JSONObject mJsonObj = new JSONObject(str);
                                JSONObject mJsonReturnObj = mJsonObj.getJSONObject(SliderCategoryConst.getinstance().returnCode);
                                mJsonReturnObj.getString("result");
                                String resultText = mJsonReturnObj.getString("resultText");
                                // A resultText of "fail", in any letter case, shows the server's
                                // message in an alert and leaves edit mode and the typed values in
                                // place.
                                if(resultText!= null && resultText.equalsIgnoreCase("fail"))
                                {
                                    String responsetext = mJsonObj.getString("response");
                                    CommonMethods.getInstance().displayAlertDialog(Activity_UserProfile.this,responsetext,mLinearLayout_parent_userProfile);
                                }else{
                                    // Gson parses the same text a second time, into
                                    // Api_edit_UserInfo_Response, for the result check.
                                    gson = new Gson();
                                    CommonMethods.getInstance().e("", "response digibaneh string ->  " + str);
                                    mSaveInfoResponse = gson.fromJson(str, Api_edit_UserInfo_Response.class);
                                    // Success restores the state that onCreate and initToolBar set
                                    // up: save hidden, logout shown, the password section and link
                                    // hidden, passwordFieldsHidden true and every input
                                    // non-focusable. Any other result leaves the form as it is and
                                    // shows no message.
                                    if (mSaveInfoResponse.getReturnCode().getResult() == 1 && mSaveInfoResponse.getReturnCode().getResultText().equalsIgnoreCase("success")) {
                                        mFramelayout_Savedata.setVisibility(View.GONE);
                                        mFrameLayout_Logout.setVisibility(View.VISIBLE);
                                        mLinearLayout_changepassword.setVisibility(View.GONE);
                                        mEditText_password_Parent.setVisibility(View.GONE);
                                        mEditText_Confirmpassword_Parent.setVisibility(View.GONE);
                                        mEditText_Currentpassword_Parent.setVisibility(View.GONE);
                                        passwordFieldsHidden = true;
                                        mTextView_changepassword.setText(
                                                getResources().getString(R.string.ChangePassword));
                                        mEditText_firstName.setFocusable(false);
                                        mEditText_firstName.setFocusableInTouchMode(false);
                                        mEditText_lastName.setFocusable(false);
                                        mEditText_lastName.setFocusableInTouchMode(false);
                                        mEditText_UserName.setFocusable(false);
                                        mEditText_UserName.setFocusableInTouchMode(false);
                                        mEditText_Password.setFocusable(false);
                                        mEditText_Password.setFocusableInTouchMode(false);
                                        mEditText_confirmPassword.setFocusable(false);
                                        mEditText_confirmPassword.setFocusableInTouchMode(false);
                                        mEditText_CurrentPassword.setFocusable(false);
                                        mEditText_CurrentPassword.setFocusableInTouchMode(false);
                                    }
                                }

                            }
                            catch(Exception e)
                            {
                                MyApplication.getInstance().trackException(e);
                                CommonMethods.handleMyException(Activity_UserProfile.this);
                                e.printStackTrace();
                            }


                        }
                        catch(Exception e)
                        {
                            MyApplication.getInstance().trackException(e);
                            CommonMethods.handleMyException(Activity_UserProfile.this);
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                        if (mProgressHUD.isShowing()) {
                            mProgressHUD.dismiss();
                        }
                        CommonMethods.handleMyException(Activity_UserProfile.this);
                        CommonMethods.getInstance().e("", "Failure statusCode-> " + statusCode);
                        CommonMethods.getInstance().e("", "Failure response-> " + errorResponse);
                    }
                });
    }

    // getCountry api call
    void getCountriesFromServer() {
        // Fetches the country list from getCountry. On a result of 1 with "success", it saves each
        // entry into CountryDB, then calls getAllCountryName and copyDataBaseOut. CountryDB must
        // already be set by onCreate. No progress dialog is shown, and a network failure shows the
        // api_error toast.
        APIHandler handler = APIHandler.getInstance();
        com.loopj.android.http.RequestParams param = new com.loopj.android.http.RequestParams();
        param.add("salt", "YOUR_API_SALT");
        CommonMethods.getInstance().e("", "getCountry API-> " + WebServices_Url.WebServiceUrl + "getCountry");
        CommonMethods.getInstance().e("", "getCountry Params-> " + param);
        handler.get(WebServices_Url.WebServiceUrl + "getCountry", param,
                new APIResponseInterface() {
                    @Override public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                        CommonMethods.getInstance().e("", "statusCode-> " + statusCode);
                        CommonMethods.getInstance().e("", "response-> " + response);
                        try {
                            String str = new String(response, "UTF-8");
                            CommonMethods.getInstance().e("", "response digibaneh string ->  " + str);
                            gson = new Gson();
                            CommonMethods.getInstance().e("", "response digibaneh string ->  " + str);
                            mCountryResponse = gson.fromJson(str, getCountries_APiResponse.class);

                            // Any other result code or text saves nothing and shows nothing.
                            if (mCountryResponse.getReturnCode().getResult() == 1 && mCountryResponse.getReturnCode()
                                    .getResultText()
                                    .equalsIgnoreCase("success")) {
                                // Each entry's country id, two-letter code, three-letter code and
                                // name go to saveCountryData in that order.
                                for (int i = 0; i < mCountryResponse.getResponse().size(); i++) {
                                    CommonMethods.getInstance()
                                            .e("", "saving data" + mCountryResponse.getResponse().get(i).getCountry_id());

                                    CountryDB.saveCountryData(mCountryResponse.getResponse().get(i).getCountry_id(),
                                            mCountryResponse.getResponse().get(i).getIso2_code(),
                                            mCountryResponse.getResponse().get(i).getIso3_code(),
                                            mCountryResponse.getResponse().get(i).getName());
                                }
                                CountryDB.getAllCountryName();
                                try {
                                    // Only the copy step has its own catch, so a copy failure is
                                    // reported through handleMyException without reaching the
                                    // outer handler's trackException call.
                                    CountryDB.copyDataBaseOut();
                                }
                                catch(Exception e)
                                {
                                    CommonMethods.handleMyException(Activity_UserProfile.this);
                                    CommonMethods.getInstance().e("","saved database");
                                    e.printStackTrace();
                                }
                            }
                        }
                        catch(Exception e)
                        {
                            MyApplication.getInstance().trackException(e);
                            CommonMethods.handleMyException(Activity_UserProfile.this);
                            e.printStackTrace();
                        }



                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                        CommonMethods.getInstance()
                                .DisplayToast(Activity_UserProfile.this, getResources().getString(R.string.api_error));
                        CommonMethods.getInstance().e("", "Failure statusCode-> " + statusCode);
                        CommonMethods.getInstance().e("", "Failure response-> " + errorResponse);
                    }


                });
    }

    /**
     * Signs out of Facebook by closing the active session and clearing its token information. With
     * no active session, a new one is created, made active and closed at once.
     */
    public void callFacebookLogout(Context context) {
        Session session = Session.getActiveSession();

        if (session != null) {

            // An already closed session is left as it is.
            if (!session.isClosed()) {
                session.closeAndClearTokenInformation();
            }
        } else {
            session = new Session(context);
            Session.setActiveSession(session);
            session.closeAndClearTokenInformation();
        }
    }
    /**
     * Clears the default Google account only if the client is connected at that moment; otherwise
     * it does nothing. The disconnect and connect that follow restart the client after the account
     * is cleared.
     */
    private void googlePlusLogout() {
        if (mGoogleApiClient.isConnected()) {
            Plus.AccountApi.clearDefaultAccount(mGoogleApiClient);
            mGoogleApiClient.disconnect();
            mGoogleApiClient.connect();
        }
    }
    /**
     * Finds the view showing the toolbar logo by its content description. If none is set, a
     * temporary description is applied for the search and removed afterwards. Returns the first
     * match, or null when the search finds none.
     */
    public static View getToolbarLogoIcon(Toolbar toolbar) {
        //check if contentDescription previously was set
        boolean hadNoContentDescription = TextUtils.isEmpty(toolbar.getLogoDescription());
        // Example: with no description the search text is "logoContentDescription"; with "Home"
        // already set, "Home" is used and kept afterwards.
        String contentDescription = String.valueOf(!hadNoContentDescription ? toolbar.getLogoDescription() : "logoContentDescription");
        toolbar.setLogoDescription(contentDescription);
        ArrayList<View> potentialViews = new ArrayList<View>();
        //find the view based on it's content description, set programatically or with android:contentDescription
        toolbar.findViewsWithText(potentialViews,contentDescription, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        View logoIcon = null;
        // When several views carry the same description, only the first match is used.
        if(potentialViews.size() > 0){
            logoIcon = potentialViews.get(0);
        }
        //Clear content description if not previously present
        if(hadNoContentDescription) toolbar.setLogoDescription(null);
        return logoIcon;
    }
    /**
     * ButterKnife.unbind calls the binder's unbind, which sets all sixteen bound view fields to
     * null.
     */
    @Override protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
    /**
     * Reads the four theme colors from SharedPreferences and applies three of them at once.
     * colorPrimary is applied later by initToolBar and the hot-list menu, and priceColor again by
     * the logout dialog. Must run after ButterKnife.bind, because it sets colors on bound views.
     */
    public void getColors(){
        colorPrimary = SharedPreferencesHandler.getStringValues(this,getString(R.string.colorPrimary));
        colorPrimaryDark = SharedPreferencesHandler.getStringValues(this,getString(R.string.colorPrimaryDark));
        priceColor = SharedPreferencesHandler.getStringValues(this,getString(R.string.pricecolor));
        rightButtonColor = SharedPreferencesHandler.getStringValues(this,getString(R.string.rightButtonColor));

        mTextView_changepassword.setTextColor(Color.parseColor(priceColor));
        TextView_Save.setBackgroundColor(Color.parseColor(rightButtonColor));
        mTextView_Logout.setBackgroundColor(Color.parseColor(colorPrimaryDark));
    }

    /**
     * Forces right-to-left layout for the whole window on API 17 and later. On older devices it
     * does nothing, and the Arabic branch only changes gravity and the navigation icon.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void forceRTLIfSupported() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
    }
    /**
     * Click and long-press handler for a menu item's action view. The constructor attaches the
     * object to the view for both events, and subclasses supply onClick. A long press shows the
     * hint as a toast next to the view.
     */
    abstract static class MyMenuItemStuffListener implements View.OnClickListener, View.OnLongClickListener {
        private String hint;
        private View view;

        /**
         * The view and hint are kept for onLongClick, which measures the view at the time of the
         * press.
         */
        MyMenuItemStuffListener(View view, String hint) {
            this.view = view;
            this.hint = hint;
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }

        @Override abstract public void onClick(View v);

        /**
         * Places the hint near the view. When the view's vertical middle lies inside the visible
         * frame's height, the toast goes along the top, centered horizontally on the view;
         * otherwise it goes at the bottom center. Returning true consumes the long press, so
         * onClick does not also run.
         */
        @Override public boolean onLongClick(View v) {
            final int[] screenPos = new int[2]; // origin is device display
            final Rect displayFrame = new Rect(); // includes decorations (e.g.
            // status bar)
            view.getLocationOnScreen(screenPos);
            view.getWindowVisibleDisplayFrame(displayFrame);

            final Context context = view.getContext();
            final int width = view.getWidth();
            final int height = view.getHeight();
            // midy is the view's vertical center in screen coordinates, measured from the top
            // given by getLocationOnScreen.
            final int midy = screenPos[1] + height / 2;
            final int screenWidth = context.getResources().getDisplayMetrics().widthPixels;

            Toast cheatSheet = Toast.makeText(context, hint, Toast.LENGTH_SHORT);
            // Example: a view 100 pixels wide and 96 high at (900, 50) on a 1080-pixel screen
            // gives midy = 50 + 48 = 98. With a frame 1800 high, 98 < 1800, so the gravity is
            // TOP|RIGHT. The x offset is 1080 - 900 - 50 = 130, which puts the toast's right edge
            // at 950, the view's center, and the y offset is 96.
            if (midy < displayFrame.height()) {
                // Show along the top; follow action buttons
                cheatSheet.setGravity(Gravity.TOP | Gravity.RIGHT,
                        screenWidth - screenPos[0] - width / 2, height);
            } else {
                // Show along the bottom center
                cheatSheet.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, height);
            }
            cheatSheet.show();
            return true;
        }

    }
}
