/*
 * Models the static-pages reply and writes the whole object into a Parcel as a single JSON string
 * made with Gson. CREATOR parses that string back, so the nested ResponseEntity needs no
 * Parcelable code of its own, and any field Gson can write survives the trip.
 */
package com.zaltato.greatdeals.API.staticPagesApi;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.zaltato.greatdeals.API.ReturnCodeEntity;

import java.util.List;

/**
 * Gson model of the getStaticpages reply: the store's static pages, each with its title and HTML
 * content. It travels in a Parcel as its JSON (Activity_Setting's "static_data" extra).
 */
public class StaticPagesResponse implements Parcelable {

    private List<ResponseEntity> response;
    private ReturnCodeEntity returnCode;

    public List<ResponseEntity> getResponse() {
        return response;
    }

    public ReturnCodeEntity getReturnCode() {
        return returnCode;
    }

    public static class ResponseEntity {
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, only a string, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Exactly one string is written, and createFromParcel reads exactly one back; writing
        // anything else before it would misalign the read.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<StaticPagesResponse> CREATOR = new Creator<StaticPagesResponse>() {
        @Override
        public StaticPagesResponse createFromParcel(Parcel in) {
            // A null or empty string from the parcel makes Gson return null here, not an empty
            // object.
            return new Gson().fromJson(in.readString(), StaticPagesResponse.class);
        }

        @Override
        public StaticPagesResponse[] newArray(int size) {
            return new StaticPagesResponse[size];
        }
    };
}
