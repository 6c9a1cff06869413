/*
 * Holds the category tree that Gson builds from the server's JSON, each Category nesting its
 * children to any depth. To cross a Parcel, the whole object is written as one JSON string and
 * parsed back with Gson. The SerializedName names therefore decide both the server mapping and the
 * parcel form.
 */
package com.zaltato.greatdeals.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The store's category tree, with the store's package type. It travels in a Parcel as its JSON.
 */
public class GetCategoryModel implements Parcelable {

    @SerializedName("pkg_type")
    private String pkgType;
    private List<Category> response;

    public String getPkgType() {
        return pkgType;
    }

    public List<Category> getResponse() {
        return response;
    }

    public static class Category {
        @SerializedName("category_id")
        private String categoryId;
        private String name;
        private List<Category> children;

        public String getCategoryId() {
            return categoryId;
        }

        public String getName() {
            return name;
        }

        public List<Category> getChildren() {
            return children;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Gson leaves null fields out of the JSON, so they come back null, while an empty children
        // list comes back as an empty list.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<GetCategoryModel> CREATOR = new Creator<GetCategoryModel>() {
        @Override
        public GetCategoryModel createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), GetCategoryModel.class);
        }

        @Override
        public GetCategoryModel[] newArray(int size) {
            return new GetCategoryModel[size];
        }
    };
}
