/*
 * Shows a password-reset form with an email field and a submit button. On submit the email is
 * checked for being empty and well formed and the network is checked. forgotPwd_API then sends a
 * GET request carrying the encoded email and the stored store and currency values, under a
 * progress HUD. The JSON reply's "response" text is shown in an alert. Request or parse failures
 * open an error popup whose OK button finishes the host activity. Theme colors are read from
 * shared preferences and applied to the bound views, so they are applied only after ButterKnife
 * has bound them.
 */
package com.zaltato.greatdeals.activity.app_login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.greatdeals.R;
import com.zaltato.greatdeals.API.Webservices;
import com.zaltato.greatdeals.API.sliderMenuApi.SliderCategoryConst;
import com.zaltato.greatdeals.GoogleAnalytics.MyApplication;
import com.zaltato.greatdeals.customClasses.ProgressHUD;
import com.zaltato.greatdeals.customClasses.SharedPreferencesHandler;
import com.zaltato.greatdeals.utils.CommonMethods;
import com.zaltato.greatdeals.utils.Settings;
import com.zaltato.greatdeals.utils.WebServices_Url;

import org.json.JSONObject;

import java.net.URLEncoder;

/**
 * A Class to make Asyn Calls for resetting User Password
 * Here user can enter email Id to request a password reset
 *
 */
public class ResetPwdFragment extends Fragment implements View.OnClickListener, DialogInterface.OnCancelListener  {

    /**
     * Kept so the alert shown after the request can be attached to this view.
     */
    private View rootView;
    /**
     * Color strings read from preferences; each must be in a form Color.parseColor accepts, such
     * as "#RRGGBB", before it is parsed.
     */
    private String colorPrimary, priceColor, colorPrimaryDark, rightButtonColor;


    @Bind(R.id.Edittext_forgotpwd_email)
    EditText mEmail;

    /**
     * Created in onPreExecute of each request; it stays null until the first submit.
     */
    private ProgressHUD mProgressHUD;
    /**
     * Holds the fragment itself, set in init(), so cancelling the HUD calls onCancel below.
     */
    private DialogInterface.OnCancelListener onCancelListener;

    @Bind(R.id.LinearLayout_logoback)
    LinearLayout LinearLayout_logoback;

    @Bind(R.id.Textview_forgotpwd_submit)
    TextView mSubmitBtn;

    @Bind(R.id.simpletype)
    TextView simpletype;

    @Bind(R.id.lostyourpass)
    TextView lostyourpass;

    public ResetPwdFragment() {
        // Required empty public constructor
    }

    public static ResetPwdFragment newInstance() {
        ResetPwdFragment resetPwd = new ResetPwdFragment();
        if (resetPwd == null) {
            CommonMethods.getInstance().e("", "itemInfo newinstance is null");
        }
        return resetPwd;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_forgotpwd, container, false);
        // Binding must come first: the gravity setting, getColors() and initView() all use the
        // @Bind fields.
        ButterKnife.bind(this, rootView);
        // With the Arabic flag set, the email text is aligned to the end, so it sits on the right
        // in the right-to-left layout.
        if( SharedPreferencesHandler.getBooleanValues(getActivity(),getActivity().getResources().getString(R.string.isArabicTrue)))
        {
            mEmail.setGravity(Gravity.END);
        } else {
            mEmail.setGravity(Gravity.START);
        }
        getColors();

        initView();
        // Runs during view creation, before the user can tap submit, so onCancelListener is set
        // before onPreExecute passes it to the HUD.
        init();

