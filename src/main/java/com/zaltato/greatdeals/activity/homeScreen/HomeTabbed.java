/*
 * Hosts the tabbed home screen. onCreate inflates the layout, binds the views through ButterKnife
 * and installs the toolbar as the action bar. The HomeTabbedView callbacks then fill the pager and
 * report errors. A successful home-page response builds a SectionsPagerAdapter with no category
 * data, sets it on the container pager and links the tab strip to it. Failure messages appear as
 * toasts, and exceptions first go through handleError to get a readable message.
 */
package com.zaltato.greatdeals.activity.homeScreen;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.greatdeals.R;
import com.zaltato.greatdeals.API.RetrofitException;
import com.zaltato.greatdeals.API.homeScreenApi.HomeScreenResponse;
import com.zaltato.greatdeals.model.GetCategoryModel;

import retrofit2.Response;

import java.net.HttpURLConnection;

public class HomeTabbed extends AppCompatActivity implements HomeTabbedView {

    private TabbedActivtyPresenter mPresenter;
    private SectionsPagerAdapter mSectionsPagerAdapter;
    private ViewPager mViewPager;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.container)
    ViewPager container;
    @Bind(R.id.tabs)
    TabLayout tabs;

    @Bind(R.id.appbar)
    AppBarLayout appbar;
    @Bind(R.id.main_content)
    RelativeLayout mainContent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabbed);
        // Binding must come after setContentView because the views are looked up in the inflated
        // layout; until then the toolbar field is null.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed here with no further action, and every other item goes
            // to the default handling.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onHomePageSuccess(HomeScreenResponse homePageDetailsResponse) {
        // An empty product slider list shows the visitor id alone.
        Toast.makeText(HomeTabbed.this, homePageDetailsResponse.getResponse().getVisitor_id() +
                (homePageDetailsResponse.getResponse().getProduct_slider().isEmpty() ? "" : "," +
                homePageDetailsResponse.getResponse().getProduct_slider().get(0).getType()), Toast.LENGTH_SHORT).show();
        // get SectionsPagerAdapter Object
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager(), homePageDetailsResponse, null);
        // Looks up the same view that is bound to the container field, then attaches the adapter
        // so the tabs can mirror its pages.
        mViewPager = (ViewPager) findViewById(R.id.container);
        mViewPager.setAdapter(mSectionsPagerAdapter);
        tabs.setupWithViewPager(mViewPager);
    }

    @Override
    public void onFailure(String message) {
        Toast.makeText(HomeTabbed.this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onException(Throwable ex) {
        // Assumes every exception arrives as a RetrofitException; any other Throwable makes this
        // cast throw ClassCastException.
        RetrofitException e = (RetrofitException) ex;
        Throwable error = handleError(e);
        Toast.makeText(HomeTabbed.this, error.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCategorySuccess(GetCategoryModel getCategoryModel) {
    }

    /**
     * Builds an Exception whose message is msg, a dash, then title. A NETWORK kind gives "No
     * internet connection-No Internet Connection!", HTTP 404 gives "Something went wrong-Alert!",
     * and an unlisted code such as 401 keeps "Something went wrong-Oops!".
     */
    public Throwable handleError(RetrofitException e) {
        e.printStackTrace();
        String msg = "Something went wrong";
        String title = "Oops!";
        if (e.getKind().equals(RetrofitException.Kind.NETWORK)) {
            title = "No Internet Connection!";
            msg = "No internet connection";
        } else {
            try {
                Response r = e.getResponse();
                // When getResponse returns null, this test is false and the next r.code() call
                // throws, so the catch keeps the default message with the title Alert!.
                if (r != null && r.code() == HttpURLConnection.HTTP_CLIENT_TIMEOUT) {
                    title = "Alert!";
                    msg = "timeout exception";
                } else if (r.code() == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                    msg = "internl error";
                    title = "Sorry!";
                } else if (r.code() == HttpURLConnection.HTTP_NOT_FOUND) {
                    title = "Alert!";
                    msg = "Something went wrong";
                }
            } catch (Exception ex) {
                title = "Alert!";
            }
        }
        return new Exception(msg + "-" + title);
    }
}
