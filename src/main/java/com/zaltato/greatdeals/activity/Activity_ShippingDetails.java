/*
 * Collects a billing and a shipping address in two forms of the same shape, sends both to the
 * store's setQuoteAddress call, and then opens the payment screen. billingFields and
 * shippingFields return each form as an array in one fixed order, so checkAddress, addAddress,
 * copyBilling and selectCountry can work on either form by index. Picking a country fills field 0,
 * clears the listed state (index 7) and asks getRegions for that country's regions. Those regions
 * refill mRegions or mShippingRegions and decide whether the state list or the typed state is
 * visible, and that visibility later decides which state field is checked and sent. Ticking
 * same-as-billing copies the billing form, its region list and its state visibility into the
 * shipping form.
 */
package com.zaltato.greatdeals.activity;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.greatdeals.R;
import com.loopj.android.http.RequestParams;
import com.zaltato.greatdeals.API.APIHandler;
import com.zaltato.greatdeals.API.APIResponseInterface;
import com.zaltato.greatdeals.API.StoreReply;
import com.zaltato.greatdeals.API.setQuoteAdrressApi.setQuoteAdrressResponse;
import com.zaltato.greatdeals.ECommerceDB.DBClass;
import com.zaltato.greatdeals.GoogleAnalytics.MyApplication;
import com.zaltato.greatdeals.activity.Payment_info_Paypal.Activity_PaymentMethod_details;
import com.zaltato.greatdeals.customClasses.ProgressHUD;
import com.zaltato.greatdeals.customClasses.SharedPreferencesHandler;
import com.zaltato.greatdeals.utils.CommonMethods;
import com.zaltato.greatdeals.utils.WebServices_Url;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Checkout, first step: the billing and shipping address. The country is picked from the country
 * table; the state from the store's regions of that country (kept in the region table) where it has
 * any, else it is typed. Next checks the fields, saves both addresses on the quote and opens the
 * payment screen.
 */
public class Activity_ShippingDetails extends AppCompatActivity implements DialogInterface.OnCancelListener {

