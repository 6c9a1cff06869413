/*
 * Shows the reviews of one product and lets the user add a review. onCreate binds the views,
 * applies stored colors, sets up the toolbar and, with a product id extra and a connection, posts
 * a request for page 1; the reply sets the totals text and overall stars and rebuilds one card per
 * review. The add-review button first fetches rating codes and builds a popup with one radio row
 * per code, whose choices collect in rateValuesHeap; submit checks the fields and that map and
 * then posts the review. All three requests share mProgressHUD and gson and read the reply the
 * same way: a returnCode object whose resultText "fail" is handled apart from a Gson-mapped
 * success.
 */
package com.zaltato.greatdeals.activity;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.greatdeals.R;
import com.loopj.android.http.RequestParams;
import com.zaltato.greatdeals.API.APIHandler;
import com.zaltato.greatdeals.API.APIResponseInterface;
import com.zaltato.greatdeals.API.Review_APiResponse.ReviewList_APiResponse;
import com.zaltato.greatdeals.API.Review_APiResponse.addproductReview_APiResponse;
import com.zaltato.greatdeals.API.Review_APiResponse.getReviewRatingCodes_Response;
import com.zaltato.greatdeals.API.Webservices;
import com.zaltato.greatdeals.API.sliderMenuApi.SliderCategoryConst;
import com.zaltato.greatdeals.GoogleAnalytics.MyApplication;
import com.zaltato.greatdeals.customClasses.ProgressHUD;
import com.zaltato.greatdeals.customClasses.SharedPreferencesHandler;
import com.zaltato.greatdeals.utils.CommonMethods;
import com.zaltato.greatdeals.utils.WebServices_Url;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Implementing OnCancelListener lets the activity itself be passed to ProgressHUD.show, so
 * cancelling the HUD lands in onCancel below.
 */
public class Activity_Reviews extends AppCompatActivity implements DialogInterface.OnCancelListener {
    /**
     * These fields are filled by ButterKnife.bind in onCreate and nulled by ButterKnife.unbind in
     * onDestroy, so they can only be used between those two calls.
     */
    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    @Bind(R.id.LinearLayout_ReviewsParent)
    LinearLayout LinearLayout_ReviewsParent;

    @Bind(R.id.LinearLayout_Reviews)
    LinearLayout LinearLayout_Reviews;

    @Bind(R.id.txt_productreviews)
    TextView txt_productreviews;

    @Bind(R.id.TextView_Review_toView)
    TextView nTextView_noReview_toView;

    @Bind(R.id.TextView_commentsandReviews)
    TextView mTextView_commentsandReviews;

    @Bind(R.id.Button_AddReview)
    Button Button_AddReview;

    @Bind(R.id.ratingBar)
    RatingBar mRatingBar;

    /**
     * The parsed replies of the three requests; each is replaced by the next successful parse, and
     * submit reads mCodeReviewsResponse to know how many ratings it must have.
     */
    ReviewList_APiResponse mResponse;
    addproductReview_APiResponse mResponseAddReview;
    getReviewRatingCodes_Response mCodeReviewsResponse;

    LinearLayoutManager llm = null;
    private ProgressHUD mProgressHUD;
    private Gson gson;
    private boolean loading = true;
    String more = "";
    /**
     * Stays 1 in this class; it is the page passed to getReviewsPage from onCreate.
     */
    int mPageId = 1;

    /**
     * Sent as prod_id by both the list request and the add-review request.
     */
    String mProductId = null;

    /**
     * Color strings read in getColors; initToolBar, the popup builder and insertRatingBar all
     * parse them with Color.parseColor, so getColors has to run first.
     */
    private String colorPrimary, colorPrimaryDark, priceColor, rightButtonColor;

    /**
     * Chosen option per rating id, written by the popup's radio listeners and read by submit and
     * addProductReview. As a map it holds one entry per answered row: picking two options in row A
     * and then one in row B leaves two entries, A mapped to its last choice.
     */
    private HashMap<String, String> rateValuesHeap = new HashMap<String, String>();

