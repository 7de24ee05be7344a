/*
 * Builds the home screen, which shows four content rows (video status, new video status,
 * wallpapers and short videos) plus a list of other apps. onCreateView clears the shared static
 * lists on Constants and binds the views. It gives each row an empty adapter, then starts four
 * independent network requests. Each response parses the JSON with Gson, shuffles the full list
 * into Constants, and shows at most eleven items in its row, making the row's container visible.
 * The "see all" links first show a full-screen ad through GlobalAdx and open the matching list
 * screen only once that ad work completes. On first launch, a disclaimer dialog is also shown.
 */
package malayalam.video.status.developerps.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import malayalam.video.status.developerps.R;
import malayalam.video.status.developerps.activity.ShortVideoActivity;
import malayalam.video.status.developerps.activity.VideoStatusActivity;
import malayalam.video.status.developerps.activity.WallpaperListActivity;
import malayalam.video.status.developerps.adapter.MoreAppListAdapter;
import malayalam.video.status.developerps.adapter.NewVideoStatusListAdapter;
import malayalam.video.status.developerps.adapter.ShortVideoListAdapter;
import malayalam.video.status.developerps.adapter.VideoStatusListAdapter;
import malayalam.video.status.developerps.adapter.WallpaperListAdapter;
import malayalam.video.status.developerps.ads.GlobalAdx;
import malayalam.video.status.developerps.model.MoreAppData;
import malayalam.video.status.developerps.model.NewVideoStatusData;
import malayalam.video.status.developerps.model.NewVideoStatusResponse;
import malayalam.video.status.developerps.model.ShortVideoData;
import malayalam.video.status.developerps.model.ShortVideoResponse;
import malayalam.video.status.developerps.model.VideoStatusData;
import malayalam.video.status.developerps.model.VideoStatusResponse;
import malayalam.video.status.developerps.model.WallpaperData;
import malayalam.video.status.developerps.util.Constants;
import malayalam.video.status.developerps.util.SaveData;
import malayalam.video.status.developerps.util.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for the four "see all" links and registers itself as the item-click
 * callback for the new-video-status and short-video adapters.
 */
public class HomeFragment extends Fragment implements View.OnClickListener, NewVideoStatusListAdapter.ClickAdapter, ShortVideoListAdapter.ClickAdapter {

    /**
     * Host activity captured in onCreateView; the adapters and ad calls receive it as their
     * context.
     */
    Activity activity;
    /**
     * Preference wrapper that supplies the base URLs, the first-launch flag and the stored
     * more-apps JSON.
     */
    SaveData saveData;

    private RecyclerView rvVideoStatus, rvNewVideoStatus, rvWallpaper, rvShortVideo, rvMoreApp;
    private TextView tvSeeAllVideoStatus, tvSeeAllNewVideoStatus, tvSeeAllWallpaper, tvSeeAllShortVideo;
    private VideoStatusListAdapter vsListAdapter;
    private NewVideoStatusListAdapter newVSListAdapter;
    private WallpaperListAdapter wallpaperListAdapter;
    private ShortVideoListAdapter shortVideoListAdapter;

    /**
     * Container layouts for each row; a row's container is made visible only after its request
     * returns usable data.
     */
    private LinearLayout llVideoStatus, llNewVideoStatus, llWallpaper, llShortVideo;

    /**
     * Filled by loadMoreApp from stored JSON; it stays empty when nothing parses.
     */
    ArrayList<MoreAppData> moreAppDataArrayList;
    private LinearLayout llMoreApp;

