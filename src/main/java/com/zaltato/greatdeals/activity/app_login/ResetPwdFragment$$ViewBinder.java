/*
 * Binds ResetPwdFragment's five annotated views. bind() locates each view by its id in the given
 * source, requires it to exist, casts it to the field's type and stores it in the fragment's
 * package-private field. The quoted field name is used in the error if a lookup fails. unbind()
 * nulls the same five fields. The fragment calls ButterKnife.bind in onCreateView and
 * ButterKnife.unbind in onDestroyView, so the fields are set only while its view exists.
 */
package com.zaltato.greatdeals.activity.app_login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.greatdeals.R;

public class ResetPwdFragment$$ViewBinder<T extends ResetPwdFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // A single scratch variable is reused: each lookup result is cast and stored before the next
    // lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.Edittext_forgotpwd_email, "field 'mEmail'");
    target.mEmail = finder.castView(view, R.id.Edittext_forgotpwd_email, "field 'mEmail'");
    view = finder.findRequiredView(source, R.id.simpletype, "field 'simpletype'");
    target.simpletype = finder.castView(view, R.id.simpletype, "field 'simpletype'");
    view = finder.findRequiredView(source, R.id.lostyourpass, "field 'lostyourpass'");
    target.lostyourpass = finder.castView(view, R.id.lostyourpass, "field 'lostyourpass'");
    view = finder.findRequiredView(source, R.id.LinearLayout_logoback, "field 'LinearLayout_logoback'");
    target.LinearLayout_logoback = finder.castView(view, R.id.LinearLayout_logoback, "field 'LinearLayout_logoback'");
    view = finder.findRequiredView(source, R.id.Textview_forgotpwd_submit, "field 'mSubmitBtn'");
    target.mSubmitBtn = finder.castView(view, R.id.Textview_forgotpwd_submit, "field 'mSubmitBtn'");
  }

  @Override public void unbind(T target) {
    target.mEmail = null;
    target.simpletype = null;
    target.lostyourpass = null;
    target.LinearLayout_logoback = null;
    target.mSubmitBtn = null;
  }
}