    /**
     * The map is cleared before the codes are fetched, so choices from an earlier popup cannot
     * count toward the new popup's completeness check on submit.
     */
    @OnClick(R.id.Button_AddReview)
    void onAddReview() {
        if (Webservices.isInternetOn(this)) {
            rateValuesHeap.clear();
            getReviewRatingCodes();
        } else {
            CommonMethods.getInstance().DisplayToast(this, getResources().getString(R.string.internet_error));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reviews);
        // Binding has to come before getColors, which colors bound views; getColors has to come
        // before initToolBar, which parses colorPrimary.
        ButterKnife.bind(this);

        getColors();
        initToolBar();

        // Force RTL layout when Arabic is selected.
        if (SharedPreferencesHandler.getBooleanValues(Activity_Reviews.this, getResources().getString(R.string.isArabicTrue))) {
            forceRTLIfSupported();
            // Runs after initToolBar so this mirrored arrow replaces the back_btn icon set there.
            mToolbar.setNavigationIcon(R.drawable.ic_arrow_white_rtl);
        }

        // Creates the Gson used by every response handler, so it must run before any request is
        // sent.
        initview();

        // When the extra is missing, mProductId stays null, no list request is sent, and submit in the
        // add-review popup does nothing.
        mProductId = getIntent().getStringExtra(getResources().getString(R.string.category_id));

        if (Webservices.isInternetOn(this)) {

            // Without a connection only the toast is shown; this class does not retry the list
            // request later.
            if (mProductId != null) {
                getReviewsPage(mPageId);
            }

        } else {
            CommonMethods.getInstance().DisplayToast(Activity_Reviews.this, getResources().getString(R.string.internet_error));
        }

        // getToolbarLogoIcon only finds a view if initToolBar has set a logo. The click opens
        // MainActivity with CLEAR_TOP, so if MainActivity is already in the task the activities
        // above it, this one included, are finished.
        View logo = getToolbarLogoIcon(mToolbar);
        logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(Activity_Reviews.this, MainActivity.class);
                // set the new task and clear flags
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(it);
            }
        });
    }


    void initview() {
        gson = new Gson();
    }

    /**
     * Does nothing when the toolbar was not bound; otherwise it shows the logo instead of a title,
     * colors the bar with colorPrimary and makes the navigation icon finish this activity.
     */
    void initToolBar() {
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayUseLogoEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setLogo(getResources().getDrawable(R.drawable.logo_screen));
            // Color.parseColor throws for a null or unrecognized string, which would stop onCreate
            // here.
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(colorPrimary)));
            mToolbar.setNavigationIcon(R.drawable.back_btn);
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Activity_Reviews.this.finish();
                }
            });
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Only the HUD is dismissed; nothing here cancels the running request, so its callbacks
        // still run and update the views.
        mProgressHUD.dismiss();
    }

    /**
     * Loads one page of reviews for mProductId. It sets the totals text and the overall stars, and
     * redraws the review cards.
     */
    void getReviewsPage(final int page) {
        // A failure to show the HUD is only printed, and the request is still sent. In that case
        // mProgressHUD keeps the HUD from the previous request, and the callbacks dismiss that
        // one.
        try {
            mProgressHUD = ProgressHUD.show(this, true, false, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        APIHandler handler = APIHandler.getInstance();
        RequestParams param = new RequestParams();
        // Parameters are prod_id, page_id, salt and the stored cstore and ccurrency values, read
        // from preferences on every call.
        param.add("prod_id", mProductId);
        param.add("page_id", String.valueOf(page));
        param.add("salt", "YOUR_API_SALT");
        String cstore = SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.cstore));
        String ccurency = SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.ccurrency));
        param.add("cstore", cstore);
        param.add("ccurrency", ccurency);

        CommonMethods.getInstance().e("", "listProductReviews API-> " + WebServices_Url.WebServiceUrl + "listProductReviews");
        CommonMethods.getInstance().e("", "listProductReviews Params-> " + param);

        // The post is asynchronous; the callbacks below run later and work on the views and on the
        // shared fields.
        handler.post(WebServices_Url.WebServiceUrl + "listProductReviews", param, new APIResponseInterface() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                CommonMethods.getInstance().e("", "statusCode-> " + statusCode);
                CommonMethods.getInstance().e("", "response-> " + response);
                try {

                    // The HUD is closed before any parsing, so it goes away even when the reply
                    // cannot be read.
                    if (mProgressHUD.isShowing()) {
                        mProgressHUD.dismiss();
                    }
                    // Decoding and JSON errors fall into the catch blocks, which only track and
                    // print them; the screen is left as it was.
                    String responseString = new String(response, "UTF-8");
                    CommonMethods.getInstance().e("", "response digibaneh string ->  " + responseString);
                    try {

                        JSONObject mJsonObj = new JSONObject(responseString);
                        // The returnCode key comes from SliderCategoryConst; getJSONObject throws
                        // if the reply has no such object.
                        JSONObject mJsonReturnObj = mJsonObj.getJSONObject(SliderCategoryConst.getinstance().returnCode);
                        // The value is thrown away, but getString throws when "result" is missing,
                        // so a reply without it aborts the handler.
                        mJsonReturnObj.getString("result");
                        String resultText = mJsonReturnObj.getString("resultText");

                        // A "fail" reply, in any letter case, only shows the no-review text;
                        // totals, stars and cards keep their previous state.
                        if (resultText != null && resultText.equalsIgnoreCase("fail")) {
                            // As above, this call only requires that the reply has a "response"
                            // key.
                            mJsonObj.getString("response");
                            nTextView_noReview_toView.setVisibility(View.VISIBLE);

                        } else {
                            CommonMethods.getInstance().e("", "response digibaneh string ->  " + responseString);
                            // The same string is parsed again into the typed model; the block
                            // below runs only for result 1 with resultText "success", and any
                            // other reply leaves the screen unchanged.
                            mResponse = gson.fromJson(responseString, ReviewList_APiResponse.class);
                            if (mResponse.getReturnCode().getResult() == 1 && mResponse.getReturnCode().getResultText().equalsIgnoreCase("success")) {

                                // Label string followed by the total in parentheses: a total of 12
                                // gives the label plus "(12)".
                                mTextView_commentsandReviews.setText(getResources().getString(R.string.commentsReviews) + "(" + mResponse.getResponse().getTotal_reviews() + ")");

                                // The overall rating is read as a percentage out of 100 and scaled
                                // to five stars.
                                Double rate = mResponse.getResponse().getOverall_rating();
                                String rating = String.valueOf(rate);

                                if (!rating.equalsIgnoreCase("true") && !rating.equalsIgnoreCase("false") && !rating.equalsIgnoreCase("")) {
                                    float rat = Float.parseFloat(rating);
                                    // Worked example: a rate of 80.0 becomes the string "80.0",
                                    // then 80f, then 5 * 80 / 100 = 4.0 stars; 50 gives 2.5.
                                    float starRating = (5 * rat) / 100;
                                    mRatingBar.setRating(starRating);

                                } else {
                                    CommonMethods.getInstance().e("", "rating-> " + rate + " is not digibaneh valid format");
                                }

                                // The no-review text is shown only when the page has no reviews.
                                if (mResponse.getResponse().getReviews().size() > 0) {
                                    nTextView_noReview_toView.setVisibility(View.GONE);
                                } else {
                                    nTextView_noReview_toView.setVisibility(View.VISIBLE);
                                }

                                loading = true;
                                if (mProgressHUD.isShowing()) {
                                    mProgressHUD.dismiss();
                                }
                                try {
                                    // Cards are rebuilt only for a non-empty list: removeAllViews
                                    // drops the old cards, then one card per review is added in
                                    // server order. An empty list leaves any earlier cards in
                                    // place.
                                    if (mResponse.getResponse().getReviews() != null && mResponse.getResponse().getReviews().size() > 0) {
                                        LinearLayout_Reviews.removeAllViews();
                                        for (int i = 0; i < mResponse.getResponse().getReviews().size(); i++) {
                                            insertRatingBar(mResponse, i);
                                        }
                                    }
                                } catch (Exception e) {
                                    // An exception while building a card stops the loop; cards
                                    // added before it stay on screen and the error is tracked and
                                    // logged.
                                    MyApplication.getInstance().trackException(e);
                                    CommonMethods.getInstance().e("", "Exception-> " + e.getMessage());
                                }
                            }

                        }

                    } catch (Exception e) {
                        MyApplication.getInstance().trackException(e);
                        e.printStackTrace();
                    }

                } catch (Exception e) {
                    MyApplication.getInstance().trackException(e);
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  byte[] errorResponse, Throwable e) {
                // On an HTTP failure only the HUD is closed and the status is logged; the user
                // sees no message.
                if (mProgressHUD.isShowing()) {
                    mProgressHUD.dismiss();
                }
                CommonMethods.getInstance().e("", "Failure statusCode-> " + statusCode);
                CommonMethods.getInstance().e("", "Failure response-> " + errorResponse);

            }
        });

    }

    /**
     * Fetches the rating codes and, when there are any, builds the add-review popup with one radio
     * row per code and wires its submit button to addProductReview.
     */
    void getReviewRatingCodes() {
        try {
            mProgressHUD = ProgressHUD.show(this, true, false, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        APIHandler handler = APIHandler.getInstance();
        RequestParams param = new RequestParams();
        // No product id is sent here; the codes depend only on the salt, store and currency
        // parameters.
        param.add("salt", "YOUR_API_SALT");
        String cstore = SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.cstore));
        String ccurency = SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.ccurrency));
        param.add("cstore", cstore);
        param.add("ccurrency", ccurency);

        CommonMethods.getInstance().e("", "getReviewRatingCodes API-> " + WebServices_Url.WebServiceUrl + "getReviewRatingCodes");
        CommonMethods.getInstance().e("", "getReviewRatingCodes Params-> " + param);

        handler.post(WebServices_Url.WebServiceUrl + "getReviewRatingCodes", param, new APIResponseInterface() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                CommonMethods.getInstance().e("", "statusCode-> " + statusCode);
                CommonMethods.getInstance().e("", "response-> " + response);
                try {

                    // Same pattern as the list request: HUD closed first, then the returnCode
                    // object decides between the "fail" path and the Gson path.
                    if (mProgressHUD.isShowing()) {
                        mProgressHUD.dismiss();
                    }
                    String responseString = new String(response, "UTF-8");
                    CommonMethods.getInstance().e("", "response digibaneh string ->  " + responseString);
                    try {

                        JSONObject mJsonObj = new JSONObject(responseString);
                        JSONObject mJsonReturnObj = mJsonObj.getJSONObject(SliderCategoryConst.getinstance().returnCode);
                        mJsonReturnObj.getString("result");
                        String resultText = mJsonReturnObj.getString("resultText");
                        // On "fail" the server's response text is shown in an alert over the
                        // parent layout and no popup is built.
                        if (resultText != null && resultText.equalsIgnoreCase("fail")) {
                            String responsetext = mJsonObj.getString("response");
                            CommonMethods.getInstance().displayAlertDialog(Activity_Reviews.this, responsetext, LinearLayout_ReviewsParent);

                        } else {
                            CommonMethods.getInstance().e("", "response digibaneh string ->  " + responseString);
                            mCodeReviewsResponse = gson.fromJson(responseString, getReviewRatingCodes_Response.class);
                            if (mCodeReviewsResponse.getReturnCode().getResult() == 1 && mCodeReviewsResponse.getReturnCode().getResultText().equalsIgnoreCase("success")) {

                                // With no rating codes the popup is not built and a "cannot rate"
                                // toast is shown, so a review can only be submitted when at least
                                // one code exists.
                                if (mCodeReviewsResponse.getResponse().getRating_codes().size() > 0) {

                                    // The popup stays open until closeAlertPopupWindow runs after
                                    // a successful add-review reply.
                                    final Dialog addReviewPopView = CommonMethods.showCustomAlertPopupWindow(Activity_Reviews.this, R.layout.view_popup_add_review);
                                    final LinearLayout LinearLayout_parent_RatingGraph = (LinearLayout) addReviewPopView.findViewById(R.id.LinearLayout_parent_RatingGraph);
                                    final EditText Edittext_thoughts = (EditText) addReviewPopView.findViewById(R.id.Edittext_thoughts);
                                    final EditText Edittext_summary = (EditText) addReviewPopView.findViewById(R.id.Edittext_summary);
                                    final EditText Edittext_NickName = (EditText) addReviewPopView.findViewById(R.id.Edittext_NickName);
                                    TextView letUsKnowView = (TextView) addReviewPopView.findViewById(R.id.txt_letusknow);
                                    TextView summaryOfView = (TextView) addReviewPopView.findViewById(R.id.txt_summaryof);
                                    TextView nickNameView = (TextView) addReviewPopView.findViewById(R.id.txt_whatsYourNickname);


                                    // Next moves focus from thoughts to summary; Done on the
                                    // nickname field ends input.
                                    Edittext_thoughts.setImeOptions(EditorInfo.IME_ACTION_NEXT);
                                    Edittext_summary.setImeOptions(EditorInfo.IME_ACTION_NEXT);
                                    Edittext_NickName.setImeOptions(EditorInfo.IME_ACTION_DONE);

                                    // One row per rating code. Each row is a horizontal layout
                                    // with weightSum 1: the title takes 0.2 of the width and the
                                    // radio area 0.8.
                                    for (int i = 0; i < mCodeReviewsResponse.getResponse().getRating_codes().size(); i++) {
                                        String title = mCodeReviewsResponse.getResponse().getRating_codes().get(i).getRating_code();
                                        final String rating_id = mCodeReviewsResponse.getResponse().getRating_codes().get(i).getRating_id();
                                        LinearLayout parent;
                                        // The language setting is read again for every row; the
                                        // non-Arabic branch adds the title first and the options
                                        // in server order.
                                        if (!SharedPreferencesHandler.getBooleanValues(Activity_Reviews.this, getResources().getString(R.string.isArabicTrue))) {
                                            // not arabic....
                                            parent = new LinearLayout(Activity_Reviews.this);
                                            LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                            parentParam.setMargins(0, 0, 0, 5);
                                            parent.setLayoutParams(parentParam);
                                            parent.setWeightSum(1);
                                            parent.setOrientation(LinearLayout.HORIZONTAL);
                                            parent.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);


                                            LinearLayout RatingParent = new LinearLayout(Activity_Reviews.this);
                                            LinearLayout.LayoutParams parentParamTextInfo = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.20f);
                                            parentParamTextInfo.setMargins(5, 0, 0, 0);
                                            RatingParent.setLayoutParams(parentParamTextInfo);
                                            RatingParent.setGravity((Gravity.START | Gravity.CENTER_VERTICAL));


                                            TextView tvTiltle = new TextView(Activity_Reviews.this);
                                            LinearLayout.LayoutParams textParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                            tvTiltle.setLayoutParams(textParam);
                                            tvTiltle.setPadding(5, 0, 0, 0);
                                            tvTiltle.setText(title);
                                            tvTiltle.setSingleLine(true);
                                            tvTiltle.setTextSize(14);
                                            tvTiltle.setEllipsize(TextUtils.TruncateAt.END);
                                            tvTiltle.setTypeface(Typeface.DEFAULT_BOLD);
                                            tvTiltle.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                                            tvTiltle.setTextColor(Color.parseColor(priceColor));

                                            RatingParent.addView(tvTiltle);
                                            parent.addView(RatingParent);

                                            LinearLayout radioparentlayout = new LinearLayout(Activity_Reviews.this);
                                            LinearLayout.LayoutParams radioparentParam = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.8f);
                                            radioparentlayout.setLayoutParams(radioparentParam);
                                            radioparentParam.setMargins(0, 0, 0, 0);
                                            radioparentlayout.setBackground(getResources().getDrawable(R.drawable.cart_row_item_shape));
                                            radioparentlayout.setOrientation(LinearLayout.HORIZONTAL);
                                            radioparentlayout.setGravity((Gravity.START));

                                            // Each row gets its own RadioGroup, so choosing in one
                                            // row never clears another, and each row yields one
                                            // map entry.
                                            final RadioGroup radioGroupObj = new RadioGroup(Activity_Reviews.this);
                                            radioGroupObj.setOrientation(RadioGroup.HORIZONTAL);

                                            for (int j = 0; j < mCodeReviewsResponse.getResponse().getRating_codes().get(i).getOptions().size(); j++) {

                                                String option_id = mCodeReviewsResponse.getResponse().getRating_codes().get(i).getOptions().get(j).getOption_id();


                                                RadioButton rdbtn = new RadioButton(Activity_Reviews.this);
                                                // The tag joins rating id and option id with a
                                                // slash, for example rating 3 and option 12 give
                                                // "3/12"; it is the listener's only way to learn
                                                // what was picked, so it relies on neither id
                                                // containing a slash.
                                                rdbtn.setTag(rating_id + "/" + option_id);
                                                // Two spaces give each button a little width without
                                                // any visible label.
                                                rdbtn.setText("  ");
                                                radioGroupObj.addView(rdbtn);
                                            }

                                            // The listener ignores checkedId and asks the group
                                            // for its checked button, finds its index and reads
                                            // that child's tag. The tag's parts 1 and 2 become the
                                            // map key and value, so a later choice in the same row
                                            // replaces the earlier one.
                                            radioGroupObj.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                                @Override
                                                public void onCheckedChanged(RadioGroup group, int checkedId) {
                                                    int radioButtonID = radioGroupObj.getCheckedRadioButtonId();
                                                    View radioButton = radioGroupObj.findViewById(radioButtonID);
                                                    int idx = radioGroupObj.indexOfChild(radioButton);
                                                    String tag = radioGroupObj.getChildAt(idx).getTag().toString();

                                                    String ratingId = CommonMethods.getInstance().getMeNthParamInString(tag, "/", 1);
                                                    String optionId = CommonMethods.getInstance().getMeNthParamInString(tag, "/", 2);

                                                    CommonMethods.getInstance().e("values digibaneh radio  ", "rating id= " + ratingId + " value_id= " + optionId);

                                                    rateValuesHeap.put(ratingId, optionId);
                                                    CommonMethods.getInstance().e("key >>" + ratingId, " value  >" + optionId);
                                                }
                                            });
                                            radioparentlayout.addView(radioGroupObj);
                                            parent.addView(radioparentlayout);

                                        } else {
                                            // For Arabic the text fields align to the end, the
                                            // options are added last to first and the radio area
                                            // is added before the title, so each row's children
                                            // are mirrored against the other branch.
                                            Edittext_thoughts.setGravity(Gravity.END);
                                            Edittext_summary.setGravity(Gravity.END);
                                            Edittext_NickName.setGravity(Gravity.END);

                                            parent = new LinearLayout(Activity_Reviews.this);
                                            LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                            parentParam.setMargins(0, 0, 0, 5);
                                            parent.setLayoutParams(parentParam);
                                            parent.setWeightSum(1);
                                            parent.setOrientation(LinearLayout.HORIZONTAL);
                                            parent.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                                            LinearLayout radioparentlayout = new LinearLayout(Activity_Reviews.this);
                                            LinearLayout.LayoutParams radioparentParam = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.8f);
                                            radioparentlayout.setLayoutParams(radioparentParam);
                                            radioparentParam.setMargins(0, 0, 0, 0);
                                            radioparentlayout.setBackground(getResources().getDrawable(R.drawable.cart_row_item_shape));
                                            radioparentlayout.setOrientation(LinearLayout.HORIZONTAL);
                                            radioparentlayout.setGravity((Gravity.START));
                                            final RadioGroup radioGroupObj = new RadioGroup(Activity_Reviews.this);
                                            radioGroupObj.setOrientation(RadioGroup.HORIZONTAL);

                                            // Reverse loop: options a, b, c from the server become
                                            // buttons c, b, a.
                                            for (int j = mCodeReviewsResponse.getResponse().getRating_codes().get(i).getOptions().size() - 1; j >= 0; j--) {
                                                String option_id = mCodeReviewsResponse.getResponse().getRating_codes().get(i).getOptions().get(j).getOption_id();
                                                RadioButton rdbtn = new RadioButton(Activity_Reviews.this);
                                                rdbtn.setTag(rating_id + "/" + option_id);
                                                rdbtn.setText("  ");
                                                radioGroupObj.addView(rdbtn);
                                            }
                                            // Same logic as the listener in the other branch; a
                                            // change to one should be made in both.
                                            radioGroupObj.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                                @Override
                                                public void onCheckedChanged(RadioGroup group, int checkedId) {
                                                    int radioButtonID = radioGroupObj.getCheckedRadioButtonId();
                                                    View radioButton = radioGroupObj.findViewById(radioButtonID);
                                                    int idx = radioGroupObj.indexOfChild(radioButton);
                                                    String tag = radioGroupObj.getChildAt(idx).getTag().toString();
                                                    String ratingId = CommonMethods.getInstance().getMeNthParamInString(tag, "/", 1);
                                                    String optionId = CommonMethods.getInstance().getMeNthParamInString(tag, "/", 2);
                                                    CommonMethods.getInstance().e("values digibaneh radio  ", "rating id= " + ratingId + " value_id= " + optionId);
                                                    rateValuesHeap.put(ratingId, optionId);
                                                    CommonMethods.getInstance().e("key >>" + ratingId, " value  >" + optionId);
                                                }
                                            });
                                            radioparentlayout.addView(radioGroupObj);
                                            parent.addView(radioparentlayout);
                                            LinearLayout RatingParent = new LinearLayout(Activity_Reviews.this);
                                            LinearLayout.LayoutParams parentParamTextInfo = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.20f);
                                            parentParamTextInfo.setMargins(5, 0, 0, 0);
                                            RatingParent.setLayoutParams(parentParamTextInfo);
                                            RatingParent.setGravity((Gravity.START | Gravity.CENTER_VERTICAL));
                                            TextView tvTiltle = new TextView(Activity_Reviews.this);
                                            LinearLayout.LayoutParams textParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                            tvTiltle.setLayoutParams(textParam);
                                            // Unlike the other branch, the title is also padded on
                                            // its right side.
                                            tvTiltle.setPadding(5, 0, 5, 0);
                                            tvTiltle.setText(title);
                                            tvTiltle.setSingleLine(true);
                                            tvTiltle.setTextSize(14);
                                            tvTiltle.setEllipsize(TextUtils.TruncateAt.END);
                                            tvTiltle.setTypeface(Typeface.DEFAULT_BOLD);
                                            tvTiltle.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                                            tvTiltle.setTextColor(Color.parseColor(priceColor));

                                            RatingParent.addView(tvTiltle);
                                            parent.addView(RatingParent);
                                        }

                                        // The finished row is appended to the popup's rating
                                        // container, in the order of the codes.
                                        LinearLayout_parent_RatingGraph.addView(parent);
                                    }

                                    TextView txt_howdoyourate = (TextView) addReviewPopView.findViewById(R.id.txt_howdoyourate);
                                    // Both popup colors come from the stored preference strings
                                    // read in getColors.
                                    txt_howdoyourate.setBackgroundColor(Color.parseColor(colorPrimary));
                                    TextView Textview_SubmitReview = (TextView) addReviewPopView.findViewById(R.id.Textview_SubmitReview);
                                    Textview_SubmitReview.setBackgroundColor(Color.parseColor(colorPrimaryDark));
                                    // Fields and the map are read at tap time, so choices made
                                    // after the popup opened are counted.
                                    Textview_SubmitReview.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                            // Order of checks: thoughts, summary and nickname must
                                            // each be non-blank after trimming. Every rating row
                                            // needs an entry in rateValuesHeap, as many as the
                                            // rating codes the server sent. Only then is
                                            // connectivity checked.
                                            if (Edittext_thoughts.getText().toString().trim().length() <= 0) {
                                                Edittext_thoughts.setError(getResources().getString(R.string.thoughtfirst));
                                            } else if (Edittext_summary.getText().toString().trim().length() <= 0) {
                                                Edittext_summary.setError(getResources().getString(R.string.summaryofReview));
                                            } else if (Edittext_NickName.getText().toString().trim().length() <= 0) {
                                                Edittext_NickName.setError(getResources().getString(R.string.nickname));
                                            } else if (rateValuesHeap.size() < mCodeReviewsResponse.getResponse().getRating_codes().size()) {
                                                CommonMethods.getInstance().DisplayToast(Activity_Reviews.this, getResources().getString(R.string.eachrating));
                                            } else if (Webservices.isInternetOn(Activity_Reviews.this)) {
                                                if (mProductId != null) {
                                                    // The untrimmed text is sent, even though the checks
                                                    // above trim it.
                                                    String reviewText = Edittext_thoughts.getText().toString();
                                                    String summaryText = Edittext_summary.getText().toString();
                                                    String nameText = Edittext_NickName.getText().toString();
                                                    addProductReview(reviewText, summaryText, nameText);
                                                }

                                            } else {
                                                CommonMethods.getInstance().DisplayToast(Activity_Reviews.this, getResources().getString(R.string.internet_error));
                                            }
                                        }
                                    });

                                } else {
                                    CommonMethods.getInstance().DisplayToast(Activity_Reviews.this, getResources().getString(R.string.cannotrate));
                                }


                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        MyApplication.getInstance().trackException(e);
                    }

                } catch (Exception e) {
                    MyApplication.getInstance().trackException(e);
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  byte[] errorResponse, Throwable e) {
                if (mProgressHUD.isShowing()) {
                    mProgressHUD.dismiss();
                }
                CommonMethods.getInstance().e("", "Failure statusCode-> " + statusCode);
                CommonMethods.getInstance().e("", "Failure response-> " + errorResponse);

            }
        });

    }

    /**
     * Sends the review for mProductId: one ratings[id] parameter per map entry, the three text
     * fields, the salt, the customer id when one is stored, and store and currency.
     */
    void addProductReview(String review_text, String summary_textfield, String nickname) {

        try {
            mProgressHUD = ProgressHUD.show(this, true, false, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        APIHandler handler = APIHandler.getInstance();
        RequestParams param = new RequestParams();
        param.add("prod_id", mProductId);
        // HashMap order is unspecified, so the rating parameters can come in any order; the
        // bracketed id carries the link. Example: entries 3 to 12 and 5 to 20 give ratings[3]=12
        // and ratings[5]=20.
        for (Map.Entry<String, String> entry : rateValuesHeap.entrySet()) {
            String ratingId = entry.getKey();
            String optionId = entry.getValue();
            param.add("ratings[" + ratingId + "]", optionId);
        }

        param.add("review_field", review_text);
        param.add("summary_field", summary_textfield);
        param.add("nickname_field", nickname);


        param.add("salt", "YOUR_API_SALT");
        // cust_id is added only for a stored customer id that is neither null nor empty; otherwise
        // the review is posted without it.
        if (SharedPreferencesHandler.getStringValues(Activity_Reviews.this, getResources().getString(R.string.CustomerID)) != null
                && !SharedPreferencesHandler.getStringValues(Activity_Reviews.this, getResources().getString(R.string.CustomerID)).equalsIgnoreCase("")) {
            param.add("cust_id", SharedPreferencesHandler.getStringValues(Activity_Reviews.this, getResources().getString(R.string.CustomerID)));
        }
        String cstore = SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.cstore));
        String ccurency = SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.ccurrency));
        param.add("cstore", cstore);
        param.add("ccurrency", ccurency);

        CommonMethods.getInstance().e("", "addProductReview API-> " + WebServices_Url.WebServiceUrl + "addProductReview");
        CommonMethods.getInstance().e("", "addProductReview Params-> " + param);

        handler.post(WebServices_Url.WebServiceUrl + "addProductReview", param, new APIResponseInterface() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                CommonMethods.getInstance().e("", "statusCode-> " + statusCode);
                CommonMethods.getInstance().e("", "response-> " + response);
                try {

                    if (mProgressHUD.isShowing()) {
                        mProgressHUD.dismiss();
                    }
                    String responseString = new String(response, "UTF-8");
                    CommonMethods.getInstance().e("", "response digibaneh string ->  " + responseString);
                    try {

                        JSONObject mJsonObj = new JSONObject(responseString);
                        JSONObject mJsonReturnObj = mJsonObj.getJSONObject(SliderCategoryConst.getinstance().returnCode);
                        mJsonReturnObj.getString("result");
                        String resultText = mJsonReturnObj.getString("resultText");
                        // On "fail" the server text is shown in an alert and the popup stays open
                        // with its entries.
                        if (resultText != null && resultText.equalsIgnoreCase("fail")) {
                            String responsetext = mJsonObj.getString("response");
                            CommonMethods.getInstance().displayAlertDialog(Activity_Reviews.this, responsetext, LinearLayout_ReviewsParent);

                        } else {
                            CommonMethods.getInstance().e("", "response digibaneh string ->  " + responseString);
                            // The toast appears only for result 1 with "success", but the popup is
                            // closed for any reply that parses and is not "fail". The reviews list
                            // is not reloaded here.
                            mResponseAddReview = gson.fromJson(responseString, addproductReview_APiResponse.class);
                            if (mResponseAddReview.getReturnCode().getResult() == 1 && mResponseAddReview.getReturnCode().getResultText().equalsIgnoreCase("success")) {
                                CommonMethods.getInstance().DisplayToast(Activity_Reviews.this, mResponseAddReview.getResponse().getMsg());
                            }
                            CommonMethods.closeAlertPopupWindow();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        MyApplication.getInstance().trackException(e);
                    }

                } catch (Exception e) {
                    MyApplication.getInstance().trackException(e);
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  byte[] errorResponse, Throwable e) {
                // On an HTTP failure the HUD is closed, the popup stays open and the user sees no
                // message.
                if (mProgressHUD.isShowing()) {
                    mProgressHUD.dismiss();
                }
                CommonMethods.getInstance().e("", "Failure statusCode-> " + statusCode);
                CommonMethods.getInstance().e("", "Failure response-> " + errorResponse);

            }
        });

    }

    /**
     * Builds one review card and appends it to LinearLayout_Reviews. The card is horizontal with
     * weightSum 1: the left 0.3 holds a title and small star bar per voted criterion, the right
     * 0.7 holds the review title, detail and a date and nickname line.
     */
    private void insertRatingBar(ReviewList_APiResponse mResponse, int position) {

        LinearLayout mainparent = new LinearLayout(Activity_Reviews.this);
        LinearLayout.LayoutParams MainparentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        MainparentParam.setMargins(30, 15, 30, 15);
        mainparent.setLayoutParams(MainparentParam);
        mainparent.setWeightSum(1);
        mainparent.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        mainparent.setBackground(getResources().getDrawable(R.drawable.layout_bg_shape_no_border_offwhite));
        mainparent.setOrientation(LinearLayout.HORIZONTAL);


        LinearLayout parent = new LinearLayout(Activity_Reviews.this);
        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.3f);
        parentParam.setMargins(0, 0, 0, 5);
        parent.setLayoutParams(parentParam);
        parent.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        parent.setOrientation(LinearLayout.VERTICAL);


        // Null votes show the "no ratings" text instead; a non-null but empty list leaves the left
        // column empty.
        if (mResponse.getResponse().getReviews().get(position).getVotes() != null) {

            for (int j = 0; j < mResponse.getResponse().getReviews().get(position).getVotes().size(); j++) {

                String title = mResponse.getResponse().getReviews().get(position).getVotes().get(j).getRating_code();
                String percent = mResponse.getResponse().getReviews().get(position).getVotes().get(j).getPercent();


                LinearLayout TextInfoParent = new LinearLayout(Activity_Reviews.this);
                LinearLayout.LayoutParams parentParamTextInfo = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                parentParamTextInfo.setMargins(15, 0, 15, 0);
                TextInfoParent.setLayoutParams(parentParamTextInfo);
                TextInfoParent.setOrientation(LinearLayout.VERTICAL);

                TextView tvTiltle = new TextView(Activity_Reviews.this);
                LinearLayout.LayoutParams textParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                tvTiltle.setLayoutParams(textParam);
                tvTiltle.setPadding(5, 0, 5, 0);
                tvTiltle.setText(title);
                tvTiltle.setSingleLine(true);
                tvTiltle.setTextSize(13);
                tvTiltle.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                tvTiltle.setTextColor(getResources().getColor(R.color.app_textcolor));

                TextInfoParent.addView(tvTiltle);
                parent.addView(TextInfoParent);

                LinearLayout RatingParent = new LinearLayout(Activity_Reviews.this);
                LinearLayout.LayoutParams parentParamRating = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                parentParamRating.setMargins(15, 0, 15, 0);
                RatingParent.setLayoutParams(parentParamRating);
                RatingParent.setGravity((Gravity.CENTER));
                RatingParent.setOrientation(LinearLayout.VERTICAL);


                // Small style with 5 stars and half-star steps, so a value such as 3.3 is shown on
                // the nearest half-star step.
                RatingBar rating_bar = new RatingBar(Activity_Reviews.this, null, android.R.attr.ratingBarStyleSmall);
                rating_bar.setNumStars(5);
                rating_bar.setStepSize(0.5f);


                // Each vote percent is scaled to five stars: "70" gives 70.0, then 5 * 70 / 100 =
                // 3.5. "true", "false" and "" are logged and leave the bar unset; any other
                // non-number, or a null percent, throws and ends the card loop in getReviewsPage.
                if (!percent.equalsIgnoreCase("true") && !percent.equalsIgnoreCase("false") && !percent.equalsIgnoreCase("")) {
                    double ratingval = Double.parseDouble(percent);
                    float starRating = (float) ((5 * ratingval) / 100);
                    rating_bar.setRating(starRating);
                } else {
                    CommonMethods.getInstance().e("", "rating-> " + percent + " is not digibaneh valid format");
                }


                RatingParent.addView(rating_bar);
                parent.addView(RatingParent);
            }

        } else {
            TextView tvNoReview = new TextView(Activity_Reviews.this);
            LinearLayout.LayoutParams textParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            tvNoReview.setPadding(10, 90, 10, 10);
            tvNoReview.setText(getResources().getString(R.string.noratings));
            tvNoReview.setSingleLine(true);
            tvNoReview.setTextSize(14);
            tvNoReview.setLayoutParams(textParam);
            tvNoReview.setGravity(Gravity.CENTER);
            tvNoReview.setTextColor(getResources().getColor(R.color.app_textcolor));
            parent.addView(tvNoReview);
        }
        mainparent.addView(parent);


        LinearLayout parentText = new LinearLayout(Activity_Reviews.this);
        LinearLayout.LayoutParams parentParamText = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.7f);
        parentParamText.setMargins(0, 0, 0, 5);
        parentText.setLayoutParams(parentParamText);
        parentText.setGravity(Gravity.CENTER_VERTICAL);
        parentText.setOrientation(LinearLayout.VERTICAL);


        TextView titleView = new TextView(Activity_Reviews.this);
        LinearLayout.LayoutParams textParam1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        titleView.setPadding(10, 30, 10, 10);
        // Title is single-line and colored with rightButtonColor; detail below may wrap.
        titleView.setText(mResponse.getResponse().getReviews().get(position).getTitle());
        titleView.setSingleLine(true);
        titleView.setTextSize(14);
        titleView.setLayoutParams(textParam1);
        titleView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        titleView.setTextColor(Color.parseColor(rightButtonColor));
        parentText.addView(titleView);

        TextView detailView = new TextView(Activity_Reviews.this);
        LinearLayout.LayoutParams textParam2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        detailView.setPadding(10, 10, 10, 10);
        detailView.setText(mResponse.getResponse().getReviews().get(position).getDetail());
        detailView.setTextSize(14);
        detailView.setLayoutParams(textParam2);

        detailView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        detailView.setTextColor(Color.parseColor(priceColor));
        parentText.addView(detailView);

        TextView infoView = new TextView(Activity_Reviews.this);
        LinearLayout.LayoutParams textParam3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        infoView.setPadding(10, 5, 10, 5);
        // The line is the created_at value, four spaces, the nickname, a space and the "by"
        // string, in that order.
        infoView.setText(mResponse.getResponse().getReviews().get(position).getCreated_at() + "    " + mResponse.getResponse().getReviews().get(position).getNickname() + " " + getResources().getString(R.string.by));
        infoView.setSingleLine(true);
        infoView.setTextSize(12);
        infoView.setLayoutParams(textParam3);
        infoView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        infoView.setTextColor(getResources().getColor(R.color.app_textcolor));

        parentText.addView(infoView);
        mainparent.addView(parentText);

        // Cards are appended in call order, so they follow the server's review order.
        LinearLayout_Reviews.addView(mainparent);

    }

    /**
     * Finds the toolbar's logo view by content description: if none is set it uses a temporary
     * one, collects views whose description matches, takes the first and then clears the temporary
     * description again. Returns null when no logo is set or nothing matches.
     */
    public static View getToolbarLogoIcon(Toolbar toolbar) {
        //check if contentDescription previously was set
        boolean hadNoContentDescription = TextUtils.isEmpty(toolbar.getLogoDescription());
        // Example: with no description the search text is "logoContentDescription"; with an
        // existing description that text is searched instead and left in place.
        String contentDescription = String.valueOf(!hadNoContentDescription ? toolbar.getLogoDescription() : "logoContentDescription");
        toolbar.setLogoDescription(contentDescription);
        ArrayList<View> potentialViews = new ArrayList<View>();
        //find the view based on it's content description, set programatically or with android:contentDescription
        toolbar.findViewsWithText(potentialViews, contentDescription, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        View logoIcon = null;
        // If several views in the toolbar share the description, the first one found is returned.
        if (potentialViews.size() > 0) {
            logoIcon = potentialViews.get(0);
        }
        //Clear content description if not previously present
        if (hadNoContentDescription)
            toolbar.setLogoDescription(null);
        return logoIcon;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls all eight bound fields, so any view access after onDestroy sees null.
        ButterKnife.unbind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The screen name is reported on every resume, including returns from other screens, not
        // only on first creation.
        MyApplication.getInstance().trackScreenView("Activity_Reviews");
    }

    /**
     * Reads the four color strings from preferences into fields and colors four bound views with
     * them. Each string must be one Color.parseColor accepts, such as "#RRGGBB", or it throws
     * during onCreate.
     */
    public void getColors() {
        colorPrimary = SharedPreferencesHandler.getStringValues(this, getString(R.string.colorPrimary));
        colorPrimaryDark = SharedPreferencesHandler.getStringValues(this, getString(R.string.colorPrimaryDark));
        priceColor = SharedPreferencesHandler.getStringValues(this, getString(R.string.pricecolor));
        rightButtonColor = SharedPreferencesHandler.getStringValues(this, getString(R.string.rightButtonColor));

        txt_productreviews.setTextColor(Color.parseColor(rightButtonColor));
        nTextView_noReview_toView.setTextColor(Color.parseColor(rightButtonColor));
        Button_AddReview.setBackgroundColor(Color.parseColor(colorPrimaryDark));
        mTextView_commentsandReviews.setTextColor(Color.parseColor(rightButtonColor));

    }

    // Forces the whole window into right-to-left layout direction.
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void forceRTLIfSupported() {
        // setLayoutDirection exists from API 17 on; on older devices the layout keeps its default
        // direction.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
    }
}
