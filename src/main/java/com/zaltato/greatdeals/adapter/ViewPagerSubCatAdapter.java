/*
 * Pages through banner images in a ViewPager, one page per BannerModel in a copy of the list
 * passed in. instantiateItem inflates a page, starts the image load with a progress spinner, and
 * wires a tap that opens a screen chosen by the banner's link type. The page view itself serves as
 * the key object, which isViewFromObject and destroyItem cast back to RelativeLayout. The image
 * options are built once in the constructor and shared by all pages.
 */
package com.zaltato.greatdeals.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.greatdeals.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.zaltato.greatdeals.activity.Activity_Webview;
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
import java.util.List;

/**
 * ViewPager Adapter class
 */
public class ViewPagerSubCatAdapter extends PagerAdapter {
    static final int NONE = 0;
    static final int DRAG = 1;
    static final int ZOOM = 2;
    static Bitmap dummy;
    int mode = NONE;
    DisplayImageOptions options;
    Bitmap[] bitsnew;
    /*Context object*/
    Context context;
    ArrayList<Bitmap> slideShowImages;
    Matrix matrix = new Matrix();
    Matrix savedMatrix = new Matrix();
    PointF startPoint = new PointF();
    PointF midPoint = new PointF();
    float oldDist = 1f;
    /*String Array*/
    String[] country;
    /*String Array*/
    String[] population;
    /*String Array*/
    String[] rank;
    /*int Array*/
    int[] flag;
    /*LayoutInflater object*/
    LayoutInflater inflater;
    private final List<BannerModel> list;
    private Doubletapping mListener;


