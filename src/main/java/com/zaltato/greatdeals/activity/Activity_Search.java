/*
 * Runs the search screen with a database helper, mDB, and a progress HUD shared by both network
 * calls. onCreate sets up the toolbar, right-to-left when isArabicTrue is set, and wires typing to
 * showSuggestions, the keyboard's search key to search and a tapped suggestion to
 * onSuggestionPicked. It then calls getSearchData when online to fill the name tables. search
 * shows its results through SearchList_RecyclerView, built with this activity, which implements
 * that adapter's ProductViewListener, so a tapped result reaches onProductClick.
 */
package com.zaltato.greatdeals.activity;

import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.greatdeals.R;
import com.loopj.android.http.RequestParams;
import com.zaltato.greatdeals.activity.product_description.Activity_ProductDetailBase;
import com.zaltato.greatdeals.API.APIHandler;
import com.zaltato.greatdeals.API.APIResponseInterface;
import com.zaltato.greatdeals.API.SearchApiResponse.SearchApi_Response;
import com.zaltato.greatdeals.API.Webservices;
import com.zaltato.greatdeals.API.getSeachDataAPi_Response;
import com.zaltato.greatdeals.ECommerceDB.DBClass;
import com.zaltato.greatdeals.GoogleAnalytics.MyApplication;
import com.zaltato.greatdeals.activity.product_list.Activity_ProductList;
import com.zaltato.greatdeals.customClasses.ProgressHUD;
import com.zaltato.greatdeals.customClasses.SharedPreferencesHandler;
import com.zaltato.greatdeals.recyclerAdapter.SearchList_RecyclerView;
import com.zaltato.greatdeals.utils.CommonMethods;
import com.zaltato.greatdeals.utils.WebServices_Url;

import org.apache.http.Header;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Product search. On opening it stores the store's product and category names (getSearchData) in
 * the database; typing shows the stored names that start with the text. Submitting a word, or
 * picking a product name, lists the matching products (search); picking a category name opens
 * that category's product list, and a result opens the detail screen of its type.
 */
public class Activity_Search extends AppCompatActivity implements SearchList_RecyclerView.ProductViewListener, DialogInterface.OnCancelListener {

    Toolbar mToolbar;
    EditText mEditText_search;
    ListView mListView_suggestions;
    RecyclerView mRecyclerView_search;
    TextView mTextView_noSearchResult;

