/*
 * Feeds a spinner-style list of sub-category names, each shown as a blue TextView inflated from
 * the given layout. The first position always shows a fixed prompt instead of its list entry.
 */
package com.zaltato.greatdeals.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.greatdeals.R;

import java.util.ArrayList;

/**
 * The list is kept in its own field, because the super constructor gets no objects; count, item
 * and view all read subCategories.
 */
public class SubCategoryArrayAdapter extends ArrayAdapter {
    Context context;
    int resource;
    ArrayList<String> subCategories;

    /**
     * The objects list is stored by reference, so later changes to it show up in the count and
     * rows.
     */
    public SubCategoryArrayAdapter(Context context, int resourceSource, ArrayList<String> objects) {
        super(context, resourceSource);
        this.context = context;
        resource = resourceSource;
        subCategories = objects;
    }

    @Override
    public int getCount() {
        return subCategories.size();
    }

    @Override
    public String getItem(int position) {
        return subCategories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Reuses convertView when given and inflates the layout otherwise. With ["x", "A", "B"], the
     * rows read "Browse by Category", "A" and "B", so the entry at index 0 is never shown.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        TextView textViewItem;
        try {
            if (convertView == null) {
                LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = mInflater.inflate(resource, null);
            }
            textViewItem = (TextView) convertView.findViewById(R.id.tv_gender);
            textViewItem.setTextColor(context.getResources().getColor(R.color.blue));
            // The first row is a header prompt instead of a sub-category
            if (position == 0) {
                textViewItem.setText("Browse by Category");
            } else {
                textViewItem.setText(subCategories.get(position));
            }

        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }
}
