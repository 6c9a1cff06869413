/*
 * Shows a list of banner images full screen in a swipeable pager that opens at an index passed in
 * the launching intent. onCreate reads the list and the start index, then getHomeListData sets up
 * the adapter, the circle indicator and the next and previous arrows. The arrows move the pager
 * relative to the field pos. The indicator's page-change listener keeps pos in step with the
 * selected page by comparing each selection against lastPage. The same listener shows or hides the
 * arrows for the first and last pages.
 */
package com.zaltato.greatdeals.activity.product_description;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.greatdeals.R;
import com.zaltato.greatdeals.adapter.ViewPagerfullImage_Adapter;
import com.zaltato.greatdeals.customClasses.CustomViewPager;
import com.zaltato.greatdeals.customClasses.SharedPreferencesHandler;
import com.zaltato.greatdeals.model.BannerModel;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.List;

public class Activity_FullScreen_Image extends AppCompatActivity {
    private String rightButtonColor;
    private PagerAdapter adapter;
    private List<BannerModel> custombannerList;
    private String position;
    int lastPage;
    int pos;
    @Bind(R.id.productImageFull_pager)
    CustomViewPager viewPager;

    @Bind(R.id.productImageFull_indicator)
    CirclePageIndicator mIndicator;

    @Bind(R.id.next_btn)
    ImageView next_btn;

    @Bind(R.id.prev_btn)
    ImageView prev_btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fullscreen_image);
        ButterKnife.bind(this);
        // This value must be a colour string that Color.parseColor accepts, such as "#FF5722".
        // Otherwise the fill-colour call in getHomeListData throws.
        rightButtonColor = SharedPreferencesHandler.getStringValues(this, getString(R.string.rightButtonColor));
        setFinishOnTouchOutside(true);

        custombannerList = getIntent().getParcelableArrayListExtra("mylist");
        position = getIntent().getStringExtra("position");

        // The "position" extra must be a decimal string. A missing or non-numeric value makes
        // parseInt throw here.
        pos = Integer.parseInt(position);
        // The pager starts at pos, so page changes are tracked from there
        lastPage = pos;

        getHomeListData();
    }

    public void getHomeListData() {
        adapter = new ViewPagerfullImage_Adapter(this, custombannerList);
        viewPager.setAdapter(adapter);
        // The adapter is set before the current item, so the pager has pages to move to when it
        // jumps to the start index.
        viewPager.setCurrentItem(Integer.parseInt(position));
        adapter.notifyDataSetChanged();

        mIndicator.setFocusable(false);
        mIndicator.setViewPager(viewPager);

        final float density = getResources().getDisplayMetrics().density;
        mIndicator.setBackgroundColor(Color.TRANSPARENT);
        mIndicator.setRadius(5 * density);
        mIndicator.setPageColor(Color.LTGRAY);
        mIndicator.setFillColor(Color.parseColor(rightButtonColor));
        mIndicator.setStrokeColor(Color.TRANSPARENT);
        mIndicator.setStrokeWidth(2 * density);

        // With a single image there is nothing to page to, so both arrows are hidden from the
        // start.
        if (custombannerList.size() == 1) {
            next_btn.setVisibility(View.GONE);
            prev_btn.setVisibility(View.GONE);
        }

        next_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prev_btn.setVisibility(View.VISIBLE);
                // The target comes from pos, not from the pager's current item. It is correct only
                // while onPageSelected keeps pos in step.
                viewPager.setCurrentItem(pos + 1);
            }
        });
        prev_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next_btn.setVisibility(View.VISIBLE);
                // The check stops the previous arrow from asking for index -1 on the first page.
                if (pos != 0) {
                    viewPager.setCurrentItem(pos - 1);
                }
            }
        });

        mIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                next_btn.setVisibility(View.VISIBLE);
                prev_btn.setVisibility(View.VISIBLE);
                // Example with four images: position 3 hides next, position 0 hides previous, and
                // positions 1 and 2 keep both arrows. The single-image check below runs last, so
                // it overrides these cases.
                if (position == (custombannerList.size() - 1)) {
                    next_btn.setVisibility(View.GONE);
                    prev_btn.setVisibility(View.VISIBLE);
                } else if (position == 0) {
                    next_btn.setVisibility(View.VISIBLE);
                    prev_btn.setVisibility(View.GONE);
                }
                if (custombannerList.size() == 1) {
                    next_btn.setVisibility(View.GONE);
                    prev_btn.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Example: starting at pos 2 with lastPage 2, selecting page 3 makes pos 3 and
                // lastPage 3. pos moves by exactly one per selection, whatever the size of the
                // jump.
                if (lastPage > position) {
                    pos--;
                } else if (lastPage < position) {
                    pos++;
                }
                lastPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
