/*
 * Shows the signed-in customer's orders as rows built in code, fetched page by page from the
 * orderList web service. onCreateView binds the layout, reads theme colors and, when online, calls
 * getOrderList for the first page; tapping View More calls getOrderListWithPage with page_number.
 * Both success callbacks parse the JSON into mResponse and, for each order, add one header row
 * through insertProductHead and one row per product through insertOrderSummary to
 * mLinearLayout_OrderList_parent. The host activity must implement ViewOrderListener, which
 * receives the order id when a View Order button is tapped. Without a stored customer id a login
 * dialog is shown, and onResume opens a fresh instance once the user comes back with an id stored.
 */
package com.zaltato.greatdeals.activity.order_details;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.greatdeals.R;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.zaltato.greatdeals.API.APIHandler;
import com.zaltato.greatdeals.API.APIResponseInterface;
import com.zaltato.greatdeals.API.Webservices;
import com.zaltato.greatdeals.API.orderListAPi.ApiOrderListResponse;
import com.zaltato.greatdeals.ECommerce.ECommerceActivity;
import com.zaltato.greatdeals.GoogleAnalytics.MyApplication;
import com.zaltato.greatdeals.activity.MainActivity;
import com.zaltato.greatdeals.activity.app_login.Activity_login;
import com.zaltato.greatdeals.customClasses.ProgressHUD;
import com.zaltato.greatdeals.customClasses.Rounded_ImageView;
import com.zaltato.greatdeals.customClasses.SharedPreferencesHandler;
import com.zaltato.greatdeals.model.OrdersDetailModel;
import com.zaltato.greatdeals.utils.CommonMethods;
import com.zaltato.greatdeals.utils.WebServices_Url;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/**
 * The fragment is the cancel listener of each progress HUD it shows, so cancelling the HUD runs
 * onCancel.
 */
public class OrdersDetailFragment extends Fragment implements DialogInterface.OnCancelListener {
    @Bind(R.id.TextView_noOrder_toView)
    TextView mTextView_noOrder_toView;
    @Bind(R.id.txt_myorders)
    TextView txt_myorders;
    View rootView = null;
    /**
     * Holds the last parsed reply, from the first page or a later one; viewmore reads its more
     * flag, so it always reflects the most recent page.
     */
    ApiOrderListResponse mResponse;
    Gson gson;
    /**
     * Replaced on each request; onCancel and both callbacks dismiss whichever HUD was shown last.
     */
    private ProgressHUD mProgressHUD;
    private List<OrdersDetailModel> mOrdersDetailList = new ArrayList<OrdersDetailModel>();
    /**
     * Looked up in onCreateView: the container that receives every row, the header, and the parent
     * that stays hidden until a successful reply when the device is online.
     */
    private LinearLayout mLinearLayout_OrderList_parent, mLinearLayout_orderheader, mParent;
    /**
     * The first page is fetched by getOrderList without a page_no, so the first "View More"
     * request asks for page 2; getOrderList sets it back to 2 when page one is shown again. This
     * only advances after a paged response reports success, so a failed page is retried with the
     * same number.
     */
    private int page_number = 2;
    private LinearLayout mLinearLayout_ViewMore;
    /**
     * Color strings read from preferences by getColors and passed to Color.parseColor wherever
     * rows, titles and dialogs are styled.
     */
    private String priceColor, colorPrimary, colorPrimaryDark, rightButtonColor;
    /**
     * Image settings shared by every product thumbnail; built in onCreate only if not already set.
     */
    DisplayImageOptions options;
    /**
     * The host activity, cast in onCreateView; receives the order id from View Order taps.
     */
    private ViewOrderListener mListener;
    /**
     * Set when the "Login first!" dialog is shown, so that coming back logged in shows the orders.
     */
    private boolean mLoginAsked = false;

    /**
     * Bound to LinearLayout_ViewMore through the binder. It requests the page in page_number only
     * when the last parsed reply has a non-zero more flag; for example, after the first page
     * returns more 1, the tap requests page "2".
     */
    @OnClick(R.id.LinearLayout_ViewMore)
    void viewmore() {
        if (mResponse.getResponse().getMore() != 0)
            getOrderListWithPage(String.valueOf(page_number));
    }

