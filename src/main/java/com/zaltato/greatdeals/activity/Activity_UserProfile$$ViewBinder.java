/*
 * Binds the profile screen's views to the activity's fields with ButterKnife and wires three of
 * those views to click handlers. bind looks up each view by id in source, casts it to the field's
 * type and stores it on target. It must therefore run after the layout is set and before any bound
 * field is read. unbind sets the same sixteen fields back to null. The quoted description strings
 * only label the field or method in the error ButterKnife raises when a required view is missing.
 */
package com.zaltato.greatdeals.activity;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.greatdeals.R;

/**
 * The type bound T lets this binder serve Activity_UserProfile or a subclass of it. It writes the
 * package-private fields directly, which works because it sits in the same package.
 */
public class Activity_UserProfile$$ViewBinder<T extends com.zaltato.greatdeals.activity.Activity_UserProfile> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls finds one view and casts it. findRequiredView fails at once for an absent
   * id instead of leaving the field null, so a layout missing any of these sixteen ids stops the
   * screen at bind time.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener call below attaches to the
    // view found just before it.
    View view;
    view = finder.findRequiredView(source, R.id.EditText_firstName, "field 'mEditText_firstName'");
    target.mEditText_firstName = finder.castView(view, R.id.EditText_firstName, "field 'mEditText_firstName'");
    view = finder.findRequiredView(source, R.id.EditText_lastName, "field 'mEditText_lastName'");
    target.mEditText_lastName = finder.castView(view, R.id.EditText_lastName, "field 'mEditText_lastName'");
    view = finder.findRequiredView(source, R.id.EditText_UserName, "field 'mEditText_UserName'");
    target.mEditText_UserName = finder.castView(view, R.id.EditText_UserName, "field 'mEditText_UserName'");
    view = finder.findRequiredView(source, R.id.EditText_Password, "field 'mEditText_Password'");
    target.mEditText_Password = finder.castView(view, R.id.EditText_Password, "field 'mEditText_Password'");
    view = finder.findRequiredView(source, R.id.EditText_ConfirmPassword, "field 'mEditText_confirmPassword'");
    target.mEditText_confirmPassword = finder.castView(view, R.id.EditText_ConfirmPassword, "field 'mEditText_confirmPassword'");
    view = finder.findRequiredView(source, R.id.EditText_CurrentPassword, "field 'mEditText_CurrentPassword'");
    target.mEditText_CurrentPassword = finder.castView(view, R.id.EditText_CurrentPassword, "field 'mEditText_CurrentPassword'");
    // The logout text view is both stored and made clickable. The listener goes on the uncast
    // view, which is the same object the field holds.
    view = finder.findRequiredView(source, R.id.TextView_Logout, "field 'mTextView_Logout' and method 'logout'");
    target.mTextView_Logout = finder.castView(view, R.id.TextView_Logout, "field 'mTextView_Logout'");
    // DebouncingOnClickListener drops repeat clicks that arrive while one is being handled, so a
    // quick double tap does not run logout twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.logout();
        }
      });
    view = finder.findRequiredView(source, R.id.TextView_Save, "field 'TextView_Save'");
    target.TextView_Save = finder.castView(view, R.id.TextView_Save, "field 'TextView_Save'");
    // Tapping the save frame, not the save text view inside it, is what triggers saveData.
    // TextView_Save is bound only so getColors can set its background.
    view = finder.findRequiredView(source, R.id.Framelayout_Savedata, "field 'mFramelayout_Savedata' and method 'saveData'");
    target.mFramelayout_Savedata = finder.castView(view, R.id.Framelayout_Savedata, "field 'mFramelayout_Savedata'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.saveData();
        }
      });
    view = finder.findRequiredView(source, R.id.FrameLayout_Logout, "field 'mFrameLayout_Logout'");
    target.mFrameLayout_Logout = finder.castView(view, R.id.FrameLayout_Logout, "field 'mFrameLayout_Logout'");
    // The change-password link calls onClickchangePassword, which toggles the three password input
    // layouts bound further down.
    view = finder.findRequiredView(source, R.id.TextView_changepassword, "field 'mTextView_changepassword' and method 'onClickchangePassword'");
    target.mTextView_changepassword = finder.castView(view, R.id.TextView_changepassword, "field 'mTextView_changepassword'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClickchangePassword();
        }
      });
    view = finder.findRequiredView(source, R.id.LinearLayout_parent_userProfile, "field 'mLinearLayout_parent_userProfile'");
    target.mLinearLayout_parent_userProfile = finder.castView(view, R.id.LinearLayout_parent_userProfile, "field 'mLinearLayout_parent_userProfile'");
    view = finder.findRequiredView(source, R.id.LinearLayout_changepassword, "field 'mLinearLayout_changepassword'");
    target.mLinearLayout_changepassword = finder.castView(view, R.id.LinearLayout_changepassword, "field 'mLinearLayout_changepassword'");
    // These three are the TextInputLayout wrappers, not the EditTexts, so hiding one hides its
    // password field together with its floating label.
    view = finder.findRequiredView(source, R.id.EditText_password_Parent, "field 'mEditText_password_Parent'");
    target.mEditText_password_Parent = finder.castView(view, R.id.EditText_password_Parent, "field 'mEditText_password_Parent'");
    view = finder.findRequiredView(source, R.id.EditText_Currentpassword_Parent, "field 'mEditText_Currentpassword_Parent'");
    target.mEditText_Currentpassword_Parent = finder.castView(view, R.id.EditText_Currentpassword_Parent, "field 'mEditText_Currentpassword_Parent'");
    view = finder.findRequiredView(source, R.id.EditText_Confirmpassword_Parent, "field 'mEditText_Confirmpassword_Parent'");
    target.mEditText_Confirmpassword_Parent = finder.castView(view, R.id.EditText_Confirmpassword_Parent, "field 'mEditText_Confirmpassword_Parent'");
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.mEditText_firstName = null;
    target.mEditText_lastName = null;
    target.mEditText_UserName = null;
    target.mEditText_Password = null;
    target.mEditText_confirmPassword = null;
    target.mEditText_CurrentPassword = null;
    target.mTextView_Logout = null;
    target.TextView_Save = null;
    target.mFramelayout_Savedata = null;
    target.mFrameLayout_Logout = null;
    target.mTextView_changepassword = null;
    target.mLinearLayout_parent_userProfile = null;
    target.mLinearLayout_changepassword = null;
    target.mEditText_password_Parent = null;
    target.mEditText_Currentpassword_Parent = null;
    target.mEditText_Confirmpassword_Parent = null;
  }
}
