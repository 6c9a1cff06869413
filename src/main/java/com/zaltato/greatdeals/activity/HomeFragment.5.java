package com.zaltato.greatdeals.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import com.google.gson.Gson;
import com.greatdeals.R;
import com.zaltato.greatdeals.API.UserProfile_APi_response.getCountries_APiResponse;
import com.zaltato.greatdeals.API.Webservices;
import com.zaltato.greatdeals.API.sliderMenuApi.SliderCategoryConst;
import com.zaltato.greatdeals.API.sliderMenuApi.SliderCategoryModel;
import com.zaltato.greatdeals.ECommerceDB.DBClass;
import com.zaltato.greatdeals.GoogleAnalytics.MyApplication;
import com.zaltato.greatdeals.activity.product_list.Activity_ProductList;
import com.zaltato.greatdeals.customClasses.SharedPreferencesHandler;
import com.zaltato.greatdeals.utils.CommonMethods;
import com.zaltato.greatdeals.utils.Settings;
import com.zaltato.greatdeals.utils.WebServices_Url;
import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * This annotation only silences lint for API 21 calls; it adds no runtime version check.
 */
@TargetApi(21)
public class HomeFragment extends Fragment implements View.OnClickListener {

    Timer timer;
    private String colorPrimary;
    private String colorPrimaryDark;
    private String priceColor;
    private String rightButtonColor;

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
     * Each view-more view must carry a tag before it can be clicked, because onClick sends
     * getTag().toString() as the type extra.
     */
    @Bind(R.id.firstcategory_viewmore)
    TextView mFirstCategory_ViewMore;
    @Bind(R.id.secondcategory_viewmore)
    TextView mSecondCategory_ViewMore;
    @Bind(R.id.thirdcategory_viewmore)
    TextView mThirdCategory_ViewMore;
    @Bind(R.id.fifthcategory_viewmore)
    TextView mFifthCategory_ViewMore;
    @Bind(R.id.forthcategory_viewmore)
    TextView mFourthCategory_ViewMore;
    @Bind(R.id.Seventhcategory_viewmore)
    TextView mSeventhCategory_ViewMore;

    @Bind(R.id.Sixthcategory_viewmore)
    TextView mSixthCategory_ViewMore;

    @Bind(R.id.eightcategory_viewmore)
    TextView mEightCategory_ViewMore;

    Gson gson;

    getCountries_APiResponse mCountryResponse;
    /**
     * CountryDB must be assigned before getCountriesInfo runs, because the background task writes
     * countries through it.
     */
    DBClass CountryDB;
    private long reload;

