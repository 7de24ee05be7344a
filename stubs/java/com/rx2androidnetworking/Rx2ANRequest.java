// Stand-in for Fast Android Networking's Rx2 request: the request runs on subscribe, the body is parsed with Gson.
package com.rx2androidnetworking;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.error.ANError;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import io.reactivex.Observable;

public class Rx2ANRequest extends ANRequest {

    public Rx2ANRequest(Builder<?> builder) {
        super(builder);
    }

    public <T> Observable<T> getObjectObservable(final Class<T> type) {
        return Observable.fromCallable(() -> {
            String body = execute();
            T result;
            try {
                result = new Gson().fromJson(body, type);
            } catch (JsonParseException e) {
                throw new ANError(ANError.PARSE_ERROR, e);
            }
            if (result == null) {
                throw new ANError(ANError.PARSE_ERROR, null);
            }
            return result;
        });
    }
}
