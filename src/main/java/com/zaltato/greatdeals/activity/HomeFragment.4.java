package com.zaltato.greatdeals.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.greatdeals.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.zaltato.greatdeals.activity.product_description.ActivityProductDetail_Grouped;
import com.zaltato.greatdeals.activity.product_description.Activity_ProductDetail_Bundle;
import com.zaltato.greatdeals.activity.product_description.Activity_ProductDetail_Configurable;
import com.zaltato.greatdeals.activity.product_description.Activity_ProductDetail_Download;
import com.zaltato.greatdeals.activity.product_description.Activity_ProductDetail_simple;
import com.zaltato.greatdeals.activity.product_description.Activity_ProductDetail_virtual;
import com.zaltato.greatdeals.customClasses.SharedPreferencesHandler;
import com.zaltato.greatdeals.utils.CommonMethods;

/**
 * Fragment that builds home page product tiles in code and appends them to a caller-supplied
 * LinearLayout.
 */
@TargetApi(21)
public class HomeFragment extends Fragment implements View.OnClickListener {

    /**
     * Created lazily on the first insertProduct call, then shared by every tile this fragment
     * builds.
     */
    DisplayImageOptions options;
    private String priceColor;

    /**
     * This method will create child inside linear layout for Home Page Product
     */
    public void insertProduct(final Context ctx, LinearLayout mLinearlayout,
                              final String img, final String title, String actualPrice, String price, String mTagId, final String productType, String price_html, String final_disc, View view) {

        // Tile children are added in this order: discount badge, image, title, struck-through
        // original price, current price. actualPrice and price must parse as floats once commas
        // are removed, and productType must not be null, or this method throws before the tile is
        // added.
        final LinearLayout parent = new LinearLayout(ctx);

        int outerLayoutWidth = ctx.getResources().getDimensionPixelSize(
                R.dimen.product_outer_layout_width);
        int productImgMaxHeight = ctx.getResources().getDimensionPixelSize(
                R.dimen.product_image_height);
        // Both resource sizes are scaled down and truncated to int, e.g. a 130px width becomes 100
        // and a 150px image height becomes 100.
        outerLayoutWidth = (int) (outerLayoutWidth / 1.3);
        productImgMaxHeight = (int) (productImgMaxHeight / 1.5);

        // A null or empty URI, a failed load and a load in progress all show the logo drawable.
        if (options == null) {
            options = new DisplayImageOptions.Builder()
                    .showImageForEmptyUri(R.drawable.logo)
                    .showImageOnFail(R.drawable.logo)
                    .showImageOnLoading(R.drawable.logo)
                    .resetViewBeforeLoading(true).cacheOnDisk(true)
                    .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                    .bitmapConfig(Bitmap.Config.ALPHA_8)
                    .considerExifParams(true)
                    .displayer(new FadeInBitmapDisplayer(1000)).build();
        }

        // Tiles keep a 10px gap on each side and take equal weight in the host layout.
        final LinearLayout.LayoutParams parentParam = new LinearLayout.LayoutParams(
                outerLayoutWidth, LinearLayout.LayoutParams.MATCH_PARENT, 1);

        parentParam.setMargins(10, 0, 10, 0);

        parent.setLayoutParams(parentParam);

        parent.setBackground(getActivity().getResources().getDrawable(
                R.drawable.layout_bg_shape_no_border_offwhite));

        parent.setOrientation(LinearLayout.VERTICAL);

        parent.setTag(mTagId);

        // Opens the detail screen for the tile's product type, compared without case. Any other
        // type does nothing on click. Every screen gets mTagId under the category_id key and the
        // type under the product_type key.
        parent.setOnClickListener(new View.OnClickListener() {

            @Override
            @TargetApi(21)
            public void onClick(View v) {

                v.getTag().toString().trim();

                // Product Simple
                if (productType.equalsIgnoreCase("simple")) {

                    Intent intent = new Intent(ctx,
                            Activity_ProductDetail_simple.class);
                    CommonMethods.getInstance().e("catId",
                            "catId-> " + mTagId);
                    intent.putExtra(getActivity().getResources().getString(
                                    R.string.category_id), mTagId
                    );
                    intent.putExtra(getActivity().getResources().getString(
                            R.string.product_type), productType);

                    ctx.startActivity(intent);
                }
                // Product Grouped
                else if (productType.equalsIgnoreCase("grouped")) {

                    Intent intent = new Intent(ctx,
                            ActivityProductDetail_Grouped.class);
                    CommonMethods.getInstance().e("catId",
                            "catId-> " + mTagId);
                    intent.putExtra(getActivity().getResources().getString(
                            R.string.category_id), mTagId);
                    intent.putExtra(getActivity().getResources().getString(
                            R.string.product_type), productType);
                    ctx.startActivity(intent);
                }

                // Product configurable
                else if (productType.equalsIgnoreCase("configurable")) {

                    Intent intent = new Intent(ctx,
                            Activity_ProductDetail_Configurable.class);
                    CommonMethods.getInstance().e("catId",
                            "catId-> " + mTagId);
                    intent.putExtra(getActivity().getResources().getString(
                            R.string.category_id), mTagId);
                    intent.putExtra(getActivity().getResources().getString(
                            R.string.product_type), productType);
                    ctx.startActivity(intent);
                }

                // Product bundle
                else if (productType.equalsIgnoreCase("bundle")) {

                    Intent intent = new Intent(ctx,
                            Activity_ProductDetail_Bundle.class);
                    CommonMethods.getInstance().e("catId",
                            "catId-> " + mTagId);
                    intent.putExtra(getActivity().getResources().getString(
                            R.string.category_id), mTagId);
                    intent.putExtra(getActivity().getResources().getString(
                            R.string.product_type), productType);
                    ctx.startActivity(intent);
                }

                // Product Downloadable

                else if (productType.equalsIgnoreCase("downloadable")) {

                    Intent intent = new Intent(ctx,
                            Activity_ProductDetail_Download.class);
                    CommonMethods.getInstance().e("catId",
                            "catId-> " + mTagId);
                    intent.putExtra(getActivity().getResources().getString(
                            R.string.category_id), mTagId);
                    intent.putExtra(getActivity().getResources().getString(
                            R.string.product_type), productType);
                    ctx.startActivity(intent);
                }

                // Product Virtual
                else if (productType.equalsIgnoreCase("virtual")) {

                    Intent intent = new Intent(ctx,
                            Activity_ProductDetail_virtual.class);
                    CommonMethods.getInstance().e("catId",
                            "catId-> " + mTagId);
                    intent.putExtra(getActivity().getResources().getString(
                            R.string.category_id), mTagId);
                    intent.putExtra(getActivity().getResources().getString(
                            R.string.product_type), productType);
                    ctx.startActivity(intent);
                }
            }
        });

        final RelativeLayout offerFrame = new RelativeLayout(ctx);
        final LinearLayout.LayoutParams offerFrameParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        offerFrame.setGravity(Gravity.LEFT | Gravity.TOP);
        final TextView tvOffer = new TextView(ctx);
        final LinearLayout.LayoutParams txtofferparam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        tvOffer.setLayoutParams(txtofferparam);
        tvOffer.setPadding(10, 5, 10, 24);
        tvOffer.setTextSize(10);
        tvOffer.setText("");
        tvOffer.setBackground(ctx.getResources().getDrawable(R.drawable.offer));
        tvOffer.setSingleLine();
        tvOffer.setTextColor(ctx.getResources().getColor(R.color.white));
        offerFrame.addView(tvOffer);
        parent.addView(offerFrame);
        // The badge is hidden when final_disc is null or exactly "0". Any other text is shown with
        // the "off" string appended, so "15" is shown as "15" followed by that string, and "0.00"
        // is still shown.
        if (final_disc != null) {
            if (final_disc.equalsIgnoreCase("0")) {
                offerFrame.setVisibility(View.GONE);

            } else {
                offerFrame.setVisibility(View.VISIBLE);
                tvOffer.setText(final_disc + getActivity().getResources().getString(R.string.off));
            }

        } else {

            offerFrame.setVisibility(View.GONE);

        }
        // Below the wrap-content badge, the image takes weight 0.7 and the title and the two
        // prices take 0.1 each. With zero heights the 1.0 total splits the leftover height, e.g.
        // 70% for the image.
        final LinearLayout ImageSubparent = new LinearLayout(getActivity());
        final LinearLayout.LayoutParams SubparentParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0, 0.7f);

