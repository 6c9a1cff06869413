/*
 * Shows a two-column grid of products fetched page by page from the web service, either for a
 * category id or for a named listing type. onCreateView reads the arguments and starts the first
 * request. getProductList or getViewMoreList then runs an AsyncTask that builds the URL, parses
 * the JSON reply into ProductListModel entries appended to mProductList, and creates or refreshes
 * the adapter. The scroll listener asks for the next page once the last item is on screen and the
 * reply said more is "1"; the loading flag holds back a second request until the current one is
 * applied. Choosing a sort order in the popup drops the list and restarts from page 1.
 */
package com.zaltato.greatdeals.activity.product_list;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.greatdeals.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.zaltato.greatdeals.API.Webservices;
import com.zaltato.greatdeals.API.productListingApi.ProductListConst;
import com.zaltato.greatdeals.API.productListingApi.ProductListModel;
import com.zaltato.greatdeals.API.sliderMenuApi.SliderCategoryModel;
import com.zaltato.greatdeals.GoogleAnalytics.MyApplication;
import com.zaltato.greatdeals.customClasses.ProgressHUD;
import com.zaltato.greatdeals.customClasses.SharedPreferencesHandler;
import com.zaltato.greatdeals.model.OrdersDetailModel;
import com.zaltato.greatdeals.recyclerAdapter.ProductListRecyclerView;
import com.zaltato.greatdeals.utils.CommonMethods;
import com.zaltato.greatdeals.utils.Settings;
import com.zaltato.greatdeals.utils.WebServices_Url;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as its own click listener for the two header texts and as the cancel listener handed to the
 * progress HUD.
 */
public class ProductListFragment extends Fragment implements ProductListRecyclerView.ProductViewListener, View.OnClickListener, DialogInterface.OnCancelListener {
    /**
     * Inflated layout root; it is also passed to displayAlertDialog when the last page has been
     * reached.
     */
    View rootView = null;
    /**
     * Header text shown in mFilterBy for a listing-type screen, read from the "title" argument.
     */
    String title;
    /**
     * The bound view fields are filled by ButterKnife.bind in onCreateView and nulled by unbind in
     * onDestroyView, so they are valid only between those calls.
     */
    @Bind(R.id.productlist_recycler)
    RecyclerView mRecyclerView;
    @Bind(R.id.orderby)
    TextView mOrderBy;
    @Bind(R.id.filterby)
    TextView mFilterBy;
    @Bind(R.id.LinearLayout_productlist)
    LinearLayout mLinearLayout_productlist;
    @Bind(R.id.LinearLayout_NoProduct_found)
    LinearLayout mLinearLayout_NoProduct_found;

    /**
     * Holds this fragment once onCreateView has run. Each request's onPreExecute passes it to
     * ProgressHUD.show, so cancelling the HUD reaches onCancel.
     */
    DialogInterface.OnCancelListener onCancelListener;
    /**
     * Created by the first reply that yields products. It is set back to null when the sort order
     * changes, so the next reply builds a fresh adapter.
     */
    ProductListRecyclerView mRecyclerAdapter;
    private ProgressHUD mProgressHUD;
    /**
     * Set to true after each parsed reply has been applied to the adapter.
     */
    private boolean torefresh = false;
    /**
     * Sort key sent as the sort parameter. It stays empty until the user picks an order, which
     * gives an empty sort value in the URL.
     */
    private String sort_by = "";
    /**
     * One-based page number. It is incremented before each scroll-triggered request and reset to 1
     * when the sort changes.
     */
    int mPageId = 1;
    /**
     * mCatId selects the category request and takes priority over mType; mDrawerItem is the
     * category name shown in mFilterBy.
     */
    String mCatId, mType, mDrawerItem;
    OrdersDetailModel obj;
    /**
     * All products received so far across pages. Replies append to it, and a sort change sets it
     * to null so the next reply starts a new list.
     */
    private List<ProductListModel> mProductList = new ArrayList<>();
    /**
     * Paging flag from the last successful reply; only "1" lets scrolling request another page.
     */
    String more = "";
    /**
     * Dialog built and shown by SelectSortMenu.
     */
    AlertDialog mDialog;
    /**
     * True when no scroll-triggered request is pending. The scroll listener clears it before
     * requesting, and every onPostExecute that still has its view sets it back.
     */
    private boolean loading = true;
    /**
     * Layout manager counts, refreshed on each scroll event.
     */
    int visibleItemCount, totalItemCount, pastVisiblesItems;
    /**
     * Grid layout manager, held as its superclass LinearLayoutManager; the scroll listener calls
     * findFirstVisibleItemPosition on it.
     */
    LinearLayoutManager llm = null;
    /**
     * Group from the most recent sort popup. It is null until that popup is first opened; after
     * that, each reply re-applies the saved choice to it.
     */
    RadioGroup radioGroup = null;