        return rootView;
    }


    //-------init views--------
    void initView() {
        mSubmitBtn.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        ButterKnife.unbind(this);
        super.onDestroyView();
    }

    void init() {
        onCancelListener = this;
    }


    @Override
    public void onClick(View v) {
        if (v == mSubmitBtn) {
            String email = mEmail.getText().toString().trim();

            // Input is trimmed first, so "   " counts as empty and gets the empty-address error
            // rather than the format error.
            if (email.trim().length() == 0)
            {
                mEmail.setError(getActivity().getResources().getString(R.string.emailadress_error));
            }
            else if (!CommonMethods.getInstance().validateEmail(email))
            {
                mEmail.setError(getActivity().getResources().getString(R.string.valid_emailadress_error));
            }
            else
            {
                // The network is checked before any task is created; when offline, only a toast is
                // shown and no request is made.
                if (Webservices.isInternetOn(getActivity())) {
                    forgotPwd_API(email);

                } else {
                    CommonMethods.getInstance().DisplayToast(getActivity(), getResources().getString(R.string.internet_error));
                }

            }


        }
    }

    /**
     *
     * @param email
     * method to call forgotPwd API
     */
    void forgotPwd_API(final String email) {
        // The task is stored here and run by runonAsynTask at the end.
        Settings.mAsynctask = new AsyncTask<String, Void, String>() {
            @Override
            protected void onPreExecute() {
                try {
                    // Any failure to show the HUD is only printed, so the request still runs
                    // without a progress indicator.
                    mProgressHUD = ProgressHUD.show(getActivity(), true, false, onCancelListener);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                super.onPreExecute();
            }

            @Override
            protected String doInBackground(String... params) {
                String result = null;
                try {
                    // getActivity() returns null once the fragment is detached; the exception that
                    // follows is handled by the catch below.
                    String cstore = SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getResources().getString(R.string.cstore));

                    String ccurency = SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getResources().getString(R.string.ccurrency));
                    String url = WebServices_Url.WebServiceUrl + "resetPassword?" + "email=" + URLEncoder.encode(email, "UTF-8") + "&salt=YOUR_API_SALT&cstore=" + cstore + "&ccurrency=" + ccurency;
                    // Only the endpoint is logged, not the query string that carries the email.
                    CommonMethods.getInstance().e("ResetPassword", "URL->> " + WebServices_Url.WebServiceUrl + "resetPassword");
                    result = Webservices.ApiCallGet(url, getActivity());
                    CommonMethods.getInstance().e("ResetPassword", "ResetPassword Result->> " + result);
                } catch (Exception e) {

                    // After any failure the result stays null, so onPostExecute skips parsing and
                    // only dismisses the HUD. The error dialog is shown on the main thread, and only
                    // while the screen still has its activity.
                    final Activity activity = getActivity();
                    if (activity != null) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                handleMyException(activity);
                            }
                        });
                    }
                    MyApplication.getInstance().trackException(e);
                    CommonMethods.getInstance().e("", "ProductList Error->" + e.getMessage());
                }
                return result;
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                // A null or empty reply skips parsing, leaving only the HUD dismissal below.
                if (result != null && result.length() > 0) {
                    try {
                        JSONObject mJsonObj = new JSONObject(result);

                        // The return object must contain "result" and "resultText"; getString
                        // throws JSONException if either is missing, which sends control to the
                        // catch.
                        JSONObject mJsonReturnObj = mJsonObj.getJSONObject(SliderCategoryConst.getinstance().returnCode);

                        String Jsonresult = mJsonReturnObj.getString("result");
                        String resultText = mJsonReturnObj.getString("resultText");

                        // Success means result "1" and resultText "success", ignoring case; both
                        // branches show the top-level "response" string in an alert.
                        if (Jsonresult != null && Jsonresult.equalsIgnoreCase("1") && resultText != null && resultText.equalsIgnoreCase("success")) {
                            String response = mJsonObj.getString("response");
                            CommonMethods.getInstance().displayAlertDialog(getActivity(), response, rootView);
                        } else {

                            String response = mJsonObj.getString("response");
                            CommonMethods.getInstance().displayAlertDialog(getActivity(), response, rootView);
                        }

                    } catch (Exception e) {
                        handleMyException(getActivity());
                        MyApplication.getInstance().trackException(e);
                        CommonMethods.getInstance().e("", "Login Exception->" + e.getMessage());
                    }
                }

                // Reached on every completion, whether it succeeded, failed or hit a parse error,
                // so the HUD never outlives the task.
                if (mProgressHUD != null && mProgressHUD.isShowing())
                    mProgressHUD.dismiss();
            }
        };
        CommonMethods.getInstance().runonAsynTask();
    }

    public void handleMyException(final Context ct) {
        // Builds the error popup from the shared CommonMethods helper; its OK button takes
        // rightButtonColor.
        final Dialog Signup_loginPopupView = CommonMethods.showCustomAlertEcxeption(ct, R.layout.view_exception_handler);
        final TextView TextView_OK = (TextView) Signup_loginPopupView.findViewById(R.id.Textview_OK);
        TextView_OK.setBackgroundColor(Color.parseColor(rightButtonColor));
        TextView_OK.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                CommonMethods.closeAlertPopupWindowException();
                // Callers pass getActivity(), so this cast succeeds, and OK closes the popup and
                // then finishes the host activity.
                Activity activity = (Activity) ct;
                activity.finish();
            }
        });

        TextView txt_oops = (TextView) Signup_loginPopupView.findViewById(R.id.txt_oops);
        // The oops text is tinted only when a price color is stored.
        if (priceColor != null) {
            txt_oops.setTextColor(Color.parseColor(priceColor));
          }

    }

    /**
     * Dismisses the progress dialog when it is cancelled
     * @param dialog
     */
    @Override
    public void onCancel(DialogInterface dialog)
    {
        // Reached only through a HUD that onPreExecute created with this listener, so mProgressHUD
        // is set here.
        mProgressHUD.dismiss();
    }


    /**
     * Reads four stored colors and applies three of them to bound views; it must run after
     * ButterKnife.bind.
     */
    public void getColors() {

        colorPrimary = SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getString(R.string.colorPrimary));
        colorPrimaryDark = SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getString(R.string.colorPrimaryDark));
        priceColor = SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getString(R.string.pricecolor));
        rightButtonColor=SharedPreferencesHandler.getStringValues(getActivity(), getString(R.string.rightButtonColor));

        // For a stored priceColor of "#FF0000", both headings are drawn in red.
        simpletype.setTextColor(Color.parseColor(priceColor));
        lostyourpass.setTextColor(Color.parseColor(priceColor));
        LinearLayout_logoback.setBackgroundColor(Color.parseColor(colorPrimary));
        mSubmitBtn.setBackgroundColor(Color.parseColor(rightButtonColor));
    }
}
