package com.zaltato.greatdeals.activity;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import com.google.gson.Gson;
import com.greatdeals.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.zaltato.greatdeals.API.Webservices;
import com.zaltato.greatdeals.API.homeScreenApi.HomeScreenResponse;
import com.zaltato.greatdeals.GoogleAnalytics.MyApplication;
import com.zaltato.greatdeals.customClasses.ProgressHUD;
import com.zaltato.greatdeals.customClasses.SharedPreferencesHandler;
import com.zaltato.greatdeals.utils.CommonMethods;
import com.zaltato.greatdeals.utils.WebServices_Url;

/**
 * This fragment displays the brands and the categories with their
 * respective promotions data
 *
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class HomeFragment extends Fragment implements View.OnClickListener {


    Gson gson;
    HomeScreenResponse homeScreenResponseObj;


    DisplayImageOptions options;

    ProgressHUD mProgressHUD;


    @Bind(R.id.FrameLayout_addmob)
    FrameLayout FrameLayout_addmob;


    private String colorPrimaryDark, rightButtonColor, priceColor;

    private boolean firstRun = false;
    private String askForRate = null;


    /**
     * Task used to get promotions and brands information with list from
     * server
     */
    private class gethomeScreenData extends AsyncTask<String, Void, String> implements DialogInterface.OnCancelListener {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                // Passing this as the cancel listener lets dismissing the HUD cancel the request
                // through onCancel. A failure to show the HUD is ignored so the request still
                // runs.
                mProgressHUD = ProgressHUD.show(getActivity(), true, false, this);
            } catch (Exception e) {

            }
            if (homeScreenResponseObj != null && homeScreenResponseObj.getResponse().getProduct_slider() != null) {
                if (homeScreenResponseObj.getResponse().getSlider().size() > 0)
                    homeScreenResponseObj.getResponse().getSlider().clear();
            }
        }


        @Override
        protected String doInBackground(String... params) {
            try {

                String cstore = SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getResources().getString(R.string.cstore));
                String ccurency = SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getResources().getString(R.string.ccurrency));
                String url;


                // The visitor id is sent only once one is stored; the id returned by the server is
                // saved below, so later requests include it.
                if (SharedPreferencesHandler.getStringValues(getActivity(),getResources().getString(R.string.visitorId)) != null) {
                      url = WebServices_Url.WebServiceUrl + "homePage?salt=YOUR_API_SALT&visitor_id=" + SharedPreferencesHandler.getStringValues(getActivity(), getResources().getString(R.string.visitorId)) + "&cstore=" + cstore + "&ccurrency=" + ccurency;
                } else {
                     url = WebServices_Url.WebServiceUrl + "homePage?salt=YOUR_API_SALT&cstore=" + cstore + "&ccurrency=" + ccurency;

                }


                CommonMethods.getInstance().e("HomeScreen", "URL->> " + url);
                String homeScreen = Webservices.ApiCallGet(url, getActivity());
                CommonMethods.getInstance().e("HomeScreen", "HomeScreen->> " + homeScreen);

                return homeScreen;

            } catch (Exception e) {
                MyApplication.getInstance().trackException(e);
                handleMyException(getActivity());
                CommonMethods.getInstance().e("", "HomeScreen Error->" + e.getMessage());
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);


            // Null and empty replies take the else branch; the HUD is dismissed in both paths.
            if (result != null && result.length() > 0) {
                try {
                    mProgressHUD.dismiss();
                    gson = new Gson();

                    homeScreenResponseObj = gson.fromJson(result, HomeScreenResponse.class);


                    // Success needs both result code 1 and the text "success", compared
                    // case-insensitively; anything else goes to handleMyException.
                    if (homeScreenResponseObj.getReturnCode().getResult() == 1 && homeScreenResponseObj.getReturnCode().getResultText().equalsIgnoreCase("success")) {

                        try {


                            // Set only after the server reports success.
                            firstRun = true;


                            CommonMethods.getInstance().e("", "Currency symbol   >>>>" + homeScreenResponseObj.getResponse().getCurrency_symbol());
                            //******************* setting Currency data *******************************//
                            SharedPreferencesHandler.setStringValues(getActivity(), getActivity().getResources().getString(R.string.CurrencySymbol), homeScreenResponseObj.getResponse().getCurrency_symbol());
                            if (homeScreenResponseObj.getResponse().getVisitor_id() != null) {
                                SharedPreferencesHandler.setStringValues(getActivity(), getActivity().getResources().getString(R.string.visitorId), homeScreenResponseObj.getResponse().getVisitor_id());
                                CommonMethods.getInstance().e("", "Visitor_id   >>>>" + homeScreenResponseObj.getResponse().getVisitor_id());

                            }
                            // The closing popup does not stop this method; ads, the UI update and
                            // the rate prompt still run behind it. Its only button closes the
                            // popup and finishes the activity.
                            if (homeScreenResponseObj.getResponse().getSubscription().isSubs_closed()) {


                                final Dialog serviceEndingPopUP = CommonMethods.serviceColsingPopup(getActivity(), R.layout.view_service_closing_alert);

                                TextView txt_alert = (TextView) serviceEndingPopUP.findViewById(R.id.txt_alert);
                                // Color.parseColor throws IllegalArgumentException for a null or
                                // malformed color string, which lands in the inner catch and skips
                                // the rest of the screen setup.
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
                                SharedPreferencesHandler.setStringValues(getActivity(), getActivity().getResources().getString(R.string.keytoshowADDs), "0");
                            } else
                            {
                                String pkgtype = SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getResources().getString(R.string.packagetype));
                                // This if has no braces, so it governs the whole sps_ads block
                                // with both else branches. When the package type is not "101", the
                                // banner visibility is left unchanged.
                                if (pkgtype != null && pkgtype.equalsIgnoreCase("101"))

                                    if(homeScreenResponseObj.getResponse().getSps_ads()!=null){


                                        if(homeScreenResponseObj.getResponse().getSps_ads().getImg_url()!=null)

                                    {

                                        // An image ad replaces the banner; without an image URL,
                                        // or with no sps_ads at all, the banner is shown instead.
                                        FrameLayout_addmob.setVisibility(View.GONE);


                                        // The counter is stored as a string, so a value that is
                                        // not a number throws here; the inner catch then skips
                                        // updateHomeScreenUI and the rate prompt.
                                        int addvalue = Integer.parseInt(SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getResources().getString(R.string.keytoshowADDs)));

                                        // the ad popup is shown on every fifth visit
                                        int j = mod(addvalue, 5);
                                        String valuetoMatch = String.valueOf(j);

                                        CommonMethods.getInstance().e("Add value >>  ", valuetoMatch);

                                        // This re-reads the stored counter instead of using
                                        // addvalue, and saves it plus one before the popup check.
                                        // For example, stored "10" gives a mod of 0, the popup
                                        // opens and "11" is saved.
                                        String val1 = String.valueOf(Integer.parseInt(SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getResources().getString(R.string.keytoshowADDs))) + 1);


                                        SharedPreferencesHandler.setStringValues(getActivity(), getActivity().getResources().getString(R.string.keytoshowADDs), val1);

                                        if (valuetoMatch.equalsIgnoreCase("0")) {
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
                                            cancel_add.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    CommonMethods.closeAlertPopupWindow();
                                                }
                                            });
                                            ImageView_SetAdd.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    CommonMethods.closeAlertPopupWindow();
                                                    // The popup closes on any tap, but the web view
                                                    // opens only when the ad has a link.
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
                                        FrameLayout_addmob.setVisibility(View.VISIBLE);
                                    }
                                    }else
                                    {

                                        FrameLayout_addmob.setVisibility(View.VISIBLE);

                                    }


                            }
                            updateHomeScreenUI();

                            // The prompt needs the stored flag to be "1" and askForRate to be
                            // non-null. The flag is reset to "0" before the popup opens, so it
                            // fires at most once until something sets it back to "1".
                            if (SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getResources().getString(R.string.keytoAskRatenow)) != null && SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getResources().getString(R.string.keytoAskRatenow)).equalsIgnoreCase("1") && askForRate != null) {
                                int modvalue = Integer.parseInt(askForRate);


                                int j = mod(modvalue, 5);
                                String valuetoMatch = String.valueOf(j);
                                CommonMethods.getInstance().e("modvalue " + modvalue, "value of mod+ " + valuetoMatch);

                                if (valuetoMatch.equalsIgnoreCase("0")) {

                                    SharedPreferencesHandler.setStringValues(getActivity(), getActivity().getResources().getString(R.string.keytoAskRatenow), "0");
                                    // Once noInterested is true, from "Rate now" or "No thanks",
                                    // the popup never opens again; "Later" only clears askForRate.
                                    if (!SharedPreferencesHandler.getBooleanValues(getActivity(), getActivity().getResources().getString(R.string.noInterested))) {

                                        final Dialog Signup_loginPopupView = CommonMethods.showCustomAlertPopupWindow(getActivity(), R.layout.view_rate_now_popup);
                                        TextView txt_liketorate = (TextView) Signup_loginPopupView.findViewById(R.id.txt_liketorate);
                                        txt_liketorate.setTextColor(Color.parseColor(priceColor));


                                        Button Button_ratenow = (Button) Signup_loginPopupView.findViewById(R.id.Button_ratenow);
                                        Button_ratenow.setBackgroundColor(Color.parseColor(rightButtonColor));
                                        Button_ratenow.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                askForRate = null;
                                                CommonMethods.closeAlertPopupWindow();
                                                // noInterested is saved before the store is opened,
                                                // so the prompt stays suppressed even if the launch
                                                // below fails.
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
                                        Button_later.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                CommonMethods.closeAlertPopupWindow();
                                                askForRate = null;

                                            }
                                        });

                                        Button Button_noThanks = (Button) Signup_loginPopupView.findViewById(R.id.Button_nothanks);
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
                            MyApplication.getInstance().trackException(e);
                            e.printStackTrace();
                        }
                    } else {
                        handleMyException(getActivity());

                    }
                } catch (Exception e) {
                    MyApplication.getInstance().trackException(e);
                    e.printStackTrace();
                    handleMyException(getActivity());

                }
            } else {

                mProgressHUD.dismiss();
                handleMyException(getActivity());
            }
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            // cancel(true) also tries to interrupt doInBackground; after cancellation AsyncTask
            // calls onCancelled instead of onPostExecute, so none of the reply is applied.
            cancel(true);
            mProgressHUD.dismiss();
        }

    }
}
