/*
 * Shows the customer's wish list, built row by row in code, and lets the user open an item, add it
 * to the cart or delete it, each through a web service call. onCreate binds views, reads theme
 * colours, sets up the toolbar and calls getWishList, whose success callback clears the list
 * container and adds, for each item, a header row from insertProductHead and then a summary card
 * from insertWishlistSummary. The add-to-cart and delete buttons call AddToCartwishlist and
 * removeItemfromwishlist. Each of these reloads the list through getWishList on success and sets
 * an OK result carrying "result"="1". All three requests share one progress dialog field, and
 * isWishlistCall lets onStart reload the list only after a first load has succeeded.
 */
package com.zaltato.greatdeals.activity;

import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.greatdeals.R;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.zaltato.greatdeals.API.APIHandler;
import com.zaltato.greatdeals.API.APIResponseInterface;
import com.zaltato.greatdeals.API.Webservices;
import com.zaltato.greatdeals.API.addToWishList_ApiResponse.AddtoCartwishlist_APiResponse;
import com.zaltato.greatdeals.API.addToWishList_ApiResponse.getWishListItems_APiResponse;
import com.zaltato.greatdeals.API.addToWishList_ApiResponse.removeFromWishList_APiResponse;
import com.zaltato.greatdeals.API.sliderMenuApi.SliderCategoryConst;
import com.zaltato.greatdeals.GoogleAnalytics.MyApplication;
import com.zaltato.greatdeals.activity.product_description.ActivityProductDetail_Grouped;
import com.zaltato.greatdeals.activity.product_description.Activity_ProductDetail_Bundle;
import com.zaltato.greatdeals.activity.product_description.Activity_ProductDetail_Configurable;
import com.zaltato.greatdeals.activity.product_description.Activity_ProductDetail_Download;
import com.zaltato.greatdeals.activity.product_description.Activity_ProductDetail_simple;
import com.zaltato.greatdeals.activity.product_description.Activity_ProductDetail_virtual;
import com.zaltato.greatdeals.customClasses.ProgressHUD;
import com.zaltato.greatdeals.customClasses.Rounded_ImageView;
import com.zaltato.greatdeals.customClasses.SharedPreferencesHandler;
import com.zaltato.greatdeals.utils.CommonMethods;
import com.zaltato.greatdeals.utils.WebServices_Url;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Implements OnCancelListener so that this activity can be passed to ProgressHUD.show as the
 * listener; onCancel then closes the dialog.
 */
public class Activity_WishList extends AppCompatActivity implements DialogInterface.OnCancelListener {
    /**
     * ButterKnife fills these bound fields in onCreate and clears them in onDestroy; the binder
     * assigns them directly, so they cannot be private.
     */
    @Bind(R.id.LinearLayout_WishList_parent)
    LinearLayout mLinearLayout_WishList_parent;

    @Bind(R.id.LinearLayout_parent)
    LinearLayout mParent;
    /**
     * Last parsed wish list reply, indexed by the success callback while it builds the rows.
     */
    private getWishListItems_APiResponse mResponse;
    /**
     * Set true only in getWishList's success branch. onStart runs right after onCreate, while the
     * first request is still pending, so the list is not requested twice; once a load has
     * succeeded, each later onStart, such as on return from a product page, reloads it.
     */
    private boolean isWishlistCall = false;
    private AddtoCartwishlist_APiResponse mAddtoCartResponse;
    @Bind(R.id.LinearLayout_ViewMore)
    LinearLayout mLinearLayout_ViewMore;
    /**
     * Replaced with a new instance on each reply before parsing.
     */
    private Gson gson;
    private removeFromWishList_APiResponse mRemovefromwishResponse;
    /**
     * Shared by all three requests: each request stores its new dialog here, and each callback
     * dismisses whatever this holds at that moment.
     */
    private ProgressHUD mProgressHUD;
    /**
     * Colour strings read from preferences in getColors and turned into colours with
     * Color.parseColor; priceColor tints header text, and rightButtonColor tints the delete box
     * and two screen texts.
     */
    private String colorPrimary, colorPrimaryDark, priceColor, rightButtonColor;

    @Override
    protected void onStart() {
        super.onStart();
        if (isWishlistCall) {
            // Without a connection the current rows stay as they are and an alert is shown
            // instead.
            if (Webservices.isInternetOn(Activity_WishList.this)) {
                getWishList();
            } else {
                CommonMethods.getInstance().displayAlertDialog(Activity_WishList.this, getResources().getString(R.string.internet_error), mParent);
            }
        }
    }
    @Bind(R.id.TextView_noOrder_toView)
    TextView mTextView_noOrder_toView;

    /**
     * Image settings, built once in onCreate and passed to the image request of every summary
     * card.
     */
    DisplayImageOptions options;

    @Bind(R.id.txt_wishlist)
    TextView txt_wishlist;

    private Toolbar mToolbar;

