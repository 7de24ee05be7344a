/*
 * Shows every file in DCIM/<app_name>/Wallpapers as a WallpaperData in a three-column grid, using
 * each file's URI string as its id. The list loads once in onViewCreated, after the ButterKnife
 * binding, and reloads in onResume only when the static isDeleted flag is set. Each load shows a
 * Utils progress dialog and then rebuilds the adapter through setAdapter.
 */
package malayalam.video.status.developerps.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;

import malayalam.video.status.developerps.R;
import malayalam.video.status.developerps.adapter.DownloadedWallpaperListAdapter;
import malayalam.video.status.developerps.model.WallpaperData;
import malayalam.video.status.developerps.util.Utils;

public class DownloadedWallpaperFragment extends Fragment {

    @BindView(R.id.tvNoData)
    TextView tvNoData;

    /**
     * This static flag is shared by every instance. onResume clears it before reloading, so one
     * deletion triggers exactly one reload.
     */
    public static boolean isDeleted;
    Context context;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    ArrayList<WallpaperData> arrayList;
    DownloadedWallpaperListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_downloaded_wallpaper, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to come before loadWallpapers, which uses recyclerView and tvNoData.
        ButterKnife.bind(this, view);
        context = getContext();
        arrayList = new ArrayList<>();

        loadWallpapers();
    }


    @Override
    public void onResume() {
        super.onResume();
        if (isDeleted) {
            isDeleted = false;
            loadWallpapers();
        }
    }

    /**
     * A missing folder is treated as an empty one.
     */
    public void loadWallpapers() {
        // The dialog is shown before the folder is read and hidden on each exit path: when the
        // folder is empty, after a successful load, and when an exception is caught.
        Utils.showProgressDialog(context);
        try {
            String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString()
                    + "/" +
                    getResources().getString(R.string.app_name) +
                    "/Wallpapers";
            Log.d("Files", "Path: " + path);
            File directory = new File(path);
            File[] files = directory.listFiles();
            // Each load creates a new list, so the adapter built in setAdapter never holds the
            // previous list.
            this.arrayList = new ArrayList<>();
            // An empty or missing folder shows a toast and binds an empty adapter, so tvNoData
            // becomes visible.
            if (files == null || files.length <= 0) {
                Toast.makeText(context, "No Downloaded Wallpapers Found.", Toast.LENGTH_SHORT).show();
                Utils.hideProgressDialog();
                setAdapter();
                return;
            }
            Log.d("Files", "Size: " + files.length);
            // No entry is filtered, so subfolders and files of any type are added as well. The
            // order is whatever listFiles returns.
            for (int i = 0; i < files.length; i++) {
                Log.d("Files", "FileName:" + files[i].getName());
                URI uri = files[i].toURI();
                WallpaperData infoModel = new WallpaperData();
                // The id holds the file URI, such as "file:" followed by the absolute path
                // <DCIM>/<app_name>/Wallpapers/a.jpg.
                infoModel.setId(uri.toString());
                this.arrayList.add(infoModel);
            }
            setAdapter();
            Utils.hideProgressDialog();
        } catch (Exception e) {
            e.printStackTrace();
            Utils.hideProgressDialog();
        }
    }

    public void setAdapter() {
        // A new three-column layout manager and a new adapter are created on each call.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new DownloadedWallpaperListAdapter(arrayList, context);
        recyclerView.setAdapter(adapter);
        // tvNoData shows only while there is nothing to list.
        if (arrayList.size() > 0) {
            tvNoData.setVisibility(View.GONE);
        } else {
            tvNoData.setVisibility(View.VISIBLE);
        }
    }

}
