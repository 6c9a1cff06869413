package com.zaltato.greatdeals.recyclerAdapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.zaltato.greatdeals.API.productListingApi.ProductListModel;

import java.util.List;

// SKELETON: written in full by its issue
public class ProductListRecyclerView extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ProductListRecyclerView(Context context, List<ProductListModel> list) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    public interface ProductViewListener {
        void onProductClick(ProductListModel obj);
    }
}