    /**
     * ViewPagerSubCatAdapter Parameterized Constructor initialization
     */
    public ViewPagerSubCatAdapter(Context context, List<BannerModel> banner) {
        this.context = context;

        // Copying into a new ArrayList means later changes to the caller's list alter neither the
        // page count nor the content; passing null throws here.
        this.list = new ArrayList<>(banner);
        // The logo drawable stands in for an empty URL, a failed load and the loading period.
        // RGB_565 uses two bytes per pixel instead of four, and each image fades in over 1000 ms.
        options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.logo)
                .showImageOnFail(R.drawable.logo)
                .showImageOnLoading(R.drawable.logo)
                .resetViewBeforeLoading(true)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true)
                .displayer(new FadeInBitmapDisplayer(1000))
                .build();


    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated page as its key, so a view belongs to a key only
        // when the two are the same object. The cast requires the root of viewpager_item to be a
        // RelativeLayout.
        return view == ((RelativeLayout) object);
    }


    /**
     * The method use to add item to viewpager
     *
     * @return Object
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // Inflating with attachToRoot false leaves the page detached until the explicit addView
        // below, which is what lets the method return the page itself rather than the container.
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.viewpager_item, container,
                false);

        // Locate the ImageView in viewpager_item.xml
        ImageView imgflag = (ImageView) itemView.findViewById(R.id.flag);
        // The spinner is made visible when loading starts and hidden again when the load
        // completes, fails or is cancelled.
        final ProgressBar spinner = (ProgressBar) itemView.findViewById(R.id.spinner);
        // Capture position and set to the ImageView
        final BannerModel banner = list.get(position);
        ImageLoader.getInstance().displayImage(banner.getBannerimageurl(), imgflag, options, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String url, View view) {
                spinner.setVisibility(View.VISIBLE);

            }

            @Override
            public void onLoadingFailed(String url, View view, FailReason failReason) {
                spinner.setVisibility(View.GONE);
            }

            @Override
            public void onLoadingComplete(String url, View view, Bitmap loadedImage) {
                spinner.setVisibility(View.GONE);
            }

            @Override
            public void onLoadingCancelled(String url, View view) {
                spinner.setVisibility(View.GONE);
            }
        });

        imgflag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The four link types are tested with separate ifs, and each also needs isHaslink.
                // A banner whose type matches none of them, or whose link flag is false, does
                // nothing on tap. Types are compared ignoring case, so "Category" also matches. A
                // null link type throws here.
                String link_Type = banner.getLinktype();
                CommonMethods.getInstance().e("", "link type  " + link_Type);
                if (link_Type.equalsIgnoreCase("category") && banner.isHaslink()) {
                    String link_val = banner.getLinkval();
                    CommonMethods.getInstance().e("", "link value  " + link_val);
                    // Opens the product list for the category whose id is the link value, with the
                    // fixed title "Products". Both extra keys are string resources, so the
                    // receiving screen has to read them under the same resource names.
                    Intent intent = new Intent(context, Activity_ProductList.class);
                    intent.putExtra(context.getResources().getString(R.string.category_id), link_val);
                    intent.putExtra(context.getResources().getString(R.string.category_name), "Products");
                    context.startActivity(intent);
                }

                if (link_Type.equalsIgnoreCase("product") && banner.isHaslink()) {
                    String link_val = banner.getLinkval();
                    CommonMethods.getInstance().e("", "link value  " + link_val);
                    // For product links, getMeNthParamInString is called on the link value with
                    // the separator "#" and indices 1 and 2, giving the product id and the product
                    // type. The type picks one of six detail screens, each sent the same id and
                    // type extras. A type that matches none of the six opens nothing.
                    String product_id = CommonMethods.getInstance().getMeNthParamInString(link_val, "#", 1);
                    String productType = CommonMethods.getInstance().getMeNthParamInString(link_val, "#", 2);
                    if (productType.equalsIgnoreCase("simple")) {
                        CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                        Intent intent = new Intent(context, Activity_ProductDetail_simple.class);
                        intent.putExtra(context.getResources().getString(R.string.category_id), product_id);
                        intent.putExtra(context.getResources().getString(R.string.product_type), productType);
                        context.startActivity(intent);
                    } else if (productType.equalsIgnoreCase("grouped")) {
                        CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                        Intent intent = new Intent(context, ActivityProductDetail_Grouped.class);
                        intent.putExtra(context.getResources().getString(R.string.category_id), product_id);
                        intent.putExtra(context.getResources().getString(R.string.product_type), productType);
                        context.startActivity(intent);
                    } else if (productType.equalsIgnoreCase("configurable")) {
                        Intent intent = new Intent(context, Activity_ProductDetail_Configurable.class);
                        CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                        intent.putExtra(context.getResources().getString(R.string.category_id), product_id);
                        intent.putExtra(context.getResources().getString(R.string.product_type), productType);
                        context.startActivity(intent);
                    } else if (productType.equalsIgnoreCase("bundle")) {
                        Intent intent = new Intent(context, Activity_ProductDetail_Bundle.class);
                        CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                        intent.putExtra(context.getResources().getString(R.string.category_id), product_id);
                        intent.putExtra(context.getResources().getString(R.string.product_type), productType);
                        context.startActivity(intent);
                    } else if (productType.equalsIgnoreCase("downloadable")) {
                        Intent intent = new Intent(context, Activity_ProductDetail_Download.class);
                        CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                        intent.putExtra(context.getResources().getString(R.string.category_id), product_id);
                        intent.putExtra(context.getResources().getString(R.string.product_type), productType);
                        context.startActivity(intent);
                    } else if (productType.equalsIgnoreCase("virtual")) {
                        Intent intent = new Intent(context, Activity_ProductDetail_virtual.class);
                        CommonMethods.getInstance().e("catId", "catId-> " + product_id);
                        intent.putExtra(context.getResources().getString(R.string.category_id), product_id);
                        intent.putExtra(context.getResources().getString(R.string.product_type), productType);
                        context.startActivity(intent);
                    }
                }
                if (link_Type.equalsIgnoreCase("custom") && banner.isHaslink()) {
                    String link_val = banner.getLinkval();
                    CommonMethods.getInstance().e("", "link value  " + link_val);
                    // Custom and page links both open the web view on the link value; they differ
                    // only in the loaddata extra, which is "0" here and "1" for page links.
                    Intent intent = new Intent(context, Activity_Webview.class);
                    intent.putExtra(context.getResources().getString(R.string.webviewUrl), link_val);
                    intent.putExtra(context.getResources().getString(R.string.loaddata), "0");
                    context.startActivity(intent);
                }
                if (link_Type.equalsIgnoreCase("page") && banner.isHaslink()) {
                    String link_val = banner.getLinkval();
                    CommonMethods.getInstance().e("", "link value  " + link_val);
                    Intent intent = new Intent(context, Activity_Webview.class);
                    intent.putExtra(context.getResources().getString(R.string.webviewUrl), link_val);
                    intent.putExtra(context.getResources().getString(R.string.loaddata), "1");
                    context.startActivity(intent);
                }

            }
        });


        // Add viewpager_item.xml to ViewPager
        ((ViewPager) container).addView(itemView);

        // The page has been added to the container before it is returned; the returned view is the
        // key that is later passed to isViewFromObject and destroyItem.
        return itemView;
    }

    /**
     * The method use to remove item to viewpager
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Remove viewpager_item.xml from ViewPager
        ((ViewPager) container).removeView((RelativeLayout) object);

    }

    public interface Doubletapping {
        void ondoubletappedClicked();
    }
}
