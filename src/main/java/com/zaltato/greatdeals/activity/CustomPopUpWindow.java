/*
 * Shows an order-confirmation screen for the order number passed in the launching Intent, colours
 * it from stored theme values, and reports the order to the server in the background. onCreate
 * binds views, applies colours, sets up the toolbar, optionally switches to right-to-left layout,
 * then calls OrderSucess, which builds an AsyncTask whose result becomes a Toast. The continue
 * button, the toolbar back arrow and the system back key each return to MainActivity with
 * CLEAR_TOP and NEW_TASK. The first two also set the stored "ask to rate" flag to "1"; the back
 * key does not.
 */
package com.zaltato.greatdeals.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.greatdeals.R;
import com.zaltato.greatdeals.API.Webservices;
import com.zaltato.greatdeals.GoogleAnalytics.MyApplication;
import com.zaltato.greatdeals.customClasses.SharedPreferencesHandler;
import com.zaltato.greatdeals.utils.CommonMethods;
import com.zaltato.greatdeals.utils.Settings;
import com.zaltato.greatdeals.utils.WebServices_Url;

import org.json.JSONObject;

public class CustomPopUpWindow extends AppCompatActivity {

    @Bind(R.id.Textview_yourOrderNumber)
    TextView mTextview_yourOrderNumber;
    @Bind(R.id.txt_yourorder)
    TextView txt_yourorder;
    @Bind(R.id.Button_continue)
    Button mButton_continue;
    private String colorPrimary, colorPrimaryDark, priceColor, rightButtonColor;
    /**
     * Filled from the launch Intent in onCreate; OrderSucess takes its own parameter of the same
     * name, which shadows this field inside the task.
     */
    public String order_number = "";
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    /**
     * Rebuilt on the background thread on every request, so it only holds the most recent request
     * URL.
     */
    private String url = "";

    @OnClick(R.id.Button_continue)
    void onContinueShopping() {
        Intent it = new Intent(this, MainActivity.class);
        SharedPreferencesHandler.setStringValues(this, getResources().getString(R.string.keytoAskRatenow), "1");
        it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(it);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custompopup);
        // Must run before getColors and initToolBar, because both read the bound fields, which
        // stay null until this call.
        ButterKnife.bind(this);

        getColors();

        initToolBar();



        if (SharedPreferencesHandler.getBooleanValues(this, getResources().getString(R.string.isArabicTrue))) {
            forceRTLIfSupported();
        }

        // Keeps a dialog-styled window open when the user taps outside it.
        setFinishOnTouchOutside(false);
        Intent intent = getIntent();
        // If the extra is absent this is null: the TextView then shows nothing, and string
        // concatenation puts "order_id=null" in the request.
        order_number = intent.getStringExtra(getResources().getString(R.string.ordernumber));
        mTextview_yourOrderNumber.setText(order_number);


        OrderSucess(order_number);

    }

    void initToolBar() {
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayUseLogoEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setLogo(getResources().getDrawable(R.drawable.logo_screen));
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.WHITE));

            // Both lookups assume the toolbar layout contains these ids. Otherwise the
            // setVisibility calls below throw.
            Spinner mCitySpinner = (Spinner) mToolbar.findViewById(R.id.city_spinner);
            ImageView drawer_icon = (ImageView) mToolbar.findViewById(R.id.ImageView_drawermenu);


            mCitySpinner.setVisibility(View.GONE);
            drawer_icon.setVisibility(View.GONE);
            mToolbar.setNavigationIcon(R.drawable.back_btn);
            // Same behaviour as onContinueShopping: set the rate flag, then return to
            // MainActivity.
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent it = new Intent(CustomPopUpWindow.this, MainActivity.class);
                    SharedPreferencesHandler.setStringValues(CustomPopUpWindow.this, getResources().getString(R.string.keytoAskRatenow), "1");
                    it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(it);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        Intent it = new Intent(CustomPopUpWindow.this, MainActivity.class);
        it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(it);

    }

    /**
     * All four values are read, but only colorPrimary is applied. Color.parseColor needs a form
     * such as "#RRGGBB" and throws on anything it cannot parse, which would abort onCreate.
     */
    public void getColors() {
        colorPrimary = SharedPreferencesHandler.getStringValues(this, getString(R.string.colorPrimary));
        colorPrimaryDark = SharedPreferencesHandler.getStringValues(this, getString(R.string.colorPrimaryDark));
        priceColor = SharedPreferencesHandler.getStringValues(this, getString(R.string.pricecolor));
        rightButtonColor = SharedPreferencesHandler.getStringValues(this, getString(R.string.rightButtonColor));

        mTextview_yourOrderNumber.setTextColor(Color.parseColor(colorPrimary));
        txt_yourorder.setTextColor(Color.parseColor(colorPrimary));
        mButton_continue.setBackgroundColor(Color.parseColor(colorPrimary));
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void forceRTLIfSupported() {
        // TargetApi only silences the lint check. This runtime test is what keeps
        // setLayoutDirection off devices below API 17.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
    }

    void OrderSucess(final String order_number) {
        // The task is only built and stored in the static Settings.mAsynctask field. Nothing in
        // this method calls execute on it.
        Settings.mAsynctask = new AsyncTask<String, Void, String>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();

            }

            @Override
            protected String doInBackground(String... params) {
                String result = null;
                try {

                    // For order_number "1050" this yields base +
                    // "orderSucess?salt=…&order_id=1050"; the number is appended without URL
                    // encoding.
                    url = WebServices_Url.WebServiceUrl + "orderSucess?" + "salt=YOUR_API_SALT" + "&" + "order_id=" + order_number;
                    // log the request without the salt
                    CommonMethods.getInstance().e("ProductList", "URL->> " + WebServices_Url.WebServiceUrl + "orderSucess?" + "order_id=" + order_number);
                    result = Webservices.ApiCallGet(url, getApplicationContext());
                    CommonMethods.getInstance().e("OrderSucess", "Oder Result " + result);
                } catch (Exception e) {
                    // Any failure leaves result null, so onPostExecute takes the "Try Again !"
                    // branch.
                    CommonMethods.handleMyException(getApplicationContext());
                    CommonMethods.getInstance().e("", "ProductList Error->" + e.getMessage());
                }
                return result;
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);

                // Null means the call failed or returned nothing. Otherwise the server's
                // "response" string is shown as a long Toast.
                if (result != null) {
                    try {
                        String msg;

                        // Malformed JSON or a missing "response" key ends up in the catch, which
                        // shows "Try Again !" as for no reply.
                        JSONObject ob = new JSONObject(result);
                        msg = ob.getString("response");

                        Toast.makeText(CustomPopUpWindow.this, msg, Toast.LENGTH_LONG).show();

                    } catch (Exception e) {
                        MyApplication.getInstance().trackException(e);
                        Toast.makeText(CustomPopUpWindow.this, "Try Again !", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(CustomPopUpWindow.this, "Try Again !", Toast.LENGTH_LONG).show();
                }
            }
        };
        // Called after the field assignment so the shared task is already in place when control
        // passes to CommonMethods.
        CommonMethods.getInstance().runonAsynTask();
    }

}
