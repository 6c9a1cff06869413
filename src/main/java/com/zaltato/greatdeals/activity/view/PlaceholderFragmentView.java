/*
 * Declares the callbacks a view receives when a sub-category detail request succeeds, fails or
 * throws.
 */
package com.zaltato.greatdeals.activity.view;

import com.zaltato.greatdeals.model.SubCategoryDetail;

public interface PlaceholderFragmentView {


    void onSubCategoryDetailSuccess(SubCategoryDetail subCatDetailResponse);

    void onFailure(String msg);

    void onException(Throwable throwable);

}