    @Override
    public void onClick(View view) {
        int id = view.getId();
        Intent viewmoreIntent = new Intent(getActivity(), Activity_ProductList.class);
        // Only the first branch matches by id; the others compare the clicked view with the bound
        // field itself.
        if (id == R.id.firstcategory_viewmore) {
            CommonMethods.getInstance().e("firstcategory_viewmore", "mFirstCategory_ViewMore clicked");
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
        // A view that matches no branch still starts the list screen, but with no type or title
        // extras.
        startActivity(viewmoreIntent);
    }

    public void pageSwitcher(int seconds) {
        timer = new Timer();
        // The first run is immediate and later runs follow every seconds * 1000 ms. The seconds
        // value must be at least 1, because a period of zero or less makes scheduleAtFixedRate
        // throw.
        timer.scheduleAtFixedRate(new RemindTask(), 0, seconds * 1000);
    }


    class RemindTask extends TimerTask {

        @Override
        public void run() {
        }
    }

    /**
     * This is a modulus that is never negative for positive y, unlike Java's %. For example,
     * mod(-1, 5) gives -1 + 5 = 4 and mod(7, 5) gives 2. A y of 0 throws ArithmeticException.
     */
    private int mod(int x, int y) {
        int result = x % y;
        return result < 0 ? result + y : result;
    }


    void getCountriesInfo() {

        // The task is only built here and stored in Settings.mAsynctask; nothing in this method
        // calls execute on it directly.
        Settings.mAsynctask = new AsyncTask<String, Void, String>() {


            @Override
            protected void onPreExecute() {

                super.onPreExecute();
            }

            // This returns the raw response text, or null when an exception escapes the outer try.
            // Parse failures are caught inside, reported with a toast, and the raw text is still
            // returned.
            @Override
            protected String doInBackground(String... params) {
                String mresponse = null;
                try {
                    String cstore = SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getResources().getString(R.string.cstore));
                    String ccurency = SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getResources().getString(R.string.ccurrency));
                    String url = WebServices_Url.WebServiceUrl + "getCountry?salt=YOUR_API_SALT&cstore=" + cstore + "&ccurrency=" + ccurency;
                    // the salt is left out of the logged URL
                    CommonMethods.getInstance().e("getCountry", "URL->> " + WebServices_Url.WebServiceUrl + "getCountry?cstore=" + cstore + "&ccurrency=" + ccurency);
                    mresponse = Webservices.ApiCallGet(url, getActivity());
                    CommonMethods.getInstance().e("getCountry", "getCountry->> " + mresponse);
                    if (mresponse != null && mresponse.length() > 0) {
                        new SliderCategoryModel();
                        try {
                            JSONObject mJsonObj = new JSONObject(mresponse);
                            JSONObject mJsonReturnObj = mJsonObj.getJSONObject(SliderCategoryConst.getinstance().returnCode);
                            String resultText = mJsonReturnObj.getString(SliderCategoryConst.getinstance().resultText);
                            if (resultText != null && resultText.equalsIgnoreCase("fail")) {
                                mJsonObj.getString("response");
                            } else {
                                CommonMethods.getInstance().e("", "response storefront string ->  " + resultText);
                                gson = new Gson();
                                CommonMethods.getInstance().e("", "response storefront string ->  " + mresponse);
                                mCountryResponse = gson.fromJson(mresponse, getCountries_APiResponse.class);

                                if (mCountryResponse.getReturnCode().getResult() == 1
                                        && mCountryResponse.getReturnCode().getResultText().equalsIgnoreCase("success")) {
                                    try {
                                        // The country table is cleared first so the stored rows
                                        // come only from this response; if the delete throws,
                                        // saving still goes ahead on top of the old rows.
                                        CountryDB.deletefromCountry();
                                    } catch (Exception e) {

                                    }

                                    {
                                        for (int i = 0; i < mCountryResponse.getResponse().size(); i++) {
                                            CommonMethods.getInstance().e("", "saving data" + mCountryResponse.getResponse().get(i).getCountry_id());
                                            CountryDB.saveCountryData(mCountryResponse.getResponse().get(i).getCountry_id(),
                                                    mCountryResponse.getResponse().get(i).getIso2_code(), mCountryResponse.getResponse().get(i).getIso3_code(),
                                                    mCountryResponse.getResponse().get(i).getName());
                                        }
                                        try {
                                            // If copying the database out fails, the exception
                                            // dialog is shown, and its OK button finishes the
                                            // activity.
                                            CountryDB.copyDataBaseOut();
                                        } catch (Exception e) {
                                            handleMyException(getActivity());
                                            CommonMethods.getInstance().e("", "saved database");
                                            e.printStackTrace();
                                        }
                                    }
                                }
                                // The sync time is recorded whenever the result text is not
                                // "fail", including when the parsed result code is not 1 and no
                                // rows were saved.
                                SharedPreferencesHandler.savelastSynctimeCountry(getActivity(), Calendar.getInstance().getTimeInMillis());

                            }
                        } catch (Exception e) {
                            MyApplication.getInstance().trackException(e);
                            e.printStackTrace();
                            CommonMethods.getInstance().e("", "Exception--------" + e.getMessage());
                            CommonMethods.getInstance().DisplayToast(getActivity(), getActivity().getResources().getString(R.string.api_error));
                        }
                    } else {
                        CommonMethods.getInstance().DisplayToast(getActivity(), getActivity().getResources().getString(R.string.api_error));

                    }
                } catch (Exception e) {
                    mresponse = null;

                }
                return mresponse;
            }


            @Override
            protected void onPostExecute(String aVoid) {
                super.onPostExecute(aVoid);

            }
        };
        CommonMethods.getInstance().runonAsynTask();
    }


    private boolean checkSynced() {

        reload = SharedPreferencesHandler.getLastSyncTymeCountry(getActivity());
        Date reload_date = new Date(reload);
        Date today = new Date();
        // This compares calendar days in the device's time zone, not a 24-hour gap, so a sync at
        // 23:59 is stale one minute later. Year, month and day must all match, because the same
        // day of the month recurs every month. getYear is offset from 1900 on both sides, so the
        // comparison still holds.
        if (today.getYear() != reload_date.getYear() || today.getMonth() != reload_date.getMonth() || today.getDate() != reload_date.getDate()) {
            return true;

        } else {
            return false;

        }

    }


    /**
     * The ct value must be an Activity, since the OK button casts it and finishes it. getColors
     * must have run first, so that rightButtonColor holds a string Color.parseColor accepts, such
     * as "#RRGGBB".
     */
    public void handleMyException(final Context ct) {
        Dialog Signup_loginPopupView = CommonMethods.showCustomAlertEcxeption(ct, R.layout.view_exception_handler);
        TextView TextView_OK = (TextView) Signup_loginPopupView.findViewById(R.id.Textview_OK);
        TextView_OK.setBackgroundColor(Color.parseColor(rightButtonColor));
        TextView_OK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                CommonMethods.closeAlertPopupWindowException();
                Activity kk = (Activity) ct;
                kk.finish();
            }
        });
        TextView txt_oops = (TextView) Signup_loginPopupView.findViewById(R.id.txt_oops);
        // The priceColor value is applied only when present, so the default text color stays
        // otherwise.
        if (priceColor != null)
            txt_oops.setTextColor(Color.parseColor(priceColor));

    }


    /**
     * This loads the stored theme colors into fields that handleMyException reads when it styles
     * the dialog.
     */
    public void getColors() {
        colorPrimary = SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getString(R.string.colorPrimary));
        colorPrimaryDark = SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getString(R.string.colorPrimaryDark));
        priceColor = SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getString(R.string.pricecolor));
        rightButtonColor = SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getString(R.string.rightButtonColor));


    }

}