    LinearLayout mParentLayout, LinearLayout_ShippingParentLayout, mLinearLayout_selectCountry, mLinearLayout_Shipping_selectCountry, ll_dropdown, ll_dropdownshipping;
    EditText mSelectaConutry, mfirstname, mLastname, mAdddressLine1, mAdddressLine2, mTowncity, mPostcode, mPhone, mEmailAddress, mState, mStateDropdown;
    EditText mShippingSelectaConutry, mShippingFirstname, mShippingLastname, mShippingAdddressLine1, mShippingAdddressLine2, mShippingTowncity, mShippingPostcode,
            mShippingPhone, mShippingEmailAddress, mShipping_State, mShipping_StateDropdown;
    /**
     * The typed-state layouts: getRegions shows them exactly when the country has no regions, the
     * reverse of ll_dropdown and ll_dropdownshipping.
     */
    TextInputLayout mEditTextParent_stateInput, mEditTextParent_statedropDown, mShipping_EditTextParent_stateInput, mShipping_EditTextParent_statedropDown;
    TextView mNextyourOrder, txt_shippingdetails, txt_billigdetails;
    CheckBox CheckBox_sameAsBilling;
    /**
     * Opened in onCreate and used for the country list, for country and region ids, and to save
     * the regions each getRegions reply brings.
     */
    DBClass CountryDB;
    /**
     * Replaced by showProgress before each call; the reply handlers and onCancel act on whichever
     * HUD was shown last.
     */
    private ProgressHUD mProgressHUD;
    /**
     * The region names of the chosen billing and shipping country; empty where the state is typed.
     */
    final ArrayList<String> mRegions = new ArrayList<>(), mShippingRegions = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shippingdetails);
        ButterKnife.bind(this);
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle(getResources().getString(R.string.lbl_checkout_title));
        mToolbar.setNavigationIcon(R.drawable.back_btn);
        // With the Arabic flag set, the layout runs right to left and the back arrow is swapped
        // for its mirrored form.
        if (SharedPreferencesHandler.getBooleanValues(this, getResources().getString(R.string.isArabicTrue))) {
            forceRTLIfSupported();
            mToolbar.setNavigationIcon(R.drawable.ic_arrow_white_rtl);
        }
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The Next button takes the store colour kept in preferences; Color.parseColor accepts
        // forms such as #RRGGBB and throws on anything else.
        mNextyourOrder.setBackgroundColor(Color.parseColor(SharedPreferencesHandler.getStringValues(this, getString(R.string.rightButtonColor))));

        CountryDB = DBClass.getDBAdapterInstance(this);
        try {
            // A failure here is only printed, and the screen goes on with the same database
            // instance.
            CountryDB.createDataBase();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The login reply, kept at login, names the customer.
        String address = SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.AddressObject));
        // optString gives an empty string for a missing key, so a partial reply fills only what it
        // has. A reply with no response object throws, is reported, and leaves all three fields as
        // they were.
        if (address != null) {
            try {
                JSONObject customer = new JSONObject(address).getJSONObject("response");
                mfirstname.setText(customer.optString("firstname"));
                mLastname.setText(customer.optString("lastname"));
                mEmailAddress.setText(customer.optString("email"));
            } catch (Exception e) {
                MyApplication.getInstance().trackException(e);
            }
        }
    }

    @Override
    protected void onDestroy() {
        ButterKnife.unbind(this);
        // Views are unbound before the activity itself is torn down.
        super.onDestroy();
    }

    /**
     * A form's fields in one order: country, first name, last name, address lines 1 and 2, town,
     * typed state, state from the list, postcode, phone, email.
     */
    EditText[] billingFields() {
        return new EditText[]{mSelectaConutry, mfirstname, mLastname, mAdddressLine1, mAdddressLine2, mTowncity, mState, mStateDropdown, mPostcode, mPhone, mEmailAddress};
    }

    EditText[] shippingFields() {
        // Same order as billingFields, so copyBilling can copy field i into field i.
        return new EditText[]{mShippingSelectaConutry, mShippingFirstname, mShippingLastname, mShippingAdddressLine1, mShippingAdddressLine2, mShippingTowncity,
                mShipping_State, mShipping_StateDropdown, mShippingPostcode, mShippingPhone, mShippingEmailAddress};
    }

    void onSelectCountry() {
        // Each form passes its own state views and region list, so the billing and shipping
        // countries are looked up independently.
        selectCountry(billingFields(), ll_dropdown, mEditTextParent_stateInput, mRegions);
    }

    void onSelectShippingCountry() {
        selectCountry(shippingFields(), ll_dropdownshipping, mShipping_EditTextParent_stateInput, mShippingRegions);
    }

    void onSelectStates() {
        // Lists whatever the last accepted getRegions reply gave for this form; before any country
        // is picked the list is empty.
        selectState(mStateDropdown, mRegions);
    }

    void onSelectshippingStates() {
        selectState(mShipping_StateDropdown, mShippingRegions);
    }

    /**
     * "Same as billing" copies the billing address into the shipping form and hides it.
     */
    void onCheckedChanged() {
        if (CheckBox_sameAsBilling.isChecked()) {
            copyBilling();
            LinearLayout_ShippingParentLayout.setVisibility(View.GONE);
        } else {
            // Unticking only shows the form again; the copied values stay in it and can be edited.
            LinearLayout_ShippingParentLayout.setVisibility(View.VISIBLE);
        }
    }

    void onNextOrderClick() {
        // the billing address may have changed since the box was ticked
        if (CheckBox_sameAsBilling.isChecked()) {
            copyBilling();
        }
        // Billing is checked first and shipping only if billing passes, so the user sees one
        // message at a time.
        String error = checkAddress(billingFields(), ll_dropdown);
        if (error == null) {
            error = checkAddress(shippingFields(), ll_dropdownshipping);
        }
        if (error != null) {
            CommonMethods.getInstance().displayAlertDialog(this, error, mParentLayout);
            return;
        }
        // Built only after both forms pass, so a failed check never shows the HUD or sends
        // anything.
        RequestParams param = new RequestParams();
        param.add("quote_id", SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.quoteID)));
        param.add("cust_id", SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.CustomerID)));
        param.add("salt", "YOUR_API_SALT");
        param.add("cstore", SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.cstore)));
        param.add("ccurrency", SharedPreferencesHandler.getStringValues(this, getResources().getString(R.string.ccurrency)));
        // Both addresses go in the one request, under billing_* and shipping_* keys.
        addAddress(param, "billing", billingFields(), ll_dropdown);
        addAddress(param, "shipping", shippingFields(), ll_dropdownshipping);
        showProgress();
        CommonMethods.getInstance().e("", "setQuoteAddress Params-> " + param);
        APIHandler.getInstance().post(WebServices_Url.WebServiceUrl + "setQuoteAddress", param, new APIResponseInterface() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                dismissProgress();
                try {
                    String responseString = new String(response, "UTF-8");
                    CommonMethods.getInstance().e("", "setQuoteAddress response-> " + responseString);
                    setQuoteAdrressResponse reply = setQuoteAdrressResponse.objectFromData(responseString);
                    // The call moves on only when the return code is 1 and the response flag is
                    // true. Otherwise the reply's response text is shown as the message.
                    if (reply.getReturnCode().getResult() == 1 && reply.getResponse()) {
                        startActivity(new Intent(Activity_ShippingDetails.this, Activity_PaymentMethod_details.class));
                    } else {
                        // A reply with no response key makes getString throw, and the catch below
                        // shows the general error instead.
                        CommonMethods.getInstance().displayAlertDialog(Activity_ShippingDetails.this, new JSONObject(responseString).getString("response"), mParentLayout);
                    }
                } catch (Exception e) {
                    MyApplication.getInstance().trackException(e);
                    CommonMethods.handleMyException(Activity_ShippingDetails.this);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                dismissProgress();
                // A network or HTTP failure shows the general error; the form keeps what was
                // typed, so Next can be tried again.
                CommonMethods.handleMyException(Activity_ShippingDetails.this);
                CommonMethods.getInstance().e("", "Failure statusCode-> " + statusCode);
            }
        });
    }

    /**
     * The message for the first field of the form that is missing or wrong, or null.
     */
    String checkAddress(EditText[] f, View stateDropdown) {
        if (text(f[0]).length() <= 0) {
            return getResources().getString(R.string.country_error);
        } else if (text(f[1]).length() <= 0) {
            return getResources().getString(R.string.firstname_error);
        } else if (text(f[2]).length() <= 0) {
            return getResources().getString(R.string.lastname_error);
        } else if (text(f[3]).length() <= 0) {
            return getResources().getString(R.string.address_error);
        } else if (text(f[5]).length() <= 0) {
            return getResources().getString(R.string.towncity_error);
        } else if (stateDropdown.getVisibility() == View.VISIBLE && text(f[7]).length() <= 0) {
            return getResources().getString(R.string.state_error);
        } else if (text(f[8]).length() <= 0) {
            return getResources().getString(R.string.postcode_error);
        } else if (text(f[9]).length() <= 0) {
            return getResources().getString(R.string.phone_error);
        } else if (text(f[10]).length() <= 0) {
            return getResources().getString(R.string.emailadress_error);
        } else if (!CommonMethods.getInstance().validateEmail(text(f[10]))) {
            return getResources().getString(R.string.valid_emailadress_error);
        }
        return null;
    }

    /**
     * The form as billing_* or shipping_* params: the country and the listed state by their ids
     * from the tables, a typed state as typed.
     */
    void addAddress(RequestParams param, String prefix, EditText[] f, View stateDropdown) {
        // The shown country name is turned back into its id through the country table.
        param.add(prefix + "_country_id", CountryDB.getCountrycode(text(f[0])));
        param.add(prefix + "_firstname", text(f[1]));
        param.add(prefix + "_lastname", text(f[2]));
        param.add(prefix + "_street1", text(f[3]));
        param.add(prefix + "_street2", text(f[4]));
        param.add(prefix + "_city", text(f[5]));
        // The dropdown's visibility, set by getRegions or copyBilling, picks the state key, and
        // each form sends only one of the two. For example, a country with regions sends
        // shipping_region_id, and one without sends shipping_region with the typed text.
        if (stateDropdown.getVisibility() == View.VISIBLE) {
            // The listed name is turned into an id through the region table that getRegions
            // filled.
            param.add(prefix + "_region_id", CountryDB.getRegionId(text(f[7])));
        } else {
            param.add(prefix + "_region", text(f[6]));
        }
        param.add(prefix + "_postcode", text(f[8]));
        param.add(prefix + "_telephone", text(f[9]));
        param.add(prefix + "_email", text(f[10]));
    }

    void copyBilling() {
        EditText[] from = billingFields(), to = shippingFields();
        // Copies index by index, which works because both arrays share one order.
        for (int i = 0; i < from.length; i++) {
            to[i].setText(from[i].getText());
        }
        // The region list and both state visibilities are copied as well. That way the shipping
        // state list offers the same names, and addAddress sends the shipping state under the same
        // key as billing.
        mShippingRegions.clear();
        mShippingRegions.addAll(mRegions);
        ll_dropdownshipping.setVisibility(ll_dropdown.getVisibility());
        mShipping_EditTextParent_stateInput.setVisibility(mEditTextParent_stateInput.getVisibility());
    }

    void selectCountry(final EditText[] f, final View stateDropdown, final View stateInput, final ArrayList<String> regions) {
        // The country names are read from the table each time the dialog opens.
        final ArrayList<String> countries = CountryDB.getAllCountryName();
        new AlertDialog.Builder(this).setTitle(R.string.lbl_select_country)
                .setItems(countries.toArray(new String[countries.size()]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        f[0].setText(countries.get(which));
                        // The listed state is cleared because it belonged to the former country;
                        // the typed state at index 6 is kept.
                        f[7].setText("");
                        // When the reply arrives, getRegions refills this form's region list and
                        // state visibility.
                        getRegions(CountryDB.getCountrycode(countries.get(which)), stateDropdown, stateInput, regions);
                    }
                }).show();
    }

    void selectState(final EditText field, final ArrayList<String> regions) {
        new AlertDialog.Builder(this).setTitle(R.string.lbl_state)
                .setItems(regions.toArray(new String[regions.size()]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        field.setText(regions.get(which));
                    }
                }).show();
    }

    /**
     * The store's regions of the country go to the region table and the list; a country with
     * regions shows the state list, one without the typed state.
     */
    void getRegions(final String countryId, final View stateDropdown, final View stateInput, final ArrayList<String> regions) {
        RequestParams param = new RequestParams();
        param.add("country_id", countryId);
        param.add("salt", "YOUR_API_SALT");
        // The HUD shows while the regions load; StoreReply gets it below.
        showProgress();
        // StoreReply is given the endpoint name, the HUD and the parent layout; only onAccepted is
        // overridden here.
        APIHandler.getInstance().get(WebServices_Url.WebServiceUrl + "getRegions", param, new StoreReply(this, "getRegions", mProgressHUD, mParentLayout) {
            @Override
            protected void onAccepted(String responseString, JSONObject reply) throws Exception {
                JSONArray list = reply.getJSONArray("response");
                // The list is cleared only when a reply is accepted, so the old entries stay until
                // then.
                regions.clear();
                for (int i = 0; i < list.length(); i++) {
                    JSONObject region = list.getJSONObject(i);
                    // Each region is also saved to the region table under this country's id, and
                    // addAddress reads it back through getRegionId.
                    CountryDB.saveRegions(region.getString("region_id"), region.getString("code"), region.getString("name"), countryId);
                    regions.add(region.getString("name"));
                }
                // For example, a reply of three regions shows the list and hides the typed state;
                // an empty array does the reverse.
                stateDropdown.setVisibility(regions.isEmpty() ? View.GONE : View.VISIBLE);
                stateInput.setVisibility(regions.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    private static String text(EditText field) {
        // Trimmed, so both the checks and the sent values ignore spaces at the ends.
        return field.getText().toString().trim();
    }

    private void showProgress() {
        try {
            // This activity is passed as the cancel listener, so cancelling the HUD reaches
            // onCancel. If showing fails, the failure is reported and mProgressHUD keeps its
            // earlier value.
            mProgressHUD = ProgressHUD.show(Activity_ShippingDetails.this, true, false, this);
        } catch (Exception e) {
            MyApplication.getInstance().trackException(e);
        }
    }

    private void dismissProgress() {
        // Dismisses only a HUD that is still showing, since the user may already have cancelled
        // it.
        if (mProgressHUD.isShowing()) {
            mProgressHUD.dismiss();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        mProgressHUD.dismiss();
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void forceRTLIfSupported() {
        // Layout direction exists only from API 17; older devices stay left-to-right.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
    }
}
