package com.zaltato.greatdeals.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import com.greatdeals.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.zaltato.greatdeals.activity.product_description.ActivityProductDetail_Grouped;
import com.zaltato.greatdeals.activity.product_description.Activity_ProductDetail_Bundle;
import com.zaltato.greatdeals.activity.product_description.Activity_ProductDetail_Configurable;
import com.zaltato.greatdeals.activity.product_description.Activity_ProductDetail_Download;
import com.zaltato.greatdeals.activity.product_description.Activity_ProductDetail_simple;
import com.zaltato.greatdeals.activity.product_description.Activity_ProductDetail_virtual;
import com.zaltato.greatdeals.activity.product_list.Activity_ProductList;
import com.zaltato.greatdeals.model.BannerModel;
import com.zaltato.greatdeals.utils.CommonMethods;

import java.util.ArrayList;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class HomeFragment extends Fragment implements View.OnClickListener {
    /**
     * Each banner row pairs a container layout, which is shown or hidden, with the ImageView of
     * the same number, which loads the picture and takes the click. All ten views are dereferenced
     * in getBannersView, so they must be bound before it runs.
     */
    @Bind(R.id.LinearLayout_CustomBanner1)
    LinearLayout mLinearLayout_CustomBanner1;
    @Bind(R.id.LinearLayout_CustomBanner2)
    LinearLayout mLinearLayout_CustomBanner2;
    @Bind(R.id.LinearLayout_CustomBanner3)
    LinearLayout mLinearLayout_CustomBanner3;
    @Bind(R.id.LinearLayout_CustomBanner4)
    LinearLayout mLinearLayout_CustomBanner4;
    @Bind(R.id.LinearLayout_CustomBanner5)
    LinearLayout mLinearLayout_CustomBanner5;
    @Bind(R.id.banner_image1)
    ImageView mbanner_image1;
    @Bind(R.id.banner_image2)
    ImageView mbanner_image2;
    @Bind(R.id.banner_image3)
    ImageView mbanner_image3;
    @Bind(R.id.banner_image4)
    ImageView mbanner_image4;
    @Bind(R.id.banner_image5)
    ImageView mbanner_image5;
    /**
     * Static, so every HomeFragment instance reads the same list. It must be filled before
     * getBannersView runs; this class only reads it and never adds or removes entries.
     */
    public static ArrayList<BannerModel> custombanners = new ArrayList<>();
    /**
     * The same display options are passed to all five image loads.
     */
    DisplayImageOptions options;

    /**
     * Shows up to five custom banners; a click opens the category, product or web page the banner links to.
     */
    public void getBannersView() {
        // A null or empty list returns without touching any row, so every row keeps whatever
        // visibility it already had.
        if (custombanners != null && custombanners.size() > 0) {
            // The loop walks the whole list, but only indices 0 to 4 have a branch, so entries
            // from index 5 on are skipped without notice. Rows past the end of the list are never
            // touched. With two banners, rows 3 to 5 keep their earlier visibility.
            for (int i = 0; i < custombanners.size(); i++) {
                // Index i fills row i + 1: index 0 drives banner 1 and index 4 drives banner 5.
                // The five branches are identical except for the views they use.
                if (i == 0) {
                    // Final, so the click listener below reads this exact banner when it fires,
                    // not whatever entry the loop reached later.
                    final BannerModel newsObj = custombanners.get(i);
                    // A null entry hides its row, so no empty, unlinked slot is shown.
                    if (newsObj != null) {
                        // The row is made visible before the image starts loading. It stays
                        // visible and clickable even if the load fails.
                        mLinearLayout_CustomBanner1.setVisibility(View.VISIBLE);
                        // All four listener callbacks are empty. Start, failure, completion and
                        // cancel have no effect beyond what the loader and the options do on their
                        // own.
                        ImageLoader.getInstance().displayImage(newsObj.getBannerimageurl(), mbanner_image1, options, new ImageLoadingListener() {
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
                        // setOnClickListener replaces any earlier listener on this view. Calling
                        // getBannersView again rebinds the row instead of stacking handlers.
                        mbanner_image1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The link type is read when the click happens, not when the row
                                // is filled. It must be non-null, because equalsIgnoreCase is
                                // called on it. All matching below ignores case, so "Category" and
                                // "CATEGORY" both route as "category".
                                String link_Type = newsObj.getLinktype();
                                CommonMethods.getInstance().e("", "link type  " + link_Type);

                                // The four link-type checks are separate ifs, but their literals
                                // differ, so at most one branch runs per click. Every branch also
                                // needs isHaslink() to be true. If it is false, or the type is
                                // none of category, product, custom or page, the click does
                                // nothing.
                                if (link_Type.equalsIgnoreCase("category") && newsObj.isHaslink()) {
                                    String link_val = newsObj.getLinkval();
                                    CommonMethods.getInstance().e("", "link value  " + link_val);


                                    // getActivity() is dereferenced in every branch, so the
                                    // fragment must still be attached to its activity when the
                                    // click arrives.
                                    Intent intent = new Intent(getActivity(), Activity_ProductList.class);
                                    // For category links the whole link value is passed unchanged
                                    // as the category id.
                                    intent.putExtra(getActivity().getResources().getString(R.string.category_id), link_val);
                                    // The list screen always gets the fixed title "Products"; the
                                    // banner supplies no category name.
                                    intent.putExtra(getActivity().getResources().getString(R.string.category_name), "Products");
                                    getActivity().startActivity(intent);
                                }
                                if (link_Type.equalsIgnoreCase("product") && newsObj.isHaslink()) {
                                    String link_val = newsObj.getLinkval();
                                    CommonMethods.getInstance().e("", "link value  " + link_val);
                                    // A product link packs two fields into one value, separated by
                                    // "#". CommonMethods takes field 1 as the product id and field
                                    // 2 as the product type.
                                    String product_id = CommonMethods.getInstance().getMeNthParamInString(link_val, "#", 1);
                                    String productType = CommonMethods.getInstance().getMeNthParamInString(link_val, "#", 2);


                                    // productType chooses the detail screen and must be non-null,
                                    // because equalsIgnoreCase is called on it. A type that
                                    // matches none of the six names, including an empty one,
                                    // starts nothing.
                                    if (productType.equalsIgnoreCase("simple")) {
                                        CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                                        Intent intent = new Intent(getActivity(), Activity_ProductDetail_simple.class);
                                        // The product id travels under the category_id extra key,
                                        // the same key the category branch uses. Each detail
                                        // screen receives it under that key.
                                        intent.putExtra(getActivity().getResources().getString(R.string.category_id), product_id);
                                        // The type string is forwarded as it was parsed, keeping
                                        // its original case, even though the match above ignored
                                        // case.
                                        intent.putExtra(getActivity().getResources().getString(R.string.product_type), productType);
                                        getActivity().startActivity(intent);
                                    } else if (productType.equalsIgnoreCase("grouped")) {

                                        CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                                        Intent intent = new Intent(getActivity(), ActivityProductDetail_Grouped.class);
                                        intent.putExtra(getActivity().getResources().getString(R.string.category_id), product_id);
                                        intent.putExtra(getActivity().getResources().getString(R.string.product_type), productType);
                                        getActivity().startActivity(intent);
                                    } else if (productType.equalsIgnoreCase("configurable")) {

                                        Intent intent = new Intent(getActivity(), Activity_ProductDetail_Configurable.class);
                                        CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                                        intent.putExtra(getActivity().getResources().getString(R.string.category_id), product_id);
                                        intent.putExtra(getActivity().getResources().getString(R.string.product_type), productType);
                                        getActivity().startActivity(intent);
                                    } else if (productType.equalsIgnoreCase("bundle")) {

                                        Intent intent = new Intent(getActivity(), Activity_ProductDetail_Bundle.class);
                                        CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                                        intent.putExtra(getActivity().getResources().getString(R.string.category_id), product_id);
                                        intent.putExtra(getActivity().getResources().getString(R.string.product_type), productType);
                                        getActivity().startActivity(intent);
                                    } else if (productType.equalsIgnoreCase("downloadable")) {

                                        Intent intent = new Intent(getActivity(), Activity_ProductDetail_Download.class);
                                        CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                                        intent.putExtra(getActivity().getResources().getString(R.string.category_id), product_id);
                                        intent.putExtra(getActivity().getResources().getString(R.string.product_type), productType);
                                        getActivity().startActivity(intent);
                                    } else if (productType.equalsIgnoreCase("virtual")) {


                                        Intent intent = new Intent(getActivity(), Activity_ProductDetail_virtual.class);
                                        CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                                        intent.putExtra(getActivity().getResources().getString(R.string.category_id), product_id);
                                        intent.putExtra(getActivity().getResources().getString(R.string.product_type), productType);
                                        getActivity().startActivity(intent);
                                    }
                                }
                                // Custom and page links both open Activity_Webview with the link
                                // value as its URL. They differ only in the loaddata extra: "0"
                                // here, "1" for page.
                                if (link_Type.equalsIgnoreCase("custom") && newsObj.isHaslink()) {
                                    String link_val = newsObj.getLinkval();
                                    CommonMethods.getInstance().e("", "link value  " + link_val);
                                    Intent intent = new Intent(getActivity(), Activity_Webview.class);
                                    intent.putExtra(getActivity().getResources().getString(R.string.webviewUrl), link_val);
                                    intent.putExtra(getActivity().getResources().getString(R.string.loaddata), "0");
                                    getActivity().startActivity(intent);

                                }
                                if (link_Type.equalsIgnoreCase("page") && newsObj.isHaslink()) {
                                    String link_val = newsObj.getLinkval();
                                    CommonMethods.getInstance().e("", "link value  " + link_val);
                                    Intent intent = new Intent(getActivity(), Activity_Webview.class);
                                    intent.putExtra(getActivity().getResources().getString(R.string.webviewUrl), link_val);
                                    // "1" marks a page link for Activity_Webview, where a custom
                                    // link sends "0".
                                    intent.putExtra(getActivity().getResources().getString(R.string.loaddata), "1");
                                    getActivity().startActivity(intent);
                                }

                            }
                        });
                    } else {
                        // Row 1 is hidden only when entry 0 is null; a missing entry 0 never
                        // reaches this branch.
                        mLinearLayout_CustomBanner1.setVisibility(View.GONE);
                    }
                } else if (i == 1) {
                    // Row 2 repeats row 1's loading and routing with banner 2 and mbanner_image2.
                    // A change to click routing in one row has to be made in all five to keep them
                    // alike.
                    final BannerModel newsObj = custombanners.get(i);
                    if (newsObj != null) {
                        mLinearLayout_CustomBanner2.setVisibility(View.VISIBLE);
                        ImageLoader.getInstance().displayImage(newsObj.getBannerimageurl(), mbanner_image2, options, new ImageLoadingListener() {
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
                        mbanner_image2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String link_Type = newsObj.getLinktype();
                                CommonMethods.getInstance().e("", "link type  " + link_Type);

                                if (link_Type.equalsIgnoreCase("category") && newsObj.isHaslink()) {
                                    String link_val = newsObj.getLinkval();
                                    CommonMethods.getInstance().e("", "link value  " + link_val);


                                    Intent intent = new Intent(getActivity(), Activity_ProductList.class);
                                    intent.putExtra(getActivity().getResources().getString(R.string.category_id), link_val);
                                    intent.putExtra(getActivity().getResources().getString(R.string.category_name), "Products");
                                    getActivity().startActivity(intent);
                                }
                                if (link_Type.equalsIgnoreCase("product") && newsObj.isHaslink()) {
                                    String link_val = newsObj.getLinkval();
                                    CommonMethods.getInstance().e("", "link value  " + link_val);
                                    String product_id = CommonMethods.getInstance().getMeNthParamInString(link_val, "#", 1);
                                    String productType = CommonMethods.getInstance().getMeNthParamInString(link_val, "#", 2);


                                    if (productType.equalsIgnoreCase("simple")) {
                                        CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                                        Intent intent = new Intent(getActivity(), Activity_ProductDetail_simple.class);
                                        intent.putExtra(getActivity().getResources().getString(R.string.category_id), product_id);
                                        intent.putExtra(getActivity().getResources().getString(R.string.product_type), productType);
                                        getActivity().startActivity(intent);
                                    } else if (productType.equalsIgnoreCase("grouped")) {

                                        CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                                        Intent intent = new Intent(getActivity(), ActivityProductDetail_Grouped.class);
                                        intent.putExtra(getActivity().getResources().getString(R.string.category_id), product_id);
                                        intent.putExtra(getActivity().getResources().getString(R.string.product_type), productType);
                                        getActivity().startActivity(intent);
                                    } else if (productType.equalsIgnoreCase("configurable")) {

                                        Intent intent = new Intent(getActivity(), Activity_ProductDetail_Configurable.class);
                                        CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                                        intent.putExtra(getActivity().getResources().getString(R.string.category_id), product_id);
                                        intent.putExtra(getActivity().getResources().getString(R.string.product_type), productType);
                                        getActivity().startActivity(intent);
                                    } else if (productType.equalsIgnoreCase("bundle")) {

                                        Intent intent = new Intent(getActivity(), Activity_ProductDetail_Bundle.class);
                                        CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                                        intent.putExtra(getActivity().getResources().getString(R.string.category_id), product_id);
                                        intent.putExtra(getActivity().getResources().getString(R.string.product_type), productType);
                                        getActivity().startActivity(intent);
                                    } else if (productType.equalsIgnoreCase("downloadable")) {

                                        Intent intent = new Intent(getActivity(), Activity_ProductDetail_Download.class);
                                        CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                                        intent.putExtra(getActivity().getResources().getString(R.string.category_id), product_id);
                                        intent.putExtra(getActivity().getResources().getString(R.string.product_type), productType);
                                        getActivity().startActivity(intent);
                                    } else if (productType.equalsIgnoreCase("virtual")) {


                                        Intent intent = new Intent(getActivity(), Activity_ProductDetail_virtual.class);
                                        CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                                        intent.putExtra(getActivity().getResources().getString(R.string.category_id), product_id);
                                        intent.putExtra(getActivity().getResources().getString(R.string.product_type), productType);
                                        getActivity().startActivity(intent);
                                    }
                                }
                                if (link_Type.equalsIgnoreCase("custom") && newsObj.isHaslink()) {
                                    String link_val = newsObj.getLinkval();
                                    CommonMethods.getInstance().e("", "link value  " + link_val);
                                    Intent intent = new Intent(getActivity(), Activity_Webview.class);
                                    intent.putExtra(getActivity().getResources().getString(R.string.webviewUrl), link_val);
                                    intent.putExtra(getActivity().getResources().getString(R.string.loaddata), "0");
                                    getActivity().startActivity(intent);

                                }
                                if (link_Type.equalsIgnoreCase("page") && newsObj.isHaslink()) {
                                    String link_val = newsObj.getLinkval();
                                    CommonMethods.getInstance().e("", "link value  " + link_val);
                                    Intent intent = new Intent(getActivity(), Activity_Webview.class);
                                    intent.putExtra(getActivity().getResources().getString(R.string.webviewUrl), link_val);
                                    intent.putExtra(getActivity().getResources().getString(R.string.loaddata), "1");
                                    getActivity().startActivity(intent);
                                }

                            }
                        });
                    } else {
                        // Row 2 is hidden only for a null entry at index 1.
                        mLinearLayout_CustomBanner2.setVisibility(View.GONE);
                    }
                } else if (i == 2) {
                    // Row 3 repeats row 1 with banner 3 and mbanner_image3.
                    final BannerModel newsObj = custombanners.get(i);
                    if (newsObj != null) {
                        mLinearLayout_CustomBanner3.setVisibility(View.VISIBLE);
                        ImageLoader.getInstance().displayImage(newsObj.getBannerimageurl(), mbanner_image3, options, new ImageLoadingListener() {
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
                        mbanner_image3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String link_Type = newsObj.getLinktype();
                                CommonMethods.getInstance().e("", "link type  " + link_Type);

                                if (link_Type.equalsIgnoreCase("category") && newsObj.isHaslink()) {
                                    String link_val = newsObj.getLinkval();
                                    CommonMethods.getInstance().e("", "link value  " + link_val);


                                    Intent intent = new Intent(getActivity(), Activity_ProductList.class);
                                    intent.putExtra(getActivity().getResources().getString(R.string.category_id), link_val);
                                    intent.putExtra(getActivity().getResources().getString(R.string.category_name), "Products");
                                    getActivity().startActivity(intent);
                                }
                                if (link_Type.equalsIgnoreCase("product") && newsObj.isHaslink()) {
                                    String link_val = newsObj.getLinkval();
                                    CommonMethods.getInstance().e("", "link value  " + link_val);
                                    String product_id = CommonMethods.getInstance().getMeNthParamInString(link_val, "#", 1);
                                    String productType = CommonMethods.getInstance().getMeNthParamInString(link_val, "#", 2);


                                    if (productType.equalsIgnoreCase("simple")) {
                                        CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                                        Intent intent = new Intent(getActivity(), Activity_ProductDetail_simple.class);
                                        intent.putExtra(getActivity().getResources().getString(R.string.category_id), product_id);
                                        intent.putExtra(getActivity().getResources().getString(R.string.product_type), productType);
                                        getActivity().startActivity(intent);
                                    } else if (productType.equalsIgnoreCase("grouped")) {

                                        CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                                        Intent intent = new Intent(getActivity(), ActivityProductDetail_Grouped.class);
                                        intent.putExtra(getActivity().getResources().getString(R.string.category_id), product_id);
                                        intent.putExtra(getActivity().getResources().getString(R.string.product_type), productType);
                                        getActivity().startActivity(intent);
                                    } else if (productType.equalsIgnoreCase("configurable")) {

                                        Intent intent = new Intent(getActivity(), Activity_ProductDetail_Configurable.class);
                                        CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                                        intent.putExtra(getActivity().getResources().getString(R.string.category_id), product_id);
                                        intent.putExtra(getActivity().getResources().getString(R.string.product_type), productType);
                                        getActivity().startActivity(intent);
                                    } else if (productType.equalsIgnoreCase("bundle")) {

                                        Intent intent = new Intent(getActivity(), Activity_ProductDetail_Bundle.class);
                                        CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                                        intent.putExtra(getActivity().getResources().getString(R.string.category_id), product_id);
                                        intent.putExtra(getActivity().getResources().getString(R.string.product_type), productType);
                                        getActivity().startActivity(intent);
                                    } else if (productType.equalsIgnoreCase("downloadable")) {

                                        Intent intent = new Intent(getActivity(), Activity_ProductDetail_Download.class);
                                        CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                                        intent.putExtra(getActivity().getResources().getString(R.string.category_id), product_id);
                                        intent.putExtra(getActivity().getResources().getString(R.string.product_type), productType);
                                        getActivity().startActivity(intent);
                                    } else if (productType.equalsIgnoreCase("virtual")) {


                                        Intent intent = new Intent(getActivity(), Activity_ProductDetail_virtual.class);
                                        CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                                        intent.putExtra(getActivity().getResources().getString(R.string.category_id), product_id);
                                        intent.putExtra(getActivity().getResources().getString(R.string.product_type), productType);
                                        getActivity().startActivity(intent);
                                    }
                                }
                                if (link_Type.equalsIgnoreCase("custom") && newsObj.isHaslink()) {
                                    String link_val = newsObj.getLinkval();
                                    CommonMethods.getInstance().e("", "link value  " + link_val);
                                    Intent intent = new Intent(getActivity(), Activity_Webview.class);
                                    intent.putExtra(getActivity().getResources().getString(R.string.webviewUrl), link_val);
                                    intent.putExtra(getActivity().getResources().getString(R.string.loaddata), "0");
                                    getActivity().startActivity(intent);

                                }
                                if (link_Type.equalsIgnoreCase("page") && newsObj.isHaslink()) {
                                    String link_val = newsObj.getLinkval();
                                    CommonMethods.getInstance().e("", "link value  " + link_val);
                                    Intent intent = new Intent(getActivity(), Activity_Webview.class);
                                    intent.putExtra(getActivity().getResources().getString(R.string.webviewUrl), link_val);
                                    intent.putExtra(getActivity().getResources().getString(R.string.loaddata), "1");
                                    getActivity().startActivity(intent);
                                }

                            }
                        });
                    } else {
                        // Row 3 is hidden only for a null entry at index 2.
                        mLinearLayout_CustomBanner3.setVisibility(View.GONE);
                    }
                } else if (i == 3) {
                    // Row 4 repeats row 1 with banner 4 and mbanner_image4.
                    final BannerModel newsObj = custombanners.get(i);
                    if (newsObj != null) {
                        mLinearLayout_CustomBanner4.setVisibility(View.VISIBLE);
                        ImageLoader.getInstance().displayImage(newsObj.getBannerimageurl(), mbanner_image4, options, new ImageLoadingListener() {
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
                        mbanner_image4.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String link_Type = newsObj.getLinktype();
                                CommonMethods.getInstance().e("", "link type  " + link_Type);

                                if (link_Type.equalsIgnoreCase("category") && newsObj.isHaslink()) {
                                    String link_val = newsObj.getLinkval();
                                    CommonMethods.getInstance().e("", "link value  " + link_val);


                                    Intent intent = new Intent(getActivity(), Activity_ProductList.class);
                                    intent.putExtra(getActivity().getResources().getString(R.string.category_id), link_val);
                                    intent.putExtra(getActivity().getResources().getString(R.string.category_name), "Products");
                                    getActivity().startActivity(intent);
                                }
                                if (link_Type.equalsIgnoreCase("product") && newsObj.isHaslink()) {
                                    String link_val = newsObj.getLinkval();
                                    CommonMethods.getInstance().e("", "link value  " + link_val);
                                    String product_id = CommonMethods.getInstance().getMeNthParamInString(link_val, "#", 1);
                                    String productType = CommonMethods.getInstance().getMeNthParamInString(link_val, "#", 2);


                                    if (productType.equalsIgnoreCase("simple")) {
                                        CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                                        Intent intent = new Intent(getActivity(), Activity_ProductDetail_simple.class);
                                        intent.putExtra(getActivity().getResources().getString(R.string.category_id), product_id);
                                        intent.putExtra(getActivity().getResources().getString(R.string.product_type), productType);
                                        getActivity().startActivity(intent);
                                    } else if (productType.equalsIgnoreCase("grouped")) {

                                        CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                                        Intent intent = new Intent(getActivity(), ActivityProductDetail_Grouped.class);
                                        intent.putExtra(getActivity().getResources().getString(R.string.category_id), product_id);
                                        intent.putExtra(getActivity().getResources().getString(R.string.product_type), productType);
                                        getActivity().startActivity(intent);
                                    } else if (productType.equalsIgnoreCase("configurable")) {

                                        Intent intent = new Intent(getActivity(), Activity_ProductDetail_Configurable.class);
                                        CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                                        intent.putExtra(getActivity().getResources().getString(R.string.category_id), product_id);
                                        intent.putExtra(getActivity().getResources().getString(R.string.product_type), productType);
                                        getActivity().startActivity(intent);
                                    } else if (productType.equalsIgnoreCase("bundle")) {

                                        Intent intent = new Intent(getActivity(), Activity_ProductDetail_Bundle.class);
                                        CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                                        intent.putExtra(getActivity().getResources().getString(R.string.category_id), product_id);
                                        intent.putExtra(getActivity().getResources().getString(R.string.product_type), productType);
                                        getActivity().startActivity(intent);
                                    } else if (productType.equalsIgnoreCase("downloadable")) {

                                        Intent intent = new Intent(getActivity(), Activity_ProductDetail_Download.class);
                                        CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                                        intent.putExtra(getActivity().getResources().getString(R.string.category_id), product_id);
                                        intent.putExtra(getActivity().getResources().getString(R.string.product_type), productType);
                                        getActivity().startActivity(intent);
                                    } else if (productType.equalsIgnoreCase("virtual")) {


                                        Intent intent = new Intent(getActivity(), Activity_ProductDetail_virtual.class);
                                        CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                                        intent.putExtra(getActivity().getResources().getString(R.string.category_id), product_id);
                                        intent.putExtra(getActivity().getResources().getString(R.string.product_type), productType);
                                        getActivity().startActivity(intent);
                                    }
                                }
                                if (link_Type.equalsIgnoreCase("custom") && newsObj.isHaslink()) {
                                    String link_val = newsObj.getLinkval();
                                    CommonMethods.getInstance().e("", "link value  " + link_val);
                                    Intent intent = new Intent(getActivity(), Activity_Webview.class);
                                    intent.putExtra(getActivity().getResources().getString(R.string.webviewUrl), link_val);
                                    intent.putExtra(getActivity().getResources().getString(R.string.loaddata), "0");
                                    getActivity().startActivity(intent);

                                }
                                if (link_Type.equalsIgnoreCase("page") && newsObj.isHaslink()) {
                                    String link_val = newsObj.getLinkval();
                                    CommonMethods.getInstance().e("", "link value  " + link_val);
                                    Intent intent = new Intent(getActivity(), Activity_Webview.class);
                                    intent.putExtra(getActivity().getResources().getString(R.string.webviewUrl), link_val);
                                    intent.putExtra(getActivity().getResources().getString(R.string.loaddata), "1");
                                    getActivity().startActivity(intent);
                                }

                            }
                        });
                    } else {
                        // Row 4 is hidden only for a null entry at index 3.
                        mLinearLayout_CustomBanner4.setVisibility(View.GONE);
                    }

                } else if (i == 4) {

                    // Row 5 is the last slot. List entries after index 4 are never shown.
                    final BannerModel newsObj = custombanners.get(i);
                    if (newsObj != null) {
                        mLinearLayout_CustomBanner5.setVisibility(View.VISIBLE);
                        ImageLoader.getInstance().displayImage(newsObj.getBannerimageurl(), mbanner_image5, options, new ImageLoadingListener() {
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

                        mbanner_image5.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String link_Type = newsObj.getLinktype();
                                CommonMethods.getInstance().e("", "link type  " + link_Type);
                                if (link_Type.equalsIgnoreCase("category") && newsObj.isHaslink()) {
                                    String link_val = newsObj.getLinkval();
                                    CommonMethods.getInstance().e("", "link value  " + link_val);


                                    Intent intent = new Intent(getActivity(), Activity_ProductList.class);
                                    intent.putExtra(getActivity().getResources().getString(R.string.category_id), link_val);
                                    intent.putExtra(getActivity().getResources().getString(R.string.category_name), "Products");
                                    getActivity().startActivity(intent);
                                }
                                if (link_Type.equalsIgnoreCase("product") && newsObj.isHaslink()) {
                                    String link_val = newsObj.getLinkval();
                                    CommonMethods.getInstance().e("", "link value  " + link_val);
                                    String product_id = CommonMethods.getInstance().getMeNthParamInString(link_val, "#", 1);
                                    String productType = CommonMethods.getInstance().getMeNthParamInString(link_val, "#", 2);


                                    if (productType.equalsIgnoreCase("simple")) {
                                        CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                                        Intent intent = new Intent(getActivity(), Activity_ProductDetail_simple.class);
                                        intent.putExtra(getActivity().getResources().getString(R.string.category_id), product_id);
                                        intent.putExtra(getActivity().getResources().getString(R.string.product_type), productType);
                                        getActivity().startActivity(intent);
                                    } else if (productType.equalsIgnoreCase("grouped")) {

                                        CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                                        Intent intent = new Intent(getActivity(), ActivityProductDetail_Grouped.class);
                                        intent.putExtra(getActivity().getResources().getString(R.string.category_id), product_id);
                                        intent.putExtra(getActivity().getResources().getString(R.string.product_type), productType);
                                        getActivity().startActivity(intent);
                                    } else if (productType.equalsIgnoreCase("configurable")) {

                                        Intent intent = new Intent(getActivity(), Activity_ProductDetail_Configurable.class);
                                        CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                                        intent.putExtra(getActivity().getResources().getString(R.string.category_id), product_id);
                                        intent.putExtra(getActivity().getResources().getString(R.string.product_type), productType);
                                        getActivity().startActivity(intent);
                                    } else if (productType.equalsIgnoreCase("bundle")) {

                                        Intent intent = new Intent(getActivity(), Activity_ProductDetail_Bundle.class);
                                        CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                                        intent.putExtra(getActivity().getResources().getString(R.string.category_id), product_id);
                                        intent.putExtra(getActivity().getResources().getString(R.string.product_type), productType);
                                        getActivity().startActivity(intent);
                                    } else if (productType.equalsIgnoreCase("downloadable")) {

                                        Intent intent = new Intent(getActivity(), Activity_ProductDetail_Download.class);
                                        CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                                        intent.putExtra(getActivity().getResources().getString(R.string.category_id), product_id);
                                        intent.putExtra(getActivity().getResources().getString(R.string.product_type), productType);
                                        getActivity().startActivity(intent);
                                    } else if (productType.equalsIgnoreCase("virtual")) {


                                        Intent intent = new Intent(getActivity(), Activity_ProductDetail_virtual.class);
                                        CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                                        intent.putExtra(getActivity().getResources().getString(R.string.category_id), product_id);
                                        intent.putExtra(getActivity().getResources().getString(R.string.product_type), productType);
                                        getActivity().startActivity(intent);
                                    }
                                }
                                if (link_Type.equalsIgnoreCase("custom") && newsObj.isHaslink()) {
                                    String link_val = newsObj.getLinkval();
                                    CommonMethods.getInstance().e("", "link value  " + link_val);
                                    Intent intent = new Intent(getActivity(), Activity_Webview.class);
                                    intent.putExtra(getActivity().getResources().getString(R.string.webviewUrl), link_val);
                                    intent.putExtra(getActivity().getResources().getString(R.string.loaddata), "0");
                                    getActivity().startActivity(intent);

                                }
                                if (link_Type.equalsIgnoreCase("page") && newsObj.isHaslink()) {
                                    String link_val = newsObj.getLinkval();
                                    CommonMethods.getInstance().e("", "link value  " + link_val);
                                    Intent intent = new Intent(getActivity(), Activity_Webview.class);
                                    intent.putExtra(getActivity().getResources().getString(R.string.webviewUrl), link_val);
                                    intent.putExtra(getActivity().getResources().getString(R.string.loaddata), "1");
                                    getActivity().startActivity(intent);
                                }

                            }
                        });
                    } else {
                        // Row 5 is hidden only for a null entry at index 4.
                        mLinearLayout_CustomBanner5.setVisibility(View.GONE);
                    }

                }
            }
        }

    }

}
