/*
 * Binds the views of Activity_Reviews. bind looks up each view by id in the source, casts it to
 * its field's type and assigns it to that field of the target, and it attaches a click listener to
 * the add-review button that calls onAddReview. unbind sets the same eight fields back to null, so
 * the activity's views are only reachable between the two calls.
 */
package com.zaltato.greatdeals.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.greatdeals.R;

/**
 * Assigns the target's package-visible fields directly, so those fields in Activity_Reviews cannot
 * be made private without breaking this binder.
 */
public class Activity_Reviews$$ViewBinder<T extends Activity_Reviews> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is not in the inflated layout; the quoted text only names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.LinearLayout_ReviewsParent, "field 'LinearLayout_ReviewsParent'");
    target.LinearLayout_ReviewsParent = (LinearLayout) finder.castView(view, R.id.LinearLayout_ReviewsParent, "field 'LinearLayout_ReviewsParent'");
    view = finder.findRequiredView(source, R.id.LinearLayout_Reviews, "field 'LinearLayout_Reviews'");
    target.LinearLayout_Reviews = (LinearLayout) finder.castView(view, R.id.LinearLayout_Reviews, "field 'LinearLayout_Reviews'");
    view = finder.findRequiredView(source, R.id.txt_productreviews, "field 'txt_productreviews'");
    target.txt_productreviews = (TextView) finder.castView(view, R.id.txt_productreviews, "field 'txt_productreviews'");
    // The layout id and the field name differ here, so a rename on either side has to be made in
    // both the binder and the activity.
    view = finder.findRequiredView(source, R.id.TextView_Review_toView, "field 'nTextView_noReview_toView'");
    target.nTextView_noReview_toView = (TextView) finder.castView(view, R.id.TextView_Review_toView, "field 'nTextView_noReview_toView'");
    view = finder.findRequiredView(source, R.id.TextView_commentsandReviews, "field 'mTextView_commentsandReviews'");
    target.mTextView_commentsandReviews = (TextView) finder.castView(view, R.id.TextView_commentsandReviews, "field 'mTextView_commentsandReviews'");
    // One lookup serves both the field and the click listener, which is why the description names
    // both the field and the method.
    view = finder.findRequiredView(source, R.id.Button_AddReview, "field 'Button_AddReview' and method 'onAddReview'");
    target.Button_AddReview = (Button) finder.castView(view, R.id.Button_AddReview, "field 'Button_AddReview'");
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so one quick double tap starts only one rating-codes request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onAddReview();
      }
    });
    view = finder.findRequiredView(source, R.id.ratingBar, "field 'mRatingBar'");
    target.mRatingBar = (RatingBar) finder.castView(view, R.id.ratingBar, "field 'mRatingBar'");
  }

  @Override public void unbind(T target) {
    // Clearing every field lets the views be released with the activity; any code touching these
    // fields afterwards sees null.
    target.mToolbar = null;
    target.LinearLayout_ReviewsParent = null;
    target.LinearLayout_Reviews = null;
    target.txt_productreviews = null;
    target.nTextView_noReview_toView = null;
    target.mTextView_commentsandReviews = null;
    target.Button_AddReview = null;
    target.mRatingBar = null;
  }
}