    /**
     * Request code whose results are examined in onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQUEST_CODE_EXT_STORAGE = 10;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);

        // Must be set before setAdapter, because every adapter is constructed with this activity.
        activity = getActivity();
        // Resets the shared static lists to empty before any request starts, so lists from an
        // earlier instance of this screen are not kept while the new responses are pending.
        Constants.videoStatusDataList = new ArrayList<>();
        Constants.newVideoStatusDataList = new ArrayList<>();
        Constants.wallpaperDataList = new ArrayList<>();
        Constants.shortVideoDataList = new ArrayList<>();

        saveData = new SaveData(getContext());

        // init must run before setAdapter, since setAdapter calls setAdapter on the RecyclerViews
        // that init looks up.
        init(view);

        setAdapter();

        // The four requests run asynchronously and independently, so their responses can arrive in
        // any order. A failure in one leaves its row hidden without affecting the others.
        callVideoStatusAPI();
        callNewVideoStatusAPI();
        callWallpaperAPI();
        callShortVideoAPI();
        loadMoreApp();

        // The flag is cleared only when the user presses Ok in the dialog, so the disclaimer
        // reappears on every creation until then.
        if (saveData.getPRE_FistTimeOpen()) {
            disclaimerDialog();
        }
        return view;
    }

    @Override
    public void onClick(View view) {
        // Plays the pop-up animation on the tapped view before any navigation begins.
        Utils.animationPopUp(activity, view);
        int id = view.getId();
        if (id == R.id.tvSeeAllNewVideoStatus) {
            // Navigation waits for the ad callback, so the next screen opens only after the ad
            // work reports completion.
            GlobalAdx.showFullScreenAds(getActivity(), new GlobalAdx.onAdWorkCompletedListener() {
                @Override
                public void onAdWorkCompleted() {
                    Intent intent = new Intent(getContext(), VideoStatusActivity.class);
                    // The same activity serves two rows: FLAG true for the new-video-status link
                    // and false for the video-status link.
                    intent.putExtra("FLAG", true);
                    startActivity(intent);
                }
            });
        } else if (id == R.id.tvSeeAllShortVideo) {
            GlobalAdx.showFullScreenAds(getActivity(), new GlobalAdx.onAdWorkCompletedListener() {
                @Override
                public void onAdWorkCompleted() {
                    startActivity(new Intent(getContext(), ShortVideoActivity.class));
                }
            });
        } else if (id == R.id.tvSeeAllVideoStatus) {
            GlobalAdx.showFullScreenAds(getActivity(), new GlobalAdx.onAdWorkCompletedListener() {
                @Override
                public void onAdWorkCompleted() {
                    Intent intent = new Intent(getContext(), VideoStatusActivity.class);
                    intent.putExtra("FLAG", false);
                    startActivity(intent);
                }
            });
        } else if (id == R.id.tvSeeAllWallpaper) {
            GlobalAdx.showFullScreenAds(getActivity(), new GlobalAdx.onAdWorkCompletedListener() {
                @Override
                public void onAdWorkCompleted() {
                    startActivity(new Intent(getContext(), WallpaperListActivity.class));
                }
            });
        }
    }

    private void init(View view) {
        rvVideoStatus = view.findViewById(R.id.rvVideoStatus);
        tvSeeAllVideoStatus = view.findViewById(R.id.tvSeeAllVideoStatus);
        llVideoStatus = view.findViewById(R.id.llVideoStatus);

        rvNewVideoStatus = view.findViewById(R.id.rvNewVideoStatus);
        tvSeeAllNewVideoStatus = view.findViewById(R.id.tvSeeAllNewVideoStatus);
        llNewVideoStatus = view.findViewById(R.id.llNewVideoStatus);

        rvWallpaper = view.findViewById(R.id.rvWallpaper);
        tvSeeAllWallpaper = view.findViewById(R.id.tvSeeAllWallpaper);
        llWallpaper = view.findViewById(R.id.llWallpaper);

        rvShortVideo = view.findViewById(R.id.rvShortVideo);
        tvSeeAllShortVideo = view.findViewById(R.id.tvSeeAllShortVideo);
        llShortVideo = view.findViewById(R.id.llShortVideo);

        rvMoreApp = view.findViewById(R.id.rvMoreApp);
        llMoreApp = view.findViewById(R.id.llMoreApp);

        // Only the four "see all" links are wired here; the item clicks come through the adapters.
        tvSeeAllVideoStatus.setOnClickListener(this);
        tvSeeAllNewVideoStatus.setOnClickListener(this);
        tvSeeAllWallpaper.setOnClickListener(this);
        tvSeeAllShortVideo.setOnClickListener(this);

    }

    /**
     * Gives each RecyclerView an empty adapter up front, so the lists have an adapter before their
     * data arrives. Each response callback later replaces the adapter with one holding real items.
     */
    private void setAdapter() {
        vsListAdapter = new VideoStatusListAdapter(activity, new ArrayList<>());
        rvVideoStatus.setAdapter(vsListAdapter);

        newVSListAdapter = new NewVideoStatusListAdapter(activity, new ArrayList<>());
        newVSListAdapter.setClickAdapter(this);
        rvNewVideoStatus.setAdapter(newVSListAdapter);

        wallpaperListAdapter = new WallpaperListAdapter(activity, new ArrayList<>());
        rvWallpaper.setAdapter(wallpaperListAdapter);

        shortVideoListAdapter = new ShortVideoListAdapter(activity, new ArrayList<>());
        shortVideoListAdapter.setClickAdapter(this);
        rvShortVideo.setAdapter(shortVideoListAdapter);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the shared static dashboard flag in Utils every time this screen comes to the
        // foreground.
        Utils.isDashboard = true;
    }

