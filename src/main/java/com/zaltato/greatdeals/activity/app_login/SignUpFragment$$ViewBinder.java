/*
 * Puts the sign-up screen's widgets into the fragment's fields and clears them again. bind looks
 * up each view in the given source by its resource id and casts it to the field's declared type.
 * unbind sets the same eight fields back to null, so the fragment keeps no views once its layout
 * is gone.
 */
package com.zaltato.greatdeals.activity.app_login;

import android.view.View;

import butterknife.ButterKnife;

import com.greatdeals.R;

public class SignUpFragment$$ViewBinder<T extends SignUpFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: findRequiredView throws if the id is missing from the source, and
   * the quoted field name goes into that error. castView also names the field when the view's type
   * does not match the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.EditText_signup_firstname, "field 'mFirstName'");
    target.mFirstName = finder.castView(view, R.id.EditText_signup_firstname, "field 'mFirstName'");
    view = finder.findRequiredView(source, R.id.EditText_signup_lastname, "field 'mLastName'");
    target.mLastName = finder.castView(view, R.id.EditText_signup_lastname, "field 'mLastName'");
    view = finder.findRequiredView(source, R.id.EditText_signup_email, "field 'mEmail'");
    target.mEmail = finder.castView(view, R.id.EditText_signup_email, "field 'mEmail'");
    view = finder.findRequiredView(source, R.id.EditText_signup_pwd, "field 'mPassword'");
    target.mPassword = finder.castView(view, R.id.EditText_signup_pwd, "field 'mPassword'");
    view = finder.findRequiredView(source, R.id.EditText_signup_reenterpwd, "field 'mConfirmPwd'");
    target.mConfirmPwd = finder.castView(view, R.id.EditText_signup_reenterpwd, "field 'mConfirmPwd'");
    view = finder.findRequiredView(source, R.id.LinearLayout_signup_submitbtn, "field 'mSubmitBtn'");
    target.mSubmitBtn = finder.castView(view, R.id.LinearLayout_signup_submitbtn, "field 'mSubmitBtn'");
    view = finder.findRequiredView(source, R.id.LinearLayout_readytostarted, "field 'LinearLayout_readytostarted'");
    target.LinearLayout_readytostarted = finder.castView(view, R.id.LinearLayout_readytostarted, "field 'LinearLayout_readytostarted'");
    view = finder.findRequiredView(source, R.id.TextView_login_here, "field 'mLoginhere'");
    target.mLoginhere = finder.castView(view, R.id.TextView_login_here, "field 'mLoginhere'");
  }

  /**
   * Clears exactly the fields that bind assigns, in the same order, so a field added to bind also
   * needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.mFirstName = null;
    target.mLastName = null;
    target.mEmail = null;
    target.mPassword = null;
    target.mConfirmPwd = null;
    target.mSubmitBtn = null;
    target.LinearLayout_readytostarted = null;
    target.mLoginhere = null;
  }
}
