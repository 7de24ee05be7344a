// Stand-in for Google Mobile Ads (plain, never fills, no network): the error every load gets (code 3, no fill).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
