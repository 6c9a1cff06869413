/*
 * Declares the Retrofit calls. Each method's annotations give its path, relative to the base URL,
 * and its query keys, and each method returns a Call that has not been started.
 */
package com.zaltato.greatdeals.API;

import com.zaltato.greatdeals.API.homeScreenApi.HomeScreenResponse;
import com.zaltato.greatdeals.model.GetCategoryModel;
import com.zaltato.greatdeals.model.SubCategoryDetail;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The store server's calls made through Retrofit.
 */
public interface RestService {

    /**
     * Retrofit URL-encodes each query value and leaves out any parameter passed as null.
     */
    @GET("homePage")
    Call<HomeScreenResponse> getHomePageDetails(@Query("salt") String salt, @Query("visitor_id") String visitor_id,
                                                @Query("cstore") String cstore, @Query("ccurrency") String currency,
                                                @Query("city_id") String city_id);

    @GET("getCategories")
    Call<GetCategoryModel> getCategories(@Query("salt") String salt, @Query("cstore") String store,
                                         @Query("ccurrency") String currency);

    /**
     * sub_cat_id is an Integer, so passing null drops it from the query.
     */
    @GET("getSubCategoryDetails")
    Call<SubCategoryDetail> getSubCategoryDetails(@Query("key") String key, @Query("sub_cat_id") Integer sub_cat_id);
}
