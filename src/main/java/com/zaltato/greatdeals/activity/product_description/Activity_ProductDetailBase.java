/*
 * onCreate binds the views into the package-private fields through ButterKnife, reads the product
 * and wishlist item ids, and requests productDetail. showProduct then builds each option control
 * at run time and records it in maps keyed by request parameter name; addToCart walks those maps
 * to build the cart request. Every store call goes through callStore, which appends the common
 * parameters, shows the shared HUD and hands the raw JSON to a StoreReply only when resultText is
 * not fail. Wishlist state is the single string mWishlistItemId, which showWishlistState turns
 * into the add or remove button after load, add and remove.
 */
package com.zaltato.greatdeals.activity.product_description;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.InputType;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.greatdeals.R;
import com.zaltato.greatdeals.activity.Activity_Reviews;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.viewpagerindicator.CirclePageIndicator;
import com.zaltato.greatdeals.API.APIHandler;
import com.zaltato.greatdeals.API.APIResponseInterface;
import com.zaltato.greatdeals.API.Webservices;
import com.zaltato.greatdeals.API.productDetailApi.AddToCart_ApiResponse;
import com.zaltato.greatdeals.API.productDetailApi.AddToWishlist_ApiResponse;
import com.zaltato.greatdeals.API.productDetailApi.CheckDelivery_ApiResponse;
import com.zaltato.greatdeals.API.productDetailApi.ProductDetail_ApiResponse;
import com.zaltato.greatdeals.API.productDetailApi.ProductDetail_BundleOptions;
import com.zaltato.greatdeals.API.productDetailApi.Product_AdditionalInfoModel;
import com.zaltato.greatdeals.API.productDetailApi.Product_ConfigOptions_Model;
import com.zaltato.greatdeals.API.productDetailApi.Product_downloadable_Options;
import com.zaltato.greatdeals.API.productDetailApi.RemoveFromWishlist_ApiResponse;
import com.zaltato.greatdeals.ECommerceDB.DBClass;
import com.zaltato.greatdeals.GoogleAnalytics.MyApplication;
import com.zaltato.greatdeals.activity.Cart_details.Activity_CartDetails;
import com.zaltato.greatdeals.activity.app_login.Activity_login;
import com.zaltato.greatdeals.adapter.ViewPagerfullImage_Adapter;
import com.zaltato.greatdeals.customClasses.ProgressHUD;
import com.zaltato.greatdeals.customClasses.SharedPreferencesHandler;
import com.zaltato.greatdeals.model.BannerModel;
import com.zaltato.greatdeals.utils.CommonMethods;
import com.zaltato.greatdeals.utils.WebServices_Url;

import org.apache.http.Header;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * What the product-detail screens share. Each loads the product of the extra category_id from the
 * store and shows it with the options of its type (configurable attributes, bundle and custom
 * options, a grouped product's associated products, downloadable samples), its gallery (a tap
 * opens it full screen) and related products; it adds to cart, buys now, adds to and removes from
 * the wishlist, checks delivery to a pincode, shows the deal's place and opens the reviews. Each
 * screen keeps its own class and binder; all use the layout activity_productdetail. The fields are
 * the ones the binders assign.
 */
public abstract class Activity_ProductDetailBase extends AppCompatActivity implements DialogInterface.OnCancelListener {

    Toolbar mToolbar;
    LinearLayout mParentLayout;
    ViewPager viewPager;
    CirclePageIndicator mIndicator;
    TextView mProductPrice, mProductFinalPrice, mProductName, Txt_product_desc, mProductReviewCount,
            mProductStockAvalability, tv_fine_print_heading, txt_offer, Textview_checkDelivery;
    WebView webView;
    LinearLayout mProductDetail_SpecificationContainer, mProductDetailSpecificationArea, mProductDetailOptionArea,
            mProductDetailOptionSizeArea, mproductdetail_Associated_area, mproductdetail_bundleOptions_area,
            mProductdetail_downloadable, LinearLayout_ColorParent, LinearLayout_SizeParent, mProductDetail_AddToCart,
            mParent_RelatedProduct, mRelatedProductsArea, mLinearLayout_AddtoWishList, mLinearLayout_BuyNow,
            LinearLayout_CheckDelivery, mLinearLayout_CustomBanner;
    HorizontalScrollView HorizontalScrollview_related;
    FrameLayout FrameLayout_AddtoWishList, FrameLayout_RemovefromWishList, FrameLayout_offerPercent;
    EditText EditText_pincode;
    Button btn_checkdelivery;
    ImageView mbanner_image;

