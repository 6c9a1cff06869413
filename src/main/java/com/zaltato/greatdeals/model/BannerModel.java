/*
 * Carries one banner's title, image URL, link flag, link type and link value between screens as a
 * Parcelable. The Parcel constructor and writeToParcel must handle the same five values in the
 * same order, or every value after the first mismatch is read wrongly.
 */
package com.zaltato.greatdeals.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A slider or custom banner: its image and where a tap on it leads (link type and value).
 */
public class BannerModel implements Parcelable {

    private String title;
    private String bannerimageurl;
    private boolean haslink;
    private String linktype;
    private String linkval;

    public BannerModel(String title, String bannerimageurl, boolean haslink, String linktype, String linkval) {
        this.title = title;
        this.bannerimageurl = bannerimageurl;
        this.haslink = haslink;
        this.linktype = linktype;
        this.linkval = linkval;
    }

    protected BannerModel(Parcel in) {
        // Java evaluates these arguments left to right, so the reads follow the write order of
        // writeToParcel: title, image URL, link byte, link type, link value.
        this(in.readString(), in.readString(), in.readByte() != 0, in.readString(), in.readString());
    }

    public String getBannerimageurl() {
        return bannerimageurl;
    }

    public boolean isHaslink() {
        return haslink;
    }

    public String getLinktype() {
        return linktype;
    }

    public String getLinkval() {
        return linkval;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(bannerimageurl);
        // The flag goes as one byte, 1 or 0, and the Parcel constructor takes any non-zero byte as
        // true.
        dest.writeByte((byte) (haslink ? 1 : 0));
        dest.writeString(linktype);
        dest.writeString(linkval);
    }

    public static final Creator<BannerModel> CREATOR = new Creator<BannerModel>() {
        @Override
        public BannerModel createFromParcel(Parcel in) {
            return new BannerModel(in);
        }

        @Override
        public BannerModel[] newArray(int size) {
            return new BannerModel[size];
        }
    };
}
