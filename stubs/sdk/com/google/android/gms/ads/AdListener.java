// Stand-in for Google Play services' AdListener: ad events the app may override. The AdView
// stand-in serves no ads, so it never calls them.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdOpened() {
    }
}
