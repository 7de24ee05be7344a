/*
 * Lists the .mp4 and .3gp files in the app's DCIM/<app_name>/Videos folder and shows them in a
 * two-column staggered grid, reading each video's height and width from its metadata. Each
 * onResume rebuilds the list through getVideoList and then binds a new adapter in setData.
 * Selecting a video shows a full-screen ad first, and then opens PlayMyVideoActivity with that
 * file's path. The activity field is set in onCreateView, and both getVideoList and setData depend
 * on it.
 */
package malayalam.video.status.developerps.fragment;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import malayalam.video.status.developerps.R;
import malayalam.video.status.developerps.activity.PlayMyVideoActivity;
import malayalam.video.status.developerps.adapter.MyVideoListAdapter;
import malayalam.video.status.developerps.ads.GlobalAdx;
import malayalam.video.status.developerps.model.MyCreationVideoData;
import malayalam.video.status.developerps.util.CompareVideo;
import malayalam.video.status.developerps.util.Utils;

public class DownloadedVideoFragment extends Fragment implements View.OnClickListener,
        MyVideoListAdapter.VideoSelectListener {

    Activity activity;
    RecyclerView rvVideoList;
    TextView tvNoData;
    public StaggeredGridLayoutManager staggeredGridLayoutManager;
    /**
     * This one list object is handed to the adapter, and getVideoList clears and refills the same
     * instance. The adapter therefore always sees the latest contents, even when no new adapter is
     * built.
     */
    ArrayList<MyCreationVideoData> myVideoList = new ArrayList<>();
    public MyVideoListAdapter videoListAdapter;
    /**
     * This field is reused for every file, and the finally block in getVideoList releases the
     * retriever that was created last.
     */
    MediaMetadataRetriever metadataRetriever;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_download, container, false);
        activity = getActivity();
        init(view);
        return view;
    }

    private void init(View view) {
        rvVideoList = view.findViewById(R.id.rvVideoList);
        tvNoData = view.findViewById(R.id.tvNoData);
    }


    /**
     * Creates the folder if it is missing, sorts the entries with CompareVideo.compareVideo, and
     * skips any file whose metadata cannot be read. For example, when setDataSource throws or a
     * dimension comes back null, Integer.valueOf throws and the catch block drops that file
     * without a message.
     */
    public ArrayList<MyCreationVideoData> getVideoList() throws IOException {
        myVideoList.clear();
        File mediaStorageDir = new File(getFilePath(activity));
        // getFilePath uses mkdir, which creates only the last folder, so mkdirs here creates any
        // missing parent folders as well.
        if (!mediaStorageDir.exists()) {
            mediaStorageDir.mkdirs();
        }
        // listFiles returns null when the path is not a directory or cannot be read, so the sort
        // and the loop both check for null first.
        File[] videoList = mediaStorageDir.listFiles();
        if (videoList != null) {
            Arrays.sort(videoList, CompareVideo.compareVideo);
        }
        if (videoList != null && videoList.length > 0) {
            for (File videoFile : videoList) {
                if (videoFile != null && videoFile.getAbsolutePath() != null && !videoFile.getAbsolutePath().isEmpty()) {
                    try {
                        // The suffix match is case-sensitive, so "clip.MP4" is not listed.
                        if (videoFile.getName().endsWith(".mp4")) {
                            metadataRetriever = new MediaMetadataRetriever();
                            metadataRetriever.setDataSource(videoFile.getAbsolutePath());
                            // The constructor takes the values in the order name, path, height,
                            // width. A portrait 1080x1920 video gives the strings "1920" and
                            // "1080", which are stored as 1920 and then 1080.
                            MyCreationVideoData videoModel = new MyCreationVideoData(videoFile.getName(),
                                    videoFile.getAbsolutePath(),
                                    Integer.valueOf(metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)),
                                    Integer.valueOf(metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)));
                            myVideoList.add(videoModel);
                        } else if (videoFile.getName().endsWith(".3gp")) {
                            metadataRetriever = new MediaMetadataRetriever();
                            metadataRetriever.setDataSource(videoFile.getAbsolutePath());
                            MyCreationVideoData videoModel = new MyCreationVideoData(videoFile.getName(),
                                    videoFile.getAbsolutePath(),
                                    Integer.valueOf(metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)),
                                    Integer.valueOf(metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)));
                            myVideoList.add(videoModel);
                        }
                    } catch (Exception e) {
                    } finally {
                        // Each file's retriever is released once its metadata is read.
                        if (metadataRetriever != null) {
                            metadataRetriever.release();
                        }
                    }
                }
            }
        }

        return myVideoList;
    }

    /**
     * Each call creates a new layout manager with two vertical columns and a new adapter over
     * myVideoList.
     */
    public void setData() {
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rvVideoList.setLayoutManager(staggeredGridLayoutManager);
        videoListAdapter = new MyVideoListAdapter(myVideoList, activity, this);
        rvVideoList.setAdapter(videoListAdapter);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {

            // A checked IOException is rethrown as a RuntimeException, which would crash the
            // fragment on resume.
            myVideoList = getVideoList();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

        // With an empty result no new adapter is set: the one shown, if any, is told that its
        // list is now empty, and tvNoData is shown.
        if (myVideoList.size() > 0) {
            // When there are videos, a new adapter is bound and the empty-state text is hidden.
            setData();
            tvNoData.setVisibility(View.GONE);
        } else if (videoListAdapter != null) {
            videoListAdapter.notifyDataSetChanged();
            tvNoData.setVisibility(View.VISIBLE);
        }
    }


    /**
     * The path is built as <DCIM>/<app_name>/Videos, with the app name taken from resources, so
     * the fragment must be attached when this is called.
     */
    public final String getFilePath(Activity activity) {

        File file = new File(Environment
                .getExternalStoragePublicDirectory
                        (Environment.DIRECTORY_DCIM).toString()
                + File.separator +
                getString(R.string.app_name)
                + File.separator +
                "Videos");
        if (!file.exists()) {
            file.mkdir();
        }
        return file.getAbsolutePath();
    }

    @Override
    public void onVideoSelectListener(int position, MyCreationVideoData myCreationVideoData) {
        // The player opens only after the ad callback fires, and the path is passed under the
        // extra key "videoFilePath".
        GlobalAdx.showFullScreenAds(getActivity(), new GlobalAdx.onAdWorkCompletedListener() {
            @Override
            public void onAdWorkCompleted() {
                startActivity(new Intent(getContext(), PlayMyVideoActivity.class)
                        .putExtra("videoFilePath", myCreationVideoData.getFilePath()));
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Plays Utils.animationPopUp on the clicked view.
        Utils.animationPopUp(activity, view);
    }
}