    /**
     * Order matters here. Views are bound before getColors tints two of them, initToolBar runs
     * before the Arabic branch so the RTL arrow replaces the default one, and colours are read
     * before any row is built.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wishlist);
        ButterKnife.bind(this);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);

        getColors();
        initToolBar();

        // For Arabic the whole window is laid out right to left and the back arrow is swapped;
        // this must follow initToolBar, which sets the default arrow.
        if (SharedPreferencesHandler.getBooleanValues(Activity_WishList.this, getResources().getString(R.string.isArabicTrue))) {
            forceRTLIfSupported();
            mToolbar.setNavigationIcon(R.drawable.ic_arrow_white_rtl);
        }

        if (options == null) {
            // The placeholder shows while loading, for an empty URL and on failure. Images are
            // cached on disk, decoded as RGB_565 (two bytes per pixel), scaled exactly to the view
            // and faded in over 1000 ms.
            options = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.placeholder).showImageOnFail(R.drawable.placeholder).showImageOnLoading(R.drawable.placeholder).resetViewBeforeLoading(true).cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true).displayer(new FadeInBitmapDisplayer(1000)).build();
        }

        // The first load happens here; onStart does not repeat it, as explained at isWishlistCall.
        if (Webservices.isInternetOn(Activity_WishList.this)) {
            getWishList();
        } else {
            CommonMethods.getInstance().displayAlertDialog(Activity_WishList.this, getResources().getString(R.string.internet_error), mParent);
        }

        // Toolbar has no public getter for its logo view, so the view is found by its content
        // description.
        View logoView = getToolbarLogoIcon(mToolbar);

        logoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(Activity_WishList.this, MainActivity.class);
                // CLEAR_TOP closes the activities above an existing MainActivity in the task, so
                // tapping the logo goes back home instead of stacking another main screen.
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(it);
            }
        });

    }

    /**
     * Does nothing when the layout has no toolbar view; getSupportActionBar is only called after
     * setSupportActionBar, which is what makes it non-null here.
     */
    void initToolBar() {
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setTitle("My Wishlist");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayUseLogoEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);

            // Hides the title set above, so the toolbar shows the logo rather than text.
            getSupportActionBar().setDisplayShowTitleEnabled(false);

