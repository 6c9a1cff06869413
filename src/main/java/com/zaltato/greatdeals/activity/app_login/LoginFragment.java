/*
 * Drives the login screen in three ways. Email and password sign-in posts a form to the login
 * endpoint. Facebook and Google sign-in instead call the registration endpoint with the social ID,
 * then fall back to login_API when the server says the email already exists. Facebook results
 * arrive through the UiLifecycleHelper callback and a broadcast receiver that forwards activity
 * results, and Google results arrive through onActivityResult. Both request paths run as
 * AsyncTasks that share one progress HUD field and save customer data to shared preferences on
 * success. Arguments read in onCreateView decide whether success closes the activity or opens a
 * product detail screen.
 */
package com.zaltato.greatdeals.activity.app_login;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.UiLifecycleHelper;
import com.facebook.model.GraphUser;
import com.facebook.widget.LoginButton;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.plus.Plus;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.greatdeals.R;
import com.zaltato.greatdeals.API.Webservices;
import com.zaltato.greatdeals.API.loginApiResponse.Login_apiResponse;
import com.zaltato.greatdeals.API.loginApiResponse.Register_apiResponse;
import com.zaltato.greatdeals.API.sliderMenuApi.SliderCategoryConst;
import com.zaltato.greatdeals.activity.product_description.ActivityProductDetail_Grouped;
import com.zaltato.greatdeals.activity.product_description.Activity_ProductDetail_Bundle;
import com.zaltato.greatdeals.activity.product_description.Activity_ProductDetail_Configurable;
import com.zaltato.greatdeals.activity.product_description.Activity_ProductDetail_Download;
import com.zaltato.greatdeals.activity.product_description.Activity_ProductDetail_simple;
import com.zaltato.greatdeals.activity.product_description.Activity_ProductDetail_virtual;
import com.zaltato.greatdeals.customClasses.ProgressHUD;
import com.zaltato.greatdeals.customClasses.SharedPreferencesHandler;
import com.zaltato.greatdeals.utils.CommonMethods;
import com.zaltato.greatdeals.utils.Settings;
import com.zaltato.greatdeals.utils.WebServices_Url;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import org.json.JSONObject;

