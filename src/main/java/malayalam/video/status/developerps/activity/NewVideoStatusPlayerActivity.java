/*
 * Plays a vertical, one-page-at-a-time list of video statuses and lets the user like, download or
 * share the video on screen. onCreate picks the list: the liked list, or a copy of the main feed.
 * initView then builds the RecyclerView with ViewPagerLayoutManager, and initListener registers a
 * pager listener that calls playVideo on each selected page and releaseVideo on the page leaving.
 * currentpos, updated on each selection, is the index that the like, download and share buttons
 * act on. downloadVideo either reuses a file already under DCIM/<app name>/Videos or starts
 * DownloadFile, whose onPostExecute finishes the save or share through the shared videoFile field.
 */
package malayalam.video.status.developerps.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;

import malayalam.video.status.developerps.R;
import malayalam.video.status.developerps.ads.GlobalAdx;
import malayalam.video.status.developerps.model.NewVideoStatusData;
import malayalam.video.status.developerps.util.Constants;
import malayalam.video.status.developerps.viewpager.OnViewPagerListener;
import malayalam.video.status.developerps.viewpager.ViewPagerLayoutManager;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class NewVideoStatusPlayerActivity extends AppCompatActivity {

    private static final String TAG = "ViewPagerActivity";
    /**
     * Liked-only mode uses Constants.likeNewVideoStatusList itself; the feed is a copy, so the
     * shuffle in randomvideo leaves the shared feed's order alone.
     */
    public ArrayList<NewVideoStatusData> videoList = new ArrayList<>();
    public MyAdapter mAdapter;
    Activity activity;
    ImageView img_like, img_Share, img_Download, img_Whatsapp, img_Facebook, img_Instagram, imground, imgback;
    /**
     * Each ViewHolder constructor overwrites this field, so it holds the video view of the most
     * recently created holder.
     */
    VideoView videoView;
    LinearLayout trend, popular;
    MaterialProgressBar progressBar;
    /**
     * Index into videoList of the page on screen. It is set in onPageSelected and read when a
     * like, download or share button is tapped; it is 0 until the first selection.
     */
    int currentpos = 0;
    boolean isappnext = true;
    /**
     * Target file of the latest download or share request. downloadVideo and
     * DownloadFile.doInBackground write it; shareVideoToApp and onPostExecute read it.
     */
    File videoFile;
    private RecyclerView mRecyclerView;
    private ViewPagerLayoutManager mLayoutManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features are requested before setContentView, which adds the content they must
        // precede.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_shot_video_player);

        activity = this;

        LinearLayout layBanner = findViewById(R.id.llBanner);
        GlobalAdx.loadBanner(activity, layBanner);

        img_like = findViewById(R.id.img_like);
        trend = findViewById(R.id.trend);
        popular = findViewById(R.id.popular);

        LinearLayout btn_likevideo = findViewById(R.id.btn_likevideo);
        LinearLayout btn_home = findViewById(R.id.btn_home);
        LinearLayout Llbottom = findViewById(R.id.Llbottom);
        LinearLayout theme = findViewById(R.id.theme);
        TextView tvtheme = findViewById(R.id.tvtheme);


        // Runs before the mode check and the like-list button below, both of which read
        // Constants.likeNewVideoStatusList.
        Constants.getLikeNewVideoStatus(NewVideoStatusPlayerActivity.this);

        // Only the presence of the extra selects liked-only mode; its value is the empty string.
        // In that mode the like icon, the like-list button and the bottom bar are hidden.
        if (getIntent().hasExtra("islikevideo")) {
            videoList = Constants.likeNewVideoStatusList;
            img_like.setVisibility(View.GONE);
            btn_likevideo.setVisibility(View.GONE);
            Llbottom.setVisibility(View.GONE);


        } else {
            videoList = feedList();
            // An empty feed leaves nothing to page through, so getMoreVideo closes the activity.
            // finish does not return early, so the rest of onCreate still runs.
            if (videoList.size() == 0) {
                getMoreVideo();
            }
        }

        // Opens a new instance of this player in liked-only mode when at least one video is liked.
        // No position extra is passed, so that instance starts at index 0.
        btn_likevideo.setOnClickListener(v -> {
            if (Constants.likeNewVideoStatusList.size() > 0) {
                startActivity(new Intent(NewVideoStatusPlayerActivity.this, NewVideoStatusPlayerActivity.class).
                        putExtra("islikevideo", ""));
            } else {
                Toast.makeText(NewVideoStatusPlayerActivity.this.activity, "No Video Found", Toast.LENGTH_SHORT).show();
            }
        });

        btn_home.setOnClickListener(v -> onBackPressed());


        // initView must run first because initListener uses mLayoutManager, which initView
        // creates.
        initView();
        initListener();
        try {
            // Jumps to the index sent by the caller, default 0. onInitComplete reads the same
            // extra to select that page, so the visible page and currentpos agree.
            mRecyclerView.scrollToPosition(getIntent().getIntExtra("position", 0));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ends the activity; onCreate calls this when the feed copy has no items.
     */
    public void getMoreVideo() {
        finish();
    }

    /**
     * The feed that this player pages through when not in liked-only mode.
     */
    protected ArrayList<NewVideoStatusData> feedList() {
        return new ArrayList<>(Constants.newVideoStatusDataList);
    }


    /**
     * Builds the pager, finds the action buttons and starts the pulse animation on imground.
     */
    private void initView() {
        mRecyclerView = findViewById(R.id.recycler);
        mLayoutManager = new ViewPagerLayoutManager(this, OrientationHelper.VERTICAL);
        mAdapter = new MyAdapter();
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        progressBar = findViewById(R.id.progress);
        img_Share = findViewById(R.id.img_Share);
        img_Download = findViewById(R.id.img_Download);
        img_Whatsapp = findViewById(R.id.img_Whatsapp);
        img_Facebook = findViewById(R.id.img_Facebook);
        img_Instagram = findViewById(R.id.img_Instagram);
        imground = findViewById(R.id.imground);
        imgback = findViewById(R.id.imgback);
        if (getIntent().hasExtra("islikevideo")) {
            imgback.setVisibility(View.VISIBLE);
        }
        Animation pulse = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.pulse);
        imground.startAnimation(pulse);
        // addLikeNewVideoStatus toggles the liked state of the item at currentpos. The icon
        // follows the returned state: true shows ic_like, false shows ic_unlike.
        img_like.setOnClickListener(view -> {
            if (Constants.getInstance().addLikeNewVideoStatus(videoList.get(currentpos), activity)) {
                img_like.setImageResource(R.drawable.ic_like);
            } else {
                img_like.setImageResource(R.drawable.ic_unlike);
            }
        });

        imgback.setOnClickListener(v -> NewVideoStatusPlayerActivity.this.onBackPressed());
        // Both tabs do the same thing. currentpos keeps its old value until the next
        // onPageSelected, even though the item at that index has changed.
        trend.setOnClickListener(v -> {
            randomvideo();
        });
        popular.setOnClickListener(v -> {
            randomvideo();
        });
    }

    /**
     * In liked-only mode videoList is Constants.likeNewVideoStatusList itself, so this shuffle
     * also reorders the shared liked list. notifyDataSetChanged then rebinds every page with its
     * new item.
     */
    public void randomvideo() {
        Collections.shuffle(videoList);
        mAdapter.notifyDataSetChanged();
    }

    private void initListener() {
        mLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                // The first page has no selection event, so the page opened at is selected here.
                onPageSelected(getIntent().getIntExtra("position", 0), false);
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                // The direction picks which RecyclerView child to release: true releases child 0,
                // false releases child 1. The position argument is not used here.
                int index = isNext ? 0 : 1;
                releaseVideo(index);
            }

            @Override
            public void onPageSelected(int position, boolean isNext) {
                // The spinner stays up until the prepared or info callback in playVideo hides it.
                // currentpos is set after playVideo, but the button listeners read it only when
                // tapped, so they see the new index.
                progressBar.setVisibility(View.VISIBLE);
                playVideo(0);
                currentpos = position;
                // The like icon shows the stored liked state of the newly selected item.
                if (Constants.getInstance().isLikeNewVideoStatus(videoList.get(position), activity)) {
                    img_like.setImageResource(R.drawable.ic_like);
                } else {
                    img_like.setImageResource(R.drawable.ic_unlike);
                }
            }
        });
    }

    /**
     * Starts the video view of RecyclerView child 0, whose URI onBindViewHolder set, and wires
     * that page's callbacks. The download and share listeners are replaced on every selection and
     * read currentpos at tap time.
     */
    public void playVideo(final int index) {
        View itemView = mRecyclerView.getChildAt(0);
        VideoView videoView = itemView.findViewById(R.id.video_view);
        ImageView img_play = itemView.findViewById(R.id.img_play);
        ImageView img_thumb = itemView.findViewById(R.id.img_thumb);
        RelativeLayout root_view = itemView.findViewById(R.id.root_view);

        // A one-element array lets the anonymous listener below write to a local variable captured
        // from this method.
        final MediaPlayer[] mediaPlayer1 = new MediaPlayer[1];
        videoView.start();
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                try {
                    progressBar.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // On any info event the player is set to loop, the thumbnail fades out over 200 ms to
        // reveal the video, and the spinner is hidden. Returning false reports the event as not
        // handled.
        videoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                mediaPlayer1[0] = mp;
                mp.setLooping(true);
                img_thumb.animate()
                        .alpha(0f)
                        .setDuration(200)
                        .start();
                try {
                    progressBar.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return false;
            }
        });
        // The toggle follows the view's real playing state. Pausing shows the play icon (alpha 1)
        // and resuming hides it (alpha 0).
        img_play.setOnClickListener(new View.OnClickListener() {
            boolean isPlaying = true;

            @Override
            public void onClick(View view) {
                if (videoView.isPlaying()) {
                    img_play.animate().alpha(1f).start();
                    videoView.pause();
                    isPlaying = false;
                } else {
                    img_play.animate().alpha(0f).start();
                    videoView.start();
                    isPlaying = true;
                }
            }
        });

        // Type 0 only saves the file. Type 1 shares it: through a chooser when the package name is
        // empty, or to the one app named by the package.
        img_Download.setOnClickListener(view -> {
            downloadVideo(videoList.get(currentpos).getVideo(), 0, "", "");
        });
        img_Share.setOnClickListener(view -> {
            downloadVideo(videoList.get(currentpos).getVideo(), 1, "", "");
        });
        img_Whatsapp.setOnClickListener(view -> {
            downloadVideo(videoList.get(currentpos).getVideo(), 1, "com.whatsapp", "Whatsapp");
        });
        img_Facebook.setOnClickListener(view -> {
            downloadVideo(videoList.get(currentpos).getVideo(), 1, "com.facebook.katana", "Facebook");
        });
        img_Instagram.setOnClickListener(view -> {
            downloadVideo(videoList.get(currentpos).getVideo(), 1, "com.instagram.android", "Instagram");
        });
    }

    /**
     * Stops the child's playback, then brings the thumbnail back and hides the play icon, so a
     * page that scrolls back into view shows its cover until played again.
     */
    public void releaseVideo(int index) {
        View itemView = mRecyclerView.getChildAt(index);
        VideoView videoView = itemView.findViewById(R.id.video_view);
        videoView.stopPlayback();
        ImageView imageView = itemView.findViewById(R.id.img_thumb);
        ImageView img_play = itemView.findViewById(R.id.img_play);
        imageView.animate().alpha(1f).start();
        img_play.animate().alpha(0f).start();
    }

    /**
     * The local name is the URL text after the last '/'. For example, a URL ending in
     * /clips/abc.mp4 gives DCIM/<app name>/Videos/abc.mp4. A file already at that path is used
     * without downloading. Otherwise the progress dialog is shown and DownloadFile receives the
     * URL, the type as a string, the package and the app name, in the order of the aurl indexes it
     * reads.
     */
    public void downloadVideo(String url, int type, String packagename, String appname) {
        videoFile = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM) + File.separator + getString(R.string.app_name)
                + File.separator + "Videos" + File.separator, url.substring(url.lastIndexOf('/') + 1));
        Log.e("downloadVideo: ", videoFile.getAbsolutePath());
        if (videoFile.exists()) {
            // Values other than 0 and 1 do nothing.
            if (type == 0) {
                Toast.makeText(activity, "Image save at:" + videoFile.getAbsolutePath(), Toast.LENGTH_SHORT).show();
            } else if (type == 1) {
                if (packagename.equals("")) {
                    final Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("video/mp4");
                    // The file goes out as a content URI from this app's FileProvider authority,
                    // "<package>.fileprovider". The text extra adds a store-page address built
                    // from the package name.
                    Uri uri = FileProvider.getUriForFile(activity, getPackageName() + ".fileprovider", new File(videoFile.getAbsolutePath()));
                    share.putExtra(Intent.EXTRA_STREAM, uri);
                    share.putExtra(Intent.EXTRA_TEXT, "http://play.google.com/store/apps/details?id=" + getPackageName());
                    startActivity(Intent.createChooser(share, "Share Video"));
                } else {
                    shareVideoToApp(packagename, appname);
                }
            }
        } else {
            Constants.getInstance().showProgress(NewVideoStatusPlayerActivity.this);
            new DownloadFile().execute(url, String.valueOf(type), packagename, appname);
        }
    }

    /**
     * Shares whatever file videoFile currently points to. Both callers set that field
     * to the target file first.
     */
    public void shareVideoToApp(String packagename, String appname) {
        Intent share = new Intent(Intent.ACTION_SEND);
        Uri uri = FileProvider.getUriForFile(activity, getPackageName() + ".fileprovider", new File(videoFile.getAbsolutePath()));
        share.putExtra(Intent.EXTRA_TEXT, "http://play.google.com/store/apps/details?id=" + getPackageName());
        share.putExtra(Intent.EXTRA_STREAM, uri);
        share.setType("video/mp4");
        // setPackage limits the share to that single app. If the app is not installed, only a
        // toast asking the user to install it appears.
        if (isPackageInstalled(packagename, activity)) {
            share.setPackage(packagename);
            startActivity(Intent.createChooser(share, "Share Video"));
        } else {
            Toast.makeText(getApplicationContext(), "Please Install " + appname, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not present, and that is
     * read as not installed.
     */
    private boolean isPackageInstalled(String packagename, Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Binds one page per videoList entry. A bind loads the thumbnail and sets the video URI
     * without starting it; playVideo starts playback later. Each bind also loads the item's video
     * address into the activity-level imground view, so imground reflects whichever page was bound
     * last.
     */
    public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {


        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_pager, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            Glide.with(activity).load(videoList.get(position).getThumb()).into(holder.img_thumb);
            ((VideoView) holder.itemView.findViewById(R.id.video_view)).setVideoURI(Uri.parse(videoList.get(position).getVideo()));
            Glide.with(activity).load(videoList.get(position).getVideo()).into(imground);
        }

        @Override
        public int getItemCount() {
            return videoList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            ImageView img_thumb, img_play;
            RelativeLayout rootView;

            public ViewHolder(View itemView) {
                super(itemView);
                img_thumb = itemView.findViewById(R.id.img_thumb);
                videoView = itemView.findViewById(R.id.video_view);
                img_play = itemView.findViewById(R.id.img_play);
                rootView = itemView.findViewById(R.id.root_view);
            }

        }
    }

    /**
     * Downloads on a background thread and reports progress in percent. doInBackground returns
     * null on success or the exception text on failure, and onPostExecute branches on that value.
     */
    private class DownloadFile extends AsyncTask<String, String, String> {
        String name, action, packagename, appname;

        @Override
        public void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        public String doInBackground(String... aurl) {
            InputStream input = null;
            OutputStream output = null;
            try {
                // The request is forced to https. The file name still comes from the original
                // string, so it matches the path checked in downloadVideo.
                URL url = new URL(aurl[0].replace("http://", "https://"));
                // These fields are set here so that onPostExecute, on the main thread, can read
                // them after the background work returns.
                name = aurl[0].substring(aurl[0].lastIndexOf('/') + 1);
                action = aurl[1];
                packagename = aurl[2];
                appname = aurl[3];
                // The connection only supplies the length. The bytes are read from a separate
                // stream that url.openStream opens.
                URLConnection connection = url.openConnection();
                connection.connect();
                // The value is -1 when the server sends no length; progress is then not shown.
                int lengthOfFile = connection.getContentLength();

                input = new BufferedInputStream(url.openStream());
                File videoDir = new File(Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DCIM) + File.separator + getString(R.string.app_name)
                        + File.separator + "Videos" + File.separator);
                // mkdirs creates any missing folders in the DCIM/<app name>/Videos chain before
                // the file is opened for writing.
                videoDir.mkdirs();
                // Stores the target in the shared field that onPostExecute and shareVideoToApp
                // read.
                videoFile = new File(videoDir, name);

                output = new FileOutputStream(videoFile);

                byte data[] = new byte[1024];
                long total = 0;
                int count;

                // Copies the data in 1024-byte chunks. Example: 512000 of 1024000 bytes read gives
                // (512000*100)/1024000 = 50. total is a long, so total*100 does not overflow on
                // large files.
                while ((count = input.read(data)) != -1) {
                    total += count;
                    if (lengthOfFile > 0) {
                        publishProgress("" + (int) ((total * 100) / lengthOfFile));
                    }
                    output.write(data, 0, count);
                }
                output.flush();
                output.close();
                input.close();
            } catch (Exception e) {
                // The partial file is closed and removed, so a later tap downloads it again.
                try {
                    if (output != null) {
                        output.close();
                    }
                    if (input != null) {
                        input.close();
                    }
                } catch (Exception ignored) {
                }
                videoFile.delete();
                return e.toString();
            }
            return null;
        }

        @Override
        public void onProgressUpdate(String... progress) {
            super.onProgressUpdate(progress);
            // The progress dialog's text view, held by Constants, shows the value, for example "50
            // %".
            Constants.getInstance().text.setText(String.valueOf(Integer.parseInt(progress[0])) + " %");
        }

        @Override
        public void onPostExecute(String error) {
            super.onPostExecute(error);
            Constants.getInstance().hideProgress();
            // A failed download returns its error and is not saved or shared.
            if (error != null) {
                Toast.makeText(NewVideoStatusPlayerActivity.this, "Download failed", Toast.LENGTH_SHORT).show();
                return;
            }
            try {
                // Registers the new file with the media scanner so that other apps listing media
                // can find it. The completion callback does nothing.
                MediaScannerConnection.scanFile(activity,
                        new String[]{videoFile.getAbsolutePath()}, null,
                        new MediaScannerConnection.OnScanCompletedListener() {
                            @Override
                            public void onScanCompleted(String path, Uri uri) {
                            }
                        });

                // "0" and "1" are the type values that downloadVideo converted to strings.
                if (action.equals("0")) {
                    Toast.makeText(NewVideoStatusPlayerActivity.this, "Image save at:" + videoFile.getAbsolutePath(), Toast.LENGTH_SHORT).show();
                } else if (action.equals("1")) {
                    if (packagename.equals("")) {
                        // The same chooser share that downloadVideo uses for a file already on
                        // disk.
                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.setType("video/mp4");
                        Uri uri = FileProvider.getUriForFile(activity, getPackageName() + ".fileprovider", new File(videoFile.getAbsolutePath()));
                        share.putExtra(Intent.EXTRA_STREAM, uri);
                        share.putExtra(Intent.EXTRA_TEXT, "http://play.google.com/store/apps/details?id=" + getPackageName());
                        startActivity(Intent.createChooser(share, "Share Video"));
                    } else {
                        shareVideoToApp(packagename, appname);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Pauses the page on screen, child 0 as in playVideo. The try keeps a missing view
            // from failing the lifecycle call.
            ((VideoView) mRecyclerView.getChildAt(0).findViewById(R.id.video_view)).pause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            ((VideoView) mRecyclerView.getChildAt(0).findViewById(R.id.video_view)).resume();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
