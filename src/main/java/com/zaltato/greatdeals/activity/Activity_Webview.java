/*
 * Shows one web page in a WebView: when the loaddata extra is "0" or "1" it loads the URL from the
 * webviewUrl extra, and otherwise it treats the loaddata text itself as HTML. initToolBar sets up
 * a white bar with a back arrow that closes the screen and a title from the toolbar_title extra,
 * mirrored when the Arabic flag is set.
 */
package com.zaltato.greatdeals.activity;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.greatdeals.R;
import com.zaltato.greatdeals.customClasses.SharedPreferencesHandler;

/**
 * Shows a web page: the URL in @webviewUrl when @loaddata is "0" (custom link, ad) or "1" (store
 * page), otherwise @loaddata itself as HTML (Activity_Setting's static pages). The toolbar shows
 * @toolbar_title where one is given.
 */
public class Activity_Webview extends AppCompatActivity {

    Toolbar mToolbar;
    WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mWebView = (WebView) findViewById(R.id.webview);
        initToolBar();

        // A missing extra is null, which matches neither string and so goes to
        // loadDataWithBaseURL.
        String loadData = getIntent().getStringExtra(getResources().getString(R.string.loaddata));
        // Links open inside this screen rather than in a browser.
        mWebView.setWebViewClient(new WebViewClient());
        if ("0".equals(loadData) || "1".equals(loadData)) {
            mWebView.loadUrl(getIntent().getStringExtra(getResources().getString(R.string.webviewUrl)));
        } else {
            // The base URL and history URL are null; the text is read as UTF-8 HTML.
            mWebView.loadDataWithBaseURL(null, loadData, "text/html", "UTF-8", null);
        }
    }

    void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The built-in title is hidden, and the title goes into the layout's tv_title view
        // instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        mToolbar.setNavigationIcon(R.drawable.back_btn);
        if (SharedPreferencesHandler.getBooleanValues(this, getResources().getString(R.string.isArabicTrue))) {
            forceRTLIfSupported();
            mToolbar.setNavigationIcon(R.drawable.ic_arrow_white_rtl);
        }
        TextView tv_title = (TextView) mToolbar.findViewById(R.id.tv_title);
        // A missing toolbar_title extra gives null, which leaves the title empty.
        tv_title.setText(getIntent().getStringExtra(getResources().getString(R.string.toolbar_title)));
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void forceRTLIfSupported() {
        // Layout direction exists only from API 17; older devices stay left-to-right.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
    }
}
