// Stand-in for Google Mobile Ads (plain, never fills, no network): a banner view that stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize size) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /** No ad ever fills, so the banner stays empty. */
    public void loadAd(AdRequest request) {
    }
}
