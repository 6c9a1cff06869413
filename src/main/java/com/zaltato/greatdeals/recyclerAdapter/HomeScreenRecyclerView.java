/*
 * Lists home-screen categories from a String array whose entries hold '/'-separated parts, read as
 * a category name and id. Each row shows the name under one fixed remote image shared by every
 * row. A tap starts Activity_ProductList with the category id and name as intent extras. The id
 * and name travel from binding to the click through the row layout's tag.
 */
package com.zaltato.greatdeals.recyclerAdapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.zaltato.greatdeals.ECommerceDB.DBClass;
import com.zaltato.greatdeals.activity.product_list.Activity_ProductList;
import com.zaltato.greatdeals.utils.CommonMethods;

public class HomeScreenRecyclerView extends RecyclerView.Adapter<HomeScreenRecyclerView.ViewHolder> {
    Context mContext;
    HomeScreenRecyclerViewListener mListener;
    DisplayImageOptions options;
    private String[] list;

    private DBClass DBProduct;

    private String priceColor;

    public HomeScreenRecyclerView(Context context, String[] list) {
        this.mContext = context;
        this.list = list;
        DBProduct = DBClass.getDBAdapterInstance(context);

        if (options == null) {
            // The logo drawable shows while loading, on failure and for an empty URI. Images are
            // cached on disk, downscaled by powers of two, decoded as RGB_565 and faded in over
            // 1000 ms.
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
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                         int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_recyclerview_item, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        if (list != null) {

            String text = list[position];
            // Every row loads the same fixed URL, so rows differ only by their name text; the
            // loading callbacks are empty.
            ImageLoader.getInstance().displayImage("http://www.thebenjamin.com/polopoly_fs/1.13682.1411660113!/fileImage/httpImage/image.jpg_gen/derivatives/landscape_1280/the-benjamin-shopping.jpg", holder.mImage, options, new ImageLoadingListener() {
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
            // Parts 1 and 2 of the entry are taken as name and id, but the tag stores them in the
            // reverse order. For example, name "Shoes" and id "12" give the tag "12/Shoes", so the
            // click handler reads part 1 as the id and part 2 as the name.
            String cat_name = CommonMethods.getInstance().getMeNthParamInString(text, "/", 1);
            String cat_id = CommonMethods.getInstance().getMeNthParamInString(text, "/", 2);
            holder.category_layout.setTag(cat_id + "/" + cat_name);

            holder.category_name.setText(cat_name);

            holder.category_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reading from the tag rather than from local variables means the click uses
                    // whatever the row's most recent bind stored, which stays correct after the
                    // holder is recycled.
                    String category_id = CommonMethods.getInstance().getMeNthParamInString(holder.category_layout.getTag().toString(), "/", 1);
                    String category_name = CommonMethods.getInstance().getMeNthParamInString(holder.category_layout.getTag().toString(), "/", 2);
                    // The extras are keyed by the category_id and category_name string resources,
                    // so the receiving screen must look them up with the same keys.
                    Intent intent = new Intent(mContext, Activity_ProductList.class);
                    intent.putExtra(mContext.getResources().getString(R.string.category_id), category_id);
                    intent.putExtra(mContext.getResources().getString(R.string.category_name), category_name);
                    mContext.startActivity(intent);
                }
            });

        }

    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // The row count is the length of the category array.
        return list.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout category_layout;
        public TextView category_name;
        public RelativeLayout mRelativeLayout_offerParent;
        public ImageView mImage;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife binds the holder first; the explicit findViewById calls then set the
            // layout, image and name fields that binding uses.
            ButterKnife.bind(this, itemView);
            category_layout = (LinearLayout) itemView.findViewById(R.id.category_layout);
            mImage = (ImageView) itemView.findViewById(R.id.productlist_image);
            category_name = (TextView) itemView.findViewById(R.id.category_name);


        }
    }

    public interface HomeScreenRecyclerViewListener {
        void onProductClick(String url);
    }

}
