// Stand-in for Fast Android Networking's Rx2 entry point: builders whose build() gives an Rx2ANRequest.
package com.rx2androidnetworking;

import com.androidnetworking.common.ANRequest;

public class Rx2AndroidNetworking {

    private Rx2AndroidNetworking() {
    }

    /**
     * Returns a plain builder here; the library returns Rx2ANRequest.GetRequestBuilder.
     */
    public static ANRequest.Builder<Rx2ANRequest> get(String url) {
        return new ANRequest.Builder<>("GET", url, Rx2ANRequest::new);
    }

    public static ANRequest.Builder<Rx2ANRequest> post(String url) {
        return new ANRequest.Builder<>("POST", url, Rx2ANRequest::new);
    }
}
