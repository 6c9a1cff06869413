/*
 * Contract for loading one subcategory's details by its id.
 */
package com.zaltato.greatdeals.activity.presenter;

import android.content.Context;

public interface PlaceholderFragmentPresenter {

    void getSubCategoryList(String sub_cat_id, Context mContext);
}
