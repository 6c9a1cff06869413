/*
 * Copies the layout view with id appinfo_parentlayout into the activity's parentView field on
 * bind, and sets that field back to null on unbind.
 */
package com.zaltato.greatdeals.activity.app_info;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.greatdeals.R;

public class Activity_AppInfo$$ViewBinder<T extends Activity_AppInfo> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The string names the field in the error that is raised when the layout lacks this view.
    view = finder.findRequiredView(source, R.id.appinfo_parentlayout, "field 'parentView'");
    target.parentView = finder.castView(view, R.id.appinfo_parentlayout, "field 'parentView'");
  }

  @Override public void unbind(T target) {
    target.parentView = null;
  }
}
