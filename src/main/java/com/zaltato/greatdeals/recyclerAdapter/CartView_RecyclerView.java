/*
 * Shows the cart's products from a CartListitemResponse as rows, each with an image, name, price,
 * stock label, options text and a quantity field. The adapter does not act on user input itself.
 * Delete taps, name taps and confirmed quantity edits go to the hosting Context, which must
 * implement CartListViewListener, together with the whole response and the row position.
 * setlistupdate swaps in a new response and redraws the list. Each row toggles between an edit
 * button and an OK button, which unlock and relock its quantity field.
 */
package com.zaltato.greatdeals.recyclerAdapter;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.greatdeals.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.zaltato.greatdeals.API.addToCartApi.CartListitemResponse;
import com.zaltato.greatdeals.customClasses.Rounded_ImageView;
import com.zaltato.greatdeals.customClasses.SharedPreferencesHandler;
import com.zaltato.greatdeals.utils.CommonMethods;

public class CartView_RecyclerView extends RecyclerView.Adapter<CartView_RecyclerView.ViewHolder> {
    Context mContext;
    DisplayImageOptions options;
    /**
     * The current cart response. Binding reads products through getResponse().getProducts() by
     * position, and getItemCount takes its size from the same list, so this must hold a response
     * with a product list before the adapter is attached.
     */
    CartListitemResponse mcartListiteResponse;
    View v = null;
    CartListViewListener mListener;
    private String priceColor;
    AlertDialog.Builder builder;

    public CartView_RecyclerView(Context context, CartListitemResponse cartListiteResponse) {
        this.mContext = context;
        this.mcartListiteResponse = cartListiteResponse;
        // The cast means the Context passed in must implement CartListViewListener; any other
        // context throws ClassCastException here, at construction.
        mListener = (CartListViewListener) mContext;
        if (options == null) {
            // The placeholder drawable shows while loading, on failure and for an empty URI.
            // Images are cached on disk, scaled to fill the view exactly, decoded as RGB_565 and
            // faded in over 1000 ms.
            options = new DisplayImageOptions.Builder()
                    .showImageForEmptyUri(R.drawable.placeholder)
                    .showImageOnFail(R.drawable.placeholder)
                    .showImageOnLoading(R.drawable.placeholder)
                    .resetViewBeforeLoading(true)
                    .cacheOnDisk(true)
                    .imageScaleType(ImageScaleType.EXACTLY)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .considerExifParams(true)
                    .displayer(new FadeInBitmapDisplayer(1000))
                    .build();
        }
        CommonMethods.getInstance().e("", "constructor has been called");
    }

    /**
     * A null response is ignored and the old data stays. Click listeners read the response field
     * when they are tapped, so they pass the new object at once; notifyDataSetChanged then rebinds
     * the visible rows so their text and captured positions match it.
     */
    public void setlistupdate(CartListitemResponse cartListiteResponse) {
        if (cartListiteResponse != null) {
            this.mcartListiteResponse = null;
            CommonMethods.getInstance().e("", "constructor has been called 1");
            this.mcartListiteResponse = cartListiteResponse;
            CommonMethods.getInstance().e("", "constructor has been called 2");
            notifyDataSetChanged();
            CommonMethods.getInstance().e("", "constructor has been called 3");
        }

    }


