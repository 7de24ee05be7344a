// Stand-in for Google Mobile Ads (plain, never fills, no network): an ad error with a code and a message.
package com.google.android.gms.ads;

public class AdError {

    public AdError(int code, String message) {
    }
}