    /**
     * Creates the fragment with no arguments; everything it shows is read from preferences and the
     * server.
     */
    public static OrdersDetailFragment newInstance() {
        OrdersDetailFragment orderdetail = new OrdersDetailFragment();
        if (orderdetail == null) {
            CommonMethods.getInstance().e("", "itemInfo newinstance is null");
        }
        return orderdetail;
    }

    /**
     * The options show the placeholder while loading, for an empty URL and on failure. Files are
     * cached on disk, images are scaled to the view's exact size, decoded as RGB_565 (2 bytes per
     * pixel instead of 4 for ARGB_8888) and faded in over 1000 ms.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (options == null) {
            options = new DisplayImageOptions.Builder()
                    .showImageForEmptyUri(R.drawable.placeholder)
                    .showImageOnFail(R.drawable.placeholder)
                    .showImageOnLoading(R.drawable.placeholder).resetViewBeforeLoading(true)
                    .cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY)
                    .bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
                    .displayer(new FadeInBitmapDisplayer(1000)).build();
        }
    }

    /**
     * Binding must come before getColors, which colors the two bound text views. The cast of
     * getActivity() to ViewOrderListener throws ClassCastException if the host does not implement
     * it.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the returned root is attached by the fragment manager.
        rootView = inflater.inflate(R.layout.fragment_orderscreen, container, false);
        ButterKnife.bind(OrdersDetailFragment.this, rootView);
        // These are looked up by hand because ButterKnife binds only the two text views and the
        // View More click.
        mLinearLayout_OrderList_parent = (LinearLayout) rootView.findViewById(R.id.LinearLayout_OrderList_parent);
        mLinearLayout_orderheader = (LinearLayout) rootView.findViewById(R.id.LinearLayout_orderheader);
        mParent = (LinearLayout) rootView.findViewById(R.id.LinearLayout_parent);
        mLinearLayout_ViewMore = (LinearLayout) rootView.findViewById(R.id.LinearLayout_ViewMore);
        getColors();
        mListener = (ViewOrderListener)getActivity();
        // Online, the parent stays hidden until a successful reply makes it visible; offline, it
        // is shown at once with a toast and no request is made.
        if (Webservices.isInternetOn(getActivity())) {


            mParent.setVisibility(View.GONE);
            getOrderList();


        } else {
            mParent.setVisibility(View.VISIBLE);
            CommonMethods.getInstance().DisplayToast(getActivity(), getActivity().getResources().getString(R.string.internet_error));
        }
        return rootView;
    }


    @Override
    public void onDestroyView() {
        // Unbinding sets the two bound text views to null; replies that arrive afterwards stop at
        // their getView() check before touching views.
        ButterKnife.unbind(OrdersDetailFragment.this);
        super.onDestroyView();
    }

    /**
     * Reads the stored customer id on every resume but navigates only if the login dialog was
     * shown earlier and the id is now non-empty. The host is cast to ECommerceActivity, and its
     * presenter receives a fresh instance that loads the first page.
     */
    @Override
    public void onResume() {
        super.onResume();
        String custId = SharedPreferencesHandler.getStringValues(getActivity(), getResources().getString(R.string.CustomerID));
        if (mLoginAsked && custId != null && !custId.equalsIgnoreCase("")) {
            ((ECommerceActivity) getActivity()).presenter.navigateTo(OrdersDetailFragment.newInstance());
        }
    }