    @Override
    public CartView_RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                               int viewType) {
        // create a new view
        v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_cart_row_item, parent, false);
        CartView_RecyclerView.ViewHolder vh = new CartView_RecyclerView.ViewHolder(v);
        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final CartView_RecyclerView.ViewHolder holder, final int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        if (mcartListiteResponse != null) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(mContext));
            // Loads the product's image URL into the rounded view with the options above; the
            // loading callbacks do nothing.
            ImageLoader.getInstance().displayImage(mcartListiteResponse.getResponse().getProducts().get(position).getImage(), holder.mImage, options, new ImageLoadingListener() {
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

            holder.mProductName.setText(mcartListiteResponse.getResponse().getProducts().get(position).getName());
            // The price text is the currency symbol stored in preferences, a space, then the
            // price; for example a stored "$" and a price of 25 give "$ 25".
            holder.mPrice.setText(SharedPreferencesHandler.getStringValues(mContext, mContext.getResources().getString(R.string.CurrencySymbol)) + " " + mcartListiteResponse.getResponse().getProducts().get(position).getPrice());
            // An isSalable of 0 shows a red out-of-stock label, and any other value hides it. Both
            // branches set visibility because a recycled row keeps whatever state the product it
            // last showed left behind.
            if (mcartListiteResponse.getResponse().getProducts().get(position).getIsSalable() == 0) {
                holder.mTextView_productavailability.setVisibility(View.VISIBLE);
                holder.mTextView_productavailability.setText(mContext.getResources().getString(R.string.outstock));
                holder.mTextView_productavailability.setTextColor(mContext.getResources().getColor(R.color.red));
            } else {
                holder.mTextView_productavailability.setVisibility(View.GONE);
            }
            CommonMethods.getInstance().e("item id>>", "itemID-   " + mcartListiteResponse.getResponse().getProducts().get(position).getPrice());
            holder.mQuantity.setText(String.valueOf(mcartListiteResponse.getResponse().getProducts().get(position).getQty()));

            // Non-empty options are rendered as HTML through Html.fromHtml, and an empty string
            // hides the view; getOptions must not be null here.
            if (!mcartListiteResponse.getResponse().getProducts().get(position).getOptions().equalsIgnoreCase("")) {
                holder.mTextView_Options.setVisibility(View.VISIBLE);
                holder.mTextView_Options.setText(Html.fromHtml(mcartListiteResponse.getResponse().getProducts().get(position).getOptions()));
            } else {
                holder.mTextView_Options.setVisibility(View.GONE);
            }


            // Delete and name taps are forwarded with the position captured at this bind; what
            // happens next is up to the host.
            holder.mDeleteImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onProductDeleteClick(mcartListiteResponse, position);
                }
            });

            holder.mProductName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onProductClick(mcartListiteResponse, position);
                }
            });

            // Enters edit mode. It swaps the edit button for OK, makes the quantity field
            // focusable by touch, focuses it with the cursor after the last character and asks for
            // the soft keyboard with SHOW_IMPLICIT.
            holder.mEditImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.mOkImage.setVisibility(View.VISIBLE);
                    holder.mEditImage.setVisibility(View.GONE);
                    holder.mQuantity.setFocusableInTouchMode(true);
                    holder.mQuantity.setFocusable(true);
                    holder.mQuantity.requestFocus();
                    holder.mQuantity.setSelection(holder.mQuantity.getText().length());
                    final InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(holder.mQuantity, InputMethodManager.SHOW_IMPLICIT);
                }
            });


            // Leaving edit mode makes the field read-only again and hides the keyboard. The
            // callback fires unless the field holds the stored quantity. For example, stored 2
            // and typed " 3 " sends "3", while typed "2" sends nothing.
            holder.mOkImage.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    holder.mEditImage.setVisibility(View.VISIBLE);
                    holder.mOkImage.setVisibility(View.GONE);
                    holder.mQuantity.setFocusableInTouchMode(false);
                    holder.mQuantity.setFocusable(false);
                    holder.mQuantity.requestFocus();
                    final InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);

                    // Text that is not a whole number, such as an emptied field, is sent as it is,
                    // and the store refuses it with its quantity message.
                    String updatedCount = holder.mQuantity.getText().toString().trim();
                    // The pattern admits 1 to 9 digits, so parseInt cannot overflow (at most
                    // 999,999,999), and the short-circuit keeps it from ever seeing non-digit
                    // text. Leading zeros parse away: stored 2 and typed "02" give 2, so nothing
                    // is sent.
                    if(!updatedCount.matches("\\d{1,9}") || mcartListiteResponse.getResponse().getProducts().get(position).getQty() != Integer.parseInt(updatedCount)) {
                        mListener.onQuantityUpdated(mcartListiteResponse, position, updatedCount);
                    }
                }
            });

        } else {
            CommonMethods.getInstance().e("", "response obj is null");
        }

    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // The row count equals the number of products in the current response.
        return mcartListiteResponse.getResponse().getProducts().size();
    }

    /**
     * Finds each row's views once. The quantity field starts read-only, and only the edit button
     * makes it editable.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView mProductName, mPrice, mTextView_productavailability, mTextView_Options;
        public EditText mQuantity;
        public Rounded_ImageView mImage;
        public LinearLayout mDeleteImage;
        public FrameLayout mOkImage, mEditImage;
        public LinearLayout mProductLayout;

        public ViewHolder(View itemView) {

            super(itemView);
            mProductLayout = (LinearLayout) itemView.findViewById(R.id.LinearLayout_parentLayout);
            mImage = (Rounded_ImageView) itemView.findViewById(R.id.Rounded_productImage);
            mProductName = (TextView) itemView.findViewById(R.id.TextView_productName);
            mPrice = (TextView) itemView.findViewById(R.id.TextView_productPrice);
            mTextView_productavailability = (TextView) itemView.findViewById(R.id.TextView_productavailability);
            mTextView_Options = (TextView) itemView.findViewById(R.id.TextView_Options);
            mQuantity = (EditText) itemView.findViewById(R.id.EditText_productQuantity);
            mDeleteImage = (LinearLayout) itemView.findViewById(R.id.LinearLayout_deleteProduct);
            mOkImage = (FrameLayout) itemView.findViewById(R.id.FrameLayout_OkProduct);
            mEditImage = (FrameLayout) itemView.findViewById(R.id.FrameLayout_EditProduct);

            mQuantity.setFocusableInTouchMode(false);
            mQuantity.setFocusable(false);
            // The stored price color is applied to the product name, not the price.
            // Color.parseColor throws IllegalArgumentException for a string it cannot read as a
            // color. Each new holder also rewrites the adapter's priceColor field.
            priceColor = SharedPreferencesHandler.getStringValues(mContext, mContext.getString(R.string.pricecolor));
            mProductName.setTextColor(Color.parseColor(priceColor));

            // When the Arabic flag is set in preferences, the product name is aligned to the end
            // so it reads right to left.
            if (SharedPreferencesHandler.getBooleanValues(mContext, mContext.getResources().getString(R.string.isArabicTrue))) {
                mProductName.setGravity(Gravity.END);
            }
        }
    }

    /**
     * Implemented by the hosting Context, as the constructor cast requires. onQuantityUpdated
     * receives the trimmed text as typed rather than a parsed number, so the host must validate
     * it.
     */
    public interface CartListViewListener {
        void onProductDeleteClick(CartListitemResponse response, int pos);

        void onProductClick(CartListitemResponse response, int pos);

        void onQuantityUpdated(CartListitemResponse response, int pos, String qty);
    }
}