    /**
     * This is the only request that shows the progress dialog. Both onResponse and onError hide
     * it, so the dialog closes whether or not the request succeeds.
     */
    private void callVideoStatusAPI() {

        Utils.showProgressDialog(getContext());
        // Fetches the video-status list for category 5 from the main server as a JSON object.
        AndroidNetworking.get(saveData.getMainUrl() + "/VideoStatus/get_data.php?catid=5")
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.e("VIDEO_STATUS_RESPONSE", response.toString());
                        VideoStatusResponse videoStatusResponse = new Gson().fromJson(response.toString(), VideoStatusResponse.class);
                        List<VideoStatusData> videoStatusDataList = new ArrayList<>();
                        Constants.videoStatusDataList = new ArrayList<>();
                        // The full list replaces the static one; when getData returns null, the
                        // row stays hidden but the dialog is still hidden below.
                        Constants.videoStatusDataList = videoStatusResponse.getData();
                        if (Constants.videoStatusDataList != null) {
                            // The list is shuffled in place, so the copy kept on Constants has the
                            // same random order as the items shown here.
                            Collections.shuffle(Constants.videoStatusDataList);
                            // Copies at most the first eleven items (indexes 0 to 10). For
                            // example, with 25 items the row shows 11, and with 4 items it shows
                            // all 4.
                            for (int i = 0; i < Constants.videoStatusDataList.size() && i < 11; i++) {
                                videoStatusDataList.add(Constants.videoStatusDataList.get(i));
                            }

                            llVideoStatus.setVisibility(View.VISIBLE);

                            // A new adapter is built around the trimmed list instead of updating
                            // the placeholder from setAdapter.
                            vsListAdapter = new VideoStatusListAdapter(activity, (ArrayList<VideoStatusData>) videoStatusDataList);
                            rvVideoStatus.setAdapter(vsListAdapter);

                        }
                        Utils.hideProgressDialog();
                    }

