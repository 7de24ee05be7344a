/*
 * Builds a login POST request with Rx2AndroidNetworking whose body is a Gson JsonObject of the
 * email, password and fb_token. The method only builds the Rx2ANRequest, so the caller must
 * subscribe to it or run it.
 */
package malayalam.video.status.developerps.api;

import android.app.Activity;
import android.content.Context;

import com.androidnetworking.common.Priority;
import com.google.gson.JsonObject;
import com.rx2androidnetworking.Rx2ANRequest;
import com.rx2androidnetworking.Rx2AndroidNetworking;

import java.util.HashMap;

public class APIClient {

    private Context context;
    private Activity activity;
    private HashMap<String, String> HashMapHeader;

    public APIClient(Context context) {
        this.context = context;
    }

    /**
     * The JSON keys are read from entries 1, 2 and 3 of the string array, and entry 0 is not read.
     * The array must hold at least four entries, or the lookup throws
     * ArrayIndexOutOfBoundsException.
     */
    public Rx2ANRequest PostLogin(String email, String pass, String fb_token) {
        String[] value = context.getResources().getStringArray(0);
        JsonObject mLoginJsonObject = new JsonObject();
        mLoginJsonObject.addProperty(value[1], email);
        mLoginJsonObject.addProperty(value[2], pass);
        mLoginJsonObject.addProperty(value[3], fb_token);
        return Rx2AndroidNetworking.post("FinalUrl")
                .addBodyParameter(mLoginJsonObject)
                .setTag("Request")
                .setPriority(Priority.HIGH)
                .build();
    }


}
