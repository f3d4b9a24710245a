/*
 * Stand-in for Google Mobile Ads' AdView (com.google.android.gms.ads, Google Play services), which
 * is not served: the view a layout holds for a banner. It shows no advert: it stays empty, so it
 * takes no room, and a load request fetches nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Takes the request and loads no advert. */
    public void loadAd(AdRequest request) {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
