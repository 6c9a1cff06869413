/*
 * Supplies a pager with one full-size image page per drawable resource id, building each ImageView
 * only when the pager asks for its position and removing it from the container when the pager lets
 * that page go.
 */
package com.zaltato.greatdeals.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * The help screen's slides, one image each.
 */
public class ViewPager_help_ScreenAdapter extends PagerAdapter {

    private final Context mContext;
    /**
     * Each entry is a drawable resource id; the array length sets the page count, so an empty
     * array gives a pager with no pages.
     */
    private final int[] mResources;

    public ViewPager_help_ScreenAdapter(Context context, int[] resources) {
        mContext = context;
        mResources = resources;
    }

    @Override
    public int getCount() {
        return mResources.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key returned by instantiateItem is the view itself, so the match is plain
        // identity.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        // FIT_XY stretches the slide to fill the page in both directions, so its aspect ratio is
        // not kept.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageResource(mResources[position]);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
