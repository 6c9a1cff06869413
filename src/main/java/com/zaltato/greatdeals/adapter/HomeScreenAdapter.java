/*
 * Shows the products of one home-screen slider section as a RecyclerView list. The section is
 * picked by an index into the response's product_slider list, and both the item count and every
 * bound row read from that section's product list. Each bind loads the product image, sets name,
 * plain-text description, place, currency, discount badge and prices, and wires two click targets.
 * Clicks go back to the fragment passed to the constructor through onProductClickListener.
 */
package com.zaltato.greatdeals.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.greatdeals.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.zaltato.greatdeals.API.homeScreenApi.HomeScreenResponse;
import com.zaltato.greatdeals.activity.homeScreen.PlaceholderFragment;
import com.zaltato.greatdeals.customClasses.SharedPreferencesHandler;

/**
 * Holds the whole home-screen response but works on a single section of it for its whole life.
 */
public class HomeScreenAdapter extends RecyclerView.Adapter<HomeScreenAdapter.HomeScreenViewHolder> {
    private Context mContext;
    private HomeScreenResponse homeScreenResponse;
    /**
     * Index into getProduct_slider(); it must be a valid index there, or count and bind calls
     * fail.
     */
    private int cat_number;
    /**
     * Set from the PlaceholderFragment argument, so that fragment has to implement
     * onProductClickListener.
     */
    private onProductClickListener mListener;

    private ImageLoader imageLoader;
    /**
     * Rebuilt on every bind and then handed to the image loader for that row.
     */
    DisplayImageOptions options;

    public HomeScreenAdapter(Context context,
                             HomeScreenResponse homeScreenResponse,int sectionNumber, PlaceholderFragment mFragment) {
        this.mContext = context;
        this.homeScreenResponse = homeScreenResponse;
        this.cat_number = sectionNumber;
        this.mListener = mFragment;

        // ImageLoader is a process-wide singleton; each adapter construction calls init on it with
        // the library's default configuration.
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(context));

    }

    @Override
    public HomeScreenViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_recyclerview_child, parent,false);
        return new HomeScreenViewHolder(view);
    }

    /**
     * Every field is looked up again from the response through cat_number and position, so the row
     * always reflects the current response contents.
     */
    @Override
    public void onBindViewHolder(HomeScreenViewHolder holder, int position) {
        holder.productImage.setAdjustViewBounds(true);
        holder.productImage.setScaleType(ImageView.ScaleType.FIT_XY);

        // The placeholder drawable covers the loading, empty-URL and failure cases.
        // resetViewBeforeLoading clears a recycled row's old image before the new one arrives.
        // Images are cached on disk, decoded as RGB_565 and faded in over 1000 ms.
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

        imageLoader.displayImage(homeScreenResponse.getResponse().getProduct_slider().get(cat_number).getProduct().get(position).getImage(),holder.productImage,options);
        holder.tvCurrency.setText(homeScreenResponse.getResponse().getCurrency_symbol());
        // Saves the currency symbol in shared preferences under the key named by the
        // currency_symbol string resource, which happens again on each bind.
        SharedPreferencesHandler.setStringValues(mContext,mContext.getResources().getString(R.string.currency_symbol),homeScreenResponse.getResponse().getCurrency_symbol());
        holder.tvProductName.setText(homeScreenResponse.getResponse().getProduct_slider().get(cat_number).getProduct().get(position).getName());
        // Html.fromHtml turns the HTML description into styled text; toString and trim keep only
        // the plain text without surrounding whitespace.
        holder.tvproductDescription.setText(Html.fromHtml(homeScreenResponse.getResponse().getProduct_slider().get(cat_number).getProduct().get(position).getDiscription()).toString().trim());
        // The discount is compared as a string, so only an exact "0" hides the badge. For example,
        // a final_disc of 15 shows "15" followed by the off string.
        if (!homeScreenResponse.getResponse().getProduct_slider().get(cat_number).getProduct().get(position).getFinal_disc().toString().equalsIgnoreCase("0")) {
            holder.tvPercentDiscount.setVisibility(View.VISIBLE);
            holder.tvPercentDiscount.setText(homeScreenResponse.getResponse().getProduct_slider().get(cat_number).getProduct().get(position).getFinal_disc()+mContext.getResources().getString(R.string.off));
        } else {
            holder.tvPercentDiscount.setVisibility(View.GONE);
        }
        holder.tvPlace.setText(homeScreenResponse.getResponse().getProduct_slider().get(cat_number).getProduct().get(position).getPlace());
        // Prices are compared as strings ignoring case. With "500" and "500", only the
        // after-discount view is filled and tvPrice is hidden. With "500" and "400", "500" is
        // shown struck through and "400" is shown as the final price.
        if (homeScreenResponse.getResponse().getProduct_slider().get(cat_number).getProduct().get(position).getPrice()
                .equalsIgnoreCase(homeScreenResponse.getResponse().getProduct_slider().get(cat_number).getProduct().get(position).getFinal_price())) {
            holder.tvAfterDiscountPrice.setText(homeScreenResponse.getResponse().getProduct_slider().get(cat_number).getProduct().get(position).getPrice());
            holder.tvPrice.setVisibility(View.GONE);
        } else {
            holder.tvPrice.setVisibility(View.VISIBLE);
            holder.tvPrice.setText(homeScreenResponse.getResponse().getProduct_slider().get(cat_number).getProduct().get(position).getPrice());
            holder.tvPrice.setPaintFlags(holder.tvPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.tvAfterDiscountPrice.setText(homeScreenResponse.getResponse().getProduct_slider().get(cat_number).getProduct().get(position).getFinal_price());
        }
        // Both the View Deal text and the image report the same product at the bound position to
        // the listener.
        holder.tvViewDeal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onProductClick(homeScreenResponse.getResponse().getProduct_slider().get(cat_number).getProduct().get(position));
            }
        });
        holder.productImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onProductClick(homeScreenResponse.getResponse().getProduct_slider().get(cat_number).getProduct().get(position));
            }
        });



    }

    /**
     * Counts only the products in the chosen section.
     */
    @Override
    public int getItemCount() {
        return homeScreenResponse.getResponse().getProduct_slider().get(cat_number).getProduct().size();
    }

    /**
     * The fields stay empty until ButterKnife.bind in the constructor fills them.
     */
    public class HomeScreenViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.product_image)
        ImageView productImage;

        @Bind(R.id.fav_image)
        ImageView favImage;

        @Bind(R.id.tv_product_name)
        TextView tvProductName;

        @Bind(R.id.product_description)
        TextView tvproductDescription;

        @Bind(R.id.tv_place)
        TextView tvPlace;

        @Bind(R.id.tv_percent_discount)
        TextView tvPercentDiscount;

        @Bind(R.id.tv_currency)
        TextView tvCurrency;

        @Bind(R.id.tv_price)
        TextView tvPrice;

        @Bind(R.id.tv_after_discount_price)
        TextView tvAfterDiscountPrice;

        @Bind(R.id.tv_view_deal)
        TextView tvViewDeal;

        public HomeScreenViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Implemented by the fragment that receives the product a user tapped.
     */
    public interface onProductClickListener{
        void onProductClick(HomeScreenResponse.ResponseEntity.ProductSliderEntity.ProductEntity product);
    }

}
