/*
 * Connects a settings activity to its layout: bind looks up the toolbar and seven text views in
 * the given source by resource id and stores them in the activity's fields, then gives seven
 * clickable rows one listener each. Every listener forwards to the same activity method, which
 * tells the rows apart by view id. unbind clears only the fields that bind filled; the click
 * listeners stay on their views.
 */
package com.zaltato.greatdeals.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.greatdeals.R;

/**
 * The bound on T lets the binder write the activity's package-private fields and call its
 * package-private click method directly, so this class must stay in the same package as
 * Activity_Setting.
 */
public class Activity_Setting$$ViewBinder<T extends Activity_Setting> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout without one of these ids makes binding fail
   * with an error that quotes the description string; the same local view variable is reused for
   * every lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_language, "field 'tvLanguage'");
    target.tvLanguage = finder.castView(view, R.id.tv_language, "field 'tvLanguage'");
    view = finder.findRequiredView(source, R.id.tv_currency, "field 'tvCurrency'");
    target.tvCurrency = finder.castView(view, R.id.tv_currency, "field 'tvCurrency'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy'");
    target.tvPrivacyPolicy = finder.castView(view, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy'");
    view = finder.findRequiredView(source, R.id.tv_terms_of_use, "field 'tv_terms_of_use'");
    target.tv_terms_of_use = finder.castView(view, R.id.tv_terms_of_use, "field 'tv_terms_of_use'");
    view = finder.findRequiredView(source, R.id.tv_how_it_works, "field 'tv_how_it_works'");
    target.tv_how_it_works = finder.castView(view, R.id.tv_how_it_works, "field 'tv_how_it_works'");
    view = finder.findRequiredView(source, R.id.tv_faq, "field 'tv_faq'");
    target.tv_faq = finder.castView(view, R.id.tv_faq, "field 'tv_faq'");
    view = finder.findRequiredView(source, R.id.tv_daily_deals_for_business, "field 'tv_daily_deals_for_business'");
    target.tv_daily_deals_for_business = finder.castView(view, R.id.tv_daily_deals_for_business, "field 'tv_daily_deals_for_business'");
    // The language and about-us rows use ids different from the text views bound above, and the
    // about-us row has no bound field at all, only this listener.
    view = finder.findRequiredView(source, R.id.ll_language, "method 'onClickListener'");
    // The debouncing listener drops clicks that arrive before an earlier click has been
    // dispatched, so a fast double tap opens one screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickListener(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_about_us, "method 'onClickListener'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickListener(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_privacy_policy, "method 'onClickListener'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickListener(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_terms_of_use, "method 'onClickListener'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickListener(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_how_it_works, "method 'onClickListener'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickListener(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_faq, "method 'onClickListener'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickListener(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_daily_deals_for_business, "method 'onClickListener'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickListener(p0);
      }
    });
  }

  /**
   * Nulling the fields after the views are gone stops the activity from holding on to them; the
   * listeners set in bind are not removed here.
   */
  @Override public void unbind(T target) {
    target.tvLanguage = null;
    target.tvCurrency = null;
    target.mToolbar = null;
    target.tvPrivacyPolicy = null;
    target.tv_terms_of_use = null;
    target.tv_how_it_works = null;
    target.tv_faq = null;
    target.tv_daily_deals_for_business = null;
  }
}