public class LoginFragment extends Fragment implements View.OnClickListener, DialogInterface.OnCancelListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    private static final String TAG = "Login fragment";
    /**
     * Facebook session callback handed to UiLifecycleHelper in onCreateView. Without a connection
     * it shows the internet error on mParentLayout and skips onSessionStateChange, so no profile
     * request or registration happens.
     */
    private Session.StatusCallback callback = new Session.StatusCallback() {

        @Override
        public void call(Session session, SessionState state, Exception exception) {
            if (Webservices.isInternetOn(getActivity())) {
                onSessionStateChange(session, state, exception);
            } else {
                CommonMethods.getInstance().displayAlertDialog(getActivity(),
                        getActivity().getResources().getString(R.string.internet_error), mParentLayout);
            }
        }
    };
    View rootView;
    private UiLifecycleHelper uiHelper;
    private LoginButton loginBtn;
    private ProgressHUD mProgressHUD;
    private boolean isprogresshowing = false;
    /**
     * Set to this in onCreateView. The anonymous AsyncTasks in login_API and signUp_API pass it to
     * ProgressHUD.show, which routes a HUD cancel back to onCancel.
     */
    private DialogInterface.OnCancelListener onCancelListener;
    private Gson gson;
    private String url = "";
    private Login_apiResponse mResponse;
    private Register_apiResponse mRegisterResponse;
    @Bind(R.id.RelativeLayout_parent_Login)
    RelativeLayout mParentLayout;
    @Bind(R.id.EditText_login_email)
    EditText mEmail;
    @Bind(R.id.EditText_login_password)
    EditText mPassword;
    @Bind(R.id.TextView_login_forgotpwd)
    TextView mForgotPwdLink;
    @Bind(R.id.LinearLayout_login_submit)
    LinearLayout mLinearLayout_login_submit;
    @Bind(R.id.LinearLayout_socialLogin)
    LinearLayout mLinearLayout_socialLogin;
    @Bind(R.id.LinearLayout_logoBack)
    LinearLayout LinearLayout_logoBack;
    @Bind(R.id.TextView_login_signup)
    TextView mSignUpLink;
    @Bind(R.id.happttohave)
    TextView happttohave;
    @Bind(R.id.pleaseloginbelow)
    TextView pleaseloginbelow;
    @Bind(R.id.TextView_donthave)
    TextView TextView_donthave;
    /**
     * Copy of the intentto argument that picks the step after a successful login or registration.
     * "AddtoWishlist" opens a product detail screen, any other non-empty value closes the activity
     * with a toast, and an empty value just closes it.
     */
    private String sendcontrolTo = "";
    /**
     * Category ID forwarded as the category_id extra to the product detail screen and as an
     * argument to SignUpFragment. It starts empty and stays empty when no argument supplies one.
     */
    private String mCatId = "";
    /**
     * Product type argument, compared case-insensitively against simple, grouped, configurable,
     * bundle, downloadable and virtual to choose the detail activity.
     */
    private String mproductType;
    /**
     * Starts true. resolveSignInError clears it, so at most one resolution is started until
     * googlePlusLogin sets it again.
     */
    private boolean googleClicked = true;

    /**
     * The colour fields hold strings loaded from preferences by getColors. handleMyException
     * reuses rightButtonColor and priceColor for its popup.
     */
    private String colorPrimary;
    private String colorPrimaryDark;
    private String priceColor;
    private String rightButtonColor;


    /**
     * Returns a fragment with no argument Bundle. onCreateView reads getArguments() without a null
     * check, so callers attach arguments before the fragment is shown.
     */
    public static LoginFragment newInstance() {
        LoginFragment login = new LoginFragment();
        if (login == null) {
            CommonMethods.getInstance().e("", "itemInfo newinstance is null");
        }
        return login;
    }


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views must be bound before getColors and initView, because both of them use the
        // @Bind fields.
        rootView = inflater.inflate(R.layout.fragment_login, container, false);
        ButterKnife.bind(this, rootView);

        getColors();

        initView();


        // When the stored Arabic flag is true, both inputs align text to the end edge. Otherwise
        // they align to the start edge.
        if (SharedPreferencesHandler.getBooleanValues(getActivity(), getActivity().getResources().getString(R.string.isArabicTrue))) {
            mEmail.setGravity(Gravity.END);
            mPassword.setGravity(Gravity.END);
        } else {
            mEmail.setGravity(Gravity.START);
            mPassword.setGravity(Gravity.START);
        }


        // Listens for "updated" broadcasts that carry requestCode and resultCode extras. The
        // matching unregisterReceiver call is in onDestroy.
        getActivity().registerReceiver(mMessageReceiver, new IntentFilter("updated"));
        // The helper tracks the Facebook session and calls callback on state changes. It needs the
        // lifecycle calls that onResume, onPause, onDestroy and onSaveInstanceState forward to it.
        uiHelper = new UiLifecycleHelper(getActivity(), callback);
        uiHelper.onCreate(savedInstanceState);


        // requestEmail makes the returned account include the email that getProfileInformation
        // sends to signUp_API.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();

        // enableAutoManage ties the client to the activity's lifecycle, and this fragment is named
        // as its unresolved-failure listener. onStart and onStop also connect and disconnect it.
        mGoogleApiClient = new GoogleApiClient.Builder(getActivity())
                .enableAutoManage(getActivity(), this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();


        loginBtn = (LoginButton) rootView.findViewById(R.id.fb_login_button);
        // Requesting the email permission is what lets the Graph "me" request in
        // onSessionStateChange return an email field.
        loginBtn.setReadPermissions(Arrays.asList("email", "public_profile"));
        loginBtn.setUserInfoChangedCallback(new LoginButton.UserInfoChangedCallback() {
            @Override
            public void onUserInfoFetched(GraphUser user) {
                if (user != null) {
                    CommonMethods.getInstance().e("", "You are currently logged examplemart as " + user.getName());
                } else {
                    CommonMethods.getInstance().e("", "You are not logged examplemart.");
                }
            }
        });

        // Codes "101" and "1011" hide the social login row, while "201" and "301" show it. A null
        // value or any other code leaves the visibility set in the layout.
        String pkgtype = SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getResources().getString(R.string.packagetype));
        if (pkgtype != null) {
            if (pkgtype.equalsIgnoreCase("101")) {
                mLinearLayout_socialLogin.setVisibility(View.GONE);
            } else if (pkgtype.equalsIgnoreCase("1011")) {
                mLinearLayout_socialLogin.setVisibility(View.GONE);
            } else if (pkgtype.equalsIgnoreCase("201")) {
                mLinearLayout_socialLogin.setVisibility(View.VISIBLE);
            } else if (pkgtype.equalsIgnoreCase("301")) {
                mLinearLayout_socialLogin.setVisibility(View.VISIBLE);
            }
        }


        // The Google button is looked up by hand rather than through @Bind. onClick recognises it
        // by reference equality with this field.
        signinButton = (SignInButton) rootView.findViewById(R.id.signin);
        signinButton.setOnClickListener(this);

        onCancelListener = this;

        // The intentto argument acts as the gate: the category and product type are read only when
        // it is present.
        if (getArguments().getString(getResources().getString(R.string.intentto)) != null) {
            control = getArguments().getString(getResources().getString(R.string.intentto));
            catId = getArguments().getString(getResources().getString(R.string.category_id));
            mproductType = getArguments().getString(getResources().getString(R.string.product_type));
        }
        CommonMethods.getInstance().e("", "Control examplemart my intent>>>  " + control);
        // Example: intentto "AddtoWishlist" with category "42" gives sendcontrolTo "AddtoWishlist"
        // and mCatId "42". With no intentto, control and catId stay null and both fields keep
        // their empty defaults.
        if (control != null && !control.equalsIgnoreCase("")) {
            sendcontrolTo = control;
            mCatId = catId;
            CommonMethods.getInstance().e("", "Control examplemart my intent>>>  " + control);
        }
        // Covers an intentto that is present but empty while still carrying a category ID. mCatId
        // is then set even though sendcontrolTo stays empty.
        if (catId != null && !catId.equalsIgnoreCase("")) {
            mCatId = catId;
            CommonMethods.getInstance().e("", "catID examplemart my intent>>>  " + catId);
        }
        return rootView;
    }

    /**
     * Routes the submit layout and the two text links to onClick. The Google button gets its
     * listener in onCreateView.
     */
    void initView() {
        mLinearLayout_login_submit.setOnClickListener(this);
        mForgotPwdLink.setOnClickListener(this);
        mSignUpLink.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        // Nulls every bound view field through the ViewBinder. Callbacks that arrive after this,
        // such as a late AsyncTask result, then see null fields.
        ButterKnife.unbind(this);
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        // Clicks are dispatched by comparing the clicked view's reference with the bound fields.
        if (v == mLinearLayout_login_submit) {
            if (validateLoginDetail()) {
                // The email is trimmed but the password is sent exactly as typed, spaces included.
                String email = mEmail.getText().toString().trim();
                String pwd = mPassword.getText().toString();
                if (Webservices.isInternetOn(getActivity())) {
                    // An empty social ID and an empty login type mark a plain email and password
                    // login.
                    login_API(email, pwd, "", "");
                } else {
                    CommonMethods.getInstance().displayAlertDialog(getActivity(), getActivity().getResources().getString(R.string.internet_error), mParentLayout);
                }
            }
        } else if (v == mForgotPwdLink) {
            // The cast requires the host to be Activity_login, whose presenter swaps in the next
            // fragment.
            ResetPwdFragment resetFragment = new ResetPwdFragment();
            ((Activity_login) getActivity()).presenter.navigateToAgain(resetFragment);
        } else if (v == mSignUpLink) {
            SignUpFragment signUpFragment = new SignUpFragment();
            ((Activity_login) getActivity()).presenter.navigateToAgain(signUpFragment);
            // Passes the same intentto, category and product type to SignUpFragment, so it
            // receives the same post-login routing data this fragment got.
            Bundle args = new Bundle();
            args.putString(getActivity().getResources().getString(R.string.intentto), control);
            args.putString(getActivity().getResources().getString(R.string.category_id), mCatId);
            args.putString(getActivity().getResources().getString(R.string.product_type), mproductType);
            signUpFragment.setArguments(args);
        } else if (v == signinButton) {
            if (Webservices.isInternetOn(getActivity())) {
                // Opens the Google account picker. Its reply comes back through onActivityResult
                // with RC_SIGN_IN. googlePlusLogin then arms signedInUser and googleClicked, which
                // lets onConnectionFailed start a resolution.
                Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
                startActivityForResult(signInIntent, RC_SIGN_IN);
                googlePlusLogin();
            } else {
                CommonMethods.getInstance().displayAlertDialog(getActivity(), getActivity().getResources().getString(R.string.internet_error), mParentLayout);
            }
        }
    }

    /**
     * Shows only the first failing message, checking in this order: a blank field, a bad email
     * format, then a password under 6 characters. The length check counts the untrimmed password,
     * so "abcd  " (four letters, two spaces) passes with length 6, while "abc  " fails with length
     * 5.
     */
    Boolean validateLoginDetail() {
        String email = mEmail.getText().toString().trim();
        String password = mPassword.getText().toString();
        if (email.trim().length() == 0 || password.trim().length() == 0) {
            CommonMethods.getInstance().displayAlertDialog(getActivity(), getActivity().getResources().getString(R.string.pleasefillallfileds), rootView);
        } else if (!CommonMethods.getInstance().validateEmail(email)) {
            CommonMethods.getInstance().displayAlertDialog(getActivity(), getActivity().getResources().getString(R.string.valid_emailadress_error), rootView);
        } else if (password.length() < 6) {
            CommonMethods.getInstance().displayAlertDialog(getActivity(), getActivity().getResources().getString(R.string.password_valid_error), rootView);
        } else {
            return true;
        }
        return false;
    }


    /**
     * Posts the login form in the background and handles the JSON reply on the UI thread. For
     * email login, userId and type are empty. For social login, password is empty and userId
     * carries the Facebook or Google ID. Callers are onClick and signUp_API's already-registered
     * branch.
     */
    @SuppressWarnings("unchecked")
    void login_API(final String email, final String password, final String userId, final String type) {
        // The task is only built here and stored in the static Settings.mAsynctask field. The
        // runonAsynTask call at the end takes no argument, so any link between the two goes
        // through that shared field.
        Settings.mAsynctask = new AsyncTask<String, Void, String>() {

            @Override
            protected void onPreExecute() {
                // A new HUD is created only when none exists. A login chained from signUp_API
                // therefore reuses the HUD that the registration task left open.
                if (mProgressHUD == null) {
                    try {
                        // A failure to show the HUD is only printed, and the request still
                        // proceeds.
                        mProgressHUD = ProgressHUD.show(getActivity(), true, false, onCancelListener);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                super.onPreExecute();
            }

            @Override
            protected String doInBackground(String... params) {
                String result = null;
                try {
                    // The store and currency codes are appended to the form as stored, without URL
                    // encoding.
                    String cstore = SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getResources().getString(R.string.cstore));
                    String ccurency = SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getResources().getString(R.string.ccurrency));
                    String form;
                    // quote_id is added only when a non-empty quote ID is stored. Otherwise the
                    // second form omits the parameter entirely.
                    if (SharedPreferencesHandler.getStringValues(getActivity(), getResources().getString(R.string.quoteID)) != null && !SharedPreferencesHandler.getStringValues(getActivity(), getResources().getString(R.string.quoteID)).equalsIgnoreCase("")) {
                        // Email, password and social_id are URL-encoded. The Firebase instance
                        // token goes in as device_id, and login_type, cstore and ccurrency are
                        // appended raw.
                        form = "email=" + URLEncoder.encode(email, "UTF-8") + "&password=" + URLEncoder.encode(password, "UTF-8") + "&salt=YOUR_API_SALT&quote_id=" + SharedPreferencesHandler.getStringValues(getActivity(), getResources().getString(R.string.quoteID)) + "&device_type=Android&device_id=" + FirebaseInstanceId.getInstance().getToken() + "&social_id=" + URLEncoder.encode(userId, "UTF-8") + "&login_type=" + type + "&cstore=" + cstore + "&ccurrency=" + ccurency;
                    } else {
                        form = "email=" + URLEncoder.encode(email, "UTF-8") + "&password=" + URLEncoder.encode(password, "UTF-8") + "&salt=YOUR_API_SALT&device_type=Android&device_id=" + FirebaseInstanceId.getInstance().getToken() + "&social_id=" + URLEncoder.encode(userId, "UTF-8") + "&login_type=" + type + "&cstore=" + cstore + "&ccurrency=" + ccurency;
                    }
                    // The form body carries the password and salt, so only the endpoint is logged
                    CommonMethods.getInstance().e("ProductList", "URL->> " + WebServices_Url.WebServiceUrl + "login");
                    result = Webservices.ApiCallPost(WebServices_Url.WebServiceUrl + "login", form, getActivity());
                    CommonMethods.getInstance().e("Login", "LoginResult->> " + result);
                } catch (Exception e) {
                    // The activity is captured and null-checked before posting, because the
                    // fragment may already be detached. The error dialog is built on the UI
                    // thread, since doInBackground runs on a worker thread.
                    final Activity activity = getActivity();
                    if (activity != null) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                handleMyException(activity);
                            }
                        });
                    }
                    CommonMethods.getInstance().e("", "ProductList Error->" + e.getMessage());
                }
                // Stays null when the request throws. onPostExecute then skips all parsing and
                // only dismisses the HUD.
                return result;
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                if (result != null && result.length() > 0) {

                    try {
                        CommonMethods.getInstance().e("", "response examplemart string ->  " + result);
                        try {
                            JSONObject mJsonObj = new JSONObject(result);
                            // The status object sits under the key held by
                            // SliderCategoryConst.returnCode. A missing key throws JSONException,
                            // which the catch below turns into the error dialog.
                            JSONObject mJsonReturnObj = mJsonObj.getJSONObject(SliderCategoryConst.getinstance().returnCode);
                            mJsonReturnObj.getString("result");
                            String resultText = mJsonReturnObj.getString("resultText");
                            // Any resultText containing "fail", such as "failure" or "failed",
                            // counts as rejection, and the server's message under "response" is
                            // shown. Both social sessions are closed, so a rejected social login
                            // does not stay signed in with Facebook or Google.
                            if (resultText != null && resultText.contains("fail")) {
                                String responsetext = mJsonObj.getString("response");
                                callFacebookLogout(getActivity());
                                googlePlusLogout();
                                CommonMethods.getInstance().displayAlertDialog(getActivity(), responsetext, rootView);
                                // Nulling the field makes the final check below skip it and lets
                                // the next request create a fresh HUD.
                                if (mProgressHUD != null && mProgressHUD.isShowing()) {
                                    mProgressHUD.dismiss();
                                    mProgressHUD = null;
                                }
                            } else {
                                CommonMethods.getInstance().e("", "response examplemart string ->  " + result);
                                gson = new Gson();
                                mResponse = gson.fromJson(result, Login_apiResponse.class);
                                // Success needs result == 1 and resultText equal to "success"
                                // ignoring case. Any other combination saves nothing, and only the
                                // final HUD dismissal runs.
                                if (mResponse.getReturnCode().getResult() == 1 && mResponse.getReturnCode().getResultText().equalsIgnoreCase("success")) {
                                    gson.toJson(result);
                                    // The whole raw response body is stored under the
                                    // AddressObject key, next to the login email and customer ID.
                                    SharedPreferencesHandler.setStringValues(getActivity(), getResources().getString(R.string.AddressObject), result);
                                    SharedPreferencesHandler.setStringValues(getActivity(), getResources().getString(R.string.loginmail), email);
                                    SharedPreferencesHandler.setStringValues(getActivity(), getResources().getString(R.string.CustomerID), mResponse.getResponse().getCust_id());
                                    CommonMethods.getInstance().e("", "CustomerId examplemart Response ->  " + mResponse.getResponse().getCust_id());
                                    // The quote ID is overwritten only with a non-empty value, so
                                    // a previously stored cart ID survives an empty one in the
                                    // reply.
                                    if (mResponse.getResponse().getQuote_id() != null && !mResponse.getResponse().getQuote_id().equalsIgnoreCase("")) {
                                        SharedPreferencesHandler.setStringValues(getActivity(), getResources().getString(R.string.quoteID), mResponse.getResponse().getQuote_id());
                                    }
                                    if (mResponse.getResponse().getQuote_count() != null && !mResponse.getResponse().getQuote_count().equalsIgnoreCase("")) {
                                        // A quote_count of "3" stores cart count 3. A non-numeric
                                        // value throws NumberFormatException, which the catch
                                        // turns into the error dialog.
                                        SharedPreferencesHandler.setIntValues(getActivity(), getResources().getString(R.string.cartCount), Integer.parseInt(mResponse.getResponse().getQuote_count()));
                                    }
                                    SharedPreferencesHandler.setBooleanValues(getActivity(), getResources().getString(R.string.bool_askconfirm), true);

                                    // Post-login routing uses the arguments saved in onCreateView.
                                    // Registration success in signUp_API repeats the same
                                    // branches.
                                    if (sendcontrolTo != null && !sendcontrolTo.equalsIgnoreCase("")) {
                                        if (sendcontrolTo.equalsIgnoreCase("AddtoWishlist")) {
                                            // Example: type "configurable" opens
                                            // Activity_ProductDetail_Configurable with category_id
                                            // = mCatId and keytosetproductdetail "1". A type
                                            // matching none of the six names opens nothing and
                                            // leaves the login activity open.
                                            if (mproductType.equalsIgnoreCase("simple")) {
                                                getActivity().finish();
                                                Intent it = new Intent(getActivity(), Activity_ProductDetail_simple.class);
                                                it.putExtra(getResources().getString(R.string.category_id), mCatId);
                                                it.putExtra(getResources().getString(R.string.keytosetproductdetail), "1");
                                                startActivity(it);
                                            } else if (mproductType.equalsIgnoreCase("grouped")) {
                                                getActivity().finish();
                                                Intent it = new Intent(getActivity(), ActivityProductDetail_Grouped.class);
                                                it.putExtra(getResources().getString(R.string.category_id), mCatId);
                                                it.putExtra(getResources().getString(R.string.keytosetproductdetail), "1");
                                                startActivity(it);
                                            } else if (mproductType.equalsIgnoreCase("configurable")) {
                                                getActivity().finish();
                                                Intent it = new Intent(getActivity(), Activity_ProductDetail_Configurable.class);
                                                it.putExtra(getResources().getString(R.string.category_id), mCatId);
                                                it.putExtra(getResources().getString(R.string.keytosetproductdetail), "1");
                                                startActivity(it);
                                            } else if (mproductType.equalsIgnoreCase("bundle")) {
                                                getActivity().finish();
                                                Intent it = new Intent(getActivity(), Activity_ProductDetail_Bundle.class);
                                                it.putExtra(getResources().getString(R.string.category_id), mCatId);
                                                it.putExtra(getResources().getString(R.string.keytosetproductdetail), "1");
                                                startActivity(it);
                                            } else if (mproductType.equalsIgnoreCase("downloadable")) {
                                                getActivity().finish();
                                                Intent it = new Intent(getActivity(), Activity_ProductDetail_Download.class);
                                                it.putExtra(getResources().getString(R.string.category_id), mCatId);
                                                it.putExtra(getResources().getString(R.string.keytosetproductdetail), "1");
                                                startActivity(it);
                                            } else if (mproductType.equalsIgnoreCase("virtual")) {
                                                getActivity().finish();
                                                Intent it = new Intent(getActivity(), Activity_ProductDetail_virtual.class);
                                                it.putExtra(getResources().getString(R.string.category_id), mCatId);
                                                it.putExtra(getResources().getString(R.string.keytosetproductdetail), "1");
                                                startActivity(it);
                                            }
                                        } else {
                                            // Any non-empty sendcontrolTo other than
                                            // "AddtoWishlist" closes the login activity and shows
                                            // the success toast.
                                            getActivity().finish();
                                            CommonMethods.getInstance().DisplayToast(getActivity(), getActivity().getResources().getString(R.string.loginsuccesful));
                                        }
                                    } else {
                                        // With no routing argument, a successful login simply
                                        // closes the login activity.
                                        getActivity().finish();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            handleMyException(getActivity());
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        handleMyException(getActivity());
                    }
                }
                // Runs on every path, including a null result, so the HUD is dismissed once the
                // reply has been handled.
                if (mProgressHUD != null && mProgressHUD.isShowing()) {
                    mProgressHUD.dismiss();
                    mProgressHUD = null;
                }
            }
        };

        // Called right after the task is stored in Settings.mAsynctask.
        CommonMethods.getInstance().runonAsynTask();

    }


    /**
     * Shows the shared exception popup. Its OK button closes the popup and finishes ct, so ct must
     * be an Activity. rightButtonColor must parse as a colour, while priceColor is applied only
     * when set.
     */
    public void handleMyException(final Context ct) {

        final Dialog Signup_loginPopupView = CommonMethods.showCustomAlertEcxeption(ct, R.layout.view_exception_handler);

        TextView TextView_OK = (TextView) Signup_loginPopupView.findViewById(R.id.Textview_OK);
        TextView_OK.setBackgroundColor(Color.parseColor(rightButtonColor));
        TextView_OK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is closed through CommonMethods' static helper before the activity is
                // finished.
                CommonMethods.closeAlertPopupWindowException();
                Activity activity = (Activity) ct;
                activity.finish();
            }
        });

        TextView txt_oops = (TextView) Signup_loginPopupView.findViewById(R.id.txt_oops);
        if (priceColor != null) {
            txt_oops.setTextColor(Color.parseColor(priceColor));
        }

    }


    /**
     * Called when the HUD is cancelled, since this fragment was passed as its cancel listener. It
     * only dismisses the dialog.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        if (mProgressHUD != null) {
            mProgressHUD.dismiss();
        }
    }


    /**
     * Only an opened session triggers work: a Graph "me" request for email and name. Its callback
     * registers the user through signUp_API with type "fb" and the Graph id as fbSocialId. A
     * closed session is only logged.
     */
    private void onSessionStateChange(Session session, SessionState state, Exception exception) {

        if (state.isOpened()) {
            CommonMethods.getInstance().e(TAG, "Logged examplemart...");
            CommonMethods.getInstance().e("", "Access token   " + session.getAccessToken());
            Request me = Request.newMeRequest(session, new Request.GraphUserCallback() {
                @Override
                public void onCompleted(GraphUser user, Response response) {
                    if (user != null) {
                        isprogresshowing = true;
                        CommonMethods.getInstance().e("", "Hello " + user.getName());
                        String name = user.getName();
                        // First and last name are positions 1 and 2 of the display name, read by
                        // getMeNthParamInString with a space separator.
                        String firstName = CommonMethods.getInstance().getMeNthParamInString(name, " ", 1);
                        String lastName = CommonMethods.getInstance().getMeNthParamInString(name, " ", 2);
                        JSONObject graphResponse = response.getGraphObject().getInnerJSONObject();
                        CommonMethods.getInstance().e("Response examplemart login resp", "     " + response);
                        CommonMethods.getInstance().e("Response examplemart login", "     " + response.getGraphObject().getInnerJSONObject());

                        // optString returns "" for a missing field, for example when email access
                        // was not granted. The registration call then gets an empty email rather
                        // than null.
                        String email = graphResponse.optString("email");
                        String userId = graphResponse.optString("id");
                        CommonMethods.getInstance().e("", "Your email: " + graphResponse.optString("email"));


                        try {
                            // The picture URL is only built and logged. It is not sent to the
                            // server.
                            URL image_value = new URL("http://graph.facebook.com/" + userId + "/picture");
                            CommonMethods.getInstance().e("Image url >>>>>>>>", "" + image_value);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (Webservices.isInternetOn(getActivity())) {
                            // Facebook registration passes an empty password and an empty Google
                            // ID. The "fb" type makes signUp_API store fbSocialId as SocialID.
                            signUp_API(email, firstName, lastName, "", userId, "", "fb");
                        } else {
                            CommonMethods.getInstance().displayAlertDialog(getActivity(), getActivity().getResources().getString(R.string.internet_error), mParentLayout);
                        }
                        Log.e("email>>>>>>", email);
                        Log.e("userId>>>>>>", userId);
                        Log.e("firstName", firstName);
                        Log.e("lastName", lastName);

                    }
                }
            });
            // The "fields" parameter limits the Graph reply to email and name. It is set before
            // executeAsync, so the callback above can read both.
            Bundle params = me.getParameters();
            params.putString("fields", "email,name");
            me.setParameters(params);
            me.executeAsync();

        } else if (state.isClosed()) {
            Log.i(TAG, "Logged out...");

        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // The Facebook helper needs every fragment lifecycle step. These overrides forward
        // onResume, onPause, onDestroy and onSaveInstanceState in turn.
        uiHelper.onResume();


    }

    @Override
    public void onPause() {
        super.onPause();
        uiHelper.onPause();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        uiHelper.onDestroy();
        if (mMessageReceiver != null) {
            // Pairs with the registerReceiver call in onCreateView, using the same activity as the
            // context.
            getActivity().unregisterReceiver(mMessageReceiver);
        }

    }

    @Override
    public void onSaveInstanceState(Bundle savedState) {
        super.onSaveInstanceState(savedState);
        uiHelper.onSaveInstanceState(savedState);


    }


    /*Start Google Plus Integration*/

    public static final String md5(final String toEncrypt) {
        try {
            final MessageDigest digest = MessageDigest.getInstance("MD5");
            // getBytes() uses the platform default charset, so non-ASCII input can hash
            // differently on different devices.
            digest.update(toEncrypt.getBytes());
            final byte[] bytes = digest.digest();
            final StringBuilder sb = new StringBuilder();
            for (int i = 0; i < bytes.length; i++) {
                // & 0xFF turns the signed byte into 0..255, and the loop left-pads the result to
                // two hex digits. For example, byte -1 gives "ff" and byte 10 gives "a", then
                // "0a". The 16-byte digest yields 32 characters.
                String s = Integer.toHexString(bytes[i] & 0xFF);
                while (s.length() < 2)
                    s = "0" + s;
                sb.append(s);
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached only when MessageDigest has no MD5 implementation.
        return "";
    }

    private GoogleApiClient mGoogleApiClient;
    /**
     * Holds the last failed connection that has a resolution. resolveSignInError starts it.
     */
    private ConnectionResult mConnectionResult;
    /**
     * True while a resolution intent is out. onConnectionFailed ignores new failures in that
     * state, and the broadcast receiver clears the flag.
     */
    private boolean mIntentInProgress;
    /**
     * Set by googlePlusLogin and cleared by onConnected or an RESULT_OK broadcast. A resolvable
     * failure starts resolution only while this is true.
     */
    private boolean signedInUser;
    private SignInButton signinButton;
    /**
     * Shared by the sign-in intent, the resolution request and the broadcast receiver's switch.
     */
    private static final int RC_SIGN_IN = 0;
    private static final int RC_SIGN_INgoogle = 0;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any reply with request code 0 and non-null data is treated as the Google sign-in result.
        // A reply without data is ignored.
        if (requestCode == RC_SIGN_IN && data != null) {
            googlePlusLogin();
            Log.e("--->>>", data.toString());
            // The result is decoded from the intent and passed on. getProfileInformation catches
            // the exception raised when no account is present.
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            result.getSignInAccount();
            getProfileInformation(result);
        }


    }

    @Override
    public void onStart() {
        super.onStart();
        // The client is connected while the fragment is started and disconnected in onStop.
        mGoogleApiClient.connect();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mGoogleApiClient.isConnected()) {
            mGoogleApiClient.disconnect();
        }
    }

    /**
     * Starts the stored resolution at most once per Google click. If the intent cannot be sent,
     * the in-progress flag is cleared and the client tries to connect again.
     */
    private void resolveSignInError() {
        if (googleClicked) {
            googleClicked = false;
            try {
                mIntentInProgress = true;
                mConnectionResult.startResolutionForResult(getActivity(), RC_SIGN_IN);
            } catch (IntentSender.SendIntentException e) {
                mIntentInProgress = false;
                mGoogleApiClient.connect();
            }
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        Log.e("1234567890--->>>>", result.toString());

        // Failures without a resolution show Google Play services' own error dialog and stop
        // there.
        if (!result.hasResolution()) {
            GooglePlayServicesUtil.getErrorDialog(result.getErrorCode(),
                    getActivity(), 0).show();
            return;
        }

        // While a resolution is already running, later failures are not stored. Otherwise the
        // newest one is kept, and resolution starts only if the user asked to sign in.
        if (!mIntentInProgress) {
            mConnectionResult = result;

            if (signedInUser) {
                resolveSignInError();
            }
        }
    }

    @Override
    public void onConnected(Bundle arg0) {
        Log.e("---->>>", arg0 + "");
        // After a successful connection, later failures no longer start resolution until
        // googlePlusLogin arms it again.
        signedInUser = false;
    }

    /**
     * Reads the Google account and registers it with type "gmail". It passes the Google ID as
     * gmailSocialId and leaves the password and Facebook ID empty. Any exception while reading the
     * account is printed, and nothing is sent.
     */
    private void getProfileInformation(GoogleSignInResult mGoogleSignInResult) {
        if (mGoogleSignInResult != null) {
            try {
                String personName = mGoogleSignInResult.getSignInAccount().getDisplayName();
                String personPhotoUrl = String.valueOf(mGoogleSignInResult.getSignInAccount().getPhotoUrl());
                String userID = mGoogleSignInResult.getSignInAccount().getId();
                String email = mGoogleSignInResult.getSignInAccount().getEmail();
                String firstName = mGoogleSignInResult.getSignInAccount().getGivenName();
                String lastName = mGoogleSignInResult.getSignInAccount().getFamilyName();
                CommonMethods.getInstance().e("", "Your google Name: " + personName);
                CommonMethods.getInstance().e("", "Your google email: " + email);
                CommonMethods.getInstance().e("", "Your google PhotoURl: " + personPhotoUrl);
                CommonMethods.getInstance().e("", "Your google ID: " + userID);
                if (Webservices.isInternetOn(getActivity())) {
                    signUp_API(email, firstName, lastName, "", "", userID, "gmail");
                } else {
                    CommonMethods.getInstance().displayAlertDialog(getActivity(), getActivity().getResources().getString(R.string.internet_error), mParentLayout);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onConnectionSuspended(int arg0) {
        // Reconnects straight away after the connection is suspended.
        mGoogleApiClient.connect();
    }

    /**
     * Takes a View so it can act as a click handler. It only arms the Google flags.
     */
    public void signIn(View v) {
        googlePlusLogin();
    }

    public void logout(View v) {
        googlePlusLogout();
    }

    /**
     * The flags are armed only while the client is not mid-connection. The next resolvable failure
     * then starts one resolution.
     */
    private void googlePlusLogin() {
        if (!mGoogleApiClient.isConnecting()) {
            signedInUser = true;
            googleClicked = true;
        }

    }

    /**
     * Clears the default account, then disconnects and reconnects so the next sign-in starts
     * fresh. It does nothing when the client is not connected.
     */
    private void googlePlusLogout() {
        if (mGoogleApiClient.isConnected()) {
            Plus.AccountApi.clearDefaultAccount(mGoogleApiClient);
            mGoogleApiClient.disconnect();
            mGoogleApiClient.connect();
        }
    }

    // Downloads an image from the given URL and shows it in the target view
    private class LoadProfileImage extends AsyncTask<String, Void, Bitmap> {

        ImageView downloadedImage;

        public LoadProfileImage(final ImageView image) {
            this.downloadedImage = image;
        }

        @Override
        protected Bitmap doInBackground(final String... urls) {
            // Only the first URL argument is used.
            final String url = urls[0];
            Bitmap icon = null;
            try {
                final InputStream in = new URL(url).openStream();
                icon = BitmapFactory.decodeStream(in);
            } catch (final Exception e) {
                // On failure the bitmap stays null, and onPostExecute sets a null image on the
                // view.
                Log.e("Error", e.getMessage());
                e.printStackTrace();
            }
            return icon;
        }

        @Override
        protected void onPostExecute(final Bitmap result) {
            downloadedImage.setImageBitmap(result);
        }
    }

    /*End Google Plus Integration*/


    /*Start Register API*/

    @SuppressWarnings("unchecked")
    void signUp_API(final String email, final String fname, final String lname, final String pwd, final String fbSocialId, final String gmailSocialId, final String type) {
        // Registers a social user through a GET request whose query string carries every field.
        // Both callers in this class pass an empty pwd, and they fill fbSocialId or gmailSocialId
        // to match the type. The task is stored in Settings.mAsynctask, as in login_API.
        Settings.mAsynctask = new AsyncTask<String, Void, String>() {

            @Override
            protected void onPreExecute() {
                // Only one HUD is kept. The one created here stays up if the reply chains into
                // login_API.
                if (mProgressHUD == null) {
                    try {
                        mProgressHUD = ProgressHUD.show(getActivity(), true, false, onCancelListener);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                super.onPreExecute();
                super.onPreExecute();
            }

            @Override
            protected String doInBackground(String... params) {
                String result = null;
                try {
                    String cstore = SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getResources().getString(R.string.cstore));
                    String ccurency = SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getResources().getString(R.string.ccurrency));
                    // Email, names, password and both social IDs are URL-encoded. The device
                    // token, login_type, cstore and ccurrency are appended raw.
                    String url = WebServices_Url.WebServiceUrl + "registration?email=" + URLEncoder.encode(email, "UTF-8") + "&firstname=" + URLEncoder.encode(fname, "UTF-8") + "&lastname=" + URLEncoder.encode(lname, "UTF-8") + "&password=" + URLEncoder.encode(pwd, "UTF-8") + "&salt=YOUR_API_SALT&device_id=" + FirebaseInstanceId.getInstance().getToken() + "&fb_social_id=" + URLEncoder.encode(fbSocialId, "UTF-8") + "&gmail_social_id=" + URLEncoder.encode(gmailSocialId, "UTF-8") + "&device_type=Android&login_type=" + type + "&cstore=" + cstore + "&ccurrency=" + ccurency;
                    // SocialID is stored before the request is sent. Type "fb" stores fbSocialId,
                    // and any other type stores gmailSocialId.
                    SharedPreferencesHandler.setStringValues(getActivity(), getResources().getString(R.string.SocialID), type.equalsIgnoreCase("fb") ? fbSocialId : gmailSocialId);
                    // The query carries the password and salt, so only the endpoint is logged
                    CommonMethods.getInstance().e("SignUp", "URL->> " + WebServices_Url.WebServiceUrl + "registration");
                    result = Webservices.ApiCallGet(url, getActivity());
                    CommonMethods.getInstance().e("SignUp", "SignUpResult->> " + result);
                } catch (Exception e) {
                    // As in login_API, the error dialog is posted to the UI thread, and only while
                    // an activity is still attached.
                    final Activity activity = getActivity();
                    if (activity != null) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                handleMyException(activity);
                            }
                        });
                    }
                    CommonMethods.getInstance().e("", "SignUp Error->" + e.getMessage());
                }
                return result;
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                if (result != null && result.length() > 0) {

                    try {
                        CommonMethods.getInstance().e("", "response examplemart string ->  " + result);
                        // The check is a plain substring test on the raw body, made before any
                        // JSON parsing.
                        if (result.contains("This customer email already exists")) {
                            // Existing account: log in instead, keeping the progress dialog for the login call
                            if (type.equalsIgnoreCase("fb")) {
                                login_API(email, "", fbSocialId, type);
                                return;
                            }
                            if (type.equalsIgnoreCase("gmail")) {
                                login_API(email, "", gmailSocialId, type);
                            }
                            return;
                        } else {
                            gson = new Gson();
                            mRegisterResponse = gson.fromJson(result, Register_apiResponse.class);
                            // Success needs result == 1 and resultText "success". This branch
                            // saves only the email and, when non-empty, the customer ID.
                            if (mRegisterResponse.getReturnCode().getResult() == 1 && mRegisterResponse.getReturnCode().getResultText().equalsIgnoreCase("success")) {
                                SharedPreferencesHandler.setStringValues(getActivity(), getResources().getString(R.string.loginmail), email);
                                if (mRegisterResponse.getResponse().getCust_id() != null && !mRegisterResponse.getResponse().getCust_id().equalsIgnoreCase("")) {

                                    SharedPreferencesHandler.setStringValues(getActivity(), getResources().getString(R.string.CustomerID), mRegisterResponse.getResponse().getCust_id());

                                }
                                // The routing matches login_API's success branch: "AddtoWishlist"
                                // opens the detail screen for mproductType, other values close
                                // with a toast, and an empty value just closes.
                                if (sendcontrolTo != null && !sendcontrolTo.equalsIgnoreCase("")) {
                                    if (sendcontrolTo.equalsIgnoreCase("AddtoWishlist")) {
                                        if (mproductType.equalsIgnoreCase("simple")) {
                                            getActivity().finish();
                                            Intent it = new Intent(getActivity(), Activity_ProductDetail_simple.class);
                                            it.putExtra(getResources().getString(R.string.category_id), mCatId);
                                            it.putExtra(getResources().getString(R.string.keytosetproductdetail), "1");
                                            startActivity(it);
                                        } else if (mproductType.equalsIgnoreCase("grouped")) {
                                            getActivity().finish();
                                            Intent it = new Intent(getActivity(), ActivityProductDetail_Grouped.class);
                                            it.putExtra(getResources().getString(R.string.category_id), mCatId);
                                            it.putExtra(getResources().getString(R.string.keytosetproductdetail), "1");
                                            startActivity(it);
                                        } else if (mproductType.equalsIgnoreCase("configurable")) {
                                            getActivity().finish();
                                            Intent it = new Intent(getActivity(), Activity_ProductDetail_Configurable.class);
                                            it.putExtra(getResources().getString(R.string.category_id), mCatId);
                                            it.putExtra(getResources().getString(R.string.keytosetproductdetail), "1");
                                            startActivity(it);
                                        } else if (mproductType.equalsIgnoreCase("bundle")) {
                                            getActivity().finish();
                                            Intent it = new Intent(getActivity(), Activity_ProductDetail_Bundle.class);
                                            it.putExtra(getResources().getString(R.string.category_id), mCatId);
                                            it.putExtra(getResources().getString(R.string.keytosetproductdetail), "1");
                                            startActivity(it);
                                        } else if (mproductType.equalsIgnoreCase("downloadable")) {
                                            getActivity().finish();
                                            Intent it = new Intent(getActivity(), Activity_ProductDetail_Download.class);
                                            it.putExtra(getResources().getString(R.string.category_id), mCatId);
                                            it.putExtra(getResources().getString(R.string.keytosetproductdetail), "1");
                                            startActivity(it);
                                        } else if (mproductType.equalsIgnoreCase("virtual")) {
                                            getActivity().finish();
                                            Intent it = new Intent(getActivity(), Activity_ProductDetail_virtual.class);
                                            it.putExtra(getResources().getString(R.string.category_id), mCatId);
                                            it.putExtra(getResources().getString(R.string.keytosetproductdetail), "1");
                                            startActivity(it);
                                        }
                                    } else {
                                        getActivity().finish();
                                        CommonMethods.getInstance().DisplayToast(getActivity(), getActivity().getResources().getString(R.string.loginsuccesful));
                                    }
                                } else {
                                    getActivity().finish();
                                }


                            }
                        }

                    } catch (Exception e) {
                        // Gson or JSON errors, and null fields in the parsed reply, show the
                        // exception popup.
                        handleMyException(getActivity());
                        CommonMethods.getInstance().e("", "Login Exception->" + e.getMessage());
                    }
                }
                // Reached on every path except the chained-login returns above, which leave the
                // HUD for login_API.
                if (mProgressHUD != null && mProgressHUD.isShowing()) {
                    mProgressHUD.dismiss();
                    mProgressHUD = null;
                }

            }
        };
        // Called right after the task is stored in Settings.mAsynctask, as in login_API.
        CommonMethods.getInstance().runonAsynTask();
    }


    /**
     * With an active session, closes it and clears its token unless it is already closed. With
     * none, a new Session is built for context, made active, and then closed and cleared.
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


    /*Start Broadcast Receivers*/
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        // Handles "updated" broadcasts that carry an activity result as extras. The result goes to
        // both the Facebook helper and the Google sign-in state.
        @Override
        public void onReceive(Context context, Intent intent) {


            // Extract data included in the Intent

            int requestCode = intent.getIntExtra("requestCode", 0);
            // A missing extra defaults to 0, which equals RC_SIGN_IN and Activity.RESULT_CANCELED.
            // A broadcast with no extras therefore takes the Google branch without clearing
            // signedInUser.
            int resultCode = intent.getIntExtra("resultCode", 0);
            intent.getExtras();

            // The result is forwarded to the Facebook helper first, which may trigger the session
            // callback.
            uiHelper.onActivityResult(requestCode, resultCode, intent);

            Log.e("result", "adapterNotify");


            switch (requestCode) {
                case RC_SIGN_IN:
                    // RESULT_OK clears signedInUser. In every case the in-progress flag is
                    // cleared, and the client reconnects unless it is already connecting.
                    if (resultCode == Activity.RESULT_OK) {
                        signedInUser = false;
                    }
                    mIntentInProgress = false;
                    if (!mGoogleApiClient.isConnecting()) {
                        mGoogleApiClient.connect();
                    }
                    break;
            }


        }
    };


    /**
     * Raw argument values read in onCreateView. Both stay null when the intentto argument is
     * absent.
     */
    private String catId = null;
    private String control = null;

    /**
     * Reads four colour strings from preferences. It tints the sign-up texts and headings with
     * priceColor and the submit button and logo backing with colorPrimary. Each value used here
     * must be a string that Color.parseColor accepts, such as "#FF5722". Because it touches bound
     * views, it must run after ButterKnife.bind.
     */
    public void getColors() {
        colorPrimary = SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getString(R.string.colorPrimary));
        colorPrimaryDark = SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getString(R.string.colorPrimaryDark));
        priceColor = SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getString(R.string.pricecolor));
        rightButtonColor = SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getString(R.string.rightButtonColor));

        mSignUpLink.setTextColor(Color.parseColor(priceColor));
        happttohave.setTextColor(Color.parseColor(priceColor));
        pleaseloginbelow.setTextColor(Color.parseColor(priceColor));
        TextView_donthave.setTextColor(Color.parseColor(priceColor));

        mLinearLayout_login_submit.setBackgroundColor(Color.parseColor(colorPrimary));
        LinearLayout_logoBack.setBackgroundColor(Color.parseColor(colorPrimary));

    }


}