    /**
     * Colour strings read from shared preferences in getColors and handed to Color.parseColor,
     * which throws IllegalArgumentException for text it cannot parse.
     */
    private String rightButtonColor;
    private String colorPrimaryDark;
    private String colorPrimary;
    private String priceColor;

    /**
     * Returns a fragment with no arguments. The caller must supply them with setArguments before
     * onCreateView, or both mCatId and mType stay null and nothing is requested.
     */
    public static ProductListFragment newInstance() {
        ProductListFragment productList = new ProductListFragment();
        if (productList == null) {
            CommonMethods.getInstance().e("", "ProductListFragment is null");
        }
        return productList;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The image options are built once per instance. They show the logo while loading, for an
        // empty URI and on failure, cache on disk, and decode with power-of-two down-sampling into
        // RGB_565 (2 bytes per pixel instead of 4 for ARGB_8888). Images then fade in over 1000
        // ms.
        if (options == null) {
            options = new DisplayImageOptions.Builder()
                    .showImageForEmptyUri(R.drawable.logo)
                    .showImageOnFail(R.drawable.logo)
                    .showImageOnLoading(R.drawable.logo)
                    .resetViewBeforeLoading(true)
                    .cacheOnDisk(true)
                    .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .considerExifParams(true)
                    .displayer(new FadeInBitmapDisplayer(1000))
                    .build();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout must be inflated and bound before getColors and initView, because both
        // dereference the bound views.
        rootView = inflater.inflate(R.layout.fragment_productlist, container, false);
        ButterKnife.bind(this, rootView);
        getColors();
        initView();
        // Assigned before any request is started below, because onPreExecute reads this field when
        // showing the HUD.
        onCancelListener = this;
        // Without arguments, getArguments() returns null and the NullPointerException is caught
        // here. Every key then stays null, so no request is made below. The keys themselves are
        // resource strings.
        try {
            mCatId = getArguments().getString(getActivity().getResources().getString(R.string.category_id));
            mType = getArguments().getString(getActivity().getResources().getString(R.string.type));
            title = getArguments().getString("title");
            mDrawerItem = getArguments().getString(getActivity().getResources().getString(R.string.category_name));

            CommonMethods.getInstance().e("", "mCatId acmestore ProductListFragment->" + mCatId);
            CommonMethods.getInstance().e("", "mType acmestore ProductListFragment->" + mType);
            CommonMethods.getInstance().e("", "mType acmestore ProductListFragment->" + mDrawerItem);
        } catch (Exception e) {
            CommonMethods.getInstance().e("", "Exception-> " + e.getMessage());
        }
        // A category id wins over a listing type: with both present, only getProductList runs.
        // callaPI repeats these same branches after a sort change.
        if (mCatId != null) {
            if (Webservices.isInternetOn(getActivity())) {
                getProductList(mPageId);
                mFilterBy.setText(mDrawerItem);
            } else
                CommonMethods.getInstance().DisplayToast(getActivity(), getActivity().getResources().getString(R.string.internet_error));
        } else if (mType != null) {
            if (Webservices.isInternetOn(getActivity())) {
                getViewMoreList(mType, mPageId);
                if (title != null)
                    mFilterBy.setText(title);
            } else
                CommonMethods.getInstance().DisplayToast(getActivity(), getActivity().getResources().getString(R.string.internet_error));
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        ButterKnife.unbind(this);
        super.onDestroyView();
    }

    /**
     * Sets up the two-column grid and the scroll listener that drives paging. It needs the bound
     * views, so it runs after ButterKnife.bind.
     */
    void initView() {
        mOrderBy.setOnClickListener(this);
        mFilterBy.setOnClickListener(this);
        mRecyclerView.setHasFixedSize(true);
        llm = new GridLayoutManager(getActivity(), 2);
        mRecyclerView.setLayoutManager(llm);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                visibleItemCount = llm.getChildCount();
                totalItemCount = llm.getItemCount();
                pastVisiblesItems = llm.findFirstVisibleItemPosition();
                // Paging fires when the last adapter item is on screen. Example: 6 children
                // visible, the first at position 14, 20 items in total gives 6 + 14 = 20 >= 20.
                if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                    if (loading) {
                        // Clearing loading first makes later scroll events ignore the bottom until
                        // onPostExecute sets it true again, so reaching the bottom once yields at
                        // most one request.
                        loading = false;
                        CommonMethods.getInstance().e("...", "Last Item Wow !");
                        // Do pagination.. i.e. fetch new data
                        if (more.equalsIgnoreCase("1")) {
                            if (Webservices.isInternetOn(getActivity())) {
                                if (mCatId != null) {
                                    // The pre-increment stores the new page before the request, so
                                    // page 1 is followed by page 2. The category path again takes
                                    // priority over the listing type.
                                    getProductList(++mPageId);
                                } else if (mType != null) {
                                    getViewMoreList(mType, ++mPageId);
                                }
                            } else
                                CommonMethods.getInstance().DisplayToast(getActivity(), getActivity().getResources().getString(R.string.internet_error));
                        } else {
                            CommonMethods.getInstance().displayAlertDialog(getActivity(), getActivity().getResources().getString(R.string.nomoreitems), rootView);
                        }
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

    }

    /**
     * Required by ProductViewListener; a product tap produces no action in this fragment.
     */
    @Override
    public void onProductClick(ProductListModel obj) {
    }

    /**
     * Fetches one page of the category in mCatId with the current sort_by and appends its
     * products. The task is stored in Settings.mAsynctask and started through
     * CommonMethods.runonAsynTask, not executed here.
     */
    void getProductList(final int pageId) {
        Settings.mAsynctask = new AsyncTask<String, Void, String>() {
            @Override
            protected void onPreExecute() {
                try {
                    // Any exception from showing the HUD is printed, and the request carries on.
                    mProgressHUD = ProgressHUD.show(getActivity(), true, false, onCancelListener);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                super.onPreExecute();
            }

            @Override
            protected String doInBackground(String... params) {
                String s = null;
                try {

                    // Store and currency codes are read from shared preferences on every request,
                    // so a change to either applies to the next page fetched.
                    String cstore = SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getResources().getString(R.string.cstore));
                    String ccurency = SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getResources().getString(R.string.ccurrency));
                    // Query built from the category id, the one-based page, the sort key and the
                    // store settings. Example: the second page sorted by price ascending carries
                    // page_id=2&sort=price_asc.
                    String url = WebServices_Url.WebServiceUrl + "productlist?cat_id=" + mCatId + "&page_id=" + String.valueOf(pageId) + "&sort=" + sort_by + "&salt=SALT_PLACEHOLDER&cstore=" + cstore + "&ccurrency=" + ccurency;
                    CommonMethods.getInstance().e("ProductList", "URL->> " + url);
                    // A network exception is tracked and logged and leaves s null. onPostExecute
                    // treats null or empty as a failure and shows the error dialog.
                    s = Webservices.ApiCallGet(url, getActivity());
                    CommonMethods.getInstance().e("ProductList", "ProductList->> " + s);
                } catch (final Exception e) {
                    MyApplication.getInstance().trackException(e);
                    CommonMethods.getInstance().e("", "ProductList Error->" + e.getMessage());
                }
                return s;
            }


            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                // The screen was left before the reply came: its views are unbound.
                if (getView() == null)
                    return;
                // Only a non-empty body is parsed. Anything else goes to the last else branch,
                // which resets loading, hides the HUD and shows the error dialog.
                if (result != null && result.length() > 0) {
                    SliderCategoryModel model = new SliderCategoryModel();
                    // A sort change sets mProductList to null, so the first reply after it starts
                    // a fresh list here.
                    if (mProductList == null) {
                        mProductList = new ArrayList<>();
                    }
                    try {
                        // A missing key or malformed JSON throws JSONException into the catch
                        // below, which shows the error dialog. Products added before the failure
                        // stay in the list.
                        JSONObject mJsonObj = new JSONObject(result);
                        JSONObject mJsonReturnObj = mJsonObj.getJSONObject(ProductListConst.getinstance().returnCode);
                        String Jsonresult = mJsonReturnObj.getString(ProductListConst.getinstance().result);
                        String resultText = mJsonReturnObj.getString(ProductListConst.getinstance().resultText);

                        ProductListModel productModelObj = null;
                        if (productModelObj == null) {
                            productModelObj = new ProductListModel();
                        }
                        // Success needs result "1" and resultText "success", both compared
                        // ignoring case. Otherwise the error dialog is shown and nothing is added.
                        if (Jsonresult != null && Jsonresult.equalsIgnoreCase("1") && (resultText != null && resultText.equalsIgnoreCase("success"))) {

                            CommonMethods.getInstance().e("", "resultText->> " + resultText + "  result--> " + Jsonresult);

                            JSONObject mJsonResponseObj = mJsonObj.getJSONObject(ProductListConst.getinstance().response);
                            // Kept in the field so the scroll listener can decide whether to ask
                            // for another page.
                            more = mJsonResponseObj.getString(ProductListConst.getinstance().more);
                            String currency_symbol = mJsonResponseObj.getString(ProductListConst.getinstance().currency_symbol);

                            CommonMethods.getInstance().e("", "More-> " + more + " currency_symbol " + currency_symbol);

                            JSONArray mProductArray = mJsonResponseObj.getJSONArray(ProductListConst.getinstance().product);
                            CommonMethods.getInstance().e("", "size of product array-> " + mProductArray.length());
                            // An empty page shows the no-products panel and makes the sort header
                            // unclickable; a non-empty one shows the list panel.
                            if (mProductArray != null && mProductArray.length() > 0) {

                                mLinearLayout_NoProduct_found.setVisibility(View.GONE);
                                mLinearLayout_productlist.setVisibility(View.VISIBLE);

                                int size = mProductArray.length();
                                for (int i = 0; i < size; i++) {
                                    productModelObj = new ProductListModel();
                                    JSONObject mInternalObj = mProductArray.getJSONObject(i);
                                    String product_id = mInternalObj.getString(ProductListConst.getinstance().product_id);
                                    String type_id = mInternalObj.getString(ProductListConst.getinstance().type_id);
                                    String name = mInternalObj.getString(ProductListConst.getinstance().name);
                                    String final_price = mInternalObj.getString(ProductListConst.getinstance().final_price);
                                    String price = mInternalObj.getString(ProductListConst.getinstance().price);
                                    String image = mInternalObj.getString(ProductListConst.getinstance().image);
                                    String in_stock = mInternalObj.getString(ProductListConst.getinstance().in_stock);
                                    String created = mInternalObj.getString(ProductListConst.getinstance().created);
                                    String rating = mInternalObj.getString(ProductListConst.getinstance().rating);
                                    String price_html = mInternalObj.getString(ProductListConst.getinstance().price_html);

                                    String final_disc = mInternalObj.getString(ProductListConst.getinstance().final_disc);

                                    // For every field except price_html, the text "null" (what
                                    // getString gives for a JSON null) is replaced by a default:
                                    // "0" for ids, prices, discount and rating, and "" for the
                                    // text fields. Example: "product_id": null is stored as "0".
                                    if (more == null || more.equalsIgnoreCase("null")) {
                                        more = "";
                                    }
                                    productModelObj.setMore(more);

                                    if (currency_symbol == null || currency_symbol.equalsIgnoreCase("null")) {
                                        currency_symbol = "";
                                    }
                                    productModelObj.setCurrency_symbol(currency_symbol);

                                    if (product_id == null || product_id.equalsIgnoreCase("null")) {
                                        product_id = "0";
                                    }
                                    productModelObj.setProduct_id(product_id);

                                    if (type_id == null || type_id.equalsIgnoreCase("null")) {
                                        type_id = "";
                                    }
                                    productModelObj.setType_id(type_id);
                                    if (name == null || name.equalsIgnoreCase("null")) {
                                        name = "";
                                    }
                                    productModelObj.setName(name);
                                    if (final_price == null || final_price.equalsIgnoreCase("null")) {
                                        final_price = "0";
                                    }
                                    productModelObj.setFinal_price(final_price);

                                    if (price == null || price.equalsIgnoreCase("null")) {
                                        price = "0";
                                    }
                                    productModelObj.setPrice(price);

                                    if (final_disc == null || final_disc.equalsIgnoreCase("null")) {
                                        final_disc = "0";
                                    }
                                    productModelObj.setFinal_disc(final_disc);

                                    if (image == null || image.equalsIgnoreCase("null")) {
                                        image = "";
                                    }
                                    productModelObj.setImage(image);
                                    if (in_stock == null || in_stock.equalsIgnoreCase("null")) {
                                        in_stock = "";
                                    }
                                    productModelObj.setIn_stock(in_stock);
                                    if (created == null || created.equalsIgnoreCase("null")) {
                                        created = "";
                                    }
                                    productModelObj.setCreated(created);
                                    if (rating == null || rating.equalsIgnoreCase("null")) {
                                        rating = "0";
                                    }
                                    productModelObj.setRating(rating);
                                    if (price_html != null && price_html.equalsIgnoreCase("null")) {
                                    }
                                    // price_html is stored exactly as received.
                                    productModelObj.setPrice_html(price_html);

                                    // Appending keeps earlier pages, so page 2's products follow
                                    // page 1's in the grid.
                                    mProductList.add(productModelObj);
                                }

                            } else {
                                mOrderBy.setClickable(false);
                                mLinearLayout_NoProduct_found.setVisibility(View.VISIBLE);
                                mLinearLayout_productlist.setVisibility(View.GONE);
                                CommonMethods.getInstance().e("", "No Product acmestore this list");
                            }
                        } else {
                            CommonMethods.getInstance().e("", "Category API fails to load");
                            handleMyException(getActivity());
                        }
                    } catch (Exception e) {
                        MyApplication.getInstance().trackException(e);
                        handleMyException(getActivity());
                        e.printStackTrace();
                        CommonMethods.getInstance().e("", "Exception--------" + e.getMessage());
                    }
                    // Reset after every parsed reply, failed ones included, so the next scroll to
                    // the bottom can try again.
                    loading = true;
                    // Dismissed only if the HUD still reports showing; onCancel may already have
                    // dismissed it.
                    if (mProgressHUD.isShowing()) {
                        mProgressHUD.dismiss();
                    }

                    // The first reply with products creates the adapter and attaches it; later
                    // pages only notify the existing one. While the list is still empty no adapter
                    // is set, so the sort popup's listener just closes the popup.
                    if (mRecyclerAdapter == null) {
                        try {
                            if (mProductList != null && mProductList.size() > 0) {
                                mRecyclerAdapter = new ProductListRecyclerView(getActivity(), mProductList);
                                mRecyclerAdapter.notifyDataSetChanged();
                                mRecyclerView.setAdapter(mRecyclerAdapter);
                            }
                        } catch (Exception e) {
                            MyApplication.getInstance().trackException(e);
                            handleMyException(getActivity());
                            CommonMethods.getInstance().e("", "Exception-> " + e.getMessage());
                        }
                    } else {
                        mRecyclerAdapter.notifyDataSetChanged();
                    }
                    torefresh = true;
                    // After a sort reload, the saved choice is checked again in the popup's group.
                    // This runs after the adapter step because checkSelectedRadioButton does
                    // nothing without an adapter.
                    if (radioGroup != null)
                        checkSelectedRadioButton(radioGroup);
                } else {
                    loading = true;
                    if (mProgressHUD.isShowing()) {
                        mProgressHUD.dismiss();
                    }
                    handleMyException(getActivity());
                }
            }
        };
        CommonMethods.getInstance().runonAsynTask();
    }

    /**
     * Same flow as getProductList for a named listing type. Here the page is sent as page_no; as
     * there, a null or empty response shows the error dialog.
     */
    void getViewMoreList(final String type, final int pageId) {
        // Replaces whatever task Settings.mAsynctask held, then is started through
        // CommonMethods.runonAsynTask at the end of the method.
        Settings.mAsynctask = new AsyncTask<String, Void, String>() {
            @Override
            protected void onPreExecute() {
                try {
                    mProgressHUD = ProgressHUD.show(getActivity(), true, false, onCancelListener);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                super.onPreExecute();
            }

            @Override
            protected String doInBackground(String... params) {
                String s = null;
                try {
                    String cstore = SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getResources().getString(R.string.cstore));
                    String ccurency = SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getResources().getString(R.string.ccurrency));
                    // Same parameters as the category request except the listing type and page_no.
                    // Example: the third page sends page_no=3.
                    String url = WebServices_Url.WebServiceUrl + "getmore?type=" + type + "&page_no=" + String.valueOf(pageId) + "&sort=" + sort_by + "&salt=SALT_PLACEHOLDER&cstore=" + cstore + "&ccurrency=" + ccurency;
                    CommonMethods.getInstance().e("GetMore", "URL->> " + url);
                    s = Webservices.ApiCallGet(url, getActivity());
                    CommonMethods.getInstance().e("GetMore", "GetMore->> " + s);
                } catch (final Exception e) {
                    MyApplication.getInstance().trackException(e);
                    CommonMethods.getInstance().e("", "ProductList Error->" + e.getMessage());
                }
                return s;
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                // The screen was left before the reply came: its views are unbound.
                if (getView() == null)
                    return;
                // Parsing and list handling follow getProductList step for step, including the
                // reset of a null mProductList after a sort change.
                if (result != null && result.length() > 0) {
                    SliderCategoryModel model = new SliderCategoryModel();
                    if (mProductList == null) {
                        mProductList = new ArrayList<>();
                    }
                    try {
                        JSONObject mJsonObj = new JSONObject(result);
                        JSONObject mJsonReturnObj = mJsonObj.getJSONObject(ProductListConst.getinstance().returnCode);
                        String Jsonresult = mJsonReturnObj.getString(ProductListConst.getinstance().result);
                        String resultText = mJsonReturnObj.getString(ProductListConst.getinstance().resultText);

                        ProductListModel productModelObj = null;
                        if (productModelObj == null) {
                            productModelObj = new ProductListModel();
                        }
                        if (Jsonresult != null && Jsonresult.equalsIgnoreCase("1") && (resultText != null && resultText.equalsIgnoreCase("success"))) {

                            CommonMethods.getInstance().e("", "resultText->> " + resultText + "  result--> " + Jsonresult);

                            JSONObject mJsonResponseObj = mJsonObj.getJSONObject(ProductListConst.getinstance().response);
                            more = mJsonResponseObj.getString(ProductListConst.getinstance().more);
                            String currency_symbol = mJsonResponseObj.getString(ProductListConst.getinstance().currency_symbol);
                            CommonMethods.getInstance().e("", "More-> " + more + " currency_symbol " + currency_symbol);

                            JSONArray mProductArray = mJsonResponseObj.getJSONArray(ProductListConst.getinstance().product);
                            CommonMethods.getInstance().e("", "size of product array-> " + mProductArray.length());
                            if (mProductArray != null && mProductArray.length() > 0) {

                                mLinearLayout_NoProduct_found.setVisibility(View.GONE);
                                mLinearLayout_productlist.setVisibility(View.VISIBLE);

                                int size = mProductArray.length();
                                for (int i = 0; i < size; i++) {
                                    productModelObj = new ProductListModel();
                                    JSONObject mInternalObj = mProductArray.getJSONObject(i);
                                    String product_id = mInternalObj.getString(ProductListConst.getinstance().product_id);
                                    String type_id = mInternalObj.getString(ProductListConst.getinstance().type_id);
                                    String name = mInternalObj.getString(ProductListConst.getinstance().name);
                                    String final_price = mInternalObj.getString(ProductListConst.getinstance().final_price);
                                    String price = mInternalObj.getString(ProductListConst.getinstance().price);
                                    String image = mInternalObj.getString(ProductListConst.getinstance().image);
                                    String in_stock = mInternalObj.getString(ProductListConst.getinstance().in_stock);
                                    String created = mInternalObj.getString(ProductListConst.getinstance().created);
                                    String rating = mInternalObj.getString(ProductListConst.getinstance().rating);
                                    String price_html = mInternalObj.getString(ProductListConst.getinstance().price_html);

                                    String final_disc = mInternalObj.getString(ProductListConst.getinstance().final_disc);

                                    // Same defaults as in getProductList: the text "null" becomes
                                    // "0" or "", and price_html is kept as received.
                                    if (more == null || more.equalsIgnoreCase("null")) {
                                        more = "";
                                    }
                                    productModelObj.setMore(more);

                                    if (currency_symbol == null || currency_symbol.equalsIgnoreCase("null")) {
                                        currency_symbol = "";
                                    }
                                    productModelObj.setCurrency_symbol(currency_symbol);

                                    if (product_id == null || product_id.equalsIgnoreCase("null")) {
                                        product_id = "0";
                                    }
                                    productModelObj.setProduct_id(product_id);

                                    if (type_id == null || type_id.equalsIgnoreCase("null")) {
                                        type_id = "";
                                    }
                                    productModelObj.setType_id(type_id);
                                    if (name == null || name.equalsIgnoreCase("null")) {
                                        name = "";
                                    }
                                    productModelObj.setName(name);
                                    if (final_price == null || final_price.equalsIgnoreCase("null")) {
                                        final_price = "0";
                                    }
                                    productModelObj.setFinal_price(final_price);

                                    if (price == null || price.equalsIgnoreCase("null")) {
                                        price = "0";
                                    }
                                    productModelObj.setPrice(price);

                                    if (final_disc == null || final_disc.equalsIgnoreCase("null")) {
                                        final_disc = "0";
                                    }
                                    productModelObj.setFinal_disc(final_disc);

                                    if (image == null || image.equalsIgnoreCase("null")) {
                                        image = "";
                                    }
                                    productModelObj.setImage(image);
                                    if (in_stock == null || in_stock.equalsIgnoreCase("null")) {
                                        in_stock = "";
                                    }
                                    productModelObj.setIn_stock(in_stock);
                                    if (created == null || created.equalsIgnoreCase("null")) {
                                        created = "";
                                    }
                                    productModelObj.setCreated(created);
                                    if (rating == null || rating.equalsIgnoreCase("null")) {
                                        rating = "0";
                                    }
                                    productModelObj.setRating(rating);
                                    if (price_html != null && price_html.equalsIgnoreCase("null")) {
                                    }
                                    productModelObj.setPrice_html(price_html);
                                    // Appended after earlier pages, as in getProductList.
                                    mProductList.add(productModelObj);
                                }

                            } else {
                                mOrderBy.setClickable(false);
                                mLinearLayout_NoProduct_found.setVisibility(View.VISIBLE);
                                mLinearLayout_productlist.setVisibility(View.GONE);
                                CommonMethods.getInstance().e("", "No Product acmestore this list");
                            }
                        } else {
                            // A failed result code goes straight to the error dialog, without the
                            // log line the category path writes.
                            handleMyException(getActivity());
                        }
                    } catch (Exception e) {
                        MyApplication.getInstance().trackException(e);
                        handleMyException(getActivity());
                        e.printStackTrace();
                        CommonMethods.getInstance().e("", "Exception--------" + e.getMessage());
                    }
                    // Reset before the HUD is dismissed, which allows the next page request.
                    loading = true;
                    if (mProgressHUD.isShowing()) {
                        mProgressHUD.dismiss();
                    }
                    // Here the whole adapter step, the notify and the radio restore included, sits
                    // in one try, so a failure anywhere in it shows the error dialog.
                    try {
                        if (mRecyclerAdapter == null) {
                            if (mProductList != null && mProductList.size() > 0) {
                                mRecyclerAdapter = new ProductListRecyclerView(getActivity(), mProductList);
                                mRecyclerAdapter.notifyDataSetChanged();
                                mRecyclerView.setAdapter(mRecyclerAdapter);
                            }
                        } else {
                            mRecyclerAdapter.notifyDataSetChanged();
                        }
                        torefresh = true;
                        if (radioGroup != null)
                            checkSelectedRadioButton(radioGroup);
                    } catch (Exception e) {
                        MyApplication.getInstance().trackException(e);
                        handleMyException(getActivity());
                        e.printStackTrace();
                    }
                } else {
                    // Empty or null body: loading is reset so a later scroll can retry, and the
                    // error dialog offers to close the screen.
                    loading = true;
                    if (mProgressHUD.isShowing()) {
                        mProgressHUD.dismiss();
                    }
                    handleMyException(getActivity());
                }
            }
        };
        CommonMethods.getInstance().runonAsynTask();
    }

