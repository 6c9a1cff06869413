/*
 * Binds each ProductListModel of the given list into a view_productlist row. The image comes
 * through the shared ImageLoader, using one set of options built in the constructor. The texts and
 * badges come from the model's strings, and a tap on the row calls onProductClick on the Context,
 * which the constructor casts to the listener. RecyclerView reuses rows, so every bind sets each
 * view's text and visibility anew.
 */
package com.zaltato.greatdeals.recyclerAdapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.greatdeals.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.zaltato.greatdeals.API.productListingApi.ProductListModel;
import com.zaltato.greatdeals.customClasses.SharedPreferencesHandler;

import java.util.List;

/**
 * Shows a product list page as tiles with image, name, prices, discount badge, stock state and
 * rating, in the row layout the search list uses too. Tile taps go to the hosting Context.
 */
public class ProductListRecyclerView extends RecyclerView.Adapter<ProductListRecyclerView.ViewHolder> {

    Context mContext;
    List<ProductListModel> mProductList;
    DisplayImageOptions options;
    ProductViewListener mListener;

    public interface ProductViewListener {
        void onProductClick(ProductListModel obj);
    }

    public ProductListRecyclerView(Context context, List<ProductListModel> list) {
        this.mContext = context;
        // The list is kept by reference, not copied, so changes to it show only after the caller
        // notifies this adapter.
        this.mProductList = list;
        // The Context must implement ProductViewListener, or this cast throws ClassCastException.
        mListener = (ProductViewListener) mContext;
        // The logo stands in while loading, on failure and for an empty URL.
        // resetViewBeforeLoading clears a reused row's old picture first. RGB_565 takes 2 bytes a
        // pixel against 4 for ARGB_8888, and IN_SAMPLE_POWER_OF_2 decodes at a half, a quarter and
        // so on of full size.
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

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent to get its layout params, but not attached, since RecyclerView
        // attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_productlist, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final so that the click listener below reports this row's product.
        final ProductListModel obj = mProductList.get(position);
        ImageLoader.getInstance().displayImage(obj.getImage(), holder.mImage, options);
        holder.mProductName.setText(obj.getName());

        // The fragment maps missing prices to "0", so both parse. A lower final price shows the
        // original struck through beside it; otherwise only the final price shows.
        float mFinalPrice = Float.parseFloat(obj.getFinal_price().replace(",", ""));
        // Commas are stripped only for parsing, so "1,299.00" compares as 1299.0 while the shown
        // text keeps the comma.
        float mPrice = Float.parseFloat(obj.getPrice().replace(",", ""));
        holder.mFinalPrice.setText(obj.getCurrency_symbol() + " " + obj.getFinal_price());
        if (mFinalPrice < mPrice) {
            holder.mPrice.setVisibility(View.VISIBLE);
            holder.mPrice.setText(obj.getCurrency_symbol() + " " + obj.getPrice());
            holder.mPrice.setPaintFlags(holder.mPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            // INVISIBLE rather than GONE keeps the price's room in the row.
            holder.mPrice.setVisibility(View.INVISIBLE);
        }
        // Grouped and bundle products show the server's price text instead.
        if (obj.getType_id().equalsIgnoreCase("grouped") || obj.getType_id().equalsIgnoreCase("bundle")) {
            // This runs after the strike-through choice, so the original price may still show
            // beside the server's text.
            holder.mFinalPrice.setText(Html.fromHtml(obj.getPrice_html()));
        }

        // Only a discount text equal to "0" hides the badge; "25" shows "25" followed by the off
        // string.
        if (obj.getFinal_disc().equalsIgnoreCase("0")) {
            holder.mRelativeLayout_offerparent.setVisibility(View.GONE);
        } else {
            holder.mRelativeLayout_offerparent.setVisibility(View.VISIBLE);
            holder.mDiscount.setText(obj.getFinal_disc() + mContext.getResources().getString(R.string.off));
        }

        // Any stock text other than "true", in any letter case, shows as out of stock.
        if (obj.getIn_stock().equalsIgnoreCase("true")) {
            holder.mInStock.setText(mContext.getResources().getString(R.string.instock));
            holder.mInStock.setTextColor(mContext.getResources().getColor(R.color.green));
        } else {
            holder.mInStock.setText(mContext.getResources().getString(R.string.outstock));
            holder.mInStock.setTextColor(mContext.getResources().getColor(R.color.red));
        }

        // A rating of "60" (percent) gives 5 * 60 / 100 = 3.0 stars.
        holder.mRatingBar.setRating((float) (5 * Double.parseDouble(obj.getRating()) / 100.0));

        // Set on every bind, replacing the listener of the row's previous product.
        holder.mProductLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onProductClick(obj);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mProductList.size();
    }

    /**
     * Not static, so the constructor can read mContext for the price colour.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView mImage;
        public TextView mProductName, mFinalPrice, mDiscount, mPrice, mInStock;
        public RatingBar mRatingBar;
        public RelativeLayout mRelativeLayout_offerparent;
        public LinearLayout mProductLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            mProductLayout = (LinearLayout) itemView.findViewById(R.id.product_layout);
            mImage = (ImageView) itemView.findViewById(R.id.productlist_image);
            mProductName = (TextView) itemView.findViewById(R.id.productlist_name);
            mPrice = (TextView) itemView.findViewById(R.id.productlist_price);
            mDiscount = (TextView) itemView.findViewById(R.id.txt_percentoff);
            mFinalPrice = (TextView) itemView.findViewById(R.id.productlist_finalprice);
            mInStock = (TextView) itemView.findViewById(R.id.productlist_instock);
            mRatingBar = (RatingBar) itemView.findViewById(R.id.ratingBar);
            mRelativeLayout_offerparent = (RelativeLayout) itemView.findViewById(R.id.RelativeLayout_offerParent);
            // The price colour is read from preferences each time a holder is created and parsed
            // by Color.parseColor, so a colour string such as "#RRGGBB" must be stored under the
            // pricecolor key before the first row is made.
            mFinalPrice.setTextColor(Color.parseColor(SharedPreferencesHandler.getStringValues(mContext, mContext.getString(R.string.pricecolor))));
        }
    }
}
