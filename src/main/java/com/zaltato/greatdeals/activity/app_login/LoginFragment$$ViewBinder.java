/*
 * Binds the login layout's views into LoginFragment's package-visible fields and clears them
 * again. It is the ButterKnife binder that ButterKnife.bind(this, rootView) in LoginFragment uses,
 * picked by the $$ViewBinder class-name convention.
 */
package com.zaltato.greatdeals.activity.app_login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.greatdeals.R;

public class LoginFragment$$ViewBinder<T extends LoginFragment> implements ButterKnife.ViewBinder<T> {
	/**
	 * Fills eleven fields, each with a lookup followed by a cast. source is the inflated root view
	 * passed to ButterKnife.bind.
	 */
	@Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails with an error containing the quoted field description when the ID
		// is absent from the layout. A layout missing any of these views therefore fails at bind
		// time rather than later with a null field.
		view = finder.findRequiredView(source, R.id.EditText_login_email, "field 'mEmail'");
		target.mEmail = finder.castView(view, R.id.EditText_login_email, "field 'mEmail'");
		view = finder.findRequiredView(source, R.id.EditText_login_password, "field 'mPassword'");
		target.mPassword = finder.castView(view, R.id.EditText_login_password, "field 'mPassword'");
		view = finder.findRequiredView(source, R.id.TextView_login_forgotpwd, "field 'mForgotPwdLink'");
		target.mForgotPwdLink = finder.castView(view, R.id.TextView_login_forgotpwd, "field 'mForgotPwdLink'");
		view = finder.findRequiredView(source, R.id.LinearLayout_login_submit, "field 'mLinearLayout_login_submit'");
		target.mLinearLayout_login_submit = finder.castView(view, R.id.LinearLayout_login_submit, "field 'mLinearLayout_login_submit'");
		view = finder.findRequiredView(source, R.id.LinearLayout_socialLogin, "field 'mLinearLayout_socialLogin'");
		target.mLinearLayout_socialLogin = finder.castView(view, R.id.LinearLayout_socialLogin, "field 'mLinearLayout_socialLogin'");
		view = finder.findRequiredView(source, R.id.LinearLayout_logoBack, "field 'LinearLayout_logoBack'");
		target.LinearLayout_logoBack = finder.castView(view, R.id.LinearLayout_logoBack, "field 'LinearLayout_logoBack'");
		view = finder.findRequiredView(source, R.id.TextView_login_signup, "field 'mSignUpLink'");
		target.mSignUpLink = finder.castView(view, R.id.TextView_login_signup, "field 'mSignUpLink'");
		view = finder.findRequiredView(source, R.id.happttohave, "field 'happttohave'");
		target.happttohave = finder.castView(view, R.id.happttohave, "field 'happttohave'");
		view = finder.findRequiredView(source, R.id.pleaseloginbelow, "field 'pleaseloginbelow'");
		target.pleaseloginbelow = finder.castView(view, R.id.pleaseloginbelow, "field 'pleaseloginbelow'");
		view = finder.findRequiredView(source, R.id.TextView_donthave, "field 'TextView_donthave'");
		target.TextView_donthave = finder.castView(view, R.id.TextView_donthave, "field 'TextView_donthave'");
		view = finder.findRequiredView(source, R.id.RelativeLayout_parent_Login, "field 'mParentLayout'");
		target.mParentLayout = finder.castView(view, R.id.RelativeLayout_parent_Login, "field 'mParentLayout'");
	}

	/**
	 * Runs from ButterKnife.unbind in onDestroyView. It nulls the same eleven fields that bind
	 * set, so fragment code running after the view is destroyed must not use them.
	 */
	@Override public void unbind(T target) {
		target.mEmail = null;
		target.mPassword = null;
		target.mForgotPwdLink = null;
		target.mLinearLayout_login_submit = null;
		target.mLinearLayout_socialLogin = null;
		target.LinearLayout_logoBack = null;
		target.mSignUpLink = null;
		target.happttohave = null;
		target.pleaseloginbelow = null;
		target.TextView_donthave = null;
		target.mParentLayout = null;
	}
}
