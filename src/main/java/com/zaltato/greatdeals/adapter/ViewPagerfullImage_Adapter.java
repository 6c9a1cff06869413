/*
 * Pages through banner images full screen, one page per list entry, loading each page's image from
 * its banner URL with Universal Image Loader as the pager builds that page. The list is kept as
 * given, so its size sets the page count and its order sets the page order.
 */
package com.zaltato.greatdeals.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.greatdeals.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zaltato.greatdeals.model.BannerModel;

import java.util.List;

/**
 * The product images shown full screen, one page each.
 */
public class ViewPagerfullImage_Adapter extends PagerAdapter {

    private final Context context;
    private final List<BannerModel> list;
    /**
     * The logo stands in while an image loads, when its URL is empty and when loading fails;
     * downloaded images are also cached on disk, so reopened pages need not fetch them again.
     */
    private final DisplayImageOptions options = new DisplayImageOptions.Builder()
            .showImageForEmptyUri(R.drawable.logo)
            .showImageOnFail(R.drawable.logo)
            .showImageOnLoading(R.drawable.logo)
            .cacheOnDisk(true)
            .build();

    public ViewPagerfullImage_Adapter(Context context, List<BannerModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        // FIT_CENTER keeps the image's aspect ratio and fits it whole inside the page, unlike the
        // stretching used for help slides.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The call returns at once and fills the view when loading ends, so the page is added and
        // shown with the placeholder first.
        ImageLoader.getInstance().displayImage(list.get(position).getBannerimageurl(), imageView, options);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