    /**
     * Replaced by each search reply that is not a "fail" answer, even one whose return code is not
     * success.
     */
    SearchApi_Response mResponse;
    private ProgressHUD mProgressHUD;
    /**
     * One Gson instance parses both replies.
     */
    private Gson gson = new Gson();
    private DBClass mDB;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mEditText_search = (EditText) findViewById(R.id.EditText_search);
        mListView_suggestions = (ListView) findViewById(R.id.ListView_suggestions);
        mRecyclerView_search = (RecyclerView) findViewById(R.id.RecyclerView_search);
        mTextView_noSearchResult = (TextView) findViewById(R.id.TextView_noSearchResult);

        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Color.parseColor throws if the stored colorPrimary is missing or not a colour string
        // like "#FF5722", so that preference must already hold a valid value when this screen
        // opens.
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(
                SharedPreferencesHandler.getStringValues(this, getString(R.string.colorPrimary)))));
        mToolbar.setNavigationIcon(R.drawable.back_btn);
        // For Arabic the window is mirrored and the arrow swapped for its right-to-left image,
        // overriding the icon set just above.
        if (SharedPreferencesHandler.getBooleanValues(this, getResources().getString(R.string.isArabicTrue))) {
            forceRTLIfSupported();
            mToolbar.setNavigationIcon(R.drawable.ic_arrow_white_rtl);
        }
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The same helper serves the suggestions, the category lookup and the saving in
        // getSearchData.
        mDB = DBClass.getDBAdapterInstance(this);
        mRecyclerView_search.setLayoutManager(new LinearLayoutManager(this));

        mEditText_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Runs after every edit, including the setText in onSuggestionPicked; picking a name
            // therefore re-queries the suggestions once, and then search hides them.
            @Override
            public void afterTextChanged(Editable s) {
                showSuggestions(s.toString());
            }
        });
        mEditText_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; returning false leaves other
                // actions, such as Done, to their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(mEditText_search.getText().toString());
                    return true;
                }
                return false;
            }
        });
        mListView_suggestions.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter built in showSuggestions holds String names, so the cast holds.
                onSuggestionPicked((String) parent.getItemAtPosition(position));
            }
        });

        if (Webservices.isInternetOn(this)) {
            getSearchData();
        } else {
            CommonMethods.getInstance().DisplayToast(this, getString(R.string.internet_error));
        }
    }

    /**
     * Lists the stored product and category names that start with the text; blank text hides the
     * list.
     */
    void showSuggestions(String text) {
        // Trimming means text like "   " counts as blank and hides the list without querying mDB.
        if (text.trim().length() <= 0) {
            mListView_suggestions.setVisibility(View.GONE);
            return;
        }
        ArrayList<String> names = mDB.getSearchedItem(text);
        mListView_suggestions.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
        // A fresh adapter is made on every edit, and an empty result hides the list rather than
        // showing an empty box.
        mListView_suggestions.setVisibility(names.size() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * A category name opens that category's product list; any other name is searched for.
     */
    void onSuggestionPicked(String name) {
        // Non-category names must come back as "", not null; the check below treats any other
        // value as a category id.
        String categoryId = mDB.getCategoryID(name);
        if (!categoryId.equalsIgnoreCase("")) {
            Intent intent = new Intent(this, Activity_ProductList.class);
            intent.putExtra(getString(R.string.category_id), categoryId);
            // The picked name goes along as the list screen's category name.
            intent.putExtra(getString(R.string.category_name), name);
            startActivity(intent);
        } else {
            // Keeps the box text equal to the query sent; this also fires afterTextChanged.
            mEditText_search.setText(name);
            search(name);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // mProgressHUD is whichever HUD getSearchData or search showed last.
        mProgressHUD.dismiss();
    }

    /**
     * Loads the names for the suggestions: product names go to the product table, category names
     * to the category table (with their ids) and to the product table, which the suggestions read.
     */
    void getSearchData() {
        try {
            // If showing the HUD throws, the request below is still sent.
            mProgressHUD = ProgressHUD.show(this, true, false, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestParams param = new RequestParams();
        param.add("salt", "YOUR_API_SALT");
        param.add("cstore", SharedPreferencesHandler.getStringValues(this, getString(R.string.cstore)));
        param.add("ccurrency", SharedPreferencesHandler.getStringValues(this, getString(R.string.ccurrency)));
        // Only the endpoint is logged here, not the parameters.
        CommonMethods.getInstance().e("", "getSearchData API-> " + WebServices_Url.WebServiceUrl + "getSearchData");

        APIHandler.getInstance().get(WebServices_Url.WebServiceUrl + "getSearchData", param, new APIResponseInterface() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                // Checked so a HUD already closed through onCancel is not dismissed a second time.
                if (mProgressHUD.isShowing()) {
                    mProgressHUD.dismiss();
                }
                try {
                    getSeachDataAPi_Response data = gson.fromJson(new String(response, "UTF-8"), getSeachDataAPi_Response.class);
                    if (data.getReturnCode().getResult() == 1 && data.getReturnCode().getResultText().equalsIgnoreCase("success")) {
                        // Product names are saved one per call, in reply order.
                        for (String name : data.getResponse().getProducts()) {
                            mDB.SaveProductsNames(name);
                        }
                        for (getSeachDataAPi_Response.ResponseEntity.CategoriesEntity category : data.getResponse().getCategories()) {
                            // The name-to-id row saved here is what onSuggestionPicked later reads
                            // through getCategoryID to tell a category from a product.
                            mDB.SaveCategoryNames(category.getName(), category.getCategory_id());
                            mDB.saveCatDataInDB(category.getName());
                        }
                    }
                } catch (Exception e) {
                    // A parse failure is only logged; the screen stays usable, with no names saved
                    // from this reply after the point of failure.
                    MyApplication.getInstance().trackException(e);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                if (mProgressHUD.isShowing()) {
                    mProgressHUD.dismiss();
                }
                // A network failure just closes the HUD and logs the status; the user sees no
                // message.
                CommonMethods.getInstance().e("", "Failure statusCode-> " + statusCode);
            }
        });
    }

    /**
     * Lists the products that match the query, or says that none do. A blank query is not sent.
     */
    void search(String query) {
        // A blank query such as "  " returns before the connectivity check, the HUD or any
        // request.
        if (query.trim().length() <= 0) {
            return;
        }
        if (!Webservices.isInternetOn(this)) {
            CommonMethods.getInstance().DisplayToast(this, getString(R.string.internet_error));
            return;
        }
        // Hidden first so the suggestions do not cover the results.
        mListView_suggestions.setVisibility(View.GONE);
        try {
            mProgressHUD = ProgressHUD.show(this, true, false, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestParams param = new RequestParams();
        // The trimmed text is sent, so " shoes " goes out as "shoes".
        param.add("q", query.trim());
        param.add("salt", "YOUR_API_SALT");
        param.add("cstore", SharedPreferencesHandler.getStringValues(this, getString(R.string.cstore)));
        param.add("ccurrency", SharedPreferencesHandler.getStringValues(this, getString(R.string.ccurrency)));
        CommonMethods.getInstance().e("", "search API-> " + WebServices_Url.WebServiceUrl + "search Params-> " + param);

        APIHandler.getInstance().get(WebServices_Url.WebServiceUrl + "search", param, new APIResponseInterface() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                if (mProgressHUD.isShowing()) {
                    mProgressHUD.dismiss();
                }
                try {
                    String responseString = new String(response, "UTF-8");
                    // Read untyped first: SearchApi_Response expects a list under response, so a
                    // message string there would make Gson throw before the fail case could be
                    // shown.
                    JSONObject mJsonObj = new JSONObject(responseString);
                    // A refused search answers a message in place of the list.
                    if (mJsonObj.getJSONObject("returnCode").getString("resultText").equalsIgnoreCase("fail")) {
                        CommonMethods.getInstance().DisplayToast(Activity_Search.this, mJsonObj.getString("response"));
                        return;
                    }
                    mResponse = gson.fromJson(responseString, SearchApi_Response.class);
                    // A reply that is neither "fail" nor result 1 with "success" changes nothing
                    // on screen, and earlier results stay.
                    if (mResponse.getReturnCode().getResult() == 1 && mResponse.getReturnCode().getResultText().equalsIgnoreCase("success")) {
                        if (mResponse.response.size() > 0) {
                            mTextView_noSearchResult.setVisibility(View.GONE);
                            mRecyclerView_search.setVisibility(View.VISIBLE);
                            // A new adapter is built over this whole reply, and onProductClick
                            // later indexes the same reply's list by position.
                            mRecyclerView_search.setAdapter(new SearchList_RecyclerView(Activity_Search.this, mResponse));
                        } else {
                            // An empty list swaps the results for the no-result text.
                            mRecyclerView_search.setVisibility(View.GONE);
                            mTextView_noSearchResult.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    MyApplication.getInstance().trackException(e);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                if (mProgressHUD.isShowing()) {
                    mProgressHUD.dismiss();
                }
                // As with getSearchData, a failed search only logs its status, and any earlier
                // results stay on screen.
                CommonMethods.getInstance().e("", "Failure statusCode-> " + statusCode);
            }
        });
    }

    /**
     * Opens the detail screen of the result's type with its product id under the category_id key.
     */
    @Override
    public void onProductClick(SearchApi_Response response, int position) {
        // Reads the id and type from the reply the adapter holds, not from mResponse, so the
        // product opened matches the row that was tapped.
        Activity_ProductDetailBase.openProduct(this, response.response.get(position).getProductId(), response.response.get(position).getTypeId());
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void forceRTLIfSupported() {
        // Layout direction exists only from API 17; older devices stay left-to-right.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Mirrors every view in the window, toolbar included; it is called only when
            // isArabicTrue is set.
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
    }
}
