package com.zaltato.greatdeals.activity.app_info;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.greatdeals.R;

/**
 * One tab of Activity_AppInfo: shows the HTML content of one static page.
 */
public class AppInfo_Tab1 extends Fragment {

    private String mPageContent;

    /**
     * Stores the page's HTML; ViewPagerAdapter calls it before the fragment is attached.
     */
    public void setPageContent(String content) {
        mPageContent = content;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.appinfo_tab1, container, false);
        WebView mWebView = (WebView) view.findViewById(R.id.appinfo_webview);
        mWebView.loadDataWithBaseURL(null, mPageContent, "text/html", "UTF-8", null);
        return view;
    }
}
