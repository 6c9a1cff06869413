/*
 * Wires CustomPopUpWindow's views and click handling to the inflated layout. bind looks up each
 * required view by id, casts it to its field's type and stores it in the activity, failing with
 * the quoted field name if a view is missing. The continue button's listener routes clicks to
 * onContinueShopping. unbind clears the stored references when the activity is torn down.
 */
package com.zaltato.greatdeals.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.greatdeals.R;

public class CustomPopUpWindow$$ViewBinder<T extends CustomPopUpWindow> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.Textview_yourOrderNumber, "field 'mTextview_yourOrderNumber'");
        target.mTextview_yourOrderNumber = finder.castView(view, R.id.Textview_yourOrderNumber, "field 'mTextview_yourOrderNumber'");
        view = finder.findRequiredView(source, R.id.txt_yourorder, "field 'txt_yourorder'");
        target.txt_yourorder = finder.castView(view, R.id.txt_yourorder, "field 'txt_yourorder'");
        view = finder.findRequiredView(source, R.id.Button_continue, "field 'mButton_continue' and method 'onContinueShopping'");
        target.mButton_continue = finder.castView(view, R.id.Button_continue, "field 'mButton_continue'");
        // DebouncingOnClickListener drops rapid repeat taps, so one burst of taps calls
        // onContinueShopping once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onContinueShopping();
            }
        });
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    }

    /**
     * Only the field references are cleared here; the click listener set in bind stays on the
     * view.
     */
    @Override public void unbind(T target) {
        target.mTextview_yourOrderNumber = null;
        target.txt_yourorder = null;
        target.mButton_continue = null;
        target.mToolbar = null;
    }
}
