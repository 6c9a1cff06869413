/*
 * Turns a SearchApi_Response into product rows showing the image, name, prices, discount badge,
 * stock state and star rating. For each row, onBindViewHolder loads the image through the
 * singleton ImageLoader with options built in the constructor. When a final price is present, it
 * strips commas from both prices and compares them as floats, striking through the original only
 * when the final price is lower. Grouped and bundle products then replace the final price with
 * smaller HTML price text. Taps are forwarded to the constructor's Context, cast to
 * ProductViewListener. Each ViewHolder colours the final price from a colour string kept in shared
 * preferences.
 */
package com.zaltato.greatdeals.recyclerAdapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.greatdeals.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.zaltato.greatdeals.API.SearchApiResponse.SearchApi_Response;
import com.zaltato.greatdeals.customClasses.SharedPreferencesHandler;
import com.zaltato.greatdeals.utils.CommonMethods;

public class SearchList_RecyclerView extends RecyclerView.Adapter<SearchList_RecyclerView.ViewHolder> {

    /**
     * Row N binds element N of the public response list.
     */
    SearchApi_Response mResponse;
    DisplayImageOptions options;
    Context mContext;

    /**
     * Overwritten by every ViewHolder constructor; the stored text must be a format
     * Color.parseColor accepts, such as "#RRGGBB", or row creation throws
     * IllegalArgumentException.
     */
    private String priceColor;

    /**
     * Receives the whole response plus the tapped position, so the listener picks the product out
     * itself.
     */
    public interface ProductViewListener {
        void onProductClick(SearchApi_Response response, int position);
    }

    ProductViewListener mListener;


