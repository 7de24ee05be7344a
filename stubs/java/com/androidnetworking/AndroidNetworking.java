// Stand-in for Fast Android Networking: only the members the app calls; real HTTP via HttpURLConnection.
package com.androidnetworking;

import com.androidnetworking.common.ANRequest;

public class AndroidNetworking {

    private AndroidNetworking() {
    }

    public static ANRequest.Builder<ANRequest> get(String url) {
        return new ANRequest.Builder<>("GET", url, ANRequest::new);
    }

    public static ANRequest.Builder<ANRequest> post(String url) {
        return new ANRequest.Builder<>("POST", url, ANRequest::new);
    }
}
