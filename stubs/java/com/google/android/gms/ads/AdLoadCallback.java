// Stand-in for Google Mobile Ads (plain, never fills, no network): load callback for full-screen ads.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<T> {

    public void onAdLoaded(T ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