    /**
     * Read from the category_id extra and sent to the store as prod_id or product_id.
     */
    private String mProductId;
    /**
     * The wishlist item this screen was opened for (extra itemId); adding to cart moves it there.
     */
    private String mItemId;
    /**
     * The product's wishlist item, empty while it is not on the wishlist.
     */
    String mWishlistItemId = "";
    /**
     * Null until productDetail replies. onLocationClick and the logged-out branch of addToWishlist
     * read it, so both need the product to have loaded.
     */
    private ProductDetail_ApiResponse.ResponseEntity mProduct;
    /**
     * One HUD for all requests; each callStore replaces it and its callbacks dismiss it.
     */
    private ProgressHUD mProgressHUD;
    /**
     * One spinner per option, by the parameter that sends its choice, and the value ids of its
     * entries; entry 0 is the option's title, standing for "not chosen".
     */
    private final Map<String, Spinner> mOptionSpinners = new LinkedHashMap<>();
    /**
     * Being LinkedHashMaps, these keep insertion order, so addToCart sends options in the order
     * they were built.
     */
    private final Map<String, List<String>> mOptionIds = new LinkedHashMap<>();
    /**
     * Parameter names whose spinner must not stay at entry 0. Configurable attributes are always
     * added here; bundle and custom options are added when the store marks them required.
     */
    private final Set<String> mRequiredOptions = new HashSet<>();
    /**
     * A grouped product's quantity fields, by associated product id.
     */
    private final Map<String, EditText> mGroupedQty = new LinkedHashMap<>();

    /**
     * Receives the whole reply text after callStore's fail check; each caller parses it into its
     * own response type.
     */
    interface StoreReply {
        void onSuccess(String json);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_productdetail);
        // Must follow setContentView, because the binder looks up views in the inflated layout.
        ButterKnife.bind(this);
        mProductId = getIntent().getStringExtra(getString(R.string.category_id));
        // Null when the screen was not opened for a wishlist item.
        mItemId = getIntent().getStringExtra(getString(R.string.itemId));

        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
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

