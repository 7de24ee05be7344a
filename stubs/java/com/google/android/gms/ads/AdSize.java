// Stand-in for Google Mobile Ads (plain, never fills, no network): banner size constant.
package com.google.android.gms.ads;

public class AdSize {

    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
