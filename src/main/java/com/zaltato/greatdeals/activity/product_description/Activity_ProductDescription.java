/*
 * Shows a product detail screen with a collapsing toolbar, an image pager with a circle indicator,
 * and share, add-to-cart and buy-now buttons. onCreate inflates the layout and sets an explode
 * enter transition on Lollipop and later. It then binds the views, fills the pager from the static
 * custombannerList and sets up the toolbar and click handlers. Each of the three buttons routes to
 * onClick, which shows an alert dialog with a fixed message for the tapped view.
 */
package com.zaltato.greatdeals.activity.product_description;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.transition.Explode;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.greatdeals.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.zaltato.greatdeals.adapter.ViewPagerSubCatAdapter;
import com.zaltato.greatdeals.model.BannerModel;
import com.zaltato.greatdeals.utils.CommonMethods;
import com.zaltato.greatdeals.utils.Constants;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class Activity_ProductDescription extends AppCompatActivity implements View.OnClickListener {

    /**
     * Static, so one list is shared by every instance of this activity. getHomeListData empties it
     * each time an instance is created.
     */
    public static ArrayList<BannerModel> custombannerList = new ArrayList<>();
    public static String ItemInfo_Transition = "iteminfo";
    private DisplayImageOptions options;

    @Bind(R.id.product_description_toolbar)
    Toolbar toolbar;
    @Bind(R.id.pager)
    ViewPager viewPager;
    @Bind(R.id.indicator)
    CirclePageIndicator mIndicator;
    @Bind(R.id.share)
    LinearLayout mShare;
    @Bind(R.id.addtocart)
    LinearLayout mAddToCart;
    @Bind(R.id.buynow)
    LinearLayout mBuyNow;

    @Override
    protected void onStart() {
        super.onStart();
        // Built only on the first start. Later onStart calls, for example after returning to the
        // activity, reuse the same options.
        if (options == null) {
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
    }

    private PagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_iteminfo);
        // The Explode transition and window enter transitions need API 21, so older devices open
        // without the animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setupWindowAnimations();
        }
        // Binding must come before getHomeListData and initView, because both read the bound view
        // fields.
        ButterKnife.bind(this);
        getHomeListData();
        initView();
    }

    void initView() {
        setSupportActionBar(toolbar);
        // setSupportActionBar on the line above is what makes getSupportActionBar non-null here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        final CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
        collapsingToolbarLayout.setTitle("Nexus 6");

        mShare.setOnClickListener(this);
        mAddToCart.setOnClickListener(this);
        mBuyNow.setOnClickListener(this);
    }

    public void getHomeListData() {
        // The null check covers the list being reassigned elsewhere, since the public static field
        // can be replaced from outside.
        if (custombannerList == null) {
            custombannerList = new ArrayList<>();
        }

        if (custombannerList.size() > 0) {
            custombannerList.clear();
        }
        int mTempList = 6;
        for (int i = 0; i < mTempList; i++) {

        }

        adapter = new ViewPagerSubCatAdapter(this, custombannerList);
        viewPager.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        mIndicator.setFocusable(false);
        mIndicator.setViewPager(viewPager);

        // Indicator sizes are given in dp and converted to pixels. For example, at density 2.0 the
        // radius is 10 px and the stroke is 4 px.
        final float density = getResources().getDisplayMetrics().density;
        mIndicator.setBackgroundColor(Color.TRANSPARENT);
        mIndicator.setRadius(5 * density);
        mIndicator.setPageColor(Color.LTGRAY);
        mIndicator.setFillColor(getResources().getColor(R.color.orange));
        mIndicator.setStrokeColor(Color.TRANSPARENT);
        mIndicator.setStrokeWidth(2 * density);
    }

    @Override
    protected void onDestroy() {
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Identity comparison against the bound fields picks the button. A click from any other
        // view falls through and does nothing.
        if (v == mShare) {
            CommonMethods.getInstance().displayAlertDialog(this, "Share Button clicked", v);

        } else if (v == mAddToCart) {
            CommonMethods.getInstance().displayAlertDialog(this, "Product has been added to cart", v);

        } else if (v == mBuyNow) {

            CommonMethods.getInstance().displayAlertDialog(this, "Buy Now Button clicked", v);

        }
    }

    private void setupWindowAnimations() {
        Explode explode = new Explode();
        // Constants.DefaultAnimationTime sets the explode's duration in milliseconds.
        explode.setDuration(Constants.DefaultAnimationTime);
        getWindow().setEnterTransition(explode);
    }
}