        // Offline, an alert is shown and no request is made, so mProduct stays null.
        if (Webservices.isInternetOn(this)) {
            getProductDetail();
        } else {
            CommonMethods.getInstance().displayAlertDialog(this, getString(R.string.internet_error), mParentLayout);
        }
    }

    void getProductDetail() {
        RequestParams param = new RequestParams();
        param.add("prod_id", mProductId);
        param.add("cust_id", SharedPreferencesHandler.getStringValues(this, getString(R.string.CustomerID)));
        param.add("visitor_id", SharedPreferencesHandler.getStringValues(this, getString(R.string.visitorId)));
        callStore("productDetail", param, false, new StoreReply() {
            @Override
            public void onSuccess(String json) {
                // Only the response part of the reply is kept; it feeds every later display and
                // action.
                mProduct = new Gson().fromJson(json, ProductDetail_ApiResponse.class).getResponse();
                // The store's value replaces the initial empty string and decides which wishlist
                // button showWishlistState shows.
                mWishlistItemId = mProduct.getWishlist_item_id();
                showProduct();
                // reopened by the login screen to finish the add to wishlist
                if ("1".equals(getIntent().getStringExtra(getString(R.string.keytosetproductdetail)))) {
                    addToWishlist();
                }
            }
        });
    }

    void showProduct() {
        ProductDetail_ApiResponse.ResponseEntity r = mProduct;
        String currency = r.getCurrency_symbol();
        mProductName.setText(r.getName());
        // Symbol and price are joined without a space, so $ and 19.99 give $19.99.
        mProductFinalPrice.setText(currency + r.getFinal_price());
        mProductFinalPrice.setTextColor(Color.parseColor(SharedPreferencesHandler.getStringValues(this, getString(R.string.pricecolor))));
        // The old price is shown struck through only when it is higher. For example, 15.00 against
        // 20.00 shows both, while equal prices hide the old one.
        if (Float.parseFloat(r.getFinal_price()) < Float.parseFloat(r.getPrice())) {
            mProductPrice.setText(currency + r.getPrice());
            mProductPrice.setPaintFlags(mProductPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            mProductPrice.setVisibility(View.GONE);
        }
        mProductStockAvalability.setText(getString(r.isIn_stock() ? R.string.instock : R.string.outstock));
        // The reviewcount string resource is a format string that takes the review count.
        mProductReviewCount.setText(getString(R.string.reviewcount, r.getReview_count()));
        mProductReviewCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Activity_ProductDetailBase.this, Activity_Reviews.class);
                intent.putExtra(getString(R.string.category_id), mProductId);
                startActivity(intent);
            }
        });
        tv_fine_print_heading.setText(Html.fromHtml(r.getFine_print()));

        // Each image URL is wrapped as a BannerModel for the pager adapter. The list is final so
        // every page's click listener can pass the same list to the full-screen viewer.
        final ArrayList<BannerModel> images = new ArrayList<>();
        for (String url : r.getImages()) {
            images.add(new BannerModel(r.getName(), url, false, "", ""));
        }
        viewPager.setAdapter(new ViewPagerfullImage_Adapter(this, images) {
            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                // The adapter's page is reused and only given a click listener; the captured
                // position tells the viewer which image to open first.
                View page = (View) super.instantiateItem(container, position);
                page.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Activity_ProductDetailBase.this, Activity_FullScreen_Image.class);
                        intent.putParcelableArrayListExtra("mylist", images);
                        // The position is sent as a String extra, not an int.
                        intent.putExtra("position", String.valueOf(position));
                        startActivity(intent);
                    }
                });
                return page;
            }
        });
        mIndicator.setViewPager(viewPager);
        // The indicator dots take the stored rightButtonColor.
        mIndicator.setFillColor(Color.parseColor(SharedPreferencesHandler.getStringValues(this, getString(R.string.rightButtonColor))));

        for (ProductDetail_ApiResponse.SpecificationEntity spec : r.getSpecification()) {
            TextView row = new TextView(this);
            row.setText(spec.getLabel() + ": " + spec.getValue());
            mProductDetailSpecificationArea.addView(row);
        }

        // configurable: the options go through the product_master table; the first attribute
        // (a colour) and the second (a size) each get a spinner
        List<Product_ConfigOptions_Model> saved = new ArrayList<>();
        if (!r.getConfigurable_options().isEmpty()) {
            DBClass db = DBClass.getDBAdapterInstance(this);
            db.deletefromproduct();
            for (ProductDetail_ApiResponse.AttributeEntity attribute : r.getConfigurable_options()) {
                for (ProductDetail_ApiResponse.OptionEntity option : attribute.getOptions()) {
                    db.SaveProductsOptions(mProductId, attribute.getAttribute_id(), attribute.getAttribute_label(), option.getOption_id(),
                            option.getOption_label(), option.getOption_price(), option.getOption_oldprice(), option.getOption_products());
                }
            }
            // saved stays empty for products without configurable options, and the loop below then
            // builds no spinner.
            saved = db.getOptionInfo(mProductId);
        }
        // For each attribute, a title entry is followed by the saved options whose attribute id
        // matches. For example, attribute 92 yields a spinner keyed super_attribute[92], filled
        // with the options stored under 92.
        for (int i = 0; i < r.getConfigurable_options().size(); i++) {
            ProductDetail_ApiResponse.AttributeEntity attribute = r.getConfigurable_options().get(i);
            List<Product_ConfigOptions_Model> options = new ArrayList<>();
            List<String> ids = new ArrayList<>();
            Product_ConfigOptions_Model title = new Product_ConfigOptions_Model();
            title.setOption_label(attribute.getAttribute_label());
            options.add(title);
            // The empty id at position 0 pairs with the title entry, so spinner positions and ids
            // stay aligned.
            ids.add("");
            for (Product_ConfigOptions_Model option : saved) {
                if (option.getAttribute_id().equals(attribute.getAttribute_id())) {
                    options.add(option);
                    ids.add(option.getOption_id());
                }
            }
            (i == 0 ? LinearLayout_ColorParent : LinearLayout_SizeParent).setVisibility(View.VISIBLE);
            // The first attribute goes to the colour area and every later one to the size area.
            // Configurable choices are always marked required.
            addOptionSpinner(i == 0 ? mProductDetailOptionArea : mProductDetailOptionSizeArea, "super_attribute[" + attribute.getAttribute_id() + "]", true,
                    new CommonMethods.ProductAttribute_Info_Option(this, R.layout.view_spinner, options), ids);
        }

        // Bundle selections are sent under bundle_option[id]; custom options below use options[id]
        // and share the same area.
        for (ProductDetail_ApiResponse.BundleOptionEntity option : r.getBundle_options()) {
            List<ProductDetail_BundleOptions> selections = new ArrayList<>();
            List<String> ids = new ArrayList<>();
            ProductDetail_BundleOptions title = new ProductDetail_BundleOptions();
            title.setSelection_bundle_name(option.getTitle());
            selections.add(title);
            ids.add("");
            for (ProductDetail_BundleOptions selection : option.getSelections()) {
                selections.add(selection);
                ids.add(selection.getSelection_id());
            }
            addOptionSpinner(mproductdetail_bundleOptions_area, "bundle_option[" + option.getOption_id() + "]", option.isRequired(),
                    new CommonMethods.Bundle_Info_Option(this, R.layout.view_spinner, selections), ids);
        }
        for (ProductDetail_ApiResponse.CustomOptionEntity option : r.getCustom_options()) {
            List<Product_AdditionalInfoModel> values = new ArrayList<>();
            List<String> ids = new ArrayList<>();
            Product_AdditionalInfoModel title = new Product_AdditionalInfoModel();
            title.setAdditionalField_title(option.getTitle());
            values.add(title);
            ids.add("");
            for (Product_AdditionalInfoModel value : option.getValues()) {
                values.add(value);
                ids.add(value.getAdditionalField_id());
            }
            addOptionSpinner(mproductdetail_bundleOptions_area, "options[" + option.getOption_id() + "]", option.isRequired(),
                    new CommonMethods.Additional_Info_Option(this, R.layout.view_spinner, values), ids);
        }

        // Each associated product gets a row with its name and price and a numeric field starting
        // at "0", kept by product id for addToCart.
        for (ProductDetail_ApiResponse.ProductEntity product : r.getAssociated_products()) {
            LinearLayout row = new LinearLayout(this);
            TextView name = new TextView(this);
            // Zero width with weight 1 lets the name take the space the quantity field leaves.
            name.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            name.setText(product.getName() + "  " + currency + product.getFinal_price());
            EditText qty = new EditText(this);
            qty.setInputType(InputType.TYPE_CLASS_NUMBER);
            qty.setText("0");
            row.addView(name);
            row.addView(qty);
            mproductdetail_Associated_area.addView(row);
            mGroupedQty.put(product.getProduct_id(), qty);
        }

        for (Product_downloadable_Options sample : r.getSamples()) {
            TextView link = new TextView(this);
            // Each sample becomes an HTML anchor; the LinkMovementMethod set next makes it
            // tappable.
            link.setText(Html.fromHtml(sample.getSamples_title() + ": <a href=\"" + sample.getSamples_sample_url() + "\">"
                    + sample.getSamples_rows_title() + "</a>"));
            link.setMovementMethod(LinkMovementMethod.getInstance());
            mProductdetail_downloadable.addView(link);
        }

        for (final ProductDetail_ApiResponse.ProductEntity product : r.getRelated_products()) {
            LinearLayout tile = new LinearLayout(this);
            tile.setOrientation(LinearLayout.VERTICAL);
            tile.setPadding(10, 10, 10, 10);
            ImageView image = new ImageView(this);
            // Related-product images are fixed at 200 by 200 pixels.
            image.setLayoutParams(new LinearLayout.LayoutParams(200, 200));
            ImageLoader.getInstance().displayImage(product.getImage(), image);
            TextView name = new TextView(this);
            name.setText(product.getName());
            TextView price = new TextView(this);
            price.setText(currency + product.getFinal_price());
            tile.addView(image);
            tile.addView(name);
            tile.addView(price);
            tile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A related product opens in the detail screen for its own type, not the
                    // current one.
                    openProduct(Activity_ProductDetailBase.this, product.getProduct_id(), product.getType_id());
                }
            });
            mRelatedProductsArea.addView(tile);
        }
        mParent_RelatedProduct.setVisibility(r.getRelated_products().isEmpty() ? View.GONE : View.VISIBLE);

        // Runs last, after all the dynamic rows are built.
        showDetails(r);
    }

    /**
     * The parts of the layout only the six typed screens bind: the description, offer badge,
     * banner, delivery check and wishlist toggle.
     */
    void showDetails(ProductDetail_ApiResponse.ResponseEntity r) {
        // The description is rendered as HTML in the WebView; the discription field below is shown
        // as styled text.
        webView.loadDataWithBaseURL(null, r.getDescription(), "text/html", "UTF-8", null);
        Txt_product_desc.setText(Html.fromHtml(r.getDiscription()));
        // Only a discount other than "0" makes the badge visible. For example, "20" shows 20
        // followed by the off string.
        if (!r.getFinal_disc().equals("0")) {
            FrameLayout_offerPercent.setVisibility(View.VISIBLE);
            txt_offer.setText(r.getFinal_disc() + getString(R.string.off));
        }
        // An empty banner URL leaves the banner area untouched.
        if (!r.getCustom_banner().equals("")) {
            mLinearLayout_CustomBanner.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(r.getCustom_banner(), mbanner_image);
        }
        LinearLayout_CheckDelivery.setVisibility(View.VISIBLE);
        showWishlistState();
    }

    void showWishlistState() {
        // An empty id shows add and hides remove; any other id does the reverse.
        FrameLayout_AddtoWishList.setVisibility(mWishlistItemId.equals("") ? View.VISIBLE : View.GONE);
        FrameLayout_RemovefromWishList.setVisibility(mWishlistItemId.equals("") ? View.GONE : View.VISIBLE);
    }

    private void addOptionSpinner(LinearLayout area, String param, boolean required, ArrayAdapter<?> adapter, List<String> ids) {
        Spinner spinner = new Spinner(this);
        spinner.setAdapter(adapter);
        area.addView(spinner);
        mOptionSpinners.put(param, spinner);
        mOptionIds.put(param, ids);
        if (required) {
            mRequiredOptions.add(param);
        }
    }

    void onAddToCartClick() {
        addToCart(false);
    }

    void onBuyNow() {
        addToCart(true);
    }

    /**
     * Sends the product with its chosen options (and a grouped product's quantities) to the
     * store's cart and stores the quote it went into; buy now then opens the cart.
     */
    void addToCart(final boolean buyNow) {
        RequestParams param = new RequestParams();
        for (String key : mOptionSpinners.keySet()) {
            // The selected position indexes the parallel id list; position 0 gives the empty
            // string.
            String value = mOptionIds.get(key).get(mOptionSpinners.get(key).getSelectedItemPosition());
            // An unchosen required option stops the whole request before anything is sent. An
            // unchosen optional one is sent as an empty value.
            if (value.equals("") && mRequiredOptions.contains(key)) {
                CommonMethods.getInstance().DisplayToast(this, getString(R.string.selectoptions));
                return;
            }
            param.add(key, value);
        }
        for (String productId : mGroupedQty.keySet()) {
            // Quantities are sent as typed and trimmed, for example super_group[31] with the value
            // 2.
            param.add("super_group[" + productId + "]", mGroupedQty.get(productId).getText().toString().trim());
        }
        param.add("prod_id", mProductId);
        // The cart always receives a quantity of 1 for the product itself.
        param.add("qty", "1");
        param.add("cust_id", SharedPreferencesHandler.getStringValues(this, getString(R.string.CustomerID)));
        // The stored quote id is sent so the item joins the current cart, and the reply's quote id
        // replaces it below.
        param.add("quote_id", SharedPreferencesHandler.getStringValues(this, getString(R.string.quoteID)));
        param.add("wishlist_item_id", mItemId);
        callStore("addToCart", param, true, new StoreReply() {
            @Override
            public void onSuccess(String json) {
                AddToCart_ApiResponse.ResponseEntity reply = new Gson().fromJson(json, AddToCart_ApiResponse.class).getResponse();
                SharedPreferencesHandler.setStringValues(Activity_ProductDetailBase.this, getString(R.string.quoteID), reply.getQuote_id());
                // The cart count is stored as an int parsed from the reply's quote_count.
                SharedPreferencesHandler.setIntValues(Activity_ProductDetailBase.this, getString(R.string.cartCount), Integer.parseInt(reply.getQuote_count()));
                CommonMethods.getInstance().DisplayToast(Activity_ProductDetailBase.this, reply.getMsg());
                // Buy now opens the cart only after the store has confirmed the add.
                if (buyNow) {
                    startActivity(new Intent(Activity_ProductDetailBase.this, Activity_CartDetails.class));
                }
            }
        });
    }

    void onAddtowishList() {
        addToWishlist();
    }

    /**
     * Logged out, this opens the login, which reopens this product to finish the add.
     */
    void addToWishlist() {
        String customerId = SharedPreferencesHandler.getStringValues(this, getString(R.string.CustomerID));
        // A null or empty customer id counts as logged out.
        if (customerId == null || customerId.equals("")) {
            Intent intent = new Intent(this, Activity_login.class);
            intent.putExtra(getString(R.string.intentto), "AddtoWishlist");
            intent.putExtra(getString(R.string.category_id), mProductId);
            // Reads mProduct, so the add must come after the product has loaded, which the
            // login-return path in getProductDetail ensures.
            intent.putExtra(getString(R.string.product_type), mProduct.getType_id());
            startActivity(intent);
            return;
        }
        RequestParams param = new RequestParams();
        param.add("cust_id", customerId);
        param.add("product_id", mProductId);
        param.add("qty", "1");
        callStore("addToWishlist", param, true, new StoreReply() {
            @Override
            public void onSuccess(String json) {
                AddToWishlist_ApiResponse.ResponseEntity reply = new Gson().fromJson(json, AddToWishlist_ApiResponse.class).getResponse();
                // The store's new item id switches the toggle to remove and is what
                // removefromWishlist later sends.
                mWishlistItemId = reply.getWishlist_item_id();
                showWishlistState();
                CommonMethods.getInstance().DisplayToast(Activity_ProductDetailBase.this, reply.getMsg());
            }
        });
    }

    void removefromWishlist() {
        RequestParams param = new RequestParams();
        param.add("cust_id", SharedPreferencesHandler.getStringValues(this, getString(R.string.CustomerID)));
        param.add("wishlist_item_id", mWishlistItemId);
        callStore("removeWishListItem", param, true, new StoreReply() {
            @Override
            public void onSuccess(String json) {
                // Clearing the id switches the toggle back to add.
                mWishlistItemId = "";
                showWishlistState();
                CommonMethods.getInstance().DisplayToast(Activity_ProductDetailBase.this,
                        new Gson().fromJson(json, RemoveFromWishlist_ApiResponse.class).getResponse());
            }
        });
    }

    void CheckAvailability() {
        String pincode = EditText_pincode.getText().toString().trim();
        // An empty pincode shows a prompt and sends no request.
        if (pincode.equals("")) {
            Textview_checkDelivery.setText(R.string.enterpincode);
            return;
        }
        RequestParams param = new RequestParams();
        param.add("prod_id", mProductId);
        param.add("pincode", pincode);
        callStore("checkDelivery", param, false, new StoreReply() {
            @Override
            public void onSuccess(String json) {
                Textview_checkDelivery.setText(new Gson().fromJson(json, CheckDelivery_ApiResponse.class).getResponse().getMsg());
            }
        });
    }

    void onLocationClick() {
        // The place comes from the loaded product; mProduct must be set.
        CommonMethods.getInstance().displayAlertDialog(this, mProduct.getPlace(), mParentLayout);
    }

    /**
     * Opens the detail screen of a product's type.
     */
    public static void openProduct(Context context, String productId, String productType) {
        // Any type not matched below, compared without case, opens the simple screen. For example,
        // Bundle opens the bundle screen and an unknown type opens the simple one.
        Class<?> screen = Activity_ProductDetail_simple.class;
        if (productType.equalsIgnoreCase("grouped")) {
            screen = ActivityProductDetail_Grouped.class;
        } else if (productType.equalsIgnoreCase("configurable")) {
            screen = Activity_ProductDetail_Configurable.class;
        } else if (productType.equalsIgnoreCase("bundle")) {
            screen = Activity_ProductDetail_Bundle.class;
        } else if (productType.equalsIgnoreCase("downloadable")) {
            screen = Activity_ProductDetail_Download.class;
        } else if (productType.equalsIgnoreCase("virtual")) {
            screen = Activity_ProductDetail_virtual.class;
        }
        Intent intent = new Intent(context, screen);
        // The product id travels under category_id, the key onCreate reads back.
        intent.putExtra(context.getString(R.string.category_id), productId);
        intent.putExtra(context.getString(R.string.product_type), productType);
        context.startActivity(intent);
    }

    /**
     * Calls an endpoint of the store with the HUD up; a "fail" reply shows its message, a
     * successful one goes to reply.
     */
    private void callStore(String endpoint, RequestParams param, boolean post, final StoreReply reply) {
        try {
            mProgressHUD = ProgressHUD.show(this, true, false, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The common parameters are appended after the caller's own, to every request.
        param.add("salt", "YOUR_API_SALT");
        param.add("cstore", SharedPreferencesHandler.getStringValues(this, getString(R.string.cstore)));
        param.add("ccurrency", SharedPreferencesHandler.getStringValues(this, getString(R.string.ccurrency)));
        APIResponseInterface callback = new APIResponseInterface() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                if (mProgressHUD.isShowing()) {
                    mProgressHUD.dismiss();
                }
                try {
                    String responseString = new String(response, "UTF-8");
                    JSONObject mJsonObj = new JSONObject(responseString);
                    // A reply without returnCode or resultText throws into the catch below.
                    if (mJsonObj.getJSONObject("returnCode").getString("resultText").equalsIgnoreCase("fail")) {
                        CommonMethods.getInstance().displayAlertDialog(Activity_ProductDetailBase.this, mJsonObj.getString("response"), mParentLayout);
                    } else {
                        // The reply handler runs inside this try, so its own parsing errors are
                        // also tracked and handled here.
                        reply.onSuccess(responseString);
                    }
                } catch (Exception e) {
                    MyApplication.getInstance().trackException(e);
                    CommonMethods.handleMyException(Activity_ProductDetailBase.this);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                if (mProgressHUD.isShowing()) {
                    mProgressHUD.dismiss();
                }
                CommonMethods.handleMyException(Activity_ProductDetailBase.this);
            }
        };
        // Wishlist and cart changes are posted; detail and delivery lookups are sent as GET.
        if (post) {
            APIHandler.getInstance().post(WebServices_Url.WebServiceUrl + endpoint, param, callback);
        } else {
            APIHandler.getInstance().get(WebServices_Url.WebServiceUrl + endpoint, param, callback);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Only the dialog closes; the request continues, and its callbacks skip the dismiss once
        // the HUD is no longer showing.
        mProgressHUD.dismiss();
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void forceRTLIfSupported() {
        // Layout direction exists only from API 17; older devices stay left-to-right.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
    }
}