                    @Override
                    public void onError(ANError anError) {
                        Log.e("VIDEO_STATUS_RESPONSE", anError.getErrorDetail());
                        Utils.hideProgressDialog();
                    }
                });
    }

    /**
     * Has the same shape as callVideoStatusAPI, but for the new-video-status endpoint and with no
     * progress dialog. A null data list leaves the row hidden.
     */
    private void callNewVideoStatusAPI() {

        AndroidNetworking.get(saveData.getMainUrl() + "/VideoStatus/get_data_newvideostatus.php")
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.e("VIDEO_STATUS_RESPONSE", response.toString());
                        NewVideoStatusResponse newVSRes = new Gson().fromJson(response.toString(), NewVideoStatusResponse.class);
                        List<NewVideoStatusData> newVideoStatusDataList = new ArrayList<>();
                        Constants.newVideoStatusDataList = new ArrayList<>();
                        Constants.newVideoStatusDataList = newVSRes.getData();
                        if (Constants.newVideoStatusDataList != null) {
                            Collections.shuffle(Constants.newVideoStatusDataList);
                            // Uses the same cap of eleven as the other rows: min(size, 11) items
                            // are shown.
                            for (int i = 0; i < Constants.newVideoStatusDataList.size() && i < 11; i++) {
                                newVideoStatusDataList.add(Constants.newVideoStatusDataList.get(i));
                            }

                            llNewVideoStatus.setVisibility(View.VISIBLE);

                            newVSListAdapter = new NewVideoStatusListAdapter(activity, (ArrayList<NewVideoStatusData>) newVideoStatusDataList);
                            rvNewVideoStatus.setAdapter(newVSListAdapter);

                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        Log.e("VIDEO_STATUS_RESPONSE", anError.getErrorDetail());
                    }
                });
    }

    /**
     * The wallpaper endpoint takes a POST with a form parameter and returns a bare JSON array
     * instead of an object.
     */
    private void callWallpaperAPI() {

        String url = "";
        String prm1 = "";
        String value1 = "";
        // Request URL and body parameter name/value are packed into a JSON array
        String encodeMyPrm = "{\"MyPrm\":[\"" + saveData.getWallUrl()
                + "/script/get_gallery_array.php\",\"sort\",\"random\"]}";
        // If parsing throws, url, prm1 and value1 keep their empty-string defaults, and the POST
        // below is made with them.
        try {
            JSONObject jsonObject = new JSONObject(encodeMyPrm);
            JSONArray jsonArray = jsonObject.getJSONArray("MyPrm");
            url = jsonArray.getString(0);
            prm1 = jsonArray.getString(1);
            value1 = jsonArray.getString(2);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AndroidNetworking.post(url)
                .addBodyParameter(prm1, value1)
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONArray(new JSONArrayRequestListener() {
                    @Override
                    public void onResponse(JSONArray response) {
                        // A TypeToken is needed so Gson builds an ArrayList of WallpaperData,
                        // because a plain class literal cannot carry the element type.
                        Type listType = new TypeToken<ArrayList<WallpaperData>>() {
                        }.getType();
                        List<WallpaperData> wallpaperDataList = new Gson().fromJson(response.toString(), listType);
                        List<WallpaperData> homeWallpaperDataList = new ArrayList<>();
                        Constants.wallpaperDataList = new ArrayList<>();
                        // Stores the parsed list statically, then shuffles it. The home row takes
                        // at most the first eleven entries, as with the other rows.
                        Constants.wallpaperDataList = (ArrayList<WallpaperData>) wallpaperDataList;
                        Collections.shuffle(Constants.wallpaperDataList);
                        for (int i = 0; i < Constants.wallpaperDataList.size() && i < 11; i++) {
                            homeWallpaperDataList.add(Constants.wallpaperDataList.get(i));
                        }

                        llWallpaper.setVisibility(View.VISIBLE);

                        wallpaperListAdapter = new WallpaperListAdapter(activity, (ArrayList<WallpaperData>) homeWallpaperDataList);
                        rvWallpaper.setAdapter(wallpaperListAdapter);

                    }

                    @Override
                    public void onError(ANError anError) {
                        Log.e("WALLPAPER", anError.getErrorDetail());
                    }
                });
    }

    /**
     * Fetches the short-video list from the main server's TikTok path and fills the short-video
     * row the same way as the other rows.
     */
    private void callShortVideoAPI() {

        AndroidNetworking.get(saveData.getMainUrl() + "/TikTok/Get_Data.php")
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.e("SHORT_VIDEO", response.toString());
                        ShortVideoResponse shortVResponse = new Gson().fromJson(response.toString(), ShortVideoResponse.class);
                        List<ShortVideoData> shortVideoDataList = new ArrayList<>();
                        Constants.shortVideoDataList = new ArrayList<>();
                        Constants.shortVideoDataList = shortVResponse.getData();
                        // Returns early on a null list, leaving the short-video row hidden and its
                        // placeholder adapter in place.
                        if (Constants.shortVideoDataList == null) {
                            return;
                        }
                        Collections.shuffle(Constants.shortVideoDataList);
                        for (int i = 0; i < Constants.shortVideoDataList.size() && i < 11; i++) {
                            shortVideoDataList.add(Constants.shortVideoDataList.get(i));
                        }

                        llShortVideo.setVisibility(View.VISIBLE);

                        // Replaces the adapter created in setAdapter with one holding up to eleven
                        // shuffled items.
                        shortVideoListAdapter = new ShortVideoListAdapter(activity, (ArrayList<ShortVideoData>) shortVideoDataList);
                        rvShortVideo.setAdapter(shortVideoListAdapter);

                    }

                    @Override
                    public void onError(ANError anError) {
                        Log.e("SHORT_VIDEO", anError.getErrorDetail());
                    }
                });
    }

    /**
     * Builds the more-apps list from JSON kept in preferences rather than from the network, so it
     * is ready in the same call.
     */
    private void loadMoreApp() {

        moreAppDataArrayList = new ArrayList<>();
        try {
            // Each element must be an object with "name", "image" and "link" strings. The "image"
            // value is stored as logo.
            JSONArray ja_data = new JSONArray(saveData.getPRE_MoreApp());
            for (int i = 0; i < ja_data.length(); i++) {
                MoreAppData model = new MoreAppData();
                model.name = ja_data.getJSONObject(i).getString("name");
                model.logo = ja_data.getJSONObject(i).getString("image");
                model.link = ja_data.getJSONObject(i).getString("link");
                moreAppDataArrayList.add(model);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The section is shown only when at least one app parsed; otherwise it is removed from
        // layout with GONE.
        if (moreAppDataArrayList.size() > 0) {
            llMoreApp.setVisibility(View.VISIBLE);
        } else {
            llMoreApp.setVisibility(View.GONE);
        }

        // An adapter is attached even when the list is empty, so the RecyclerView always has one.
        MoreAppListAdapter moreAppListAdapter = new MoreAppListAdapter(activity, moreAppDataArrayList);
        rvMoreApp.setAdapter(moreAppListAdapter);

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only results for request code 10 are examined, and an empty grantResults array, as when
        // a request is interrupted, is skipped.
        if (requestCode == PERMISSION_REQUEST_CODE_EXT_STORAGE) {
            if (grantResults.length > 0) {
                boolean isExternalStorage = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            }
        }
    }

    /**
     * The dialog cannot be dismissed with back or an outside tap, so pressing Ok is the only way
     * to close it and clear the first-launch flag.
     */
    void disclaimerDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("Disclaimer");
        builder.setMessage(getString(R.string.disclaimer));
        builder.setCancelable(false);

        builder.setPositiveButton(
                "Ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Writes false through SaveData, which is the flag onCreateView checks
                        // before calling this method, so the disclaimer is not shown again.
                        saveData.setPRE_FistTimeOpen(false);
                        dialog.cancel();
                    }
                });

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Required by NewVideoStatusListAdapter.ClickAdapter and registered in setAdapter; taps on the
     * items do nothing here.
     */
    @Override
    public void onClickNewVideoStatusItem(int position, NewVideoStatusData item) {

    }

    /**
     * Required by ShortVideoListAdapter.ClickAdapter and registered in setAdapter; taps on the
     * items do nothing here.
     */
    @Override
    public void onClickShortVideoItem(int position, ShortVideoData item) {

    }

}
