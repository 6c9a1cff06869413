/*
 * Shows the products of one sub-category as cards in a RecyclerView. Each bind reads the product
 * at the row's position from the response's product list, loads its image through the shared
 * ImageLoader, and fills the name, description, place, discount and price views. The item count is
 * the size of that same list. Tapping View Deal hands the product to the fragment given at
 * construction, which acts as the onProductClickListener.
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
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.zaltato.greatdeals.activity.homeScreen.PlaceholderFragment;
import com.zaltato.greatdeals.model.SubCategoryDetail;

public class SubCategoryDetailAdapter extends RecyclerView.Adapter<SubCategoryDetailAdapter.SubCategoryDetailViewHolder> {

    DisplayImageOptions options;
    private Context mContext;
    private SubCategoryDetail subCategoryDetail;
    private String currency_symbol;
    private onProductClickListener mListener;

    /**
     * The fragment is stored as the click listener by plain assignment, so PlaceholderFragment has
     * to implement onProductClickListener for this to compile. The currency symbol is shown
     * unchanged on every row.
     */
    public SubCategoryDetailAdapter(Context context, SubCategoryDetail details, String currency, PlaceholderFragment fragment) {
        this.mContext = context;
        this.subCategoryDetail = details;
        this.currency_symbol = currency;
        mListener = fragment;
    }

    @Override
    public SubCategoryDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.
                from(parent.getContext()).inflate(R.layout.home_recyclerview_child, parent, false);
        return new SubCategoryDetailViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final SubCategoryDetailViewHolder holder, final int position) {

        // FIT_XY stretches the image to fill the view's bounds. The placeholder drawable covers
        // empty URLs, failed loads and the loading period, and resetViewBeforeLoading clears a
        // recycled holder's old image before the new one arrives.
        holder.productImage.setAdjustViewBounds(true);
        holder.productImage.setScaleType(ImageView.ScaleType.FIT_XY);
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

        ImageLoader.getInstance().displayImage(subCategoryDetail.getResponse().getProduct().get(position).getImage(), holder.productImage, options);

        holder.tvCurrency.setText(currency_symbol);
        holder.tvProductName.setText(subCategoryDetail.getResponse().getProduct().get(position).getName());
        // The description arrives as HTML; Html.fromHtml drops the markup, and trim removes
        // surrounding whitespace such as the newlines fromHtml leaves after paragraph tags.
        holder.tvproductDescription.setText(Html.fromHtml(subCategoryDetail.getResponse().getProduct()
                .get(position).getDiscription()).toString().trim());
        // The discount badge appears only when the final discount's text is not "0". For example,
        // "20" shows as "20" followed by the off string resource, while "0" hides the badge with
        // GONE so it takes no space. Visibility is set in both branches because holders are reused
        // for other products.
        if (!subCategoryDetail.getResponse().getProduct().get(position).getFinalDisc().toString().equalsIgnoreCase("0")) {
            holder.tvPercentDiscount.setVisibility(View.VISIBLE);
            holder.tvPercentDiscount.setText(subCategoryDetail.getResponse().getProduct().get(position).getFinalDisc() + mContext.getResources().getString(R.string.off));
        } else {
            holder.tvPercentDiscount.setVisibility(View.GONE);
        }
        holder.tvPlace.setText(subCategoryDetail.getResponse().getProduct().get(position).getPlace());

        // Prices are compared as text, ignoring case. With price "100" and final price "100", only
        // "100" shows in the after-discount view and tvPrice is hidden. With "100" against "80",
        // "100" is shown struck through and "80" beside it. Text such as "100.00" against "100"
        // counts as different.
        if (subCategoryDetail.getResponse().getProduct().get(position).getPrice().equalsIgnoreCase(subCategoryDetail.getResponse().getProduct().get(position).getFinalPrice())) {
            holder.tvAfterDiscountPrice.setText(subCategoryDetail.getResponse().getProduct().get(position).getPrice());
            holder.tvPrice.setVisibility(View.GONE);
        } else {
            holder.tvPrice.setVisibility(View.VISIBLE);
            holder.tvPrice.setText(subCategoryDetail.getResponse().getProduct().get(position).getPrice());
            holder.tvPrice.setPaintFlags(holder.tvPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.tvAfterDiscountPrice.setText(subCategoryDetail.getResponse().getProduct().get(position).getFinalPrice());
        }

        // The click looks up the product by the position captured at bind time and passes that
        // product object to the fragment.
        holder.tvViewDeal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onSubCatProductClick(subCategoryDetail.getResponse().getProduct().get(position));

            }
        });

    }

    @Override
    public int getItemCount() {
        // The row count is the product list's size; a null response or a null product list would
        // throw here.
        return subCategoryDetail.getResponse().getProduct().size();
    }

    public interface onProductClickListener {
        void onSubCatProductClick(SubCategoryDetail.Product product);
    }

    /**
     * Holder for one card; its constructor binds all ten annotated fields through the generated
     * ViewBinder, so they are set before onBindViewHolder runs.
     */
    public class SubCategoryDetailViewHolder extends RecyclerView.ViewHolder {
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

        public SubCategoryDetailViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
