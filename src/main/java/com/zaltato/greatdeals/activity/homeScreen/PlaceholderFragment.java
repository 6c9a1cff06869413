/*
 * Shows one tab of the home screen: the products of one product-slider section, plus a collapsible
 * dropdown of that section's subcategories. Both responses are held in static fields set by
 * newInstance, and setUpList replaces them when the argument bundle carries them; the tab's index
 * always comes from the argument bundle. onCreateView gets a presenter, binds the views and then
 * builds the list. Picking a subcategory asks the presenter for that category's products, and
 * onSubCategoryDetailSuccess swaps the RecyclerView's adapter. Product clicks from either adapter
 * open a detail activity chosen by the product's type id.
 */
package com.zaltato.greatdeals.activity.homeScreen;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.greatdeals.R;
import com.zaltato.greatdeals.API.RetrofitException;
import com.zaltato.greatdeals.API.homeScreenApi.HomeScreenResponse;
import com.zaltato.greatdeals.activity.presenter.PlaceholderFragmentPresenter;
import com.zaltato.greatdeals.activity.presenter.PlaceholderFragmentPresenterImp;
import com.zaltato.greatdeals.activity.product_description.ActivityProductDetail_Grouped;
import com.zaltato.greatdeals.activity.product_description.Activity_ProductDetail_Bundle;
import com.zaltato.greatdeals.activity.product_description.Activity_ProductDetail_Configurable;
import com.zaltato.greatdeals.activity.product_description.Activity_ProductDetail_Download;
import com.zaltato.greatdeals.activity.product_description.Activity_ProductDetail_simple;
import com.zaltato.greatdeals.activity.product_description.Activity_ProductDetail_virtual;
import com.zaltato.greatdeals.activity.view.PlaceholderFragmentView;
import com.zaltato.greatdeals.adapter.HomeScreenAdapter;
import com.zaltato.greatdeals.adapter.SubCategoryDetailAdapter;
import com.zaltato.greatdeals.adapter.SubCategoryListAdapter;
import com.zaltato.greatdeals.customClasses.SharedPreferencesHandler;
import com.zaltato.greatdeals.model.GetCategoryModel;
import com.zaltato.greatdeals.model.SubCategoryDetail;
import com.zaltato.greatdeals.utils.CommonMethods;
import com.zaltato.greatdeals.utils.GreatDealStrings;

import java.net.HttpURLConnection;
import java.util.ArrayList;

import retrofit2.Response;

