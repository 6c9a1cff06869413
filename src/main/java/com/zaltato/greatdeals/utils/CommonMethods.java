/*
 * Shared UI and helper routines, reached through one lazily created instance or through static
 * calls: logging, toasts, alert dialogs, email checks, hiding the keyboard, running AsyncTasks on
 * the thread pool, circular reveal animations, building product cards and splitting delimited
 * strings. Popup dialogs are kept in three static fields, so each show method pairs with the close
 * method that clears the same field, and a later show replaces the stored reference.
 * handleMyException combines these: it shows the exception popup, colors it from
 * SharedPreferencesHandler values and finishes the Activity when OK is tapped. Three nested
 * ArrayAdapter subclasses render product option lists for spinners, each with a plain closed view
 * and a styled dropdown row.
 */
package com.zaltato.greatdeals.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.greatdeals.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.zaltato.greatdeals.API.productDetailApi.ProductDetail_BundleOptions;
import com.zaltato.greatdeals.API.productDetailApi.Product_AdditionalInfoModel;
import com.zaltato.greatdeals.API.productDetailApi.Product_ConfigOptions_Model;
import com.zaltato.greatdeals.activity.product_description.Activity_ProductDescription;
import com.zaltato.greatdeals.customClasses.SharedPreferencesHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The annotation only silences lint for API 21 calls such as createCircularReveal; it adds no
 * runtime version check.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class CommonMethods {

    /**
     * Holds the compiled email pattern and the last matcher. validateEmail overwrites both on
     * every call, and since they are static, all callers share them.
     */
    private static Pattern pattern;
    private static Matcher matcher;
    private static final String EMAIL_PATTERN = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@"
            + "[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";

    /**
     * Created on the first getInstance call and returned on every later call, so instance fields
     * such as options persist across callers.
     */
    private static CommonMethods mCommonmethods = null;
    Fragment fragment = null;
    LinearLayout product_parent;
    /**
     * Written by showCustomAlertPopupWindow, serviceColsingPopup and showAddPopupWindow, so
     * closeAlertPopupWindow dismisses whichever of those three was shown last.
     */
    private static Dialog alertPopupWindow = null;
    private static Dialog alertPopupWindowPlaces = null;
    private static Dialog alertPopupWindowException = null;

    /**
     * Built on the first insertProduct call and reused for every later card, because this object
     * is the shared instance.
     */
    DisplayImageOptions options;
    private CommonMethods() {

    }

    public static CommonMethods getInstance() {

        if (mCommonmethods == null) {
            mCommonmethods = new CommonMethods();
        }
        return mCommonmethods;
    }

    // ********************* use to print error log only ********************//
    public void e(String tag, String msg) {

        Log.e(tag, msg);
    }

    // ********************* use to print error log only ********************//
    public void el(String tag, String msg) {

        // Behaves exactly like e(); both write at error level.
        Log.e(tag, msg);
    }

    public void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    // ***********************************************************************//

    // ************************ Display toasts **********************//
    public void DisplayToast(Context ctx, String msg) {

        // Uses the short duration; ctx must be able to show UI, for example an Activity or the
        // application context.
        Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show();
    }

    // ************************ Display toasts **********************//



    // ************************ Display Alert dialog **********************//
    public void displayAlertDialog(Context ctx, String msg, View view) {


        // getButton is read only after show(), because AlertDialog returns null for its buttons
        // until the dialog has been created.
        Button positiveButton = new AlertDialog.Builder(ctx)
                .setMessage(msg).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show().getButton(DialogInterface.BUTTON_POSITIVE);


        // The cast assumes the dialog's button bar lays the button out in a LinearLayout. Setting
        // horizontal center gravity moves the single OK button to the middle instead of the
        // default side.
        LinearLayout.LayoutParams positiveButtonLL = (LinearLayout.LayoutParams) positiveButton.getLayoutParams();
        positiveButtonLL.gravity = Gravity.CENTER_HORIZONTAL;
        positiveButton.setLayoutParams(positiveButtonLL);
    }

    // ************************ Display Alert dialog **********************//


    // ************************ Email Validation ********************************//

    private void EmailValidator() {
        // The pattern is recompiled on every validation rather than cached.
        pattern = Pattern.compile(EMAIL_PATTERN);

    }

    /**
     * Validate Email with regular expression
     *
     * @param EmailID Email for validation
     * @return true valid Email, false invalid Email
     */
    public boolean validateEmail(final String EmailID) {
        // Must run before matching so that the static pattern is non-null, even on the first call.
        EmailValidator();
        matcher = pattern.matcher(EmailID);
        // matches() requires the whole string to fit the pattern, so text before or after a valid
        // address makes the result false.
        return matcher.matches();
    }

    // ************************ Email Validation ********************************//

    // ************************ Hide soft keyboard ********************************//
    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View currentFocus = activity.getCurrentFocus();
        // When no view has focus there is no window token to use, so nothing is hidden.
        if (currentFocus != null) {
            inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
    }

    // ************************ Hide soft keyboard ********************************//

    public void runonAsynTask() {
        // Runs the task stored globally in Settings.mAsynctask, which callers must assign
        // beforehand; nothing happens if it is null.
        if (Settings.mAsynctask != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                // On Honeycomb and later, the thread pool executor lets this task run alongside
                // others instead of queuing on the serial default. A single null String is passed
                // to doInBackground. An AsyncTask instance can be executed only once, so reusing
                // the same stored task throws IllegalStateException.
                Settings.mAsynctask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (String) null);
            } else {
                // Before Honeycomb, execute() already runs in parallel, and no parameters are
                // passed here.
                Settings.mAsynctask.execute();
            }
        }

    }

    public void runonAsynTask(AsyncTask<String, Void, String> mAsynctask) {
        // Same as the no-argument version, but for a task supplied by the caller rather than the
        // global one in Settings.
        if (mAsynctask != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                mAsynctask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (String) null);
            } else {
                mAsynctask.execute();
            }
        }

    }


    public void enterReveal(View view) {
        final View myView = view;

        // The reveal circle is centered on the view. For a measured 200x100 view, the center is
        // (100, 50).
        int cx = myView.getMeasuredWidth() / 2;
        int cy = myView.getMeasuredHeight() / 2;

        // Half the larger side: 100 for a 200x100 view. This reaches the middle of each edge but
        // not the corners, which lie about 112 px from the center. The view must already be laid
        // out, or the radius is 0.
        int finalRadius = Math.max(myView.getWidth(), myView.getHeight()) / 2;

        Animator anim = ViewAnimationUtils.createCircularReveal(myView, cx, cy, 0, finalRadius);

        // The view is made visible before the animation starts so the growing circle can be seen.
        myView.setVisibility(View.VISIBLE);
        anim.start();
    }

    public void exitReveal(View view) {
        final View myView = view;

        int cx = myView.getMeasuredWidth() / 2;
        int cy = myView.getMeasuredHeight() / 2;

        // Only the width sets the starting radius; a 200-wide view shrinks from a radius of 100 to
        // 0.
        int initialRadius = myView.getWidth() / 2;

        Animator anim = ViewAnimationUtils.createCircularReveal(myView, cx, cy, initialRadius, 0);

        // Setting INVISIBLE at the end keeps the view hidden after the clip disappears, instead of
        // letting it show in full again.
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                myView.setVisibility(View.INVISIBLE);
            }
        });
        anim.start();

    }


    /**
     * Builds one product card with an image above text and appends it to mLinearlayout. Tapping
     * the card opens Activity_ProductDescription with the card's tag as the product id.
     */
    public void insertProduct(final Context ctx, LinearLayout mLinearlayout, int mTagId, View view, Fragment fragment) {
        LinearLayout.LayoutParams parentParam;

        LinearLayout parent = new LinearLayout(ctx);

        // The dimension resources are scaled down by 1.5. A 300 px width becomes 200, and a 150 px
        // image height becomes 100.
        float outerLayoutWidth = ctx.getResources().getDimensionPixelSize(R.dimen.product_outer_layout_width);
        int productImgMaxHeight = ctx.getResources().getDimensionPixelSize(R.dimen.product_image_height);

        outerLayoutWidth = (int) (outerLayoutWidth/1.5);
        productImgMaxHeight = (int) (productImgMaxHeight/1.5);

        // Display options are created only once per instance. They show the logo drawable while
        // loading, for an empty uri and on failure, cache on disk, and use RGB_565 (2 bytes per
        // pixel instead of 4). Images fade in over 1000 ms.
        if(options==null)
        {
            options = new DisplayImageOptions.Builder()
                    .showImageForEmptyUri(R.drawable.logo)
                    .showImageOnFail(R.drawable.logo)
                    .showImageOnLoading(R.drawable.logo).resetViewBeforeLoading(true)
                    .cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY)
                    .bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
                    .displayer(new FadeInBitmapDisplayer(1000)).build();
        }

        // The card has the scaled width, fills the parent's height and has weight 1, so cards in a
        // horizontal parent share any extra space equally. The 10 px side margins are raw pixels,
        // not dp.
        parentParam = new LinearLayout.LayoutParams((int) outerLayoutWidth, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
        parentParam.setMargins(10, 0, 10, 0);
        parent.setLayoutParams(parentParam);
        parent.setOrientation(LinearLayout.VERTICAL);
        // The click handler reads this tag back as the product id.
        parent.setTag(mTagId);

        parent.setOnClickListener(new View.OnClickListener() {
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View v) {
                // The tag was stored as an Integer, so an id of 42 is sent as the string "42".
                String tag = v.getTag().toString().trim();
                Intent intent = new Intent(ctx, Activity_ProductDescription.class);
                // The extra's key is the text of the category_id string resource, which the
                // description activity must read with the same key.
                intent.putExtra(ctx.getResources().getString(R.string.category_id), tag);

                // Both branches start the same intent, so the result is the same on every API
                // level.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ctx.startActivity(intent);

                } else {

                    ctx.startActivity(intent);

                }

            }
        });


        ImageView iv = new ImageView(ctx);
        // Height 0 with weight 0.7 against the text's 0.3 splits the card's height. A 300 px tall
        // card gives 210 px to the image and 90 px to the text, with the image also capped at the
        // scaled maximum height.
        LinearLayout.LayoutParams imageParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 0.7f);
        iv.setMaxHeight(productImgMaxHeight);
        iv.setScaleType(ImageView.ScaleType.FIT_CENTER);

        iv.setLayoutParams(imageParam);
        parent.addView(iv);


        // ImageLoader must be initialized with a configuration before displayImage is used. Every
        // card loads the same fixed image address, and all four listener callbacks are empty.
        ImageLoader.getInstance().displayImage("https://upload.wikimedia.org/wikipedia/commons/2/24/Blue_Tshirt.jpg", iv, options, new ImageLoadingListener() {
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


        TextView tv = new TextView(ctx);
        LinearLayout.LayoutParams textParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0,0.3f);
        tv.setPadding(10, 10, 10, 10);
        tv.setText("sample text dynamically");
        tv.setTextSize(14.0f);
        tv.setLayoutParams(textParam);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(ctx.getResources().getColor(R.color.mainscreen_text_color));
        parent.addView(tv);
        // The finished card is appended after any existing children of mLinearlayout.
        mLinearlayout.addView(parent);

    }


    // Splits a separated string and returns its Nth param
    public String getMeNthParamInString(String p_text, String p_seperator,
                                        int nThParam) {
        // Fields are numbered from 1. For ("a,b,c", ",", 2), the loop skips "a" and returns "b";
        // nThParam values of 0 or 1 return the first field.
        String nthParam = new String("");

        // prevIdx is where the current field starts, and loopNM is that field's 1-based number.
        int prevIdx = 0;
        int loopNM = 1;
        boolean loopBool = true;

        while (loopBool) {

            try {

                // Finds the next separator at or after the current field's start.
                int index = p_text.indexOf(p_seperator, prevIdx);

                // Once the requested field is reached, it runs up to the next separator, or to the
                // end of the text if none is found.
                if (loopNM >= nThParam) {
                    if (index >= 0) {
                        nthParam = p_text.substring(prevIdx, index);
                        break;
                    } else {
                        nthParam = p_text.substring(prevIdx);
                        break;
                    }
                } else {
                    if (index >= 0) {
                        // The next field starts one character after where the separator begins,
                        // which matches a single-character separator.
                        prevIdx = index + 1;
                        loopNM++;
                    } else {
                        // The text has fewer fields than requested, for example asking for field 4
                        // of "a,b,c", so the result is empty.
                        nthParam = "";
                        break;
                    }
                }

            } catch (Exception e) {
                // Any exception, such as from a null p_text, yields an empty result instead of
                // propagating.
                nthParam = "";
                break;
            }
        }

        // A field that holds only whitespace is returned as "", so callers never receive blank
        // padding.
        if (nthParam.trim().length() <= 0) {
            nthParam = "";
        }
        return nthParam;
    }


    /*close alertPopup*/
    public static void closeAlertPopupWindow() {
        // Clearing the field after dismissing means that a second call does nothing.
        if (alertPopupWindow != null) {
            alertPopupWindow.dismiss();
            alertPopupWindow = null;
        }
    }

    public static Dialog showCustomAlertPopupWindow(Context baseContext, int popupLayoutResourceId) {

        // Uses the DialogSlideAnim style and can be dismissed with back or an outside tap. The
        // caller looks up views in the returned dialog.
        alertPopupWindow = new Dialog(baseContext, R.style.DialogSlideAnim);
        // The no-title feature must be requested before setContentView, because Android rejects
        // window features once content is set.
        alertPopupWindow.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the inflated layout's own background and shape show
        // without the default dialog frame.
        alertPopupWindow.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);
        alertPopupWindow.setContentView(popupLayoutResourceId);
        // setLayout comes after setContentView so the dialog fills the screen width but only wraps
        // its content's height.
        alertPopupWindow.getWindow().setLayout(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        alertPopupWindow.getWindow().setGravity(Gravity.CENTER_VERTICAL);
        alertPopupWindow.setCancelable(true);
        alertPopupWindow.setCanceledOnTouchOutside(true);
        alertPopupWindow.show();
        return alertPopupWindow;
    }

    public static Dialog serviceColsingPopup(Context baseContext, int popupLayoutResourceId) {
        // Uses the default style and cannot be cancelled by back or an outside tap, so it stays
        // until closeAlertPopupWindow or the caller dismisses it. It shares the alertPopupWindow
        // field with the other two general popups.
        alertPopupWindow = new Dialog(baseContext);
        alertPopupWindow.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertPopupWindow.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);
        alertPopupWindow.setContentView(popupLayoutResourceId);
        alertPopupWindow.getWindow().setLayout(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        alertPopupWindow.getWindow().setGravity(Gravity.CENTER_VERTICAL);
        alertPopupWindow.setCancelable(false);
        alertPopupWindow.setCanceledOnTouchOutside(false);
        alertPopupWindow.show();
        return alertPopupWindow;
    }

    /*popup for near places*/
    public static Dialog NearPlacesPopup(Context baseContext, int popupLayoutResourceId) {
        // Stored in its own field, so it can be open alongside a general popup and is closed only
        // by closeAlertPopupWindowplaces. It cannot be cancelled by the user.
        alertPopupWindowPlaces = new Dialog(baseContext);
        alertPopupWindowPlaces.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertPopupWindowPlaces.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);
        alertPopupWindowPlaces.setContentView(popupLayoutResourceId);
        alertPopupWindowPlaces.getWindow().setLayout(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        alertPopupWindowPlaces.getWindow().setGravity(Gravity.CENTER_VERTICAL);
        alertPopupWindowPlaces.setCancelable(false);
        alertPopupWindowPlaces.setCanceledOnTouchOutside(false);
        alertPopupWindowPlaces.show();
        return alertPopupWindowPlaces;
    }

    /*close alertPopup*/
    public static void closeAlertPopupWindowplaces() {
        if (alertPopupWindowPlaces != null) {
            alertPopupWindowPlaces.dismiss();
            alertPopupWindowPlaces = null;
        }
    }

    /**
     * Popup exception Handler
     *
     * @param baseContext
     * @param popupLayoutResourceId
     * @return the shown dialog
     */
    public static Dialog showCustomAlertEcxeption(Context baseContext, int popupLayoutResourceId) {

        // Kept in its own field and cancelable by back or an outside tap; handleMyException shows
        // it and closes it through closeAlertPopupWindowException.
        alertPopupWindowException = new Dialog(baseContext);
        alertPopupWindowException.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertPopupWindowException.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);
        alertPopupWindowException.setContentView(popupLayoutResourceId);
        alertPopupWindowException.getWindow().setLayout(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        alertPopupWindowException.getWindow().setGravity(Gravity.CENTER_VERTICAL);
        alertPopupWindowException.setCancelable(true);
        alertPopupWindowException.setCanceledOnTouchOutside(true);
        alertPopupWindowException.show();
        return alertPopupWindowException;
    }


    public static Dialog showAddPopupWindow(Context baseContext, int popupLayoutResourceId) {

        // Same as showCustomAlertPopupWindow, including the slide style, but not cancelable, so
        // only code can close it.
        alertPopupWindow = new Dialog(baseContext, R.style.DialogSlideAnim);
        alertPopupWindow.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertPopupWindow.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);
        alertPopupWindow.setContentView(popupLayoutResourceId);
        alertPopupWindow.getWindow().setLayout(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        alertPopupWindow.getWindow().setGravity(Gravity.CENTER_VERTICAL);
        alertPopupWindow.setCancelable(false);
        alertPopupWindow.setCanceledOnTouchOutside(false);
        alertPopupWindow.show();
        return alertPopupWindow;
    }


    /**
     * Close the popup
     */
    public static void closeAlertPopupWindowException() {
        // Dismisses only the exception popup; the general and places popups are left open.
        if (alertPopupWindowException != null) {
            alertPopupWindowException.dismiss();
            alertPopupWindowException = null;
        }
    }

    public static void handleMyException(final Context ct) {


        // The popup is shown first, so its views exist when they are looked up below.
        Dialog Signup_loginPopupView = CommonMethods.showCustomAlertEcxeption(ct, R.layout.view_exception_handler);
        String rightButtonColor = SharedPreferencesHandler.getStringValues(ct, ct.getString(R.string.rightButtonColor));

        TextView TextView_OK = (TextView) Signup_loginPopupView.findViewById(R.id.Textview_OK);
        // The stored color must be a string that Color.parseColor accepts, such as "#RRGGBB";
        // otherwise parsing throws IllegalArgumentException.
        TextView_OK.setBackgroundColor(Color.parseColor(rightButtonColor));

        TextView_OK.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                closeAlertPopupWindowException();
                // ct must be an Activity, because OK both closes the popup and finishes the screen
                // that showed it.
                Activity activity = (Activity) ct;
                activity.finish();
            }
        });


        TextView txt_oops = (TextView) Signup_loginPopupView.findViewById(R.id.txt_oops);
        String priceColor = SharedPreferencesHandler.getStringValues(ct, ct.getString(R.string.pricecolor));
        // The oops text keeps its layout color when no price color has been stored.
        if (priceColor != null) {
            txt_oops.setTextColor(Color.parseColor(priceColor));
        }


    }

    /**
     * Spinner adapter for configurable product options; both the closed view and the dropdown rows
     * show each option's label.
     */
    public static class ProductAttribute_Info_Option extends ArrayAdapter<Product_ConfigOptions_Model> {


        public ProductAttribute_Info_Option(Context context,
                                            int textViewResourceId, List<Product_ConfigOptions_Model> productinfolist) {
            super(context, textViewResourceId, productinfolist);
            productInfoList = productinfolist;

            // The context field has no initializer and is still null at this point, so the
            // constructor's context is always stored.
            if (this.context == null) {
                this.context = context;
            }
        }

        View view;
        TextView C_name;
        Context context;
        ImageView C_image;


        List<Product_ConfigOptions_Model> productInfoList = new ArrayList<Product_ConfigOptions_Model>();

        @Override
        public Product_ConfigOptions_Model getItem(int position) {
            // getItem and getCount read this adapter's own list reference rather than the
            // superclass's storage.
            return productInfoList.get(position);
        }

        @Override
        public int getPosition(Product_ConfigOptions_Model item) {
            // Position lookup is left to ArrayAdapter, which searches the list given to super.
            return super.getPosition(item);
        }

        @Override
        public int getCount() {
            return productInfoList.size();
        }

        @Override
        public long getItemId(int position) {

            return position;
        }


        @Override
        public View getDropDownView(int position, View convertView,
                                    final ViewGroup parent) {

            // A recycled row is reused when offered, and a new one is inflated only when
            // convertView is null. The view and C_name fields are overwritten on every call.
            view = convertView;
            if (view == null) {

                LayoutInflater vi = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflating with a null root means the layout's root layout params are ignored;
                // the spinner supplies its own.
                view = vi.inflate(R.layout.view_spinner, null);
            }
            C_name = (TextView) view.findViewById(R.id.spinner_text);
            C_name.setText((productInfoList.get(position).getOption_label()));
            C_name.setTextColor(context.getResources().getColor(R.color.app_textcolor));


            view.setBackgroundColor(context.getResources().getColor(R.color.window_background));

            return view;
        }

        @Override
        public View getView(int position, View convertView, final ViewGroup parent) {

            view = convertView;
            if (view == null) {
                LayoutInflater vi = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = vi.inflate(R.layout.view_spinner, null);
            }
            C_name = (TextView) view.findViewById(R.id.spinner_text);
            C_name.setText((productInfoList.get(position).getOption_label()));
            // The closed spinner shows black text on a transparent background, while dropdown rows
            // use the app text and window background colors.
            C_name.setTextColor(Color.BLACK);
            // The tag holds the whole option list, not the row's item.
            C_name.setTag(productInfoList);

            view.setBackgroundColor(Color.TRANSPARENT);


            return view;
        }
    }


    /**
     * Spinner adapter for bundle selections; dropdown rows can add a price to the name.
     */
    public static class Bundle_Info_Option extends ArrayAdapter<ProductDetail_BundleOptions> {


        public Bundle_Info_Option(Context context,
                                  int textViewResourceId, List<ProductDetail_BundleOptions> productinfolist) {
            super(context, textViewResourceId, productinfolist);
            productInfoList = productinfolist;

            if (this.context == null) {
                this.context = context;
            }
        }

        View view;
        TextView C_name;
        Context context;
        ImageView C_image;


        List<ProductDetail_BundleOptions> productInfoList = new ArrayList<ProductDetail_BundleOptions>();

        @Override
        public ProductDetail_BundleOptions getItem(int position) {
            return productInfoList.get(position);
        }

        @Override
        public int getPosition(ProductDetail_BundleOptions item) {
            return super.getPosition(item);
        }

        @Override
        public int getCount() {
            return productInfoList.size();
        }

        @Override
        public long getItemId(int position) {

            return position;
        }


        @Override
        public View getDropDownView(int position, View convertView,
                                    final ViewGroup parent) {

            view = convertView;
            if (view == null) {

                LayoutInflater vi = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = vi.inflate(R.layout.view_spinner, null);
            }
            C_name = (TextView) view.findViewById(R.id.spinner_text);
            // Row 0 always shows only its name, with no price and no stock check.
            if (position == 0) {
                C_name.setText((productInfoList.get(position).getSelection_bundle_name()));
            } else {
                // The price is appended only when both the salable and in-stock flags are "1". A
                // name "Red", currency symbol "$" and price "5" give "Red  + $ 5"; otherwise only
                // the name is shown.
                if (productInfoList.get(position).getSelection_is_Salable().equalsIgnoreCase("1") && productInfoList.get(position).getSelection_is_in_stock().equalsIgnoreCase("1")) {
                    C_name.setText((productInfoList.get(position).getSelection_bundle_name()) + "  + "
                            + SharedPreferencesHandler.getStringValues(context, context.getString(R.string.CurrencySymbol)) + " " + productInfoList.get(position).getSelection_bundle_price());
                } else {
                    C_name.setText((productInfoList.get(position).getSelection_bundle_name()));
                }
            }
            C_name.setTextColor(context.getResources().getColor(R.color.app_textcolor));


            view.setBackgroundColor(context.getResources().getColor(R.color.window_background));

            return view;
        }

        @Override
        public View getView(int position, View convertView, final ViewGroup parent) {

            view = convertView;
            if (view == null) {
                LayoutInflater vi = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = vi.inflate(R.layout.view_spinner, null);
            }
            C_name = (TextView) view.findViewById(R.id.spinner_text);
            C_name.setText((productInfoList.get(position).getSelection_bundle_name()));
            // The closed view shows white text on a transparent background; the color is set twice
            // with the same value.
            C_name.setTextColor(Color.WHITE);
            C_name.setTag(productInfoList);

            view.setBackgroundColor(Color.TRANSPARENT);
            C_name.setTextColor(Color.WHITE);

            return view;
        }
    }

    /**
     * Spinner adapter for additional product fields; dropdown rows after the first always append a
     * price.
     */
    public static class Additional_Info_Option extends ArrayAdapter<Product_AdditionalInfoModel> {


        public Additional_Info_Option(Context context,
                                      int textViewResourceId, List<Product_AdditionalInfoModel> productinfolist) {
            super(context, textViewResourceId, productinfolist);
            productInfoList = productinfolist;

            if (this.context == null) {
                this.context = context;
            }
        }

        View view;
        TextView C_name;
        Context context;
        ImageView C_image;


        List<Product_AdditionalInfoModel> productInfoList = new ArrayList<Product_AdditionalInfoModel>();

        @Override
        public Product_AdditionalInfoModel getItem(int position) {
            return productInfoList.get(position);
        }

        @Override
        public int getPosition(Product_AdditionalInfoModel item) {
            return super.getPosition(item);
        }

        @Override
        public int getCount() {
            return productInfoList.size();
        }

        @Override
        public long getItemId(int position) {

            return position;
        }


        @Override
        public View getDropDownView(int position, View convertView,
                                    final ViewGroup parent) {

            view = convertView;
            if (view == null) {

                LayoutInflater vi = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = vi.inflate(R.layout.view_spinner, null);
            }
            C_name = (TextView) view.findViewById(R.id.spinner_text);
            // Row 0 shows only its title. Every later row adds the stored currency symbol and
            // price with no availability check, for example "Gift wrap  + $ 2".
            if (position == 0) {
                C_name.setText((productInfoList.get(position).getAdditionalField_title()));
            } else {
                C_name.setText((productInfoList.get(position).getAdditionalField_title()) + "  + "
                        + SharedPreferencesHandler.getStringValues(context, context.getString(R.string.CurrencySymbol)) + " " + productInfoList.get(position).getAdditionalField_price());
            }
            C_name.setTextColor(context.getResources().getColor(R.color.app_textcolor));


            view.setBackgroundColor(context.getResources().getColor(R.color.window_background));

            return view;
        }

        @Override
        public View getView(int position, View convertView, final ViewGroup parent) {

            view = convertView;
            if (view == null) {
                LayoutInflater vi = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = vi.inflate(R.layout.view_spinner, null);
            }
            C_name = (TextView) view.findViewById(R.id.spinner_text);
            // The closed view shows the title alone in white, whatever the row.
            C_name.setText((productInfoList.get(position).getAdditionalField_title()));
            C_name.setTextColor(Color.WHITE);
            C_name.setTag(productInfoList);

            view.setBackgroundColor(Color.TRANSPARENT);
            C_name.setTextColor(Color.WHITE);

            return view;
        }
    }

}
