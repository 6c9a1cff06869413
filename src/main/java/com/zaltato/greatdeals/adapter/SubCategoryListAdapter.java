/*
 * Lists sub-category names as tappable text rows in an AdapterView. getCount and getItem read
 * straight from the list passed to the constructor. Tapping a row's text passes that name to the
 * fragment, which acts as the onSubCategorySelectedListener.
 */
package com.zaltato.greatdeals.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.greatdeals.R;
import com.zaltato.greatdeals.activity.homeScreen.PlaceholderFragment;

import java.util.ArrayList;

public class SubCategoryListAdapter extends BaseAdapter {
    Context context;
    ArrayList<String> subCategories;
    private onSubCategorySelectedListener mListener;

    public SubCategoryListAdapter(Context context, ArrayList<String> subCat, PlaceholderFragment fragment) {
        this.context = context;
        this.subCategories = subCat;
        mListener = fragment;
    }


    @Override
    public int getCount() {
        return subCategories.size();
    }

    @Override
    public Object getItem(int i) {
        return subCategories.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an id stays tied to one name only while the list
        // order stays the same.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // Each call inflates a new row rather than reusing the view argument, so the text, the
        // black colour and the listener are set afresh on every row.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(R.layout.sub_cat_layout, viewGroup, false);
        TextView textViewItem = (TextView) rowView.findViewById(R.id.tv_sub_category);
        textViewItem.setTextColor(context.getResources().getColor(R.color.black));
        textViewItem.setText(subCategories.get(i));

        textViewItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onSubCategorySelected(subCategories.get(i));
            }
        });
        return rowView;
    }

    public interface onSubCategorySelectedListener {
        void onSubCategorySelected(String subCategory);
    }
}
