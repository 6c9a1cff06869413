/*
 * A single test: a store page link opened in Activity_Webview with a URL, loaddata "1" and a title
 * loads that URL and shows the title in the toolbar.
 */
package com.zaltato.greatdeals.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.greatdeals.R;
import com.zaltato.greatdeals.StoreTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class Activity_WebviewTest extends StoreTest {

    @Test
    public void aStorePageLinkOpensItsUrlUnderItsTitle() {
        Context app = RuntimeEnvironment.getApplication();
        // The URL points at the stub server's FAQ page.
        String url = server.baseUrl() + "pages/faq";
        // as a "page" link of a banner or notification opens it
        Activity_Webview web = launch(Activity_Webview.class, new Intent(app, Activity_Webview.class)
                .putExtra(app.getString(R.string.webviewUrl), url)
                .putExtra(app.getString(R.string.loaddata), "1")
                .putExtra(app.getString(R.string.toolbar_title), "FAQ"));

        // With loaddata "1", the URL extra goes to loadUrl, unlike the settings pages, whose
        // loaddata carries the page content itself.
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        assertEquals("FAQ", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
    }
}