        ImageSubparent.setLayoutParams(SubparentParam);

        ImageSubparent.setGravity(Gravity.CENTER);

        ImageSubparent.setOrientation(LinearLayout.HORIZONTAL);

        parent.setLayoutParams(parentParam);

        parent.setBackground(getActivity().getResources().getDrawable(
                R.drawable.layout_bg_shape_no_border_offwhite));

        parent.setOrientation(LinearLayout.VERTICAL);

        final ImageView iv = new ImageView(ctx);

        final LinearLayout.LayoutParams imageParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        imageParam.setMargins(5, 5, 5, 5);

        iv.setMaxHeight(productImgMaxHeight);
        iv.setPadding(0, 0, 0, 0);
        iv.setScaleType(ImageView.ScaleType.FIT_CENTER);

        iv.setLayoutParams(imageParam);

        ImageSubparent.addView(iv);
        parent.addView(ImageSubparent);

        // Loading is asynchronous: the tile is added at once and the image fills in later with a
        // one-second fade.
        ImageLoader.getInstance().displayImage(img, iv, options,
                new ImageLoadingListener() {

                    @Override
                    public void onLoadingStarted(String imageUri, View view) {
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view,
                                                FailReason failReason) {
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view,
                                                  Bitmap loadedImage) {

                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {
                    }
                });

        final TextView tv = new TextView(ctx);
        final LinearLayout.LayoutParams textParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0, 0.1f);