public class PlaceholderFragment extends Fragment implements HomeScreenAdapter.onProductClickListener,PlaceholderFragmentView,SubCategoryDetailAdapter.onProductClickListener,SubCategoryListAdapter.onSubCategorySelectedListener,HomeTabbedFragment.onPageChangeListener {

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.tv_no_deal)
    TextView tvNoDeal;
    @Bind(R.id.ll_subcategories)
    RelativeLayout LlSubCategories;
    @Bind(R.id.tv_subCat)
    TextView tv_subCat;
    @Bind(R.id.lv_subCat)
    ListView lvSubCat;
    /**
     * Static, so every instance of this fragment shares the last response given to newInstance or
     * read from arguments; each tab picks its own slider out of it by section number.
     */
    private static HomeScreenResponse homeScreenResponse;
    /**
     * Static and shared by every tab, like homeScreenResponse; setUpList and
     * setUpSelectedSubCategoryList search its categories by name.
     */
    private static GetCategoryModel getCategoryModel;
    private PlaceholderFragmentPresenter mPresenter;
    private HomeScreenAdapter mHomeScreenAdapter;
    private SubCategoryDetailAdapter mSubCategoryAdapter;
    /**
     * Category id of the last subcategory whose name matched, stored just before the presenter
     * request is made.
     */
    private String cat_id;

    /**
     * Stores both responses in the shared static fields and gives the fragment an empty argument
     * bundle; sectionNumber is not used here, so the caller must supply ARG_SECTION_NUMBER through
     * setArguments, as SectionsPagerAdapter.getItem does.
     */
    public static PlaceholderFragment newInstance(int sectionNumber,HomeScreenResponse homeScreenResponse_,GetCategoryModel getCategoryModel_) {
        PlaceholderFragment fragment = new PlaceholderFragment();
        Bundle args = new Bundle();
        homeScreenResponse=homeScreenResponse_;
        getCategoryModel=getCategoryModel_;
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * The framework re-creates fragments through a public no-argument constructor, so one must
     * exist.
     */
    public PlaceholderFragment() {
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the container adds the returned view itself.
        View rootView = inflater.inflate(R.layout.fragment_tabbed, container, false);
        // The presenter gets this fragment as its view and the host activity as its context.
        mPresenter=PlaceholderFragmentPresenterImp.getInstance(this,getActivity());
        // Binding must come before setUpList, which reads and changes the bound views.
        ButterKnife.bind(this, rootView);
        setUpList();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Searches the children of each top-level category in order for a name equal to
     * subCategoryName, ignoring case. The first match stores its id in cat_id, asks the presenter
     * for that subcategory's products and returns, so only one request is made. After each
     * top-level category whose children do not match, if the header is visible and the name equals
     * the All Deals string, the header text is reset, the dropdown hidden and this section's home
     * adapter restored. With a null category model, or a name that matches nothing, nothing
     * changes.
     */
    private void setUpSelectedSubCategoryList(String subCategoryName) {
        if (getCategoryModel!=null){
            for (int y=0;y<getCategoryModel.getResponse().size();y++){
                for (int z=0;z<getCategoryModel.getResponse().get(y).getChildren().size();z++){
                    if (subCategoryName.equalsIgnoreCase(getCategoryModel.getResponse().get(y).getChildren().get(z).getName())){
                        cat_id=getCategoryModel.getResponse().get(y).getChildren().get(z).getCategoryId();
                        mPresenter.getSubCategoryList(cat_id, getActivity());
                        return;
                    }
                }
                if (LlSubCategories.getVisibility()==View.VISIBLE){
                    if (subCategoryName.equalsIgnoreCase(getResources().getString(R.string.all_deals))) {
                        tv_subCat.setText("Browse by Category");
                        lvSubCat.setVisibility(View.GONE);
                            // Reads the section number from arguments, so the fragment must have
                            // its bundle before this runs.
                            mHomeScreenAdapter = new HomeScreenAdapter(getActivity(), homeScreenResponse, getArguments().getInt(GreatDealStrings.ARG_SECTION_NUMBER), this);
                            recyclerView.setAdapter(mHomeScreenAdapter);
                    }
                }

            }

        }
    }

    /**
     * Builds this tab from the shared responses. The section number from arguments picks one
     * product slider. If that slider has products, the home adapter is installed and the dropdown
     * is filled with All Deals followed by the children of each top-level category whose name
     * equals the slider's type, ignoring case. If it has none, the no-deals text takes the list's
     * place. Example: a slider type matching a category with children A and B gives the dropdown
     * [All Deals, A, B].
     */
    private void setUpList() {
        // Arguments replace the static fields only when both parcelables are present; if either is
        // missing, the values from newInstance stay in place.
        if (getArguments().getParcelable(GreatDealStrings.ARG_HOME_RESPONSE)!=null&&getArguments().getParcelable(GreatDealStrings.ARG_Category_RESPONSE)!=null) {
            homeScreenResponse = getArguments().getParcelable(GreatDealStrings.ARG_HOME_RESPONSE);
            getCategoryModel = getArguments().getParcelable(GreatDealStrings.ARG_Category_RESPONSE);
        }
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        ArrayList<String> categoryArray=new ArrayList<>();
        // All Deals is always the first entry, and choosing it lets setUpSelectedSubCategoryList
        // put back this section's full product list.
        categoryArray.add(getResources().getString(R.string.all_deals));
        recyclerView.setLayoutManager(manager);
        if (homeScreenResponse!=null){
            if (homeScreenResponse.getResponse().getProduct_slider().get(getArguments().getInt(GreatDealStrings.ARG_SECTION_NUMBER)).getProduct().size()>0){
                tvNoDeal.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                mHomeScreenAdapter = new HomeScreenAdapter(getActivity(), homeScreenResponse, getArguments().getInt(GreatDealStrings.ARG_SECTION_NUMBER),this);
                recyclerView.setAdapter(mHomeScreenAdapter);
                // getCategoryModel is read here without a null check, so it must be set whenever
                // homeScreenResponse is and the slider has products.
                for (int y=0;y<getCategoryModel.getResponse().size();y++){
                    if (getCategoryModel.getResponse().get(y).getName().equalsIgnoreCase(homeScreenResponse.getResponse().getProduct_slider().get(getArguments().getInt(GreatDealStrings.ARG_SECTION_NUMBER)).getType())){
                        // A matching category with no children hides the header; if no category
                        // matches, the header keeps the visibility its layout gives it.
                        if (getCategoryModel.getResponse().get(y).getChildren().size()>0){
                            LlSubCategories.setVisibility(View.VISIBLE);
                            for (int z=0;z<getCategoryModel.getResponse().get(y).getChildren().size();z++){
                                categoryArray.add(getCategoryModel.getResponse().get(y).getChildren().get(z).getName());
                            }
                            tv_subCat.setText("Browse by Category");
                            SubCategoryListAdapter catAdapter=new SubCategoryListAdapter(getActivity(),categoryArray,this);
                            lvSubCat.setAdapter(catAdapter);
                        }else {
                            LlSubCategories.setVisibility(View.GONE);
                        }
                    }
                }
            }else {
                tvNoDeal.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }

        }
    }
    /**
     * Toggles the dropdown between VISIBLE and GONE each time the header is tapped; an INVISIBLE
     * list is left as it is. The generated binder calls this through its debounced listener.
     */
    @OnClick(R.id.ll_subcategories)
    public void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.ll_subcategories:
                if (lvSubCat.getVisibility()==View.VISIBLE){
                    lvSubCat.setVisibility(View.GONE);
                }else if (lvSubCat.getVisibility()==View.GONE){
                    lvSubCat.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields, as the generated binder's unbind shows, once the view
        // hierarchy has been destroyed.
        ButterKnife.unbind(this);
    }

    /**
     * Opens the detail activity that matches the product's type id, passing the product id under
     * the category_id key and the type under the product_type key. The switch compares exactly and
     * is case-sensitive, and any other type opens nothing. For example, type "bundle" starts the
     * bundle detail screen.
     */
    @Override
    public void onProductClick(HomeScreenResponse.ResponseEntity.ProductSliderEntity.ProductEntity mProductDetail) {
        switch (mProductDetail.getType_id()) {
            case "simple": {
                CommonMethods.getInstance().e("catId", "catId-> " + mProductDetail.getProduct_id());
                Intent intent = new Intent(getActivity(), Activity_ProductDetail_simple.class);
                intent.putExtra(getActivity().getResources().getString(R.string.category_id),mProductDetail.getProduct_id());
                intent.putExtra(getActivity().getResources().getString(R.string.product_type),mProductDetail.getType_id());
                startActivity(intent);
                break;
            }
            case "grouped": {
                CommonMethods.getInstance().e("catId", "catId-> " + mProductDetail.getProduct_id());
                Intent intent = new Intent(getActivity(), ActivityProductDetail_Grouped.class);
                intent.putExtra(getActivity().getResources().getString(R.string.category_id),mProductDetail.getProduct_id());
                intent.putExtra(getActivity().getResources().getString(R.string.product_type),mProductDetail.getType_id());
                startActivity(intent);
                break;

            }
            case "configurable": {
                Intent intent = new Intent(getActivity(), Activity_ProductDetail_Configurable.class);
                CommonMethods.getInstance().e("catId", "catId-> " + mProductDetail.getProduct_id());
                intent.putExtra(getActivity().getResources().getString(R.string.category_id),mProductDetail.getProduct_id());
                intent.putExtra(getActivity().getResources().getString(R.string.product_type),mProductDetail.getType_id());
                startActivity(intent);
                break;

            }
            case "bundle": {
                Intent intent = new Intent(getActivity(), Activity_ProductDetail_Bundle.class);
                CommonMethods.getInstance().e("catId", "catId-> " + mProductDetail.getProduct_id());
                intent.putExtra(getActivity().getResources().getString(R.string.category_id),mProductDetail.getProduct_id());
                intent.putExtra(getActivity().getResources().getString(R.string.product_type),mProductDetail.getType_id());
                startActivity(intent);
                break;

            }
            case "downloadable": {
                Intent intent = new Intent(getActivity(), Activity_ProductDetail_Download.class);
                intent.putExtra(getActivity().getResources().getString(R.string.category_id),mProductDetail.getProduct_id());
                intent.putExtra(getActivity().getResources().getString(R.string.product_type),mProductDetail.getType_id());
                startActivity(intent);
                break;

            }
            case "virtual": {
                Intent intent = new Intent(getActivity(), Activity_ProductDetail_virtual.class);
                intent.putExtra(getActivity().getResources().getString(R.string.category_id),mProductDetail.getProduct_id());
                intent.putExtra(getActivity().getResources().getString(R.string.product_type),mProductDetail.getType_id());
                startActivity(intent);
                break;

            }
        }

    }

    /**
     * Replaces the section's product adapter with one for the subcategory's products, built with
     * the currency symbol stored in shared preferences.
     */
    @Override
    public void onSubCategoryDetailSuccess(SubCategoryDetail subCategoryDetail) {
        mSubCategoryAdapter=new SubCategoryDetailAdapter(getActivity(),subCategoryDetail, SharedPreferencesHandler.getStringValues(getActivity(),getResources().getString(R.string.currency_symbol)),this);
        recyclerView.setAdapter(mSubCategoryAdapter);
    }

    @Override
    public void onFailure(String msg) {

    }

    /**
     * Expects a RetrofitException; any other throwable fails the cast, and the catch only prints
     * its stack trace, so no toast is shown.
     */
    @Override
    public void onException(Throwable throwable) {
        try {

            RetrofitException retrofitException = (RetrofitException) throwable;
            Throwable exception = handleError(retrofitException);
            Toast.makeText(getActivity(),exception.getLocalizedMessage(),Toast.LENGTH_SHORT).show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns a Retrofit error into an Exception whose message is "message-title". Network errors
     * give the no-connection pair; HTTP 408, 500 and 404 responses each give their own pair; any
     * other case keeps the default pair. Example: a 500 response gives "internl error-Sorry!".
     */
    public Throwable handleError(RetrofitException retrofitError) {
        retrofitError.printStackTrace();
        String title = "Oops!";
        String message = "Something went wrong";
        if (retrofitError.getKind().equals(RetrofitException.Kind.NETWORK)) {
            title = "No Internet Connection!";
            message = "No internet connection";
        } else {
            try {
                Response r = retrofitError.getResponse();
                if (r != null && r.code() == HttpURLConnection.HTTP_CLIENT_TIMEOUT) {
                    title = "Alert!";
                    message = "timeout exception";
                } else if (r.code() == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                    title = "Sorry!";
                    message = "internl error";
                } else if (r.code() == HttpURLConnection.HTTP_NOT_FOUND) {
                    title = "Alert!";
                    message = "Something went wrong";
                }
            } catch (Exception e) {
                // An exception while reading the response keeps the message chosen so far but
                // changes the title.
                title = "Alert!";
            }
        }
        return new Exception(message + "-" + title);
    }

    /**
     * Routes subcategory products the same way onProductClick routes home products, but compares
     * the type ignoring case; an unknown type opens nothing.
     */
    @Override
    public void onSubCatProductClick(SubCategoryDetail.Product mProductDetail) {
        if (mProductDetail.getTypeId().equalsIgnoreCase("simple")) {
            CommonMethods.getInstance().e("catId", "catId-> " + mProductDetail.getProductId());
            Intent intent = new Intent(getActivity(), Activity_ProductDetail_simple.class);
            intent.putExtra(getActivity().getResources().getString(R.string.category_id),mProductDetail.getProductId());
            intent.putExtra(getActivity().getResources().getString(R.string.product_type),mProductDetail.getTypeId());
            startActivity(intent);
        } else if (mProductDetail.getTypeId().equalsIgnoreCase("grouped")) {
            CommonMethods.getInstance().e("catId", "catId-> " + mProductDetail.getProductId());
            Intent intent = new Intent(getActivity(), ActivityProductDetail_Grouped.class);
            intent.putExtra(getActivity().getResources().getString(R.string.category_id),mProductDetail.getProductId());
            intent.putExtra(getActivity().getResources().getString(R.string.product_type),mProductDetail.getTypeId());
            startActivity(intent);

        } else if (mProductDetail.getTypeId().equalsIgnoreCase("configurable")) {
            Intent intent = new Intent(getActivity(), Activity_ProductDetail_Configurable.class);
            CommonMethods.getInstance().e("catId", "catId-> " + mProductDetail.getProductId());
            intent.putExtra(getActivity().getResources().getString(R.string.category_id),mProductDetail.getProductId());
            intent.putExtra(getActivity().getResources().getString(R.string.product_type),mProductDetail.getTypeId());
            startActivity(intent);

        } else if (mProductDetail.getTypeId().equalsIgnoreCase("bundle")) {
            Intent intent = new Intent(getActivity(), Activity_ProductDetail_Bundle.class);
            CommonMethods.getInstance().e("catId", "catId-> " + mProductDetail.getProductId());
            intent.putExtra(getActivity().getResources().getString(R.string.category_id),mProductDetail.getProductId());
            intent.putExtra(getActivity().getResources().getString(R.string.product_type),mProductDetail.getTypeId());
            startActivity(intent);

        } else if (mProductDetail.getTypeId().equalsIgnoreCase("downloadable")) {
            Intent intent = new Intent(getActivity(), Activity_ProductDetail_Download.class);
            CommonMethods.getInstance().e("catId", "catId-> " + mProductDetail.getProductId());
            intent.putExtra(getActivity().getResources().getString(R.string.category_id),mProductDetail.getProductId());
            intent.putExtra(getActivity().getResources().getString(R.string.product_type),mProductDetail.getTypeId());
            startActivity(intent);

        } else if (mProductDetail.getTypeId().equalsIgnoreCase("virtual")) {
            Intent intent = new Intent(getActivity(), Activity_ProductDetail_virtual.class);
            CommonMethods.getInstance().e("catId", "catId-> " + mProductDetail.getProductId());
            intent.putExtra(getActivity().getResources().getString(R.string.category_id),mProductDetail.getProductId());
            intent.putExtra(getActivity().getResources().getString(R.string.product_type),mProductDetail.getTypeId());
            startActivity(intent);

        }
    }

   /**
    * Set to 1 on each subcategory pick and not reset anywhere in this class.
    */
   int subCatSelected=0;
    @Override
    public void onSubCategorySelected(String subcategory) {
        subCatSelected=1;
        tv_subCat.setText(subcategory);
        lvSubCat.setVisibility(View.GONE);
        setUpSelectedSubCategoryList(subcategory);
    }

    /**
     * Applies the subcategory named in the header again, so a page change reloads the chosen
     * subcategory, or puts back the full list when the header reads All Deals. Any other text
     * changes nothing.
     */
    @Override
    public void onPageChange() {
        setUpSelectedSubCategoryList(tv_subCat.getText().toString());
    }
}