    @Override
    public void onClick(View view) {
        // Only the sort header opens a popup; taps on mFilterBy reach this method too but do
        // nothing.
        if (view == mOrderBy) {
            selectsortMenu2();
        } else if (view == mOrderBy) {

        }
    }

    /**
     * List dialog that sets sort_by only when more than one product is loaded. It neither clears
     * the list nor fetches, so the chosen order applies from the next page requested.
     */
    private void SelectSortMenu() {
        final CharSequence[] items = {"A to Z", "Z to A", "Price Low to High", "Price High to Low"};
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getActivity().getResources().getString(R.string.SortBy));
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                if (mProductList != null && mProductList.size() > 1) {
                    if (item == 0) {
                        if (mProductList != null)
                            sort_by = "name_asc";
                    } else if (item == 1) {
                        if (mProductList != null)
                            sort_by = "name_desc";
                    } else if (item == 2) {
                        if (mProductList != null)
                            sort_by = "price_asc";
                    } else if (item == 3) {
                        if (mProductList != null)
                            sort_by = "price_desc";
                    }
                }
            }
        });
        mDialog = builder.create();
        mDialog.getWindow().setWindowAnimations(R.style.DialogSlideAnim);
        mDialog.show();
    }

    /**
     * Repeats the first-load logic of onCreateView with the current mPageId and sort_by. The sort
     * listener calls it after resetting mPageId to 1.
     */
    void callaPI() {
        if (mCatId != null) {
            if (Webservices.isInternetOn(getActivity())) {
                getProductList(mPageId);
                mFilterBy.setText(mDrawerItem);
            } else
                CommonMethods.getInstance().DisplayToast(getActivity(), getActivity().getResources().getString(R.string.internet_error));
        } else if (mType != null) {
            if (Webservices.isInternetOn(getActivity())) {
                getViewMoreList(mType, mPageId);
                if (title != null)
                    mFilterBy.setText(title);
            } else
                CommonMethods.getInstance().DisplayToast(getActivity(), getActivity().getResources().getString(R.string.internet_error));
        }
    }

    /**
     * Opens the radio-button sort popup. Its group is kept in radioGroup so that replies can
     * restore the choice.
     */
    private void selectsortMenu2() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.view_sort_by_popup);
        dialog.setTitle(getActivity().getResources().getString(R.string.SortBy));
        dialog.setCancelable(true);
        radioGroup = (RadioGroup) dialog.findViewById(R.id.RadioGroup_Sortby);
        RadioButton radioAtoz, radioZToA, radioHighToLow, radioLowToHigh;
        radioAtoz = (RadioButton) dialog.findViewById(R.id.radioAtoZ);
        radioZToA = (RadioButton) dialog.findViewById(R.id.radio_ztoA);
        radioHighToLow = (RadioButton) dialog.findViewById(R.id.radio_hightolow);
        radioLowToHigh = (RadioButton) dialog.findViewById(R.id.radio_lowtohigh);

        // Restores the previous choice before the listener is attached, so checking it again does
        // not trigger a reload.
        checkSelectedRadioButton(radioGroup);

        // Changing the sort order restarts paging from the first page
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // With no adapter yet, any choice just closes the popup. With one, the list and
                // adapter are dropped and page 1 is requested, and the next reply rebuilds both.
                // Example: choosing high to low sends sort=price_desc with page 1.
                if (mRecyclerAdapter != null) {
                    if (checkedId == R.id.radioAtoZ) {
                        if (mProductList != null) {
                            mPageId = 1;
                            sort_by = "name_asc";
                            mRecyclerAdapter = null;
                            mProductList = null;
                            callaPI();
                            dialog.dismiss();
                        }
                    } else if (checkedId == R.id.radio_ztoA) {
                        if (mProductList != null) {
                            mPageId = 1;
                            sort_by = "name_desc";
                            mRecyclerAdapter = null;
                            mProductList = null;
                            callaPI();
                            dialog.dismiss();
                        }
                    } else if (checkedId == R.id.radio_hightolow) {
                        if (mProductList != null) {
                            mPageId = 1;
                            sort_by = "price_desc";
                            mRecyclerAdapter = null;
                            mProductList = null;
                            callaPI();
                            dialog.dismiss();
                        }
                    } else if (checkedId == R.id.radio_lowtohigh) {
                        if (mProductList != null) {
                            mPageId = 1;
                            sort_by = "price_asc";
                            mProductList = null;
                            mRecyclerAdapter = null;
                            callaPI();
                            dialog.dismiss();
                        }
                    }
                } else {
                    dialog.dismiss();
                }
                // Saved after every change, the no-adapter case included, for
                // checkSelectedRadioButton to restore later.
                selectedId = radioGroup.getCheckedRadioButtonId();
            }
        });
        dialog.show();
    }

    /**
     * Id of the last checked sort button; 0 until a choice has been made.
     */
    private int selectedId;

    /**
     * Case-insensitive name order. compareNameZtoA below reverses it by swapping the operands.
     */
    public Comparator<ProductListModel> compareNameAtoZ = new Comparator<ProductListModel>() {
        public int compare(ProductListModel s1, ProductListModel s2) {
            String code1 = s1.getName();
            String code2 = s2.getName();
            return code1.compareToIgnoreCase(code2);
        }
    };
    public Comparator<ProductListModel> compareNameZtoA = new Comparator<ProductListModel>() {
        public int compare(ProductListModel s1, ProductListModel s2) {
            String code1 = s1.getName();
            String code2 = s2.getName();
            return code2.compareToIgnoreCase(code1);
        }
    };
    /**
     * Compares final prices as floats after removing commas: "1,299.50" becomes 1299.5 and sorts
     * after "999". Text that is not a number makes parseFloat throw NumberFormatException.
     */
    public Comparator<ProductListModel> comparePriceLowToHigh = new Comparator<ProductListModel>() {
        public int compare(ProductListModel s1, ProductListModel s2) {
            String code1 = s1.getFinal_price();
            String code2 = s2.getFinal_price();
            if (code1.contains(",")) {
                code1 = code1.replace(",", "");
            }
            if (code2.contains(",")) {
                code2 = code2.replace(",", "");
            }
            Float price1 = Float.parseFloat(code1);
            Float price2 = Float.parseFloat(code2);
            if (price1 < price2)
                return -1;
            else if (price1 > price2)
                return 1;
            else
                return 0;
        }
    };
    /**
     * Same parsing with the return values swapped, so the highest price comes first.
     */
    public Comparator<ProductListModel> comparePriceHighToLow = new Comparator<ProductListModel>() {
        public int compare(ProductListModel s1, ProductListModel s2) {
            String code1 = s1.getFinal_price();
            String code2 = s2.getFinal_price();
            if (code1.contains(",")) {
                code1 = code1.replace(",", "");
            }
            if (code2.contains(",")) {
                code2 = code2.replace(",", "");
            }
            Float price1 = Float.parseFloat(code1);
            Float price2 = Float.parseFloat(code2);
            if (price1 < price2)
                return 1;
            else if (price1 > price2)
                return -1;
            else
                return 0;
        }
    };

    /**
     * Shows the error popup for a failed request. Its OK button closes the popup and finishes the
     * hosting activity, so ct must be an Activity.
     */
    public void handleMyException(Context ct) {

        Dialog Signup_loginPopupView = CommonMethods.showCustomAlertEcxeption(ct, R.layout.view_exception_handler);
        TextView TextView_OK = (TextView) Signup_loginPopupView.findViewById(R.id.Textview_OK);
        // rightButtonColor must hold a colour string that parseColor accepts, or this line throws.
        TextView_OK.setBackgroundColor(Color.parseColor(rightButtonColor));
        final Context finalCt = ct;
        TextView_OK.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                CommonMethods.closeAlertPopupWindowException();
                Activity activity = (Activity) finalCt;
                activity.finish();
            }
        });
        TextView txt_oops = (TextView) Signup_loginPopupView.findViewById(R.id.txt_oops);
        // The heading is recoloured only when a price colour is stored.
        if (priceColor != null) {
            txt_oops.setTextColor(Color.parseColor(priceColor));
        }
    }

    @Override
    public void onDestroy() {
        // Also dismisses the HUD so it does not outlive the fragment; the unbind repeats the one
        // done in onDestroyView.
        super.onDestroy();
        ButterKnife.unbind(this);
        if (mProgressHUD != null) {
            mProgressHUD.dismiss();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Cancelling only dismisses the HUD. The request keeps running, and its onPostExecute
        // still applies the result if the view exists.
        mProgressHUD.dismiss();
    }

    /**
     * Checks the button whose id equals selectedId. It does nothing while selectedId is 0 or while
     * no adapter exists yet.
     */
    void checkSelectedRadioButton(RadioGroup radioGroup) {
        int childCount = radioGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // The cast assumes every child of the group is a RadioButton; any other child throws
            // ClassCastException.
            RadioButton rButton = (RadioButton) radioGroup.getChildAt(i);
            if (mRecyclerAdapter != null) {
                if (selectedId != 0 && selectedId == rButton.getId()) {
                    rButton.setChecked(true);
                }
            }
        }
    }

    /**
     * Image display settings, built once in onCreate.
     */
    DisplayImageOptions options;

    /**
     * Reads the four theme colours. It must run after binding because it colours mFilterBy with
     * rightButtonColor.
     */
    public void getColors() {
        colorPrimary = SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getString(R.string.colorPrimary));
        colorPrimaryDark = SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getString(R.string.colorPrimaryDark));
        priceColor = SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getString(R.string.pricecolor));
        rightButtonColor = SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getString(R.string.rightButtonColor));

        mFilterBy.setTextColor(Color.parseColor(rightButtonColor));
    }
}