        tv.setPadding(10, 0, 10, 0);
        tv.setText(title);
        // Long titles stay on one line and are cut with an ellipsis at the end.
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setSingleLine();
        tv.setTextSize(14);
        tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tv.setLayoutParams(textParam);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(ctx.getResources().getColor(R.color.app_textcolor));
        parent.addView(tv);

        final TextView actualpriceTv = new TextView(ctx);
        final LinearLayout.LayoutParams actualpriceParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0, 0.1f);
        actualpriceTv.setPadding(0, 0, 0, 0);
        // Shows the stored currency symbol and the raw actualPrice, before commas are stripped
        // below, so "1,299.00" keeps its comma on screen.
        actualpriceTv.setText("" + SharedPreferencesHandler
                .getStringValues(getActivity(), getActivity().getResources().getString(R.string.CurrencySymbol)) + " "
                + actualPrice);

        actualpriceTv.setSingleLine();
        actualpriceTv.setTextSize(12);
        actualpriceTv.setTextColor(ctx.getResources().getColor(R.color.app_textcolor));
        actualpriceTv.setLayoutParams(actualpriceParam);
        actualpriceTv.setGravity(Gravity.CENTER);
        actualpriceTv.setPaintFlags(actualpriceTv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        parent.addView(actualpriceTv);
        // Commas are treated as thousands separators and removed so parseFloat accepts the value,
        // e.g. "1,299.00" becomes 1299.0. Any other non-numeric text throws NumberFormatException.
        if (actualPrice.contains(",")) {
            actualPrice = actualPrice.replace(",", "");
        }
        if (price.contains(",")) {
            price = price.replace(",", "");
        }
        Float firstprice = Float.parseFloat(actualPrice);
        Float secondprice = Float.parseFloat(price);
        // The original price is shown struck through only when the current price is strictly
        // lower. When the two are equal, it is hidden.
        if (secondprice < firstprice) {

            actualpriceTv.setVisibility(View.VISIBLE);
        } else {

            actualpriceTv.setVisibility(View.GONE);
        }
        // Grouped and bundle tiles never show the struck-through price, whatever the comparison
        // above decided.
        if(productType.equalsIgnoreCase("grouped")){
            actualpriceTv.setVisibility(View.GONE);
        }
        if(productType.equalsIgnoreCase("bundle")){
            actualpriceTv.setVisibility(View.GONE);
        }
        final TextView priceTv = new TextView(ctx);
        final LinearLayout.LayoutParams priceParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0, 0.1f);
        // The 10px bottom margin keeps the price off the tile's lower edge.
        priceParam.setMargins(0, 0, 0, 10);
        priceTv.setPadding(0, 0, 0, 0);
        priceTv.setTextSize(14);
        priceTv.setText("" + SharedPreferencesHandler
                .getStringValues(getActivity(), getActivity().getResources().getString(R.string.CurrencySymbol)) + " "
                + price);
        // Grouped and bundle tiles replace the currency-plus-price text with price_html, rendered
        // as HTML at a smaller size.
        if (productType.equalsIgnoreCase("grouped")) {

            priceTv.setText(Html.fromHtml(price_html));
            priceTv.setTextSize(11);
        }
        if (productType.equalsIgnoreCase("bundle")) {

            priceTv.setText(Html.fromHtml(price_html));
            priceTv.setTextSize(11);


        }
        priceTv.setSingleLine();
        // priceColor must be a string Color.parseColor accepts, such as "#RRGGBB". Otherwise this
        // throws and the tile is never added.
        priceTv.setTextColor(Color.parseColor(priceColor));
        priceTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        priceTv.setLayoutParams(priceParam);
        priceTv.setGravity(Gravity.CENTER);
        parent.addView(priceTv);


        // The tile is appended last, so tiles appear in the order the caller inserts them.
        mLinearlayout.addView(parent);

    }


}
