/*
 * Shows the splash screen while it loads setup data from the network, then opens DrawerActivity.
 * onCreate starts a full-screen ad load and calls initFirebase. initFirebase stores server URLs
 * from Firestore in SaveData, and callMoreApp then reads the main URL to fetch ad unit IDs, an
 * icon value and an update notice. When that notice applies, appUpdateDialog is shown and the move
 * to DrawerActivity waits until it is dismissed. SaveData is the shared store that carries values
 * between these callbacks.
 */
package malayalam.video.status.developerps.activity;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.rx2androidnetworking.Rx2AndroidNetworking;

import malayalam.video.status.developerps.DrawerActivity;
import malayalam.video.status.developerps.R;
import malayalam.video.status.developerps.ads.GlobalAdx;
import malayalam.video.status.developerps.util.SaveData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {

    /**
     * Written by the Firestore and server callbacks and read back in callMoreApp and by the update
     * check.
     */
    SaveData saveData;
    private FirebaseFirestore db;
    /**
     * The target package is appended directly, so "com.example.app" gives
     * "...details?id=com.example.app".
     */
    String PLAY_STORE_URL = "https://play.google.com/store/apps/details?id=";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        saveData = new SaveData(this);

        // Starts the full-screen ad load before the network work begins, so both run while the
        // splash layout is on screen.
        GlobalAdx.loadFullScreen(this);
        GlobalAdx.isShow();

        initFirebase();
    }

    /**
     * Reads the server URLs from Firestore and only then asks the server for ad IDs and update
     * info. An empty collection or a failed read goes straight on to DrawerActivity.
     */
    private void initFirebase() {
        Log.d("Firebase-App", "initFirebase");
        db = FirebaseFirestore.getInstance();
        db.collection("collection_urls").get()
                .addOnSuccessListener(queryDocumentSnapshots -> {
                    Log.e("firebase_get_data", queryDocumentSnapshots.toString());
                    if (!queryDocumentSnapshots.isEmpty()) {
                        // Each document overwrites the previous values, so with several documents
                        // only the last one's URLs are kept.
                        for (DocumentSnapshot documentSnapshot : queryDocumentSnapshots.getDocuments()) {
                            saveData.setMainUrl(documentSnapshot.getString("mainUrl"));
                            saveData.setWallUrl(documentSnapshot.getString("wallUrl"));
                        }
                        // Called after the loop, so the main URL that callMoreApp reads is the one
                        // just stored.
                        callMoreApp();
                    } else {
                        nextScreenOpen();
                    }
                }).addOnFailureListener(exception -> {
                    Log.e("firebase_get_data", "failed");
                    nextScreenOpen();
                });
    }

    /**
     * Waits 1000 ms, posting to the Looper of the thread that calls it. finish removes the splash
     * screen so Back does not return to it.
     */
    private void nextScreenOpen() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(SplashActivity.this, DrawerActivity.class);
                startActivity(intent);
                finish();
            }
        }, 1000);

    }

    /**
     * Builds the request from the main URL saved just before this call. Both the response path and
     * the error path end in nextScreenOpen, the response path once the update prompt, if shown, is
     * answered.
     */
    private void callMoreApp() {
        // This app's package name is sent as the "package" query parameter, so the server can
        // answer for this app.
        Rx2AndroidNetworking.get(saveData.getMainUrl() + "/VideoStatus/moreapp.php?")
                .addQueryParameter("package", getPackageName())
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // A missing "googleadx" key or an empty array leaves the stored ad IDs
                            // as they were. Only the first array element is used. If one of its
                            // four keys is missing, the IDs stored before that key stay written
                            // and the rest are skipped through the JSONException.
                            if (response.has("googleadx")) {
                                JSONArray googleadxArray = response.getJSONArray("googleadx");
                                Log.d("12345", "onResponse: " + response);
                                if (googleadxArray.length() > 0) {
                                    saveData.setBannerId(googleadxArray.getJSONObject(0).getString("banner"));
                                    saveData.setFullId(googleadxArray.getJSONObject(0).getString("full"));
                                    saveData.setNativeId(googleadxArray.getJSONObject(0).getString("native"));
                                    saveData.setOpenAdId(googleadxArray.getJSONObject(0).getString("open"));
                                }
                            }
                            // "icon" and "newpackage" are required. If either is missing, the
                            // catch block skips the update check and the code goes straight to
                            // nextScreenOpen.
                            saveData.setPRE_MoreApp(response.getString("icon"));
                            String newPackage = response.getString("newpackage");
                            // The return hands the next step to the dialog's dismiss listener, so
                            // DrawerActivity is not opened while the prompt is showing.
                            if (!newPackage.isEmpty() && saveData.getPRE_AppUpdate()) {
                                appUpdateDialog(newPackage);
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        nextScreenOpen();
                    }

                    @Override
                    public void onError(ANError anError) {
                        nextScreenOpen();
                    }
                });
    }

    void appUpdateDialog(String newpackage) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("App Update");
        builder.setMessage(getString(R.string.appupdate));
        // Not cancelable, so the dialog closes only through one of its three buttons, after which
        // the app goes on.
        builder.setCancelable(false);
        // Each button ends by calling cancel, which dismisses the dialog, so this listener is the
        // one place the dialog flow continues from.
        builder.setOnDismissListener(dialog -> nextScreenOpen());
        builder.setPositiveButton("Download New App", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                final String storeUrl = PLAY_STORE_URL + newpackage;
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl)));
                }
                dialog.cancel();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.setNeutralButton("Don't Show Again", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Clears the flag that the response handler checks, so later launches skip this
                // prompt.
                saveData.setPRE_AppUpdate(false);
                dialog.cancel();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }


}
