// Stand-in for Google Play services' AdView: an empty FrameLayout that can be placed in a layout.
// No ad is ever served here, so loadAd shows nothing and a listener is never called.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) {
    }

    public void loadAd(AdRequest request) {
        if (request == null) {
            throw new NullPointerException("request");
        }
        // Nothing to load: the view stays empty.
    }
}