            Spinner mCitySpinner = (Spinner) mToolbar.findViewById(R.id.city_spinner);
            ImageView drawer_icon = (ImageView) mToolbar.findViewById(R.id.ImageView_drawermenu);
            mCitySpinner.setVisibility(View.GONE);
            drawer_icon.setVisibility(View.GONE);
            getSupportActionBar().setLogo(getResources().getDrawable(R.drawable.logo_screen));
            mToolbar.setNavigationIcon(R.drawable.back_btn);
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.WHITE));

            // Closing returns to the screen that opened this one, along with any result set by an
            // add or a delete.
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    /**
     * Requests the wish list with GET and rebuilds every row on success. A reply whose result code
     * is not a success leaves the existing rows and visibility untouched, and any decode, parse or
     * render exception is passed to trackException and handleMyException.
     */
    void getWishList() {

        // A failure to show the dialog is only logged, so the request is still sent.
        try {
            mProgressHUD = ProgressHUD.show(Activity_WishList.this, true, false, this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        APIHandler handler = APIHandler.getInstance();
        RequestParams param = new RequestParams();

        // cust_id is added only when a non-empty customer id is stored; otherwise the request goes
        // out without it.
        if (SharedPreferencesHandler.getStringValues(Activity_WishList.this, getResources().getString(R.string.CustomerID)) != null && !SharedPreferencesHandler.getStringValues(Activity_WishList.this, getResources().getString(R.string.CustomerID)).equalsIgnoreCase("")) {
            param.add("cust_id", SharedPreferencesHandler.getStringValues(Activity_WishList.this, getResources().getString(R.string.CustomerID)));
        }

        String cstore = SharedPreferencesHandler.getStringValues(Activity_WishList.this, getResources().getString(R.string.cstore));
        String ccurency = SharedPreferencesHandler.getStringValues(Activity_WishList.this, getResources().getString(R.string.ccurrency));
        param.add("cstore", cstore);
        param.add("ccurrency", ccurency);

        param.add("salt", "YOUR_API_SALT");

        CommonMethods.getInstance().e("", "getWishlistItems API-> " + WebServices_Url.WebServiceUrl + "getWishlistItems");
        CommonMethods.getInstance().e("", "getWishlistItems Params-> " + param);

        handler.get(WebServices_Url.WebServiceUrl + "getWishlistItems", param, new APIResponseInterface() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                CommonMethods.getInstance().e("", "statusCode-> " + statusCode);
                CommonMethods.getInstance().e("", "response-> " + response);
                try {
                    // Dismissed before parsing, so the dialog closes even when parsing throws.
                    if (mProgressHUD.isShowing()) {
                        mProgressHUD.dismiss();
                    }
                    // Response bytes are decoded as UTF-8 before Gson reads them.
                    String responseString = new String(response, "UTF-8");
                    CommonMethods.getInstance().e("", "response digibaneh string ->  " + responseString);
                    gson = new Gson();
                    CommonMethods.getInstance().e("", "response digibaneh string ->  " + responseString);

                    try {
                        mResponse = gson.fromJson(responseString, getWishListItems_APiResponse.class);

                        // Needs both the numeric result 1 and the text "success" in any case; any
                        // other pair leaves the screen as it was.
                        if (mResponse.getReturnCode().getResult() == 1 && mResponse.getReturnCode().getResultText().equalsIgnoreCase("success")) {
                            mParent.setVisibility(View.VISIBLE);
                            isWishlistCall = true;


                            // An empty list shows the no-items text and removes the old rows, for
                            // example after the last item has been deleted.
                            if (mResponse.getResponse().getWishlist_items().size() == 0) {
                                mTextView_noOrder_toView.setVisibility(View.VISIBLE);
                                mLinearLayout_WishList_parent.removeAllViewsInLayout();
                            } else {
                                // Clears old rows first, so a reload after an add or delete does
                                // not append duplicates, and hides the no-items text of an earlier
                                // empty load.
                                mTextView_noOrder_toView.setVisibility(View.GONE);
                                mLinearLayout_WishList_parent.removeAllViewsInLayout();
                                // Each item adds two children in order: a header with date, name,
                                // cart and delete buttons, then a summary card with image, name,
                                // quantity and price. Three items thus give six children in the
                                // container.
                                for (int i = 0; i < mResponse.getResponse().getWishlist_items().size(); i++) {


                                    String Ordername = mResponse.getResponse().getWishlist_items().get(i).getProduct_name();
                                    String OrderDate = mResponse.getResponse().getWishlist_items().get(i).getAdded_at();
                                    String itemid = mResponse.getResponse().getWishlist_items().get(i).getWishlist_item_id();
                                    String product_type = mResponse.getResponse().getWishlist_items().get(i).getProduct_type();
                                    String product_id = mResponse.getResponse().getWishlist_items().get(i).getProduct_id();
                                    String has_Options = mResponse.getResponse().getWishlist_items().get(i).getHas_options();


                                    insertProductHead(OrderDate, Ordername, itemid, product_type, product_id, has_Options);
                                    String id = mResponse.getResponse().getWishlist_items().get(i).getProduct_id();
                                    String name = mResponse.getResponse().getWishlist_items().get(i).getProduct_name();
                                    String price = mResponse.getResponse().getWishlist_items().get(i).getPrice();
                                    String quantity = mResponse.getResponse().getWishlist_items().get(i).getQty();
                                    String imgurl = mResponse.getResponse().getWishlist_items().get(i).getProduct_image();


                                    insertWishlistSummary(id, name, price, quantity, imgurl, product_type, itemid);
                                }
                            }
                        }


                    } catch (Exception e) {
                        // This inner catch covers Gson parsing and row building; the outer one
                        // covers UTF-8 decoding and dialog dismissal.
                        MyApplication.getInstance().trackException(e);
                        CommonMethods.handleMyException(Activity_WishList.this);
                    }
                } catch (Exception e) {
                    MyApplication.getInstance().trackException(e);
                    CommonMethods.handleMyException(Activity_WishList.this);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                // On HTTP failure the dialog is closed and handleMyException is called; the add
                // and remove calls only log in this case.
                if (mProgressHUD.isShowing()) {
                    mProgressHUD.dismiss();
                }

                CommonMethods.handleMyException(Activity_WishList.this);
                CommonMethods.getInstance().e("", "Failure statusCode-> " + statusCode);
                CommonMethods.getInstance().e("", "Failure response-> " + errorResponse);
            }
        });
    }

    /**
     * Builds the clickable summary card for one item and appends it to the list container; a tap
     * opens the product page that matches the item's type. Columns split by weight: 0.3 image, 0.4
     * name and quantity, 0.3 price, summing to the weight sum of 1.0. Margins, paddings and
     * minimum sizes are in pixels, and text sizes are in sp.
     */
    private void insertWishlistSummary(String ProdID, String name, String price, String quantity, String imgurl, final String product_type, final String item_id) {

        LinearLayout parentOuter = new LinearLayout(Activity_WishList.this);
        LinearLayout.LayoutParams parentParamOuter = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        parentParamOuter.setMargins(0, 0, 0, 0);
        parentOuter.setMinimumHeight(150);
        parentOuter.setLayoutParams(parentParamOuter);
        parentOuter.setOrientation(LinearLayout.HORIZONTAL);
        parentOuter.setWeightSum(1.0f);
        // The outer wrapper is tagged with the bare product id; the click handler reads the inner
        // card's tag instead.
        parentOuter.setTag(ProdID);
        parentOuter.setBackgroundColor(getResources().getColor(R.color.orderscreen_bg));


        //header Parent
        final LinearLayout parent = new LinearLayout(Activity_WishList.this);
        LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        parentParam.setMargins(20, 5, 20, 20);
        parent.setMinimumHeight(150);
        parent.setLayoutParams(parentParam);
        parent.setPadding(15, 15, 15, 15);
        parent.setOrientation(LinearLayout.HORIZONTAL);
        parent.setWeightSum(1.0f);
        // Three fields joined by "/". The handler asks for positions 1, 2 and 3 as product id,
        // type and item id, so the tag "42/simple/7" opens the simple product page for product 42
        // with item 7.
        parent.setTag(ProdID + "/" + product_type + "/" + item_id);
        parent.setBackground(getResources().getDrawable(R.drawable.cart_row_item_shape));
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The connection is checked on each tap, not when the row was built.
                if (Webservices.isInternetOn(Activity_WishList.this)) {

                    String Tag = view.getTag().toString().trim();
                    CommonMethods.getInstance().e(">>>>>>>>>>>>>>>>>", "" + Tag);
                    String product_id = CommonMethods.getInstance().getMeNthParamInString(Tag, "/", 1);
                    String mproductType = CommonMethods.getInstance().getMeNthParamInString(Tag, "/", 2);
                    String item_id = CommonMethods.getInstance().getMeNthParamInString(Tag, "/", 3);


                    // Type names match regardless of case; a type not listed here makes the tap do
                    // nothing.
                    if (mproductType.equalsIgnoreCase("simple")) {

                        Intent it = new Intent(Activity_WishList.this, Activity_ProductDetail_simple.class);
                        it.putExtra("" + getResources().getString(R.string.category_id), product_id);
                        it.putExtra("" + getResources().getString(R.string.itemId), item_id);
                        startActivity(it);
                    } else if (mproductType.equalsIgnoreCase("grouped")) {
                        Intent it = new Intent(Activity_WishList.this, ActivityProductDetail_Grouped.class);
                        it.putExtra("" + getResources().getString(R.string.category_id), product_id);
                        it.putExtra("" + getResources().getString(R.string.itemId), item_id);
                        startActivity(it);
                    } else if (mproductType.equalsIgnoreCase("configurable")) {
                        Intent it = new Intent(Activity_WishList.this, Activity_ProductDetail_Configurable.class);
                        it.putExtra("" + getResources().getString(R.string.category_id), product_id);
                        it.putExtra("" + getResources().getString(R.string.itemId), item_id);
                        startActivity(it);
                    } else if (mproductType.equalsIgnoreCase("bundle")) {
                        Intent it = new Intent(Activity_WishList.this, Activity_ProductDetail_Bundle.class);
                        it.putExtra("" + getResources().getString(R.string.category_id), product_id);
                        it.putExtra("" + getResources().getString(R.string.itemId), item_id);
                        startActivity(it);
                    } else if (mproductType.equalsIgnoreCase("downloadable")) {
                        Intent it = new Intent(Activity_WishList.this, Activity_ProductDetail_Download.class);
                        it.putExtra("" + getResources().getString(R.string.category_id), product_id);
                        it.putExtra("" + getResources().getString(R.string.itemId), item_id);
                        startActivity(it);
                    } else if (mproductType.equalsIgnoreCase("virtual")) {
                        Intent it = new Intent(Activity_WishList.this, Activity_ProductDetail_virtual.class);
                        it.putExtra("" + getResources().getString(R.string.category_id), product_id);
                        it.putExtra("" + getResources().getString(R.string.itemId), item_id);
                        startActivity(it);
                    }
                } else {
                    CommonMethods.getInstance().displayAlertDialog(Activity_WishList.this, getResources().getString(R.string.internet_error), mParent);
                }
            }
        });

        //------------TOP IMAGE VIEW-------//
        LinearLayout RoundedParent = new LinearLayout(Activity_WishList.this);
        // A width of 0 with a weight lets LinearLayout give this column 30% of the card's inner
        // width.
        LinearLayout.LayoutParams parentParamRonded = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 0.3f);
        parentParamRonded.setMargins(0, 0, 0, 0);
        RoundedParent.setLayoutParams(parentParamRonded);
        RoundedParent.setOrientation(LinearLayout.VERTICAL);
        RoundedParent.setGravity(Gravity.CENTER);

        final Rounded_ImageView roundedImageview = new Rounded_ImageView(Activity_WishList.this);
        LinearLayout.LayoutParams imageParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        imageParam.setMargins(0, 0, 0, 0);
        roundedImageview.setMaxHeight(140);
        roundedImageview.setMaxWidth(140);
        roundedImageview.setMinimumHeight(140);
        roundedImageview.setMinimumWidth(140);
        roundedImageview.setPadding(0, 0, 0, 0);
        // This local image shows until ImageLoader takes over; because resetViewBeforeLoading is
        // set, the loader then shows its own placeholder while loading.
        roundedImageview.setImageDrawable(getResources().getDrawable(R.drawable.demo_img));
        roundedImageview.setScaleType(ImageView.ScaleType.FIT_CENTER);
        roundedImageview.setLayoutParams(imageParam);
        RoundedParent.addView(roundedImageview);
        // Every listener callback is empty, so loading success or failure changes nothing else in
        // the row.
        ImageLoader.getInstance().displayImage(imgurl, roundedImageview, options, new ImageLoadingListener() {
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
        parent.addView(RoundedParent);

        //---------MIDDLE TEXT PARENT----------//
        LinearLayout TextInfoParent = new LinearLayout(Activity_WishList.this);
        LinearLayout.LayoutParams parentParamTextInfo = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 0.4f);
        parentParamTextInfo.setMargins(0, 0, 0, 0);
        TextInfoParent.setLayoutParams(parentParamTextInfo);
        TextInfoParent.setOrientation(LinearLayout.VERTICAL);
        TextInfoParent.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);

        TextView tvTiltle = new TextView(Activity_WishList.this);
        LinearLayout.LayoutParams textParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvTiltle.setLayoutParams(textParam);
        tvTiltle.setPadding(10, 5, 10, 5);
        tvTiltle.setText(name);
        tvTiltle.setSingleLine(false);
        tvTiltle.setTextSize(13);
        tvTiltle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // Together with setSingleLine(false), this lets the name wrap onto at most two lines.
        tvTiltle.setMaxLines(2);
        tvTiltle.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        tvTiltle.setTextColor(getResources().getColor(R.color.app_textcolor));
        TextInfoParent.addView(tvTiltle);
        TextView tvQuantity = new TextView(Activity_WishList.this);
        LinearLayout.LayoutParams textParam1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvQuantity.setLayoutParams(textParam1);
        tvQuantity.setPadding(10, 5, 10, 5);
        // Quantity is shown exactly as received, with no label.
        tvQuantity.setText(quantity);
        tvQuantity.setSingleLine(true);
        tvQuantity.setTextSize(13);
        tvQuantity.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        tvQuantity.setTextColor(getResources().getColor(R.color.app_textcolor));
        TextInfoParent.addView(tvQuantity);
        parent.addView(TextInfoParent);

        LinearLayout PriceInfoParent = new LinearLayout(Activity_WishList.this);
        LinearLayout.LayoutParams parentParamPriceInfo = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 0.3f);
        parentParamTextInfo.setMargins(0, 0, 0, 0);
        PriceInfoParent.setLayoutParams(parentParamPriceInfo);
        PriceInfoParent.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        PriceInfoParent.setOrientation(LinearLayout.VERTICAL);
        TextView tv = new TextView(Activity_WishList.this);
        LinearLayout.LayoutParams textParam2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tv.setLayoutParams(textParam2);
        // Reads the currency symbol from preferences for each row and puts one space before the
        // price: symbol "$" and price "12.00" give "$ 12.00".
        tv.setText("" + SharedPreferencesHandler.getStringValues(Activity_WishList.this, getResources().getString(R.string.CurrencySymbol)) + " " + price);
        tv.setSingleLine(true);
        tv.setTextSize(13);
        tv.setPadding(15, 0, 15, 0);
        tv.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        tv.setTextColor(getResources().getColor(R.color.app_textcolor));
        PriceInfoParent.addView(tv);
        parent.addView(PriceInfoParent);
        // The card goes into the outer wrapper, and the wrapper is what the list container
        // receives.
        parentOuter.addView(parent);
        mLinearLayout_WishList_parent.addView(parentOuter);

    }

    /**
     * Builds the header row for one item, placed just above its summary card. It holds date and
     * name (weight 0.8), an add-to-cart button (0.15) and a delete button (0.05). Date and name
     * use priceColor and the delete box uses rightButtonColor, so getColors must have run first.
     */
    void insertProductHead(String orderdate, final String prod_name, final String item_id, final String product_type, final String product_id, final String hasOptions) {
        LinearLayout Subparent = new LinearLayout(Activity_WishList.this);
        LinearLayout.LayoutParams SubparentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        SubparentParam.setMargins(0, 20, 0, 0);
        Subparent.setLayoutParams(SubparentParam);
        Subparent.setPadding(15, 15, 15, 15);

        Subparent.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        Subparent.setOrientation(LinearLayout.HORIZONTAL);
        Subparent.setWeightSum(1.0f);
        Subparent.setBackgroundColor(getResources().getColor(R.color.orderscreen_bg));

        LinearLayout OrderIdParent = new LinearLayout(Activity_WishList.this);
        LinearLayout.LayoutParams OrderParam = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.8f);

        OrderIdParent.setLayoutParams(OrderParam);
        OrderIdParent.setOrientation(LinearLayout.VERTICAL);
        TextView tvOrderDate = new TextView(Activity_WishList.this);
        LinearLayout.LayoutParams OrderDateTextParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvOrderDate.setLayoutParams(OrderDateTextParam);
        tvOrderDate.setPadding(15, 5, 15, 5);
        tvOrderDate.setText(orderdate);
        tvOrderDate.setSingleLine(true);
        tvOrderDate.setTextSize(13);
        // Long dates end in an ellipsis instead of wrapping.
        tvOrderDate.setEllipsize(TextUtils.TruncateAt.END);
        tvOrderDate.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        tvOrderDate.setTextColor(Color.parseColor(priceColor));
        OrderIdParent.addView(tvOrderDate);


        TextView tvprodName = new TextView(Activity_WishList.this);
        LinearLayout.LayoutParams OrderIDTextParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvprodName.setLayoutParams(OrderIDTextParam);
        tvprodName.setPadding(15, 5, 15, 5);
        tvprodName.setText(prod_name);
        tvprodName.setSingleLine(true);
        tvprodName.setTextSize(13);
        tvprodName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvprodName.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        tvprodName.setTextColor(Color.parseColor(priceColor));
        OrderIdParent.addView(tvprodName);
        Subparent.addView(OrderIdParent);


        LinearLayout AddtocartParent = new LinearLayout(Activity_WishList.this);
        LinearLayout.LayoutParams AddtoCartParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.15f);
        AddtocartParent.setLayoutParams(AddtoCartParams);
        AddtocartParent.setOrientation(LinearLayout.VERTICAL);
        AddtocartParent.setGravity(Gravity.CENTER);


        ImageView ImgAddtoCart = new ImageView(Activity_WishList.this);
        LinearLayout.LayoutParams ImageCartParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ImgAddtoCart.setLayoutParams(ImageCartParam);
        ImgAddtoCart.setImageDrawable(getResources().getDrawable(R.drawable.addtocart));
        // Five fields joined by "/". The click handler cuts the name off first, as it may itself
        // hold a "/", and then reads positions 2 to 5, which are item id, type, product id and
        // has-options.
        ImgAddtoCart.setTag(prod_name + "/" + item_id + "/" + product_type + "/" + product_id + "/" + hasOptions);

        // Only a simple product without options goes straight to the cart, with quantity 1. A
        // simple product with options, and every other listed type, opens its product page with a
        // toast asking the user to pick options; an unlisted type does nothing.
        ImgAddtoCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String Tag = view.getTag().toString().substring(prod_name.length()).trim();
                CommonMethods.getInstance().e(">>>>>>>>>>>>>>>>>", "" + Tag);
                String item_id = CommonMethods.getInstance().getMeNthParamInString(Tag, "/", 2);
                String mproductType = CommonMethods.getInstance().getMeNthParamInString(Tag, "/", 3);
                String product_id = CommonMethods.getInstance().getMeNthParamInString(Tag, "/", 4);
                String hasOptions = CommonMethods.getInstance().getMeNthParamInString(Tag, "/", 5);


                // The tag is parsed before this check, so it is parsed on offline taps too.
                if (Webservices.isInternetOn(Activity_WishList.this)) {
                    if (mproductType.equalsIgnoreCase("simple")) {

                        // Only the value "1" (any case) counts as having options; any other value,
                        // such as "0", adds the item to the cart directly.
                        if (hasOptions.equalsIgnoreCase("1")) {

                            Intent it = new Intent(Activity_WishList.this, Activity_ProductDetail_simple.class);
                            it.putExtra("" + getResources().getString(R.string.category_id), product_id);
                            it.putExtra("" + getResources().getString(R.string.itemId), item_id);
                            startActivity(it);
                            CommonMethods.getInstance().DisplayToast(Activity_WishList.this, getResources().getString(R.string.selectoptions));
                        } else {
                            // Quantity is always 1 when adding from this screen.
                            AddToCartwishlist(item_id, 1);
                        }
                    } else if (mproductType.equalsIgnoreCase("grouped")) {
                        Intent it = new Intent(Activity_WishList.this, ActivityProductDetail_Grouped.class);
                        it.putExtra("" + getResources().getString(R.string.category_id), product_id);
                        it.putExtra("" + getResources().getString(R.string.itemId), item_id);
                        startActivity(it);
                        CommonMethods.getInstance().DisplayToast(Activity_WishList.this, getResources().getString(R.string.selectoptions));
                    } else if (mproductType.equalsIgnoreCase("configurable")) {
                        Intent it = new Intent(Activity_WishList.this, Activity_ProductDetail_Configurable.class);
                        it.putExtra("" + getResources().getString(R.string.category_id), product_id);
                        it.putExtra("" + getResources().getString(R.string.itemId), item_id);
                        startActivity(it);
                        CommonMethods.getInstance().DisplayToast(Activity_WishList.this, getResources().getString(R.string.selectoptions));
                    } else if (mproductType.equalsIgnoreCase("bundle")) {
                        Intent it = new Intent(Activity_WishList.this, Activity_ProductDetail_Bundle.class);
                        it.putExtra("" + getResources().getString(R.string.category_id), product_id);
                        it.putExtra("" + getResources().getString(R.string.itemId), item_id);
                        startActivity(it);
                        CommonMethods.getInstance().DisplayToast(Activity_WishList.this, getResources().getString(R.string.selectoptions));
                    } else if (mproductType.equalsIgnoreCase("downloadable")) {
                        Intent it = new Intent(Activity_WishList.this, Activity_ProductDetail_Download.class);
                        it.putExtra("" + getResources().getString(R.string.category_id), product_id);
                        it.putExtra("" + getResources().getString(R.string.itemId), item_id);
                        startActivity(it);
                        CommonMethods.getInstance().DisplayToast(Activity_WishList.this, getResources().getString(R.string.selectoptions));
                    } else if (mproductType.equalsIgnoreCase("virtual")) {
                        Intent it = new Intent(Activity_WishList.this, Activity_ProductDetail_virtual.class);
                        it.putExtra("" + getResources().getString(R.string.category_id), product_id);
                        it.putExtra("" + getResources().getString(R.string.itemId), item_id);
                        startActivity(it);
                        CommonMethods.getInstance().DisplayToast(Activity_WishList.this, getResources().getString(R.string.selectoptions));
                    }
                } else {
                    CommonMethods.getInstance().displayAlertDialog(Activity_WishList.this, getResources().getString(R.string.internet_error), mParent);
                }

            }
        });

        AddtocartParent.addView(ImgAddtoCart);


        Subparent.addView(AddtocartParent);


        LinearLayout DeleteProductParent = new LinearLayout(Activity_WishList.this);
        // The 0.05 weight plus 10 px margins and padding keep the delete box narrow beside the
        // 0.15 cart column.
        LinearLayout.LayoutParams DeleteParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.05f);
        DeleteParams.setMargins(10, 10, 10, 10);
        DeleteProductParent.setLayoutParams(DeleteParams);
        DeleteProductParent.setGravity(Gravity.CENTER);
        DeleteProductParent.setPadding(10, 10, 10, 10);
        DeleteProductParent.setBackgroundColor(Color.parseColor(rightButtonColor));

        final ImageView ImgDelete = new ImageView(Activity_WishList.this);
        LinearLayout.LayoutParams ImageViewParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        ImgDelete.setLayoutParams(ImageViewParam);
        // The tag holds only the wish list item id, which removeItemfromwishlist sends as
        // wishlist_item_id.
        ImgDelete.setTag(item_id);
        ImgDelete.setImageDrawable(getResources().getDrawable(R.drawable.delete_btn));
        ImgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the connection is checked; no confirmation is asked before the remove
                // request goes out.
                if (Webservices.isInternetOn(Activity_WishList.this)) {
                    removeItemfromwishlist(ImgDelete.getTag().toString());
                } else {
                    CommonMethods.getInstance().displayAlertDialog(Activity_WishList.this, getResources().getString(R.string.internet_error), mParent);
                }

            }
        });


        DeleteProductParent.addView(ImgDelete);

        Subparent.addView(DeleteProductParent);

        // Added before the summary card, because getWishList calls this method first for each
        // item.
        mLinearLayout_WishList_parent.addView(Subparent);

    }

    /**
     * Posts one wish list item to the cart with the given quantity, the stored customer and quote
     * ids, and the store and currency. The reply is first read as plain JSON to catch a "fail"
     * result, whose message is shown; only otherwise is it parsed into the typed response.
     */
    void AddToCartwishlist(String item_Id, int qty) {


        try {
            mProgressHUD = ProgressHUD.show(Activity_WishList.this, true, false, this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        APIHandler handler = APIHandler.getInstance();
        RequestParams param = new RequestParams();
        param.add("item_id", item_Id);
        // qty is sent as text, so 1 becomes "1".
        param.add("qty", "" + qty);
        param.add("cust_id", SharedPreferencesHandler.getStringValues(Activity_WishList.this, getResources().getString(R.string.CustomerID)));
        param.add("quote_id", SharedPreferencesHandler.getStringValues(Activity_WishList.this, getResources().getString(R.string.quoteID)));
        param.add("salt", "YOUR_API_SALT");
        String cstore = SharedPreferencesHandler.getStringValues(Activity_WishList.this, getResources().getString(R.string.cstore));
        String ccurency = SharedPreferencesHandler.getStringValues(Activity_WishList.this, getResources().getString(R.string.ccurrency));
        param.add("cstore", cstore);
        param.add("ccurrency", ccurency);
        CommonMethods.getInstance().e("", "ad dWItemToCart API-> " + WebServices_Url.WebServiceUrl + "addWItemToCart");
        CommonMethods.getInstance().e("", "addWItemToCart Params-> " + param);

        handler.post(WebServices_Url.WebServiceUrl + "addWItemToCart", param, new APIResponseInterface() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                CommonMethods.getInstance().e("", "statusCode-> " + statusCode);
                CommonMethods.getInstance().e("", "response-> " + response);

                // Closed before parsing, so a following getWishList can store a new dialog in the
                // same field.
                if (mProgressHUD.isShowing()) {
                    mProgressHUD.dismiss();
                }

                try {
                    String responseString = new String(response, "UTF-8");
                    CommonMethods.getInstance().e("", "response digibaneh string ->  " + responseString);

                    try {

                        JSONObject mJsonObj = new JSONObject(responseString);
                        // The key name comes from SliderCategoryConst; getJSONObject throws when
                        // it is absent, and the catch below reports that.
                        JSONObject mJsonReturnObj = mJsonObj.getJSONObject(SliderCategoryConst.getinstance().returnCode);


                        // The value is discarded, but getString throws when "result" is missing,
                        // which sends control to the catch below.
                        mJsonReturnObj.getString("result");
                        String resultText = mJsonReturnObj.getString("resultText");

                        // Only "fail" (any case) takes this branch; any other text, including
                        // "success", goes on to the typed parse below.
                        if (resultText != null && resultText.equalsIgnoreCase("fail")) {
                            try {
                                JSONObject responsetext = mJsonObj.getJSONObject("response");
                                String msg = responsetext.getString("msg");


                                // A deactivated cart clears the stored quote id and sets the
                                // stored cart count to 0, so the next add starts without the old
                                // quote. The server's message is shown either way.
                                if (msg.contains("Cart is de-activated.")) {
                                    CommonMethods.getInstance().e(">>>>>>>>>>>>>>>>", ">>>>>>>>>>>" + responsetext);
                                    SharedPreferencesHandler.setStringValues(Activity_WishList.this, getResources().getString(R.string.quoteID), null);
                                    SharedPreferencesHandler.setIntValues(Activity_WishList.this, getResources().getString(R.string.cartCount), 0);
                                }
                                CommonMethods.getInstance().displayAlertDialog(Activity_WishList.this, msg, mParent);
                            } catch (Exception e) {
                                MyApplication.getInstance().trackException(e);
                                // Reached when "response" or its "msg" field is missing; a generic
                                // API error is shown instead.
                                CommonMethods.getInstance().displayAlertDialog(Activity_WishList.this, getResources().getString(R.string.api_error), mParent);
                            }

                        } else {

                            gson = new Gson();
                            mAddtoCartResponse = gson.fromJson(responseString, AddtoCartwishlist_APiResponse.class);

                            // Needs result 1 and the text "success"; any other pair passes
                            // silently, with no toast and no reload.
                            if (mAddtoCartResponse.getReturnCode().getResult() == 1 && mAddtoCartResponse.getReturnCode().getResultText().equalsIgnoreCase("success")) {
                                // The reload starts at once; the toast and the preference writes
                                // below run without waiting for it.
                                getWishList();
                                CommonMethods.getInstance().DisplayToast(Activity_WishList.this, mAddtoCartResponse.getResponse().getMsg());

                                // The quote id is stored only when non-empty, so an empty value
                                // keeps the previous id.
                                if (mAddtoCartResponse.getResponse().getQuote_id() != null && !mAddtoCartResponse.getResponse().getQuote_id().equalsIgnoreCase("")) {
                                    SharedPreferencesHandler.setStringValues(Activity_WishList.this, getResources().getString(R.string.quoteID), mAddtoCartResponse.getResponse().getQuote_id());
                                }

                                // A count of 0 is not written, so the stored count keeps its last
                                // value.
                                if (mAddtoCartResponse.getResponse().getQuote_count() != (0)) {
                                    SharedPreferencesHandler.setIntValues(Activity_WishList.this, getResources().getString(R.string.cartCount), mAddtoCartResponse.getResponse().getQuote_count());
                                }

                                // Tells the activity that opened this screen that the cart
                                // changed; the caller receives it when this screen finishes.
                                Intent returnIntent = new Intent();
                                returnIntent.putExtra("result", "1");
                                setResult(RESULT_OK, returnIntent);
                            }


                        }
                    } catch (Exception e) {
                        MyApplication.getInstance().trackException(e);
                        CommonMethods.handleMyException(Activity_WishList.this);
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    MyApplication.getInstance().trackException(e);
                    CommonMethods.handleMyException(Activity_WishList.this);
                    e.printStackTrace();

                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                // On failure the dialog closes and the error is only logged; the user sees no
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
     * Posts the removal of one wish list item by its item id. As in AddToCartwishlist, the reply
     * is checked for a "fail" result in plain JSON before the typed parse.
     */
    void removeItemfromwishlist(String item_Id) {
        try {
            mProgressHUD = ProgressHUD.show(Activity_WishList.this, true, false, this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        APIHandler handler = APIHandler.getInstance();
        RequestParams param = new RequestParams();

        // Sent as wishlist_item_id, while the add call sends the same kind of id as item_id.
        param.add("wishlist_item_id", item_Id);
        param.add("cust_id", SharedPreferencesHandler.getStringValues(Activity_WishList.this, getResources().getString(R.string.CustomerID)));
        param.add("salt", "YOUR_API_SALT");

        String cstore = SharedPreferencesHandler.getStringValues(Activity_WishList.this, getResources().getString(R.string.cstore));
        String ccurency = SharedPreferencesHandler.getStringValues(Activity_WishList.this, getResources().getString(R.string.ccurrency));
        param.add("cstore", cstore);
        param.add("ccurrency", ccurency);

        CommonMethods.getInstance().e("", "removeWishListItem API-> " + WebServices_Url.WebServiceUrl + "removeWishListItem");
        CommonMethods.getInstance().e("", "removeWishListItem Params-> " + param);

        handler.post(WebServices_Url.WebServiceUrl + "removeWishListItem", param, new APIResponseInterface() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                CommonMethods.getInstance().e("", "statusCode-> " + statusCode);
                CommonMethods.getInstance().e("", "response-> " + response);


                if (mProgressHUD.isShowing()) {
                    mProgressHUD.dismiss();
                }

                try {
                    String responseString = new String(response, "UTF-8");
                    CommonMethods.getInstance().e("", "response digibaneh string ->  " + responseString);

                    try {

                        JSONObject mJsonObj = new JSONObject(responseString);
                        JSONObject mJsonReturnObj = mJsonObj.getJSONObject(SliderCategoryConst.getinstance().returnCode);


                        mJsonReturnObj.getString("result");
                        String resultText = mJsonReturnObj.getString("resultText");

                        if (resultText != null && resultText.equalsIgnoreCase("fail")) {
                            // Here "response" is read as a plain string and shown as it is,
                            // whereas the add path reads a msg field inside a response object.
                            String responsetext = mJsonObj.getString("response");
                            CommonMethods.getInstance().displayAlertDialog(Activity_WishList.this, responsetext, mParent);
                        } else {
                            gson = new Gson();
                            mRemovefromwishResponse = gson.fromJson(responseString, removeFromWishList_APiResponse.class);
                            if (mRemovefromwishResponse.getReturnCode().getResult() == 1 && mRemovefromwishResponse.getReturnCode().getResultText().equalsIgnoreCase("success")) {
                                // On success the list reloads, an OK result with "result"="1" is
                                // set, and the server's response text is shown as a toast.
                                getWishList();
                                Intent returnIntent = new Intent();
                                returnIntent.putExtra("result", "1");
                                setResult(RESULT_OK, returnIntent);
                                CommonMethods.getInstance().DisplayToast(Activity_WishList.this, mRemovefromwishResponse.getResponse());
                            }
                        }
                    } catch (Exception e) {
                        MyApplication.getInstance().trackException(e);
                        CommonMethods.handleMyException(Activity_WishList.this);
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    MyApplication.getInstance().trackException(e);
                    CommonMethods.handleMyException(Activity_WishList.this);
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                if (mProgressHUD.isShowing()) {
                    mProgressHUD.dismiss();
                }

                CommonMethods.getInstance().e("", "Failure statusCode-> " + statusCode);
                CommonMethods.getInstance().e("", "Failure response-> " + errorResponse);


            }
        });
    }

    /**
     * Runs when the user cancels the progress dialog, since every request here passes this
     * activity as its cancel listener. Nothing cancels the request itself, so its callback still
     * runs later.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        mProgressHUD.dismiss();

    }

    public static View getToolbarLogoIcon(Toolbar toolbar) {
        //check if contentDescription previously was set
        boolean hadNoContentDescription = android.text.TextUtils.isEmpty(toolbar.getLogoDescription());
        // hadNoContentDescription is true when the description is empty, and only then is
        // the "logoContentDescription" placeholder used.
        String contentDescription = String.valueOf(!hadNoContentDescription ? toolbar.getLogoDescription() : "logoContentDescription");
        toolbar.setLogoDescription(contentDescription);
        ArrayList<View> potentialViews = new ArrayList<View>();
        //find the view based on it's content description, set programatically or with android:contentDescription
        toolbar.findViewsWithText(potentialViews, contentDescription, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        View logoIcon = null;
        // When several views carry the same description, the first one found is returned; with no
        // match the result stays null. For example, with no description set, the logo gets
        // "logoContentDescription", the search runs, and the description is then set back to null.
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
        // Sets the five bound view fields back to null, after the framework's own teardown in
        // super.onDestroy.
        ButterKnife.unbind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();


        // Reports a screen view on every resume, including returns from product pages.
        MyApplication.getInstance().trackScreenView("Activity_Wishlist");


    }


    /**
     * Reads the theme colour strings into fields and tints the no-items text and the wish list
     * title with rightButtonColor. It touches bound views, so it must run after ButterKnife.bind.
     */
    public void getColors() {

        colorPrimary = SharedPreferencesHandler.getStringValues(this, getString(R.string.colorPrimary));
        colorPrimaryDark = SharedPreferencesHandler.getStringValues(this, getString(R.string.colorPrimaryDark));
        priceColor = SharedPreferencesHandler.getStringValues(this, getString(R.string.pricecolor));
        rightButtonColor = SharedPreferencesHandler.getStringValues(this, getString(R.string.rightButtonColor));

        mTextView_noOrder_toView.setTextColor(Color.parseColor(rightButtonColor));
        txt_wishlist.setTextColor(Color.parseColor(rightButtonColor));
    }

    /**
     * TargetApi allows the call to setLayoutDirection, added in API 17, and the SDK check keeps it
     * from running on older devices, where the layout stays left to right.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void forceRTLIfSupported() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
    }
}
