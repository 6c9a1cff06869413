/*
 * Tests of Activity_Setting. The package-visible settingsIntent helper is also used by
 * Activity_LanguageTest. It fetches the static pages from the stub server through the app's own
 * Webservices call and parcels the parsed StaticPagesResponse as "static_data", as the hub does.
 * The test checks the language and currency labels. It then checks that each of the six page rows
 * opens Activity_Webview with the title and content of the page at the same index. Finally it
 * shows that the web screen renders the last page.
 */
package com.zaltato.greatdeals.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.greatdeals.R;
import com.zaltato.greatdeals.API.Webservices;
import com.zaltato.greatdeals.API.staticPagesApi.StaticPagesResponse;
import com.zaltato.greatdeals.StoreTest;
import com.zaltato.greatdeals.customClasses.SharedPreferencesHandler;
import com.zaltato.greatdeals.utils.WebServices_Url;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

import storestub.Store;

public class Activity_SettingTest extends StoreTest {

    /**
     * The Intent the hub opens Settings with: the store's static pages as "static_data".
     */
    static Intent settingsIntent(Context app) {
        // The request runs on the test thread, with store and currency passed as the text "null".
        String body = Webservices.ApiCallGet(WebServices_Url.WebServiceUrl + "getStaticpages?salt=YOUR_API_SALT&cstore=null&ccurrency=null", app);
        // Gson parses the body into StaticPagesResponse, which is then stored as a parcelable
        // extra and read back with getParcelableExtra.
        return new Intent(app, Activity_Setting.class).putExtra("static_data", new Gson().fromJson(body, StaticPagesResponse.class));
    }

    @Test
    public void settingsShowLanguageAndCurrencyAndOpenEachPage() {
        Context app = RuntimeEnvironment.getApplication();
        startApp();
        // the home stores the currency symbol of the store's home page
        String symbol = server.store().homePage(new Store.Params(new HashMap<String, String>()))
                .getAsJsonObject().get("currency_symbol").getAsString();
        SharedPreferencesHandler.setStringValues(app, app.getString(R.string.CurrencySymbol), symbol);
        Intent intent = settingsIntent(app);
        // The same parsed pages are read back so each row can be compared with its page.
        StaticPagesResponse pages = intent.getParcelableExtra("static_data");
        Activity_Setting settings = launch(Activity_Setting.class, intent);

        assertEquals("English", ((TextView) settings.findViewById(R.id.tv_language)).getText().toString());
        assertEquals(symbol, ((TextView) settings.findViewById(R.id.tv_currency)).getText().toString());

        // The order of the rows must match the order of the pages in the response, because row i
        // is checked against page i.
        int[] rows = {R.id.ll_about_us, R.id.rl_privacy_policy, R.id.rl_terms_of_use, R.id.rl_how_it_works, R.id.rl_faq,
                R.id.rl_daily_deals_for_business};
        Intent page = null;
        for (int i = 0; i < rows.length; i++) {
            settings.findViewById(rows[i]).performClick();
            // Idling the main looper runs any work the click posted before the started intent is
            // read.
            shadowOf(getMainLooper()).idle();
            page = shadowOf(settings).getNextStartedActivity();
            assertEquals(Activity_Webview.class.getName(), page.getComponent().getClassName());
            assertEquals(pages.getResponse().get(i).getTitle(), page.getStringExtra(app.getString(R.string.toolbar_title)));
            assertEquals(pages.getResponse().get(i).getContent(), page.getStringExtra(app.getString(R.string.loaddata)));
        }
        // Index 5 is the business page, so the last row, and the intent left in page, belong to
        // it.
        assertEquals("Daily Deals for Business", pages.getResponse().get(5).getTitle());

        Activity_Webview web = launch(Activity_Webview.class, page);
        assertEquals(pages.getResponse().get(5).getContent(),
                shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data);
        assertEquals("Daily Deals for Business", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
    }
}