    public SearchList_RecyclerView(Context context, SearchApi_Response response) {
        this.mContext = context;
        this.mResponse = response;

        // The context must implement ProductViewListener; otherwise the cast throws
        // ClassCastException when the adapter is built.
        mListener = (ProductViewListener) mContext;

        if (options == null) {
            options = new DisplayImageOptions.Builder()
                    .showImageForEmptyUri(R.drawable.logo)
                    .showImageOnFail(R.drawable.logo)
                    .showImageOnLoading(R.drawable.logo)
                    .resetViewBeforeLoading(true)
                    .cacheOnDisk(true)
                    .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .considerExifParams(true)
                    .displayer(new FadeInBitmapDisplayer(1000))
                    .build();
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_productlist, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (mResponse != null)
        {
            // The callbacks do nothing; placeholder, failure and loading images all come from
            // options, which use the logo.
            ImageLoader.getInstance().displayImage(mResponse.response.get(position).getImage(), holder.mImage, options, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {

                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {

                }
            });
            holder.mProductName.setText(mResponse.response.get(position).getName());
            // A recycled row drops the last product's prices and the smaller size of a grouped or
            // bundle price; the original price keeps the layout's size.
            holder.mFinalPrice.setText("");
            holder.mPrice.setText("");
            // getTextSize returns pixels, so the size is copied with COMPLEX_UNIT_PX to match the
            // original price exactly.
            holder.mFinalPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.mPrice.getTextSize());
            // Without a final price, both price texts stay empty and their visibility is left as
            // the row last had it.
            if (mResponse.response.get(position).getFinalPrice() != null && !mResponse.response.get(position).getFinalPrice().equalsIgnoreCase("")) {
                String actualPrice = mResponse.response.get(position).getPrice();
                String fprice = mResponse.response.get(position).getFinalPrice();
                // Commas are removed only for parsing, e.g. "1,299.00" becomes "1299.00"; both
                // strings must then parse as floats, or parseFloat throws.
                if (actualPrice.contains(",")) {
                    actualPrice = actualPrice.replace(",", "");
                }
                if (fprice.contains(",")) {
                    fprice = fprice.replace(",", "");
                }



                Float mFinalPrice = Float.parseFloat(fprice);
                Float mPrice = Float.parseFloat(actualPrice);

                // E.g. final 899 and price 1299: both show, with the original struck through. If
                // the final price is equal or higher, only the final price shows; INVISIBLE keeps
                // the original's space in the layout. Displayed text keeps the unstripped strings.
                if (mFinalPrice < mPrice) {
                    holder.mFinalPrice.setVisibility(View.VISIBLE);
                    holder.mPrice.setVisibility(View.VISIBLE);
                    // The currency symbol is read from shared preferences under a key taken from a
                    // string resource.
                    holder.mPrice.setText(SharedPreferencesHandler.getStringValues(mContext, mContext.getResources().getString(R.string.CurrencySymbol)) + " " + mResponse.response.get(position).getPrice());
                    // ORs the strike-through flag into the existing paint flags so other flags are
                    // kept.
                    holder.mPrice.setPaintFlags(holder.mPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    holder.mFinalPrice.setText(SharedPreferencesHandler.getStringValues(mContext, mContext.getResources().getString(R.string.CurrencySymbol)) + " " + mResponse.response.get(position).getFinalPrice());
                    CommonMethods.getInstance().e("", "price if conditition-> "+ mResponse.response.get(position).getFinalPrice()+" name "+ mResponse.response.get(position).getName());
                } else {
                    holder.mFinalPrice.setVisibility(View.VISIBLE);
                    holder.mPrice.setVisibility(View.INVISIBLE);
                    holder.mFinalPrice.setText(SharedPreferencesHandler.getStringValues(mContext, mContext.getResources().getString(R.string.CurrencySymbol)) + " " + mResponse.response.get(position).getFinalPrice());
                    CommonMethods.getInstance().e("", "price else conditition-> "+ mResponse.response.get(position).getFinalPrice()+" name "+ mResponse.response.get(position).getName());
                }

            }
            // Type checks run after the price logic so that they override its final-price text;
            // getTypeId must be non-null.
            if (!mResponse.response.get(position).getTypeId().equalsIgnoreCase(""))
            {
                if (mResponse.response.get(position).getTypeId().equalsIgnoreCase("grouped")) {
                    holder.mFinalPrice.setText(Html.fromHtml(mResponse.response.get(position).getPriceHtml()));
                    // The one-argument setTextSize uses sp, unlike the pixel reset above; the HTML
                    // text is drawn at 11 sp.
                    holder.mFinalPrice.setTextSize(11);
                    holder.mPrice.setVisibility(View.VISIBLE);
                }
            }
            if (!mResponse.response.get(position).getTypeId().equalsIgnoreCase(""))
            {
                // Bundles get the same HTML price treatment as grouped products.
                if (mResponse.response.get(position).getTypeId().equalsIgnoreCase("bundle")) {
                    holder.mFinalPrice.setText(Html.fromHtml(mResponse.response.get(position).getPriceHtml()));
                    holder.mFinalPrice.setTextSize(11);
                    holder.mPrice.setVisibility(View.VISIBLE);
                }
            }
            // A null discount or exactly "0" hides the badge; any other value is shown with the
            // "off" string appended, e.g. "20" followed by that text.
            if (mResponse.response.get(position).getFinalDisc() != null)
            {
                if (mResponse.response.get(position).getFinalDisc().equalsIgnoreCase("0"))
                {
                    holder.mRelativeLayout_offerparent.setVisibility(View.GONE);
                } else
                {
                    holder.mRelativeLayout_offerparent.setVisibility(View.VISIBLE);
                    holder.mDiscount.setText(mResponse.response.get(position).getFinalDisc() + mContext.getResources().getString(R.string.off));
                }
            } else
            {
                holder.mRelativeLayout_offerparent.setVisibility(View.GONE);
            }
            // Both branches set the text and the colour, so a recycled row never keeps the
            // previous stock state.
            if (mResponse.response.get(position).isInStock())
            {
                holder.mInStock.setText(mContext.getResources().getString(R.string.instock));
                holder.mInStock.setTextColor(mContext.getResources().getColor(R.color.green));
            }
            else
            {
                holder.mInStock.setText(mContext.getResources().getString(R.string.outstock));
                holder.mInStock.setTextColor(mContext.getResources().getColor(R.color.red));
            }


            // A missing, boolean or empty rating leaves the stars empty; any other text must be a
            // number.
            String rate = mResponse.response.get(position).getRating();

            if (rate == null || rate.equalsIgnoreCase("true") || rate.equalsIgnoreCase("false") || rate.equalsIgnoreCase("")) {
                CommonMethods.getInstance().e("", "rating-> " + rate + " is not digibaneh valid format");
                holder.mRatingBar.setRating(0);
            } else {
                // Parses the same getRating value checked above; e.g. "70" gives 5*70/100 = 3.5
                // stars.
                double rating = Double.parseDouble(mResponse.response.get(position).getRating());
                float starRating = (float) ((5 * rating) / 100.0);
                holder.mRatingBar.setRating(starRating);
            }




            // A new listener is set on each bind, so a recycled row reports the position it was
            // bound to last.
            holder.mProductLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onProductClick(mResponse, position);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // Requires mResponse and its list to be non-null, even though onBindViewHolder checks for
        // null.
        return mResponse.response.size();
    }

    /**
     * Finds each row's views once, so binding only sets values.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView mImage;
        public TextView mProductName, mFinalPrice;
        public TextView mDiscount;
        public TextView mPrice;
        public TextView mInStock;
        public RatingBar mRatingBar;
        public RelativeLayout mRelativeLayout_offerparent;

        public LinearLayout mProductLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife binding runs first; every field below is then assigned by explicit
            // findViewById lookups.
            ButterKnife.bind(this, itemView);

            mProductLayout = (LinearLayout) itemView.findViewById(R.id.product_layout);
            mImage = (ImageView) itemView.findViewById(R.id.productlist_image);

            mProductName = (TextView) itemView.findViewById(R.id.productlist_name);
            mPrice = (TextView) itemView.findViewById(R.id.productlist_price);
            mDiscount = (TextView) itemView.findViewById(R.id.txt_percentoff);
            mFinalPrice = (TextView) itemView.findViewById(R.id.productlist_finalprice);


            mInStock = (TextView) itemView.findViewById(R.id.productlist_instock);

            mRatingBar = (RatingBar) itemView.findViewById(R.id.ratingBar);

            mRelativeLayout_offerparent = (RelativeLayout)itemView.findViewById(R.id.RelativeLayout_offerParent);

            // The preference key comes from a string resource, and the colour is applied once per
            // row rather than on each bind.
            priceColor = SharedPreferencesHandler.getStringValues(mContext, mContext.getString(R.string.pricecolor));
            mFinalPrice.setTextColor(Color.parseColor(priceColor));


        }
    }
}
