/*
 * Binds the views of the home screen layout to fields of a HomeFragment (or a subclass) using
 * ButterKnife's ViewBinder contract. bind looks up each view by its resource id through the
 * supplied Finder and writes the result straight into a field of the target. unbind sets every one
 * of those same 58 fields back to null. bind must run before the fragment reads any of these
 * fields, and after unbind they are all null until bind runs again. The field names and resource
 * ids must stay in step with both the fragment class and the layout.
 */
package com.zaltato.greatdeals.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.greatdeals.R;

/**
 * ButterKnife finds this binder by the target class name plus the $$ViewBinder suffix, so renaming
 * the class or moving it out of the fragment's package breaks that lookup. Because it writes
 * target fields directly, each bound field in HomeFragment must be visible from this package.
 */
public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The Finder decides how source is searched (for example, as a View or as an Activity), so the
   * same code works for whatever root the fragment passes in. The lookups run strictly in order,
   * and each result is stored before the next lookup starts.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup. It only carries the found view from
    // findRequiredView into the castView call on the following line.
    View view;
    // findRequiredView fails with an exception if the id is not present under source. The quoted
    // "field '...'" text is used only to name the field in that error message. It does not choose
    // which field is written; the assignment on the next line does that.
    view = finder.findRequiredView(source, R.id.firstcategory, "field 'mFirstCategoryName'");
    // castView casts the found view to the declared type of the assigned field. If the layout has
    // a different widget type under this id, it throws, and the description string again names the
    // field in the error.
    target.mFirstCategoryName = finder.castView(view, R.id.firstcategory, "field 'mFirstCategoryName'");
    view = finder.findRequiredView(source, R.id.secondcategory, "field 'mSecondCategoryName'");
    target.mSecondCategoryName = finder.castView(view, R.id.secondcategory, "field 'mSecondCategoryName'");
    view = finder.findRequiredView(source, R.id.thirdcategory, "field 'mThirdCategoryName'");
    target.mThirdCategoryName = finder.castView(view, R.id.thirdcategory, "field 'mThirdCategoryName'");
    view = finder.findRequiredView(source, R.id.forthcategory, "field 'mForthCategoryName'");
    target.mForthCategoryName = finder.castView(view, R.id.forthcategory, "field 'mForthCategoryName'");
    view = finder.findRequiredView(source, R.id.fifthcategory, "field 'mFifthCategoryName'");
    target.mFifthCategoryName = finder.castView(view, R.id.fifthcategory, "field 'mFifthCategoryName'");
    view = finder.findRequiredView(source, R.id.Sixththcategory, "field 'mSixthCategoryName'");
    target.mSixthCategoryName = finder.castView(view, R.id.Sixththcategory, "field 'mSixthCategoryName'");
    view = finder.findRequiredView(source, R.id.Seventhcategory, "field 'mSeventhCategoryName'");
    target.mSeventhCategoryName = finder.castView(view, R.id.Seventhcategory, "field 'mSeventhCategoryName'");
    view = finder.findRequiredView(source, R.id.eightcategory, "field 'mEightCategoryName'");
    target.mEightCategoryName = finder.castView(view, R.id.eightcategory, "field 'mEightCategoryName'");
    // The recently viewed block follows the same lookup-then-cast pattern as the eight category
    // names above. Its id, TextView_recentItems, is styled differently from the category ids, so
    // search for the exact spelling when you edit the layout.
    view = finder.findRequiredView(source, R.id.TextView_recentItems, "field 'mRecentlyViewedName'");
    target.mRecentlyViewedName = finder.castView(view, R.id.TextView_recentItems, "field 'mRecentlyViewedName'");
    // The eight view-more views use ids that end in _viewmore, and each one pairs with the
    // category name looked up above it. Ids and field names are spelled differently in places (for
    // example, forthcategory_viewmore feeds mFourthCategory_ViewMore), so both spellings have to
    // be kept as they are.
    view = finder.findRequiredView(source, R.id.firstcategory_viewmore, "field 'mFirstCategory_ViewMore'");
    target.mFirstCategory_ViewMore = finder.castView(view, R.id.firstcategory_viewmore, "field 'mFirstCategory_ViewMore'");
    view = finder.findRequiredView(source, R.id.secondcategory_viewmore, "field 'mSecondCategory_ViewMore'");
    target.mSecondCategory_ViewMore = finder.castView(view, R.id.secondcategory_viewmore, "field 'mSecondCategory_ViewMore'");
    view = finder.findRequiredView(source, R.id.thirdcategory_viewmore, "field 'mThirdCategory_ViewMore'");
    target.mThirdCategory_ViewMore = finder.castView(view, R.id.thirdcategory_viewmore, "field 'mThirdCategory_ViewMore'");
    view = finder.findRequiredView(source, R.id.forthcategory_viewmore, "field 'mFourthCategory_ViewMore'");
    target.mFourthCategory_ViewMore = finder.castView(view, R.id.forthcategory_viewmore, "field 'mFourthCategory_ViewMore'");
    view = finder.findRequiredView(source, R.id.fifthcategory_viewmore, "field 'mFifthCategory_ViewMore'");
    target.mFifthCategory_ViewMore = finder.castView(view, R.id.fifthcategory_viewmore, "field 'mFifthCategory_ViewMore'");
    view = finder.findRequiredView(source, R.id.Sixthcategory_viewmore, "field 'mSixthCategory_ViewMore'");
    target.mSixthCategory_ViewMore = finder.castView(view, R.id.Sixthcategory_viewmore, "field 'mSixthCategory_ViewMore'");
    view = finder.findRequiredView(source, R.id.Seventhcategory_viewmore, "field 'mSeventhCategory_ViewMore'");
    target.mSeventhCategory_ViewMore = finder.castView(view, R.id.Seventhcategory_viewmore, "field 'mSeventhCategory_ViewMore'");
    view = finder.findRequiredView(source, R.id.eightcategory_viewmore, "field 'mEightCategory_ViewMore'");
    target.mEightCategory_ViewMore = finder.castView(view, R.id.eightcategory_viewmore, "field 'mEightCategory_ViewMore'");
    // The per-category parent item views follow, plus one for recently viewed. Here too the id and
    // field spellings differ: parent_fourcategoryitem sets mParent_FourthCategoryItem, and
    // parent_fifthcategoryitem sets mParent_FifththCategoryItem.
    view = finder.findRequiredView(source, R.id.parent_firstcategoryitem, "field 'mParent_FirstCategoryItem'");
    target.mParent_FirstCategoryItem = finder.castView(view, R.id.parent_firstcategoryitem, "field 'mParent_FirstCategoryItem'");
    view = finder.findRequiredView(source, R.id.parent_secondcategoryitem, "field 'mParent_SecondCategoryItem'");
    target.mParent_SecondCategoryItem = finder.castView(view, R.id.parent_secondcategoryitem, "field 'mParent_SecondCategoryItem'");
    view = finder.findRequiredView(source, R.id.parent_thirdcategoryitem, "field 'mParent_ThirdCategoryItem'");
    target.mParent_ThirdCategoryItem = finder.castView(view, R.id.parent_thirdcategoryitem, "field 'mParent_ThirdCategoryItem'");
    view = finder.findRequiredView(source, R.id.parent_fourcategoryitem, "field 'mParent_FourthCategoryItem'");
    target.mParent_FourthCategoryItem = finder.castView(view, R.id.parent_fourcategoryitem, "field 'mParent_FourthCategoryItem'");
    view = finder.findRequiredView(source, R.id.parent_fifthcategoryitem, "field 'mParent_FifththCategoryItem'");
    target.mParent_FifththCategoryItem = finder.castView(view, R.id.parent_fifthcategoryitem, "field 'mParent_FifththCategoryItem'");
    view = finder.findRequiredView(source, R.id.parent_sixthcategoryitem, "field 'mParent_SixththCategoryItem'");
    target.mParent_SixththCategoryItem = finder.castView(view, R.id.parent_sixthcategoryitem, "field 'mParent_SixththCategoryItem'");
    view = finder.findRequiredView(source, R.id.parent_seventhcategoryitem, "field 'mParent_SeventhCategoryItem'");
    target.mParent_SeventhCategoryItem = finder.castView(view, R.id.parent_seventhcategoryitem, "field 'mParent_SeventhCategoryItem'");
    view = finder.findRequiredView(source, R.id.parent_eightcategoryitem, "field 'mParent_eightCategoryItem'");
    target.mParent_eightCategoryItem = finder.castView(view, R.id.parent_eightcategoryitem, "field 'mParent_eightCategoryItem'");
    view = finder.findRequiredView(source, R.id.parent_RecentlyVieweditem, "field 'mParent_RecentlyViewed'");
    target.mParent_RecentlyViewed = finder.castView(view, R.id.parent_RecentlyVieweditem, "field 'mParent_RecentlyViewed'");
    // The pager and its indicator are required like every other view here. A layout variant
    // without the slider would make bind throw, not leave these fields null.
    view = finder.findRequiredView(source, R.id.pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'mIndicator'");
    target.mIndicator = finder.castView(view, R.id.indicator, "field 'mIndicator'");
    // There are eight category parent layouts, category1 to category8. Together with the name,
    // view-more and parent item views, they give eight lookups for each category index.
    view = finder.findRequiredView(source, R.id.category1_parentlayout, "field 'category1_parentlayout'");
    target.category1_parentlayout = finder.castView(view, R.id.category1_parentlayout, "field 'category1_parentlayout'");
    view = finder.findRequiredView(source, R.id.category2_parentlayout, "field 'category2_parentlayout'");
    target.category2_parentlayout = finder.castView(view, R.id.category2_parentlayout, "field 'category2_parentlayout'");
    view = finder.findRequiredView(source, R.id.category3_parentlayout, "field 'category3_parentlayout'");
    target.category3_parentlayout = finder.castView(view, R.id.category3_parentlayout, "field 'category3_parentlayout'");
    view = finder.findRequiredView(source, R.id.category4_parentlayout, "field 'category4_parentlayout'");
    target.category4_parentlayout = finder.castView(view, R.id.category4_parentlayout, "field 'category4_parentlayout'");
    view = finder.findRequiredView(source, R.id.category5_parentlayout, "field 'category5_parentlayout'");
    target.category5_parentlayout = finder.castView(view, R.id.category5_parentlayout, "field 'category5_parentlayout'");
    view = finder.findRequiredView(source, R.id.category6_parentlayout, "field 'category6_parentlayout'");
    target.category6_parentlayout = finder.castView(view, R.id.category6_parentlayout, "field 'category6_parentlayout'");
    view = finder.findRequiredView(source, R.id.category7_parentlayout, "field 'category7_parentlayout'");
    target.category7_parentlayout = finder.castView(view, R.id.category7_parentlayout, "field 'category7_parentlayout'");
    view = finder.findRequiredView(source, R.id.category8_parentlayout, "field 'category8_parentlayout'");
    target.category8_parentlayout = finder.castView(view, R.id.category8_parentlayout, "field 'category8_parentlayout'");
    // Five custom banner containers come first, and then the five banner image views
    // (banner_image1 to banner_image5) that pair with them by number.
    view = finder.findRequiredView(source, R.id.LinearLayout_CustomBanner1, "field 'mLinearLayout_CustomBanner1'");
    target.mLinearLayout_CustomBanner1 = finder.castView(view, R.id.LinearLayout_CustomBanner1, "field 'mLinearLayout_CustomBanner1'");
    view = finder.findRequiredView(source, R.id.LinearLayout_CustomBanner2, "field 'mLinearLayout_CustomBanner2'");
    target.mLinearLayout_CustomBanner2 = finder.castView(view, R.id.LinearLayout_CustomBanner2, "field 'mLinearLayout_CustomBanner2'");
    view = finder.findRequiredView(source, R.id.LinearLayout_CustomBanner3, "field 'mLinearLayout_CustomBanner3'");
    target.mLinearLayout_CustomBanner3 = finder.castView(view, R.id.LinearLayout_CustomBanner3, "field 'mLinearLayout_CustomBanner3'");
    view = finder.findRequiredView(source, R.id.LinearLayout_CustomBanner4, "field 'mLinearLayout_CustomBanner4'");
    target.mLinearLayout_CustomBanner4 = finder.castView(view, R.id.LinearLayout_CustomBanner4, "field 'mLinearLayout_CustomBanner4'");
    view = finder.findRequiredView(source, R.id.LinearLayout_CustomBanner5, "field 'mLinearLayout_CustomBanner5'");
    target.mLinearLayout_CustomBanner5 = finder.castView(view, R.id.LinearLayout_CustomBanner5, "field 'mLinearLayout_CustomBanner5'");
    view = finder.findRequiredView(source, R.id.banner_image1, "field 'mbanner_image1'");
    target.mbanner_image1 = finder.castView(view, R.id.banner_image1, "field 'mbanner_image1'");
    view = finder.findRequiredView(source, R.id.banner_image2, "field 'mbanner_image2'");
    target.mbanner_image2 = finder.castView(view, R.id.banner_image2, "field 'mbanner_image2'");
    view = finder.findRequiredView(source, R.id.banner_image3, "field 'mbanner_image3'");
    target.mbanner_image3 = finder.castView(view, R.id.banner_image3, "field 'mbanner_image3'");
    view = finder.findRequiredView(source, R.id.banner_image4, "field 'mbanner_image4'");
    target.mbanner_image4 = finder.castView(view, R.id.banner_image4, "field 'mbanner_image4'");
    view = finder.findRequiredView(source, R.id.banner_image5, "field 'mbanner_image5'");
    target.mbanner_image5 = finder.castView(view, R.id.banner_image5, "field 'mbanner_image5'");
    // Eight horizontal scroll views are numbered to match the categories, and then a separate one
    // for the recent section. Adding a category means adding a matching lookup here and a matching
    // null assignment in unbind.
    view = finder.findRequiredView(source, R.id.HorizontalScrollview1, "field 'HorizontalScrollview1'");
    target.HorizontalScrollview1 = finder.castView(view, R.id.HorizontalScrollview1, "field 'HorizontalScrollview1'");
    view = finder.findRequiredView(source, R.id.HorizontalScrollview2, "field 'HorizontalScrollview2'");
    target.HorizontalScrollview2 = finder.castView(view, R.id.HorizontalScrollview2, "field 'HorizontalScrollview2'");
    view = finder.findRequiredView(source, R.id.HorizontalScrollview3, "field 'HorizontalScrollview3'");
    target.HorizontalScrollview3 = finder.castView(view, R.id.HorizontalScrollview3, "field 'HorizontalScrollview3'");
    view = finder.findRequiredView(source, R.id.HorizontalScrollview4, "field 'HorizontalScrollview4'");
    target.HorizontalScrollview4 = finder.castView(view, R.id.HorizontalScrollview4, "field 'HorizontalScrollview4'");
    view = finder.findRequiredView(source, R.id.HorizontalScrollview5, "field 'HorizontalScrollview5'");
    target.HorizontalScrollview5 = finder.castView(view, R.id.HorizontalScrollview5, "field 'HorizontalScrollview5'");
    view = finder.findRequiredView(source, R.id.HorizontalScrollview6, "field 'HorizontalScrollview6'");
    target.HorizontalScrollview6 = finder.castView(view, R.id.HorizontalScrollview6, "field 'HorizontalScrollview6'");
    view = finder.findRequiredView(source, R.id.HorizontalScrollview7, "field 'HorizontalScrollview7'");
    target.HorizontalScrollview7 = finder.castView(view, R.id.HorizontalScrollview7, "field 'HorizontalScrollview7'");
    view = finder.findRequiredView(source, R.id.HorizontalScrollview8, "field 'HorizontalScrollview8'");
    target.HorizontalScrollview8 = finder.castView(view, R.id.HorizontalScrollview8, "field 'HorizontalScrollview8'");
    view = finder.findRequiredView(source, R.id.HorizontalScrollview_recent, "field 'HorizontalScrollview_recent'");
    target.HorizontalScrollview_recent = finder.castView(view, R.id.HorizontalScrollview_recent, "field 'HorizontalScrollview_recent'");
    // The recent section's outer parent layout is bound separately from the
    // parent_RecentlyVieweditem view bound earlier. These are two distinct ids and two distinct
    // fields.
    view = finder.findRequiredView(source, R.id.recentSection_parentlayout, "field 'mRecentSection_parentlayout'");
    target.mRecentSection_parentlayout = finder.castView(view, R.id.recentSection_parentlayout, "field 'mRecentSection_parentlayout'");
    view = finder.findRequiredView(source, R.id.LinearLayout_SliderParent, "field 'LinearLayout_SliderParent'");
    target.LinearLayout_SliderParent = finder.castView(view, R.id.LinearLayout_SliderParent, "field 'LinearLayout_SliderParent'");
    // This is the last lookup. If any earlier lookup throws, the fields before it have already
    // been assigned and the ones after it are left untouched. A failed bind can therefore leave
    // the target partly populated.
    view = finder.findRequiredView(source, R.id.FrameLayout_addmob, "field 'FrameLayout_addmob'");
    target.FrameLayout_addmob = finder.castView(view, R.id.FrameLayout_addmob, "field 'FrameLayout_addmob'");
  }

  /**
   * unbind clears exactly the fields that bind sets, so the target no longer holds references to
   * the views once it is called. Any field added to bind needs a matching null assignment here.
   * Otherwise the target keeps a reference to that view after unbind.
   */
  @Override public void unbind(T target) {
    // The assignments follow the same order as the lookups in bind, which makes it easy to check
    // the two lists against each other. The order itself has no effect, because nothing here reads
    // the fields.
    target.mFirstCategoryName = null;
    target.mSecondCategoryName = null;
    target.mThirdCategoryName = null;
    target.mForthCategoryName = null;
    target.mFifthCategoryName = null;
    target.mSixthCategoryName = null;
    target.mSeventhCategoryName = null;
    target.mEightCategoryName = null;
    target.mRecentlyViewedName = null;
    target.mFirstCategory_ViewMore = null;
    target.mSecondCategory_ViewMore = null;
    target.mThirdCategory_ViewMore = null;
    target.mFourthCategory_ViewMore = null;
    target.mFifthCategory_ViewMore = null;
    target.mSixthCategory_ViewMore = null;
    target.mSeventhCategory_ViewMore = null;
    target.mEightCategory_ViewMore = null;
    target.mParent_FirstCategoryItem = null;
    target.mParent_SecondCategoryItem = null;
    target.mParent_ThirdCategoryItem = null;
    target.mParent_FourthCategoryItem = null;
    target.mParent_FifththCategoryItem = null;
    target.mParent_SixththCategoryItem = null;
    target.mParent_SeventhCategoryItem = null;
    target.mParent_eightCategoryItem = null;
    target.mParent_RecentlyViewed = null;
    // After unbind, viewPager and mIndicator are null just like the rest. Fragment code that still
    // runs after unbind and touches them without a null check will throw.
    target.viewPager = null;
    target.mIndicator = null;
    target.category1_parentlayout = null;
    target.category2_parentlayout = null;
    target.category3_parentlayout = null;
    target.category4_parentlayout = null;
    target.category5_parentlayout = null;
    target.category6_parentlayout = null;
    target.category7_parentlayout = null;
    target.category8_parentlayout = null;
    target.mLinearLayout_CustomBanner1 = null;
    target.mLinearLayout_CustomBanner2 = null;
    target.mLinearLayout_CustomBanner3 = null;
    target.mLinearLayout_CustomBanner4 = null;
    target.mLinearLayout_CustomBanner5 = null;
    target.mbanner_image1 = null;
    target.mbanner_image2 = null;
    target.mbanner_image3 = null;
    target.mbanner_image4 = null;
    target.mbanner_image5 = null;
    target.HorizontalScrollview1 = null;
    target.HorizontalScrollview2 = null;
    target.HorizontalScrollview3 = null;
    target.HorizontalScrollview4 = null;
    target.HorizontalScrollview5 = null;
    target.HorizontalScrollview6 = null;
    target.HorizontalScrollview7 = null;
    target.HorizontalScrollview8 = null;
    target.HorizontalScrollview_recent = null;
    target.mRecentSection_parentlayout = null;
    target.LinearLayout_SliderParent = null;
    // This is the final field, matching the last lookup in bind. There are 58 assignments in each
    // method, and those counts must stay equal.
    target.FrameLayout_addmob = null;
  }
}
