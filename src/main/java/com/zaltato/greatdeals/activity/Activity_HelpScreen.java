/*
 * Shows a swipeable four-image help tour with a page indicator, then opens MainActivity. onCreate
 * sets the layout, may switch to right-to-left, binds views, reads the stored accent colour and
 * then wires the pager in getHomeListData. Next and Skip stay visible until the last page, where
 * Continue replaces them. Skip and Continue both start MainActivity and finish this screen.
 */
package com.zaltato.greatdeals.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.greatdeals.R;
import com.zaltato.greatdeals.GoogleAnalytics.MyApplication;
import com.zaltato.greatdeals.adapter.ViewPager_help_ScreenAdapter;
import com.zaltato.greatdeals.customClasses.SharedPreferencesHandler;
import com.viewpagerindicator.CirclePageIndicator;

public class Activity_HelpScreen extends AppCompatActivity {
    @Bind(R.id.productImageFull_pager)
    ViewPager viewPager;
    @Bind(R.id.ImageView_continue)
    ImageView ImageView_continue;
    @Bind(R.id.ImageView_Skip)
    ImageView ImageView_Skip;
    @Bind(R.id.ImageView_next)
    ImageView ImageView_next;
    @Bind(R.id.productImageFull_indicator)
    CirclePageIndicator mIndicator;
    PagerAdapter adapter;
    /**
     * The page count and order come from this array. Its last index, 3 here, marks the final page.
     */
    int[] mResources = {
            R.drawable.helpscreen,
            R.drawable.helpscreen1,
            R.drawable.helpscreen2,
            R.drawable.helpscreen3,
    };

    private String rightButtonColor;

    @Override
    protected void onResume() {
        super.onResume();
        // The screen view is reported on every resume, not only on first creation.
        MyApplication.getInstance().trackScreenView("Activity_Helpscreen");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_helpscreen);
        // When the Arabic flag is stored, layout direction is forced right-to-left.
        if(SharedPreferencesHandler.getBooleanValues(Activity_HelpScreen.this, getResources().getString(R.string.isArabicTrue)))
            forceRTLIfSupported();
        // Binding must follow setContentView so the views exist to be found.
        ButterKnife.bind(this);
        // The colour must be read before getHomeListData, because it is parsed there as the
        // indicator's fill colour.
        rightButtonColor = SharedPreferencesHandler.getStringValues(this, getString(R.string.rightButtonColor));
        getHomeListData();
    }

    public void getHomeListData() {
        adapter = new ViewPager_help_ScreenAdapter(Activity_HelpScreen.this, mResources);
        viewPager.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        mIndicator.setFocusable(false);
        mIndicator.setViewPager(viewPager);
        // Sizes are in dp scaled by density. For example, at density 2.0 the dot radius is 10 px
        // and the stroke width is 4 px.
        final float density = getResources().getDisplayMetrics().density;
        mIndicator.setBackgroundColor(Color.TRANSPARENT);
        mIndicator.setRadius(5 * density);
        mIndicator.setPageColor(Color.LTGRAY);
        mIndicator.setFillColor(Color.parseColor(rightButtonColor));
        mIndicator.setStrokeColor(Color.TRANSPARENT);
        mIndicator.setStrokeWidth(2 * density);

        // Page changes are listened for through the indicator attached to the pager.
        mIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // On the last page, index 3 of 4, Next and Skip are hidden and Continue is shown.
                // Every other page shows the reverse.
                if (viewPager.getCurrentItem() == (mResources.length - 1)) {
                    ImageView_next.setVisibility(View.GONE);
                    ImageView_Skip.setVisibility(View.GONE);
                    ImageView_continue.setVisibility(View.VISIBLE);
                    mIndicator.setViewPager(viewPager);
                } else {
                    ImageView_Skip.setVisibility(View.VISIBLE);
                    ImageView_next.setVisibility(View.VISIBLE);
                    ImageView_continue.setVisibility(View.GONE);
                    mIndicator.setViewPager(viewPager);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        ImageView_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves one page forward with animation, for example from 0 to 1. Next is hidden
                // on the last page, so it is not pressed there.
                viewPager.setCurrentItem(getItem(1), true);
            }
        });

        ImageView_Skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skip and Continue do the same thing. finish keeps the tour out of the back
                // stack.
                Intent it = new Intent(Activity_HelpScreen.this, MainActivity.class);
                startActivity(it);
                finish();
            }
        });

        ImageView_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(Activity_HelpScreen.this, MainActivity.class);
                startActivity(it);
                finish();
            }
        });
    }

    private int getItem(int i) {

        return viewPager.getCurrentItem() + i;
    }

    @Override
    protected void onDestroy() {
        // Unbinding happens before super.onDestroy so the bound view fields are cleared.
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // This defers to the default behaviour, which closes the tour without opening
        // MainActivity.
        super.onBackPressed();
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void forceRTLIfSupported() {
        // setLayoutDirection only exists from API 17. The runtime check skips it on older devices,
        // and the annotation covers lint.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
    }
}