    /**
     * Runs when the user cancels the progress HUD that getOrderList or getOrderListWithPage showed
     * with this fragment as cancel listener.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        mProgressHUD.dismiss();
    }

    /**
     * Fetches the first page, so no page_no parameter is sent. Showing the HUD is wrapped so that
     * an exception there is printed and the request still goes out.
     */
    void getOrderList() {
        try {
            mProgressHUD = ProgressHUD.show(getActivity(), true, false, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        APIHandler handler = APIHandler.getInstance();
        RequestParams param = new RequestParams();
        // With no stored customer id the login dialog is shown, yet the request below is still
        // sent, only without the uid parameter that the other branch adds.
        if (SharedPreferencesHandler.getStringValues(getActivity(), getResources().getString(R.string.CustomerID)) == null || SharedPreferencesHandler.getStringValues(getActivity(), getResources().getString(R.string.CustomerID)).equalsIgnoreCase("")) {
            mLoginAsked = true;
            new AlertDialog.Builder(getActivity())
                    .setTitle("Login first!")
                    .setMessage(getResources().getString(R.string.logintocheck))
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        // Yes opens the login screen with extras telling it the user came from the
                        // orders screen.
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(getActivity(), Activity_login.class);
                            intent.putExtra(getResources().getString(R.string.intentto), "Login");
                            intent.putExtra("intent", "order");
                            startActivity(intent);
                        }
                    })
                    .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                        // No sends the user to MainActivity instead; mLoginAsked stays true.
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(getActivity(), MainActivity.class);
                            startActivity(intent);
                        }
                    })
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
        } else {
            param.add("uid", SharedPreferencesHandler.getStringValues(getActivity(), getResources().getString(R.string.CustomerID)));
        }
        // Store and currency come from preferences and are sent on both the signed-in and
        // signed-out paths.
        String cstore = SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getResources().getString(R.string.cstore));
        String ccurency = SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getResources().getString(R.string.ccurrency));

        param.add("cstore", cstore);
        param.add("ccurrency", ccurency);
        param.add("salt", "YOUR_API_SALT");
        CommonMethods.getInstance().e("", "orderList API-> " + WebServices_Url.WebServiceUrl + "orderList");
        CommonMethods.getInstance().e("", "orderList Params-> " + param);
        // Both callbacks first dismiss the HUD and then stop if the fragment's view is gone, so no
        // row or dialog is built for a detached screen.
        handler.get(WebServices_Url.WebServiceUrl + "orderList", param, new APIResponseInterface() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                CommonMethods.getInstance().e("", "statusCode-> " + statusCode);
                CommonMethods.getInstance().e("", "response-> " + response);
                try {
                    if (mProgressHUD.isShowing()) {
                        mProgressHUD.dismiss();
                    }
                    // The user may have left the screen before the reply came; its views are gone.
                    if (getView() == null) {
                        return;
                    }
                    // The body is decoded as UTF-8 before Gson maps it onto ApiOrderListResponse.
                    String str = new String(response, "UTF-8");
                    CommonMethods.getInstance().e("", "response digibaneh string ->  " + str);
                    gson = new Gson();
                    CommonMethods.getInstance().e("", "response digibaneh string ->  " + str);
                    try {
                        mResponse = gson.fromJson(str, ApiOrderListResponse.class);
                        // Only result 1 with result text "success", in any letter case, updates
                        // the screen; any other reply leaves the parent hidden with no message.
                        // Resetting page_number here makes the next View More ask for page 2
                        // again.
                        if (mResponse.getReturnCode().getResult() == 1 && mResponse.getReturnCode().getResultText().equalsIgnoreCase("success")) {
                            mParent.setVisibility(View.VISIBLE);
                            page_number = 2;
                            CommonMethods.getInstance().e(">>>>>>>>>>>>>>>>>>>>>>>>>", "done inside fragment");
                            // An empty first page shows the no-orders text and leaves View More as
                            // the layout set it.
                            if((mResponse.getResponse().getOrder().size()==0))
                            {
                                CommonMethods.getInstance().e(">>>>>>>>>>>>>>>>>>>>>>>>>", "done");
                                mTextView_noOrder_toView.setVisibility(View.VISIBLE);
                            }
                            else {
                                // Clearing first keeps a reload of page one from stacking on old
                                // rows. For an order with two products the loop then adds three
                                // children: one header and two product rows.
                                mLinearLayout_OrderList_parent.removeAllViewsInLayout();
                                for (int i = 0; i < mResponse.getResponse().getOrder().size(); i++) {

                                    // The header receives created_at and order_id as text,
                                    // unchanged.
                                    String Orderid = mResponse.getResponse().getOrder().get(i).getOrder_id();
                                    String OrderDate = mResponse.getResponse().getOrder().get(i).getCreated_at();
                                    insertProductHead(OrderDate, Orderid);
                                    // An order with an empty product list still gets its header
                                    // row.
                                    if (mResponse.getResponse().getOrder().get(i).getProducts().size() > 0) {
                                        int totalProducts = mResponse.getResponse().getOrder().get(i).getProducts().size();
                                        for (int j = 0; j < totalProducts; j++) {
                                            String id = mResponse.getResponse().getOrder().get(i).getProducts().get(j).getId();
                                            String name = mResponse.getResponse().getOrder().get(i).getProducts().get(j).getName();
                                            String price = mResponse.getResponse().getOrder().get(i).getProducts().get(j).getPrice();
                                            // Status is taken from the order, so every product row
                                            // of one order shows the same status.
                                            String status = mResponse.getResponse().getOrder().get(i).getStatus();
                                            String imgurl = mResponse.getResponse().getOrder().get(i).getProducts().get(j).getImage();
                                            insertOrderSummary(id, name, price, status, imgurl);
                                        }
                                    }
                                }
                                // View More is shown only when more equals 1, and any other value
                                // hides it.
                                if (mResponse.getResponse().getMore() == 1) {
                                    mLinearLayout_ViewMore.setVisibility(View.VISIBLE);
                                } else {
                                    mLinearLayout_ViewMore.setVisibility(View.GONE);
                                }
                            }
                        }

                    } catch (Exception e) {
                        // Any exception while parsing or building rows, including a missing field
                        // in the reply, is reported to the tracker and shows the error dialog,
                        // whose OK finishes the activity.
                        MyApplication.getInstance().trackException(e);
                        handleMyException(getActivity());
                    }


                } catch (Exception e) {
                    MyApplication.getInstance().trackException(e);
                    handleMyException(getActivity());
                    e.printStackTrace();
                }
            }

                // A network or HTTP failure also opens the error dialog, unless the view is
                // already gone.
                @Override
                public void onFailure ( int statusCode, Header[] headers,
                byte[] errorResponse, Throwable e){
                    if (mProgressHUD.isShowing()) {
                        mProgressHUD.dismiss();
                    }
                    if (getView() == null) {
                        return;
                    }
                    handleMyException(getActivity());
                    CommonMethods.getInstance().e("", "Failure statusCode-> " + statusCode);
                    CommonMethods.getInstance().e("", "Failure response-> " + errorResponse);
                }
            });
        }


    /**
     * Fetches one later page and appends its rows. page_no is added only together with uid, so
     * without a stored customer id the request carries neither.
     */
    void getOrderListWithPage(String page) {
        try {
            mProgressHUD = ProgressHUD.show(getActivity(), true, false, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        APIHandler handler = APIHandler.getInstance();
        RequestParams param = new RequestParams();
        if (SharedPreferencesHandler.getStringValues(getActivity(), getResources().getString(R.string.CustomerID)) != null && !SharedPreferencesHandler.getStringValues(getActivity(), getResources().getString(R.string.CustomerID)).equalsIgnoreCase("")) {
            param.add("uid", SharedPreferencesHandler.getStringValues(getActivity(), getResources().getString(R.string.CustomerID)));
            param.add("page_no", page);
        }
        String cstore = SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getResources().getString(R.string.cstore));
        String ccurency = SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getResources().getString(R.string.ccurrency));

        param.add("cstore", cstore);
        param.add("ccurrency", ccurency);
        param.add("salt", "YOUR_API_SALT");
        CommonMethods.getInstance().e("", "orderList API-> " + WebServices_Url.WebServiceUrl + "orderList");
        CommonMethods.getInstance().e("", "orderList Params-> " + param);
        handler.get(WebServices_Url.WebServiceUrl + "orderList", param, new APIResponseInterface() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                CommonMethods.getInstance().e("", "statusCode-> " + statusCode);
                CommonMethods.getInstance().e("", "response-> " + response);
                try {
                    if (mProgressHUD.isShowing()) {
                        mProgressHUD.dismiss();
                    }
                    if (getView() == null) {
                        return;
                    }
                    String str = new String(response, "UTF-8");
                    CommonMethods.getInstance().e("", "response digibaneh string ->  " + str);
                    gson = new Gson();
                    CommonMethods.getInstance().e("", "response digibaneh string ->  " + str);
                    try {
                        mResponse = gson.fromJson(str, ApiOrderListResponse.class);
                        if (mResponse.getReturnCode().getResult() == 1 && mResponse.getReturnCode().getResultText().equalsIgnoreCase("success")) {
                            // The parent is made visible after any successful page, not only the
                            // first.
                            mParent.setVisibility(View.VISIBLE);
                            // Advancing only on success means that after page 2 arrives,
                            // page_number becomes 3 for the next tap, while a failed request
                            // leaves it at 2.
                            page_number++;
                            CommonMethods.getInstance().e(">>>>>>>>>>>>>>>>>>>>>>>>>", "done inside fragment");
                            if((mResponse.getResponse().getOrder().size()==0))
                            {
                                CommonMethods.getInstance().e(">>>>>>>>>>>>>>>>>>>>>>>>>", "done");
                                // An empty later page ends the list: the rows from earlier pages
                                // stay, and the empty-state text shows only when there are none.
                                if (mLinearLayout_OrderList_parent.getChildCount() == 0) {
                                    mTextView_noOrder_toView.setVisibility(View.VISIBLE);
                                }
                                mLinearLayout_ViewMore.setVisibility(View.GONE);
                            }
                            else {
                                // Unlike getOrderList, the list is not cleared here, so new rows
                                // are appended below those of earlier pages.
                                for (int i = 0; i < mResponse.getResponse().getOrder().size(); i++) {

                                    String Orderid = mResponse.getResponse().getOrder().get(i).getOrder_id();
                                    String OrderDate = mResponse.getResponse().getOrder().get(i).getCreated_at();
                                    insertProductHead(OrderDate, Orderid);
                                    if (mResponse.getResponse().getOrder().get(i).getProducts().size() > 0) {
                                        int totalProducts = mResponse.getResponse().getOrder().get(i).getProducts().size();
                                        for (int j = 0; j < totalProducts; j++) {
                                            String id = mResponse.getResponse().getOrder().get(i).getProducts().get(j).getId();
                                            String name = mResponse.getResponse().getOrder().get(i).getProducts().get(j).getName();
                                            String price = mResponse.getResponse().getOrder().get(i).getProducts().get(j).getPrice();
                                            String status = mResponse.getResponse().getOrder().get(i).getStatus();
                                            String imgurl = mResponse.getResponse().getOrder().get(i).getProducts().get(j).getImage();
                                            insertOrderSummary(id, name, price, status, imgurl);
                                        }
                                    }
                                }
                                // Same rule as the first page: View More stays visible only while
                                // more equals 1, so the last page hides it.
                                if (mResponse.getResponse().getMore() == 1) {
                                    mLinearLayout_ViewMore.setVisibility(View.VISIBLE);
                                } else {
                                    mLinearLayout_ViewMore.setVisibility(View.GONE);
                                }
                            }
                        }
                    } catch (Exception e) {
                        // If the exception comes from building rows, the success check has already
                        // passed and page_number has already been advanced.
                        MyApplication.getInstance().trackException(e);
                        handleMyException(getActivity());
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    MyApplication.getInstance().trackException(e);
                    handleMyException(getActivity());
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                // The HUD is dismissed even when the view is gone; page_number is left as it was.
                if (mProgressHUD.isShowing()) {
                    mProgressHUD.dismiss();
                }
                if (getView() == null) {
                    return;
                }
                handleMyException(getActivity());
                CommonMethods.getInstance().e("", "Failure statusCode-> " + statusCode);
                CommonMethods.getInstance().e("", "Failure response-> " + errorResponse);
            }
        });
    }

    /**
     * Appends one header row for an order. A 0.7-weight column holds the date above the bold id,
     * and a 0.3-weight column holds the View Order button; together they fill the row's weight sum
     * of 1. Widths of 0 let the weights alone split the row. Both texts use priceColor and the
     * button uses colorPrimaryDark, so getColors must have run first.
     */
    void insertProductHead(String orderdate, final String OrderId) {
        LinearLayout Subparent;
        LinearLayout.LayoutParams SubparentParam;
        LinearLayout.LayoutParams OrderParam;
        LinearLayout.LayoutParams ViewOrderParams;
        LinearLayout.LayoutParams OrderDateTextParam;
        LinearLayout.LayoutParams OrderIDTextParam;
        LinearLayout OrderIdParent;
        TextView tvOrderDate, tvOrderId, tvViewOrder;

        Subparent = new LinearLayout(getActivity());
        SubparentParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // A top margin of 20 px separates consecutive orders.
        SubparentParam.setMargins(0, 20, 0, 0);
        Subparent.setLayoutParams(SubparentParam);
        Subparent.setPadding(15, 15, 15, 15);
        Subparent.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        Subparent.setOrientation(LinearLayout.HORIZONTAL);
        Subparent.setWeightSum(1f);
        Subparent.setBackgroundColor(getActivity().getResources().getColor(R.color.orderscreen_bg));

        OrderIdParent = new LinearLayout(getActivity());
        OrderParam = new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.WRAP_CONTENT, 0.7f);
        OrderIdParent.setLayoutParams(OrderParam);
        OrderIdParent.setOrientation(LinearLayout.VERTICAL);

        tvOrderDate = new TextView(getActivity());
        OrderDateTextParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        tvOrderDate.setLayoutParams(OrderDateTextParam);
        tvOrderDate.setPadding(15, 5, 15, 5);
        tvOrderDate.setText(orderdate);
        tvOrderDate.setSingleLine(true);
        tvOrderDate.setTextSize(13f);
        tvOrderDate.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        tvOrderDate.setTextColor(Color.parseColor(priceColor));
        OrderIdParent.addView(tvOrderDate);

        tvOrderId = new TextView(getActivity());
        OrderIDTextParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        tvOrderId.setLayoutParams(OrderIDTextParam);
        tvOrderId.setPadding(15, 5, 15, 5);
        tvOrderId.setText(OrderId);
        tvOrderId.setSingleLine(true);
        tvOrderId.setTextSize(13f);
        tvOrderId.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvOrderId.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        tvOrderId.setTextColor(Color.parseColor(priceColor));
        OrderIdParent.addView(tvOrderId);

        Subparent.addView(OrderIdParent);

        LinearLayout ViewOrderParent = new LinearLayout(getActivity());
        ViewOrderParams = new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.WRAP_CONTENT, 0.3f);
        ViewOrderParent.setLayoutParams(ViewOrderParams);
        // The margin is set on the params object that is already attached, so it still takes
        // effect at the next layout.
        ViewOrderParams.setMargins(0, 0, 5, 0);
        ViewOrderParent.setOrientation(LinearLayout.VERTICAL);
        ViewOrderParent.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);

        tvViewOrder = new TextView(getActivity());
        LinearLayout.LayoutParams textParam1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        tvViewOrder.setLayoutParams(textParam1);
        tvViewOrder.setPadding(15, 10, 15, 10);

        tvViewOrder.setText(getActivity().getResources().getString(R.string.vieworder));
        tvViewOrder.setSingleLine(true);
        tvViewOrder.setTextSize(13f);
        // The order id travels on the tag, and the click handler reads it back from the tapped
        // view rather than from a captured loop value.
        tvViewOrder.setTag(OrderId);
        tvViewOrder.setGravity(Gravity.END);
        tvViewOrder.setTextColor(getActivity().getResources().getColor(R.color.white));
        tvViewOrder.setBackgroundColor(Color.parseColor(colorPrimaryDark));
        tvViewOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is trimmed before being handed to the host through onViewOrderClick.
                String Tag = v.getTag().toString().trim();
                CommonMethods.getInstance().e(">>>>>>>>>>>>>>>>>", "" + Tag);
                mListener.onViewOrderClick(Tag);

            }
        });
        ViewOrderParent.addView(tvViewOrder);
        Subparent.addView(ViewOrderParent);

        mLinearLayout_OrderList_parent.addView(Subparent);

    }

    /**
     * Appends one product row: an outer strip with the screen background holds a card, and inside
     * the card weights of 0.3, 0.4 and 0.3 split the width into thumbnail, name with status, and
     * price. ProdID is used only as the tag on both the strip and the card.
     */
    private void insertOrderSummary(String ProdID, String name, String price, String status, String imgurl) {
        Rounded_ImageView roundedImageview;

        LinearLayout.LayoutParams imageParam;
        LinearLayout.LayoutParams textParam2;
        LinearLayout.LayoutParams textParam1;

        LinearLayout.LayoutParams parentParam;
        LinearLayout parent;
        LinearLayout TextInfoParent, RoundedParent, PriceInfoParent;
        LinearLayout.LayoutParams parentParamTextInfo;
        LinearLayout.LayoutParams parentParamRonded;
        LinearLayout.LayoutParams parentParamPriceInfo;
        TextView tv;
        LinearLayout Textparent;
        LinearLayout.LayoutParams TextparentInfo;
        TextView tvTiltle;
        TextView tvStatus;

        LinearLayout parentOuter;
        LinearLayout.LayoutParams parentParamOuter;

        parentOuter = new LinearLayout(getActivity());
        parentParamOuter = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        parentParamOuter.setMargins(0, 0, 0, 0);
        // A minimum height of 150 px keeps rows even when the texts are short.
        parentOuter.setMinimumHeight(150);
        parentOuter.setLayoutParams(parentParamOuter);
        parentOuter.setOrientation(LinearLayout.HORIZONTAL);
        parentOuter.setWeightSum(1f);
        parentOuter.setTag(ProdID);
        parentOuter.setBackgroundColor(getActivity().getResources().getColor(R.color.orderscreen_bg));

        parent = new LinearLayout(getActivity());
        parentParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins of 20, 5, 20 and 20 inset the card within the outer strip, so the strip's
        // background shows around it.
        parentParam.setMargins(20, 5, 20, 20);
        parent.setMinimumHeight(150);
        parent.setLayoutParams(parentParam);
        parent.setPadding(15, 15, 15, 15);
        parent.setOrientation(LinearLayout.HORIZONTAL);
        parent.setWeightSum(1f);
        parent.setTag(ProdID);
        parent.setBackground(getActivity().getResources().getDrawable(R.drawable.cart_row_item_shape));
        RoundedParent = new LinearLayout(getActivity());
        parentParamRonded = new LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.MATCH_PARENT, 0.3f);
        parentParamRonded.setMargins(0, 0, 0, 0);
        RoundedParent.setLayoutParams(parentParamRonded);
        RoundedParent.setOrientation(LinearLayout.VERTICAL);
        RoundedParent.setGravity(Gravity.CENTER);

        roundedImageview = new Rounded_ImageView(getActivity());
        imageParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        imageParam.setMargins(0, 0, 0, 0);
        // The thumbnail is held at 140 by 140 px, inside the row's 150 px minimum height.
        roundedImageview.setMaxHeight(140);
        roundedImageview.setMaxWidth(140);
        roundedImageview.setMinimumHeight(140);
        roundedImageview.setMinimumWidth(140);


        roundedImageview.setPadding(0, 0, 0, 0);
        // demo_img is set first; the loader then applies options, which show the placeholder while
        // the URL loads, for an empty URL and on failure.
        roundedImageview.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.demo_img));
        roundedImageview.setScaleType(ImageView.ScaleType.FIT_CENTER);
        roundedImageview.setLayoutParams(imageParam);

        RoundedParent.addView(roundedImageview);

        // All listener callbacks are empty, so the load outcome changes nothing beyond what
        // options already decide.
        ImageLoader.getInstance().displayImage(imgurl, roundedImageview, options, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {

            }

            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {

            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {

            }

            @Override
            public void onLoadingCancelled(String s, View view) {

            }
        });


        parent.addView(RoundedParent);

        TextInfoParent = new LinearLayout(getActivity());
        parentParamTextInfo = new LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.MATCH_PARENT, 0.4f);
        parentParamTextInfo.setMargins(0, 0, 0, 0);
        TextInfoParent.setLayoutParams(parentParamTextInfo);
        TextInfoParent.setOrientation(LinearLayout.VERTICAL);
        TextInfoParent.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);


        Textparent = new LinearLayout(getActivity());
        TextparentInfo = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        parentParamTextInfo.setMargins(0, 0, 0, 0);
        Textparent.setLayoutParams(TextparentInfo);
        Textparent.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);

        tvTiltle = new TextView(getActivity());
        textParam1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        tvTiltle.setLayoutParams(textParam1);
        tvTiltle.setPadding(10, 5, 10, 5);
        tvTiltle.setText(name);
        // The name may wrap, up to three lines.
        tvTiltle.setSingleLine(false);
        tvTiltle.setTextSize(13);
        tvTiltle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvTiltle.setMaxLines(3);
        tvTiltle.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        tvTiltle.setTextColor(getActivity().getResources().getColor(R.color.app_textcolor));

        Textparent.addView(tvTiltle);

        TextInfoParent.addView(Textparent);
        tvStatus = new TextView(getActivity());
        textParam1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        tvStatus.setLayoutParams(textParam1);
        tvStatus.setPadding(10, 5, 10, 5);
        tvStatus.setText(status);
        tvStatus.setSingleLine(true);
        tvStatus.setTextSize(13);
        tvStatus.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        tvStatus.setTextColor(getActivity().getResources().getColor(R.color.app_textcolor));
        TextInfoParent.addView(tvStatus);

        parent.addView(TextInfoParent);
        PriceInfoParent = new LinearLayout(getActivity());
        parentParamPriceInfo = new LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.MATCH_PARENT, 0.3f);
        parentParamTextInfo.setMargins(0, 0, 0, 0);
        PriceInfoParent.setLayoutParams(parentParamPriceInfo);
        PriceInfoParent.setGravity(Gravity.CENTER_VERTICAL);
        PriceInfoParent.setOrientation(LinearLayout.VERTICAL);

        tv = new TextView(getActivity());
        textParam2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        tv.setLayoutParams(textParam2);
        tv.setPadding(15, 0, 15, 0);
        // Shows the stored currency symbol, a space, then the price as sent; for example, symbol
        // "$" and price "12.50" give "$ 12.50".
        tv.setText(SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getResources().getString(R.string.CurrencySymbol)) + " " + price);
        tv.setSingleLine(true);
        tv.setTextSize(13);
        tv.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        tv.setTextColor(getActivity().getResources().getColor(R.color.app_textcolor));
        PriceInfoParent.addView(tv);

        parent.addView(PriceInfoParent);

        parentOuter.addView(parent);
        mLinearLayout_OrderList_parent.addView(parentOuter);

    }

    /**
     * Shows the shared exception dialog. OK closes it and finishes the given context after casting
     * it to Activity, so callers must pass an Activity. The OK button takes rightButtonColor, and
     * the oops text takes priceColor only when that value is set.
     */
    public void handleMyException(final Context ct) {
        final Dialog Signup_loginPopupView;

        Signup_loginPopupView = CommonMethods.showCustomAlertEcxeption(ct, R.layout.view_exception_handler);

        TextView TextView_OK = (TextView) Signup_loginPopupView.findViewById(R.id.Textview_OK);
        TextView_OK.setBackgroundColor(Color.parseColor(rightButtonColor));
        TextView_OK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonMethods.closeAlertPopupWindowException();
                Activity activity = (Activity) ct;
                activity.finish();
            }
        });

        TextView txt_oops=(TextView)Signup_loginPopupView.findViewById(R.id.txt_oops);
        if(priceColor!=null)
        {
            txt_oops.setTextColor(Color.parseColor(priceColor));
        }
    }
    /**
     * Loads the four color strings from preferences into the fields used later by rows and
     * dialogs, then styles the no-orders text and the title. Color.parseColor accepts forms such
     * as "#RRGGBB" and throws IllegalArgumentException for text it cannot parse.
     */
    public void getColors() {
        colorPrimary = SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getString(R.string.colorPrimary));
        colorPrimaryDark = SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getString(R.string.colorPrimaryDark));
        priceColor = SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getString(R.string.pricecolor));
        rightButtonColor = SharedPreferencesHandler.getStringValues(getActivity(), getActivity().getString(R.string.rightButtonColor));
        mTextView_noOrder_toView.setTextColor(Color.parseColor(priceColor));
        txt_myorders.setTextColor(Color.parseColor(rightButtonColor));
    }

    /**
     * Implemented by the host activity, which receives the trimmed order id of the tapped header.
     */
    public interface ViewOrderListener {
        void onViewOrderClick(String orderId);
    }
}
