package com.zaltato.greatdeals.activity;

import android.annotation.TargetApi;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import com.greatdeals.R;
import com.zaltato.greatdeals.API.homeScreenApi.HomeScreenResponse;
import com.zaltato.greatdeals.customClasses.SharedPreferencesHandler;
import com.zaltato.greatdeals.model.BannerModel;
import com.zaltato.greatdeals.utils.CommonMethods;

import java.util.ArrayList;

/**
 * This only tells lint to accept API 21 calls in this class. It adds no runtime check on older
 * devices.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class HomeFragment extends Fragment implements View.OnClickListener {

    /**
     * Passed as-is to every insertProduct call.
     */
    View rootView = null;

    /**
     * Static, so both lists are shared by every HomeFragment instance and outlive any one of them.
     * updateHomeScreenUI clears and refills them in place, so anything holding a reference sees
     * the new contents.
     */
    public static ArrayList<BannerModel> custombannerList = new ArrayList<>();
    public static ArrayList<BannerModel> custombanners = new ArrayList<>();

    @Bind(R.id.eightcategory_viewmore)
    TextView mEightCategory_ViewMore;

    @Bind(R.id.eightcategory)
    TextView mEightCategoryName;

    @Bind(R.id.Sixththcategory)
    TextView mSixthCategoryName;

    @Bind(R.id.Seventhcategory)
    TextView mSeventhCategoryName;

    @Bind(R.id.Sixthcategory_viewmore)
    TextView mSixthCategory_ViewMore;

    @Bind(R.id.Seventhcategory_viewmore)
    TextView mSeventhCategory_ViewMore;

    @Bind(R.id.fifthcategory)
    TextView mFifthCategoryName;

    @Bind(R.id.forthcategory)
    TextView mForthCategoryName;

    @Bind(R.id.fifthcategory_viewmore)
    TextView mFifthCategory_ViewMore;

    @Bind(R.id.forthcategory_viewmore)
    TextView mFourthCategory_ViewMore;

    @Bind(R.id.thirdcategory)
    TextView mThirdCategoryName;

    @Bind(R.id.secondcategory)
    TextView mSecondCategoryName;

    @Bind(R.id.firstcategory)
    TextView mFirstCategoryName;

    @Bind(R.id.TextView_recentItems)
    TextView mRecentlyViewedName;

    @Bind(R.id.LinearLayout_SliderParent)
    LinearLayout LinearLayout_SliderParent;

    @Bind(R.id.parent_firstcategoryitem)
    LinearLayout mParent_FirstCategoryItem;

    @Bind(R.id.parent_secondcategoryitem)
    LinearLayout mParent_SecondCategoryItem;

    @Bind(R.id.parent_eightcategoryitem)
    LinearLayout mParent_eightCategoryItem;

    @Bind(R.id.parent_thirdcategoryitem)
    LinearLayout mParent_ThirdCategoryItem;

    @Bind(R.id.parent_fourcategoryitem)
    LinearLayout mParent_FourthCategoryItem;

    @Bind(R.id.parent_fifthcategoryitem)
    LinearLayout mParent_FifththCategoryItem;

    @Bind(R.id.parent_RecentlyVieweditem)
    LinearLayout mParent_RecentlyViewed;

    @Bind(R.id.parent_sixthcategoryitem)
    LinearLayout mParent_SixththCategoryItem;

    @Bind(R.id.parent_seventhcategoryitem)
    LinearLayout mParent_SeventhCategoryItem;

    @Bind(R.id.category1_parentlayout)
    LinearLayout category1_parentlayout;

    @Bind(R.id.category2_parentlayout)
    LinearLayout category2_parentlayout;

    @Bind(R.id.category3_parentlayout)
    LinearLayout category3_parentlayout;

    @Bind(R.id.category4_parentlayout)
    LinearLayout category4_parentlayout;

    @Bind(R.id.category5_parentlayout)
    LinearLayout category5_parentlayout;

    @Bind(R.id.category6_parentlayout)
    LinearLayout category6_parentlayout;

    @Bind(R.id.category7_parentlayout)
    LinearLayout category7_parentlayout;

    @Bind(R.id.category8_parentlayout)
    LinearLayout category8_parentlayout;

    @Bind(R.id.HorizontalScrollview1)
    HorizontalScrollView HorizontalScrollview1;

    @Bind(R.id.HorizontalScrollview2)
    HorizontalScrollView HorizontalScrollview2;

    @Bind(R.id.HorizontalScrollview3)
    HorizontalScrollView HorizontalScrollview3;

    @Bind(R.id.HorizontalScrollview4)
    HorizontalScrollView HorizontalScrollview4;


    @Bind(R.id.HorizontalScrollview5)
    HorizontalScrollView HorizontalScrollview5;

    @Bind(R.id.HorizontalScrollview6)
    HorizontalScrollView HorizontalScrollview6;

    @Bind(R.id.HorizontalScrollview7)
    HorizontalScrollView HorizontalScrollview7;

    @Bind(R.id.HorizontalScrollview8)
    HorizontalScrollView HorizontalScrollview8;

    @Bind(R.id.recentSection_parentlayout)
    LinearLayout mRecentSection_parentlayout;

    @Bind(R.id.HorizontalScrollview_recent)
    HorizontalScrollView HorizontalScrollview_recent;

    /**
     * Must hold a response whose getResponse() is non-null before updateHomeScreenUI runs. Every
     * step dereferences it without a check.
     */
    HomeScreenResponse homeScreenResponseObj;

    /***************************************************************
     * To Update Home screen UI
     ****************************************************************/

    void updateHomeScreenUI() {

        // The fields start as empty lists, so this check only matters if they are set to null
        // somewhere.
        if (custombannerList != null) {
            if (custombannerList.size() > 0) {
                // Clearing before refilling keeps repeated updates from stacking duplicate
                // banners.
                custombannerList.clear();
            }
            // The list has already been cleared at this point, so a null slider leaves it empty
            // without touching the slider layout's visibility.
            if (homeScreenResponseObj.getResponse().getSlider() != null) {
                int TotalBannerImg = homeScreenResponseObj.getResponse().getSlider().size();
                // An empty slider hides the whole slider area and skips getHomeListData.
                if (homeScreenResponseObj.getResponse().getSlider().size() == 0) {
                    LinearLayout_SliderParent.setVisibility(View.GONE);
                } else {

                    // Every slider entry gets the same "first image" label. Only the image and
                    // link fields differ between entries.
                    for (int i = 0; i < TotalBannerImg; i++) {
                        custombannerList.add(new BannerModel("first image",
                                homeScreenResponseObj.getResponse().getSlider().get(i).getImg(),
                                homeScreenResponseObj.getResponse().getSlider().get(i).isHas_link(),
                                homeScreenResponseObj.getResponse().getSlider().get(i).getLink_type(),
                                homeScreenResponseObj.getResponse().getSlider().get(i).getLink_val()));
                    }

                    // Any exception from getHomeListData is printed and swallowed, so the custom
                    // banners and product rows below are still built.
                    try {

                        getHomeListData();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }

        if (custombanners != null) {
            if (custombanners.size() > 0) {
                custombanners.clear();
            }
            // This runs the same clear and refill as the slider, into the separate custombanners
            // list.
            if (homeScreenResponseObj.getResponse().getCustom_banner() != null) {
                int TotalBannerImg = homeScreenResponseObj.getResponse().getCustom_banner().size();
                // An empty custom banner list leaves custombanners cleared and does not call
                // getBannersView.
                if (homeScreenResponseObj.getResponse().getCustom_banner().size() == 0) {
                } else {

                    for (int i = 0; i < TotalBannerImg; i++) {
                        custombanners.add(new BannerModel("first image",
                                homeScreenResponseObj.getResponse().getCustom_banner().get(i).getImg(),
                                homeScreenResponseObj.getResponse().getCustom_banner().get(i).isHas_link(),
                                homeScreenResponseObj.getResponse().getCustom_banner().get(i).getLink_type(),
                                homeScreenResponseObj.getResponse().getCustom_banner().get(i).getLink_val()));
                    }

                    try {

                        // Runs only with at least one banner in the list. Its exceptions are
                        // printed and swallowed so the product rows still build.
                        getBannersView();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }

        // getProduct_slider() is not null-checked, so a null slider list throws here. The banner
        // steps above have already run, so in that case the banners update and the product rows do
        // not.
        int ProductSliderLength = homeScreenResponseObj.getResponse().getProduct_slider().size();
        if (ProductSliderLength > 0) {

            // The index picks the section: 0 to 7 fill the eight category rows in order and 8
            // fills the recently viewed row. Entries past index 8 are ignored. For example, a list
            // of 3 fills rows one to three and leaves rows four to eight and the recent row as
            // they were.
            for (int i = 0; i < ProductSliderLength; i++) {

                // To parse the first category
                if (i == 0) {

                    // An empty category hides its section, but the title, tag and child clearing
                    // below still run. The section therefore stays consistent if a later update
                    // makes it visible again.
                    if (homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().size() == 0) {
                        category1_parentlayout.setVisibility(View.GONE);
                    } else {
                        category1_parentlayout.setVisibility(View.VISIBLE);
                    }

                    mFirstCategoryName.setText(homeScreenResponseObj.getResponse().getProduct_slider().get(i).getType());
                    // The section's type id is stored as the view-more view's tag so it can be
                    // read back from the view later.
                    mFirstCategory_ViewMore.setTag(homeScreenResponseObj.getResponse().getProduct_slider().get(i).getType_id());

                    // Sets how many product views this row gets. A size of 0 leaves the row empty
                    // after the removeAllViews below.
                    int Totalproduct = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().size();
                    CommonMethods.getInstance().e("First Category", "First Category Total Items -> " + Totalproduct);
                    CommonMethods.getInstance().e("First Category", "First Category Name -> " + homeScreenResponseObj.getResponse().getProduct_slider().get(i).getType());

                    // Removing old children first keeps a second update from appending to the
                    // previous products. For example, two updates with 5 products each leave 5
                    // views, not 10.
                    mParent_FirstCategoryItem.removeAllViews();

                    for (int j = 0; j < Totalproduct; j++) {
                        String img = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getImage();
                        String actualprice = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getPrice();
                        String price = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getFinal_price();
                        homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getRating();
                        String product_id = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getProduct_id();
                        String name = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getName();
                        homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).isIn_stock();
                        String productTyprId = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getType_id();
                        String Price_html = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getPrice_html();
                        String Final_disc = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getFinal_disc();

                        // getActivity() is null while the fragment is detached. An update at that
                        // point fails here or at the Arabic check below.
                        insertProduct(getActivity(), mParent_FirstCategoryItem, img, name, actualprice, price, product_id, productTyprId, Price_html, Final_disc, rootView);
                    }

                    // In Arabic mode the row should open at its right end. The scroll is posted
                    // rather than run directly because the new product views are not measured
                    // until the next layout pass, and fullScroll on an unmeasured row has no width
                    // to move through.
                    if (SharedPreferencesHandler.getBooleanValues(getActivity(), getActivity().getResources().getString(R.string.isArabicTrue))) {
                        HorizontalScrollview1.post(new Runnable() {
                            @Override
                            public void run() {
                                HorizontalScrollview1.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                            }
                        });
                    }

                }

                // To parse the Second category
                else if (i == 1) {

                    // Second section, index 1. It follows the same hide, title, tag, clear and
                    // fill order as the first.
                    if (homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().size() == 0) {
                        category2_parentlayout.setVisibility(View.GONE);
                    } else {
                        category2_parentlayout.setVisibility(View.VISIBLE);
                    }

                    mSecondCategoryName.setText(homeScreenResponseObj.getResponse().getProduct_slider().get(i).getType());
                    mSecondCategory_ViewMore.setTag(homeScreenResponseObj.getResponse().getProduct_slider().get(i).getType_id());

                    int Totalproduct = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().size();
                    CommonMethods.getInstance().e("Second Category", "Second Category Total Items -> " + Totalproduct);
                    CommonMethods.getInstance().e("Second Category", "Second Category Name -> " + homeScreenResponseObj.getResponse().getProduct_slider().get(i).getType());

                    mParent_SecondCategoryItem.removeAllViews();

                    for (int j = 0; j < Totalproduct; j++) {
                        String img = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getImage();
                        String actualprice = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getPrice();
                        String price = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getFinal_price();
                        homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getRating();
                        String product_id = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getProduct_id();
                        String name = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getName();
                        homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).isIn_stock();
                        String productTyprId = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getType_id();
                        String Price_html = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getPrice_html();
                        String Final_disc = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getFinal_disc();

                        insertProduct(getActivity(), mParent_SecondCategoryItem, img, name, actualprice, price, product_id, productTyprId, Price_html, Final_disc, rootView);
                    }
                    // Same deferred right-end scroll as the first row, applied to the second row's
                    // scroll view.
                    if (SharedPreferencesHandler.getBooleanValues(getActivity(), getActivity().getResources().getString(R.string.isArabicTrue))) {
                        HorizontalScrollview2.post(new Runnable() {
                            @Override
                            public void run() {
                                HorizontalScrollview2.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                            }
                        });
                    }

                }

                // To parse the Third category
                else if (i == 2) {

                    // Third section, index 2. It is filled the same way, into the third row's
                    // container.
                    if (homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().size() == 0) {
                        category3_parentlayout.setVisibility(View.GONE);
                    } else {
                        category3_parentlayout.setVisibility(View.VISIBLE);
                    }

                    mThirdCategoryName.setText(homeScreenResponseObj.getResponse().getProduct_slider().get(i).getType());
                    mThirdCategory_ViewMore.setTag(homeScreenResponseObj.getResponse().getProduct_slider().get(i).getType_id());

                    int Totalproduct = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().size();
                    CommonMethods.getInstance().e("Third Category", "Third Category Total Items -> " + Totalproduct);
                    CommonMethods.getInstance().e("Third Category", "Third Category Name -> " + homeScreenResponseObj.getResponse().getProduct_slider().get(i).getType());

                    mParent_ThirdCategoryItem.removeAllViews();

                    for (int j = 0; j < Totalproduct; j++) {
                        String img = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getImage();
                        String actualprice = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getPrice();
                        String price = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getFinal_price();
                        homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getRating();
                        String product_id = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getProduct_id();
                        String name = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getName();
                        homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).isIn_stock();
                        String productTyprId = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getType_id();
                        String Price_html = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getPrice_html();
                        String Final_disc = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getFinal_disc();

                        insertProduct(getActivity(), mParent_ThirdCategoryItem, img, name, actualprice, price, product_id, productTyprId, Price_html, Final_disc, rootView);
                    }

                    if (SharedPreferencesHandler.getBooleanValues(getActivity(), getActivity().getResources().getString(R.string.isArabicTrue))) {
                        HorizontalScrollview3.post(new Runnable() {
                            @Override
                            public void run() {
                                HorizontalScrollview3.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                            }
                        });
                    }

                }

                // To parse the Forth category
                else if (i == 3) {

                    // Fourth section, index 3. From here on the local names differ from the first
                    // three sections, but the same fields feed insertProduct in the same order.
                    if (homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().size() == 0) {
                        category4_parentlayout.setVisibility(View.GONE);
                    } else {
                        category4_parentlayout.setVisibility(View.VISIBLE);
                    }

                    mForthCategoryName.setText(homeScreenResponseObj.getResponse().getProduct_slider().get(i).getType());
                    mFourthCategory_ViewMore.setTag(homeScreenResponseObj.getResponse().getProduct_slider().get(i).getType_id());

                    int Totalproduct = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().size();
                    CommonMethods.getInstance().e("Third Category", "Third Category Total Items -> " + Totalproduct);
                    CommonMethods.getInstance().e("Third Category", "Third Category Name -> " + homeScreenResponseObj.getResponse().getProduct_slider().get(i).getType());

                    mParent_FourthCategoryItem.removeAllViews();

                    for (int j = 0; j < Totalproduct; j++) {
                        String img = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getImage();
                        String actualprice = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getPrice();
                        String price = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getFinal_price();
                        homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getRating();
                        String product_id = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getProduct_id();
                        String name = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getName();
                        homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).isIn_stock();
                        String productType = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getType_id();
                        String priceHtml = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getPrice_html();
                        String final_disc = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getFinal_disc();

                        insertProduct(getActivity(), mParent_FourthCategoryItem, img, name, actualprice, price, product_id, productType, priceHtml, final_disc, rootView);
                    }

                    if (SharedPreferencesHandler.getBooleanValues(getActivity(), getActivity().getResources().getString(R.string.isArabicTrue))) {
                        HorizontalScrollview4.post(new Runnable() {
                            @Override
                            public void run() {
                                HorizontalScrollview4.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                            }
                        });
                    }

                }

                //To parse the Fifth category
                else if (i == 4) {

                    // Fifth section, index 4. The visibility decision depends only on this entry's
                    // product count.
                    if (homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().size() == 0) {
                        category5_parentlayout.setVisibility(View.GONE);
                    } else {
                        category5_parentlayout.setVisibility(View.VISIBLE);
                    }

                    mFifthCategoryName.setText(homeScreenResponseObj.getResponse().getProduct_slider().get(i).getType());
                    mFifthCategory_ViewMore.setTag(homeScreenResponseObj.getResponse().getProduct_slider().get(i).getType_id());

                    int Totalproduct = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().size();
                    CommonMethods.getInstance().e("Third Category", "Third Category Total Items -> " + Totalproduct);
                    CommonMethods.getInstance().e("Third Category", "Third Category Name -> " + homeScreenResponseObj.getResponse().getProduct_slider().get(i).getType());

                    mParent_FifththCategoryItem.removeAllViews();

                    for (int j = 0; j < Totalproduct; j++) {
                        String img = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getImage();
                        String actualprice = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getPrice();
                        String price = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getFinal_price();
                        homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getRating();
                        String product_id = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getProduct_id();
                        String name = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getName();
                        homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).isIn_stock();
                        String productType = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getType_id();
                        String priceHtml = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getPrice_html();
                        String final_disc = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getFinal_disc();

                        insertProduct(getActivity(), mParent_FifththCategoryItem, img, name, actualprice, price, product_id, productType, priceHtml, final_disc, rootView);
                    }

                    if (SharedPreferencesHandler.getBooleanValues(getActivity(), getActivity().getResources().getString(R.string.isArabicTrue))) {
                        HorizontalScrollview5.post(new Runnable() {
                            @Override
                            public void run() {
                                HorizontalScrollview5.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                            }
                        });
                    }
                }

                // To parse the Sixth category
                else if (i == 5) {

                    // Sixth section, index 5. It is only reached when the response has at least
                    // six product_slider entries.
                    if (homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().size() == 0) {
                        category6_parentlayout.setVisibility(View.GONE);
                    } else {
                        category6_parentlayout.setVisibility(View.VISIBLE);
                    }

                    mSixthCategoryName.setText(homeScreenResponseObj.getResponse().getProduct_slider().get(i).getType());
                    mSixthCategory_ViewMore.setTag(homeScreenResponseObj.getResponse().getProduct_slider().get(i).getType_id());

                    int Totalproduct = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().size();
                    CommonMethods.getInstance().e("Third Category", "Third Category Total Items -> " + Totalproduct);
                    CommonMethods.getInstance().e("Third Category", "Third Category Name -> " + homeScreenResponseObj.getResponse().getProduct_slider().get(i).getType());

                    mParent_SixththCategoryItem.removeAllViews();

                    for (int j = 0; j < Totalproduct; j++) {
                        String img = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getImage();
                        String actualprice = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getPrice();
                        String price = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getFinal_price();
                        homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getRating();
                        String product_id = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getProduct_id();
                        String name = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getName();
                        homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).isIn_stock();
                        String productType = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getType_id();
                        String priceHtml = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getPrice_html();
                        String final_disc = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getFinal_disc();

                        insertProduct(getActivity(), mParent_SixththCategoryItem, img, name, actualprice, price, product_id, productType, priceHtml, final_disc, rootView);

                    }

                    if (SharedPreferencesHandler.getBooleanValues(getActivity(), getActivity().getResources().getString(R.string.isArabicTrue))) {
                        HorizontalScrollview6.post(new Runnable() {
                            @Override
                            public void run() {
                                HorizontalScrollview6.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                            }
                        });
                    }

                }

                // To parse the Seventh category
                else if (i == 6) {

                    // Seventh section, index 6. It is only reached with at least seven entries.
                    if (homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().size() == 0) {
                        category7_parentlayout.setVisibility(View.GONE);
                    } else {
                        category7_parentlayout.setVisibility(View.VISIBLE);
                    }

                    mSeventhCategoryName.setText(homeScreenResponseObj.getResponse().getProduct_slider().get(i).getType());
                    mSeventhCategory_ViewMore.setTag(homeScreenResponseObj.getResponse().getProduct_slider().get(i).getType_id());

                    int Totalproduct = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().size();
                    CommonMethods.getInstance().e("Third Category", "Third Category Total Items -> " + Totalproduct);
                    CommonMethods.getInstance().e("Third Category", "Third Category Name -> " + homeScreenResponseObj.getResponse().getProduct_slider().get(i).getType());

                    mParent_SeventhCategoryItem.removeAllViews();

                    for (int j = 0; j < Totalproduct; j++) {
                        String img = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getImage();
                        String actualprice = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getPrice();
                        String price = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getFinal_price();
                        homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getRating();
                        String product_id = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getProduct_id();
                        String name = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getName();
                        homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).isIn_stock();
                        String productType = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getType_id();
                        String priceHtml = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getPrice_html();
                        String final_disc = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getFinal_disc();

                        insertProduct(getActivity(), mParent_SeventhCategoryItem, img, name, actualprice, price, product_id, productType, priceHtml, final_disc, rootView);

                    }

                    if (SharedPreferencesHandler.getBooleanValues(getActivity(), getActivity().getResources().getString(R.string.isArabicTrue))) {
                        HorizontalScrollview7.post(new Runnable() {
                            @Override
                            public void run() {
                                HorizontalScrollview7.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                            }
                        });
                    }

                }

                //to parse the eight category
                else if (i == 7) {

                    // Eighth and last category section, index 7.
                    if (homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().size() == 0) {
                        category8_parentlayout.setVisibility(View.GONE);
                    } else {
                        category8_parentlayout.setVisibility(View.VISIBLE);
                    }

                    mEightCategoryName.setText(homeScreenResponseObj.getResponse().getProduct_slider().get(i).getType());
                    mEightCategory_ViewMore.setTag(homeScreenResponseObj.getResponse().getProduct_slider().get(i).getType_id());

                    int Totalproduct = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().size();
                    CommonMethods.getInstance().e("Third Category", "Third Category Total Items -> " + Totalproduct);
                    CommonMethods.getInstance().e("Third Category", "Third Category Name -> " + homeScreenResponseObj.getResponse().getProduct_slider().get(i).getType());

                    mParent_eightCategoryItem.removeAllViews();

                    for (int j = 0; j < Totalproduct; j++) {
                        String img = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getImage();
                        String actualprice = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getPrice();
                        String price = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getFinal_price();
                        homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getRating();
                        String product_id = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getProduct_id();
                        String name = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getName();
                        homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).isIn_stock();
                        String productType = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getType_id();
                        String priceHtml = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getPrice_html();
                        String final_disc = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getFinal_disc();

                        insertProduct(getActivity(), mParent_eightCategoryItem, img, name, actualprice, price, product_id, productType, priceHtml, final_disc, rootView);

                    }

                    if (SharedPreferencesHandler.getBooleanValues(getActivity(), getActivity().getResources().getString(R.string.isArabicTrue))) {
                        HorizontalScrollview8.post(new Runnable() {
                            @Override
                            public void run() {
                                HorizontalScrollview8.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                            }
                        });
                    }

                }

                // To parse the Recently viewed items
                else if (i == 8) {
                    // The check just below decides the final visibility. The recent row ends up
                    // shown only when this entry has products.
                    mRecentSection_parentlayout.setVisibility(View.VISIBLE);

                    if (homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().size() == 0) {
                        mRecentSection_parentlayout.setVisibility(View.GONE);
                    } else {
                        mRecentSection_parentlayout.setVisibility(View.VISIBLE);
                    }

                    // Unlike the category rows, the recent row sets no view-more tag, only its
                    // title.
                    mRecentlyViewedName.setText(homeScreenResponseObj.getResponse().getProduct_slider().get(i).getType());

                    int Totalproduct = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().size();
                    CommonMethods.getInstance().e("Recently viewed", "Recently viewed Total Items -> " + Totalproduct);
                    CommonMethods.getInstance().e("Recently viewed", "Recently viewed Name -> " + homeScreenResponseObj.getResponse().getProduct_slider().get(i).getType());

                    // Cleared for the same reason as the category rows, so repeated updates do not
                    // accumulate recent items.
                    mParent_RecentlyViewed.removeAllViews();

                    for (int j = 0; j < Totalproduct; j++) {
                        String img = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getImage();
                        String actualprice = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getPrice();
                        String price = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getFinal_price();
                        homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getRating();
                        String product_id = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getProduct_id();
                        String name = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getName();
                        homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).isIn_stock();
                        String productType = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getType_id();
                        String priceHtml = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getPrice_html();
                        String final_disc = homeScreenResponseObj.getResponse().getProduct_slider().get(i).getProduct().get(j).getFinal_disc();

                        insertProduct(getActivity(), mParent_RecentlyViewed, img, name, actualprice, price, product_id, productType, priceHtml, final_disc, rootView);
                    }
                    // The recent row gets the same deferred right-end scroll in Arabic mode.
                    if (SharedPreferencesHandler.getBooleanValues(getActivity(), getActivity().getResources().getString(R.string.isArabicTrue))) {
                        HorizontalScrollview_recent.post(new Runnable() {
                            @Override
                            public void run() {
                                HorizontalScrollview_recent.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                            }
                        });
                    }

                }
            }
        }
    }


}
