/*
 * Plays a vertically paged list of short videos, one per page, and lets the user like, save or
 * share the video on screen. onCreate picks the list: the liked list when the "islikevideo" extra
 * is present, otherwise a copy of Constants.shortVideoDataList. initView then wires the adapter
 * and buttons, and initListener hooks page changes. Each page selection calls playVideo and
 * records currentpos, which the like, download and share handlers read. downloadVideo reuses a
 * file already in DCIM/<app name>/Videos, or hands the URL to DownloadFile, whose onPostExecute
 * finishes the same save or share step.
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import malayalam.video.status.developerps.model.ShortVideoData;
import malayalam.video.status.developerps.util.Constants;
import malayalam.video.status.developerps.viewpager.OnViewPagerListener;
import malayalam.video.status.developerps.viewpager.ViewPagerLayoutManager;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class ShortVideoPlayerActivity extends AppCompatActivity {

    private static final String TAG = "ViewPagerActivity";
    private RecyclerView mRecyclerView;
    private ViewPagerLayoutManager mLayoutManager;
    public MyAdapter mAdapter;
    /**
     * Backs the adapter and is indexed by currentpos; onCreate replaces this initial empty list.
     */
    public ArrayList<ShortVideoData> videoList = new ArrayList<>();
    MaterialProgressBar progressBar;
    ImageView img_Share, img_Download, img_Whatsapp, img_Facebook, img_Instagram, imground, imgback;
    /**
     * Shared between downloadVideo, DownloadFile and shareVideoToApp: each existing-file check or
     * download overwrites it, and the share code reads whatever it points at last.
     */
    File videoFile;
    VideoView videoView;
    ImageView img_like;
    LinearLayout trend, popular;
    Activity activity;
    /**
     * Position of the page last selected; it starts at 0 and is set in onPageSelected, and the
     * like, download and share handlers use it as the index into videoList.
     */
    int currentpos = 0;

    boolean isappnext = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature has to be requested before setContentView, so these window calls come
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_shot_video_player);
        activity = ShortVideoPlayerActivity.this;
        LinearLayout llBanner = findViewById(R.id.llBanner);
        GlobalAdx.loadBanner(activity, llBanner);
        img_like = findViewById(R.id.img_like);
        trend = findViewById(R.id.trend);
        popular = findViewById(R.id.popular);
        LinearLayout btn_likevideo = findViewById(R.id.btn_likevideo);
        LinearLayout btn_home = findViewById(R.id.btn_home);
        LinearLayout Llbottom = findViewById(R.id.Llbottom);
        LinearLayout theme = findViewById(R.id.theme);
        TextView tvtheme = findViewById(R.id.tvtheme);

        // Runs before the branch below, which reads Constants.likeVideoDataList.
        Constants.getLikeVideo(this);

        // In liked mode videoList is the same object as Constants.likeVideoDataList, not a copy,
        // so shuffling it reorders that shared list; the like button and bottom bar are hidden in
        // this mode.
        if (getIntent().hasExtra("islikevideo")) {
            videoList = Constants.likeVideoDataList;
            img_like.setVisibility(View.GONE);
            btn_likevideo.setVisibility(View.GONE);
            Llbottom.setVisibility(View.GONE);
        } else {
            // The normal mode works on a copy, so shuffling leaves Constants.shortVideoDataList
            // untouched; an empty copy closes the screen through getMoreVideo.
            videoList = new ArrayList<>(Constants.shortVideoDataList);
            if (videoList.size()==0)
            {
                getMoreVideo();
            }
        }

        btn_likevideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens another instance of this activity in liked mode only when there is
                // something to show; only the extra's presence matters, not its value.
                if (Constants.likeVideoDataList.size() > 0) {
                    startActivity(new Intent(ShortVideoPlayerActivity.this, ShortVideoPlayerActivity.class).putExtra("islikevideo", ""));
                } else {
                    Toast.makeText(activity, "No Video Found", Toast.LENGTH_SHORT).show();
                }
            }
        });
        btn_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        initView();
        initListener();

        // Jumps to the position passed by the caller, default 0; onInitComplete reads the same
        // extra to mark that page as selected.
        try {
            mRecyclerView.scrollToPosition(getIntent().getIntExtra("position", 0));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Closes the screen; onCreate calls it when the normal list is empty.
     */
    public void getMoreVideo() {
        finish();
    }


    /**
     * Attaches the paging layout manager and the adapter to the RecyclerView, looks up the share
     * bar views, and sets the click handlers that do not depend on a page. The back image is shown
     * only in liked mode.
     */
    private void initView() {
        mRecyclerView = findViewById(R.id.recycler);
        mLayoutManager = new ViewPagerLayoutManager(this, LinearLayoutManager.VERTICAL);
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

        // The pulse animation runs on imground for the life of the screen, and onBindViewHolder
        // loads into this same view on each bind.
        Animation startAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.pulse);
        imground.startAnimation(startAnimation);


        img_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // addLikeVideo's result picks the icon: true shows the liked icon and false the
                // unliked one, so the button follows whatever Constants reports.
                if (Constants.getInstance().addLikeVideo(videoList.get(currentpos), activity)) {
                    img_like.setImageResource(R.drawable.ic_like);
                } else {
                    img_like.setImageResource(R.drawable.ic_unlike);
                }
            }
        });

        imgback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Both tabs do the same thing: they shuffle the list and rebind every page.
        trend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                randomvideo();
            }
        });
        popular.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                randomvideo();
            }
        });
    }

    /**
     * Shuffles videoList in place and rebinds all items. currentpos is not changed, so after a
     * shuffle it indexes whatever video now sits at that position.
     */
    public void randomvideo() {
        Collections.shuffle(videoList);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Turns the layout manager's page events into play and release calls.
     */
    private void initListener() {


        mLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                // Reports the first page as selected once layout is done, using the same position
                // extra that onCreate scrolled to.
                onPageSelected(getIntent().getIntExtra("position", 0), false);
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                // The index is a RecyclerView child, not an adapter position. For example, swiping
                // forward from page 3 to page 4 gives isNext true, which calls releaseVideo(0);
                // swiping back calls releaseVideo(1).
                int index = isNext ? 0 : 1;
                releaseVideo(index);
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                // The spinner is shown before playback and hidden by the prepared or info callback
                // that playVideo installs.
                progressBar.setVisibility(View.VISIBLE);
                // playVideo works on child 0 whatever the selected position is.
                playVideo(0);

                currentpos = position;
                // Refreshes the like icon for each page from Constants.isLike.
                if (Constants.getInstance().isLike(videoList.get(position), activity)) {
                    img_like.setImageResource(R.drawable.ic_like);

                } else {
                    img_like.setImageResource(R.drawable.ic_unlike);

                }
            }
        });
    }

    /**
     * Starts the VideoView of the first attached child. It also rebinds the per-page handlers: the
     * pause toggle on that page's play image, and the download and share buttons. These are
     * reassigned on every page change and read currentpos when tapped.
     */
    public void playVideo(final int pos) {

        View itemView = mRecyclerView.getChildAt(0);
        final VideoView videoPlayer = itemView.findViewById(R.id.video_view);
        final ImageView img_play = itemView.findViewById(R.id.img_play);
        final ImageView img_thumb = itemView.findViewById(R.id.img_thumb);
        final RelativeLayout root_view = itemView.findViewById(R.id.root_view);

        // A one-element array lets the anonymous listener store the MediaPlayer it receives,
        // because a local captured by an inner class must be effectively final.
        final MediaPlayer[] mediaPlayers = new MediaPlayer[1];
        videoPlayer.start();
        videoPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            public void onPrepared(MediaPlayer mp) {
                try {
                    progressBar.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        videoPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {

            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                // On each info event the player is set to loop and the thumbnail fades out over
                // 200 ms to reveal the video; returning false marks the event as not handled here.
                mediaPlayers[0] = mp;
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

        img_play.setOnClickListener(new View.OnClickListener() {
            boolean isPlaying = true;

            @Override
            public void onClick(View v) {
                // The toggle follows the VideoView's actual state rather than the isPlaying flag:
                // pausing shows the play image and resuming hides it.
                if (videoPlayer.isPlaying()) {
                    img_play.animate()
                            .alpha(1f)
                            .start();
                    videoPlayer.pause();
                    isPlaying = false;
                } else {
                    img_play.animate()
                            .alpha(0f)
                            .start();
                    videoPlayer.start();
                    isPlaying = true;
                }
            }
        });

        img_Download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 0 only saves the file. The share buttons below pass 1 with either an empty
                // package, meaning the system chooser, or a target package plus the app name used
                // in the not-installed toast.
                downloadVideo(videoList.get(currentpos).getVideo(), 0, "", "");
            }
        });
        img_Share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadVideo(videoList.get(currentpos).getVideo(), 1, "", "");
            }
        });
        img_Whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadVideo(videoList.get(currentpos).getVideo(), 1, "com.whatsapp", "Whatsapp");
            }
        });
        img_Facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadVideo(videoList.get(currentpos).getVideo(), 1, "com.facebook.katana", "Facebook");
            }
        });
        img_Instagram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadVideo(videoList.get(currentpos).getVideo(), 1, "com.instagram.android", "Instagram");
            }
        });
    }

    /**
     * Stops the VideoView at the given child index and restores that page's idle look: thumbnail
     * fully visible and play image hidden. It expects that child to exist when the page event
     * fires.
     */
    public void releaseVideo(int index) {

        View itemView = mRecyclerView.getChildAt(index);
        VideoView videoView = itemView.findViewById(R.id.video_view);
        videoView.stopPlayback();

        ImageView img_thumb = itemView.findViewById(R.id.img_thumb);
        img_thumb.animate()
                .alpha(1f)
                .start();

        ImageView img_play = itemView.findViewById(R.id.img_play);
        img_play.animate()
                .alpha(0f)
                .start();
    }

    /**
     * The target file name is the URL's last path segment inside DCIM/<app name>/Videos; for
     * example, .../clips/abc.mp4 becomes abc.mp4. A file already there is reused without a network
     * call. Otherwise DownloadFile runs, and the type, package and app name go along as strings so
     * onPostExecute can finish the same action.
     */
    public void downloadVideo(String url, int type, String packagename, String appname) {

        videoFile = new File(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + File.separator + getString(R.string.app_name) + File.separator + "Videos" + File.separator), url.substring(url.lastIndexOf('/') + 1));
        Log.e("downloadVideo: ", videoFile.getAbsolutePath());
        if (videoFile.exists()) {
            if (type == 0) {
                //Just Download
                Toast.makeText(activity, "Image save at:" + videoFile.getAbsolutePath(), Toast.LENGTH_SHORT).show();

            } else if (type == 1) {
                // An empty package name means no target app, so the system chooser lists every app
                // that accepts the video.
                if (packagename.equals("")) {

                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("video/mp4");
                    // The file is exposed through the FileProvider authority, the package name
                    // plus ".fileprovider", and getUriForFile throws if no provider with that
                    // authority is declared.
                    Uri uri = FileProvider.getUriForFile(activity, getPackageName() + ".fileprovider", new File(videoFile.getAbsolutePath()));
                    share.putExtra(Intent.EXTRA_STREAM, uri);
                    share.putExtra(Intent.EXTRA_TEXT, "http://play.google.com/store/apps/details?id=" + getPackageName());
                    startActivity(Intent.createChooser(share, "Share Video"));

                } else {
                    shareVideoToApp(packagename, appname);
                }
            }

        } else {
            // The progress view shown here is updated by onProgressUpdate and hidden in
            // onPostExecute, both through Constants.getInstance().
            Constants.getInstance().showProgress(this);
            new DownloadFile().execute(url, String.valueOf(type), packagename, appname);
        }
    }

    /**
     * Reads videoFile, so that field must already point at the downloaded file.
     */
    public void shareVideoToApp(String packagename, String appname) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        Uri uri = FileProvider.getUriForFile(activity, getPackageName() + ".fileprovider", new File(videoFile.getAbsolutePath()));
        shareIntent.putExtra(Intent.EXTRA_TEXT, "http://play.google.com/store/apps/details?id=" + getPackageName());
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.setType("video/mp4");
        // setPackage limits the chooser to that one app. When the package is not installed, only a
        // toast naming appname is shown and nothing is sent.
        if (isPackageInstalled(packagename, activity)) {
            shareIntent.setPackage(packagename);
            startActivity(Intent.createChooser(shareIntent, "Share Video"));
        } else {
            Toast.makeText(getApplicationContext(), "Please Install " + appname, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException for an unknown package, which becomes false;
     * other exceptions are not caught here.
     */
    private boolean isPackageInstalled(String packagename, Context context) {
        try {
            context.getPackageManager().getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    // Downloads a video into the app's DCIM folder, then saves or shares it
    private class DownloadFile extends AsyncTask<String, String, String> {

        /**
         * Copied from the execute arguments in doInBackground and read later by onPostExecute on
         * the main thread.
         */
        String name, action, packagename, appname;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public String doInBackground(String... strings) {
            InputStream input = null;
            OutputStream output = null;
            try {
                // http URLs are rewritten to https before connecting, while the file name still
                // comes from the original string.
                URL url = new URL(strings[0].replaceFirst("^http://", "https://"));
                name = strings[0].substring(strings[0].lastIndexOf('/') + 1);
                action = strings[1];
                packagename = strings[2];
                appname = strings[3];
                URLConnection connection = url.openConnection();
                connection.connect();
                // This is -1 when the server sends no length; progress is then not shown.
                int lengthOfFile = connection.getContentLength();

                // The first connection only supplies the content length; the bytes are read
                // through a separate url.openStream() call.
                input = new BufferedInputStream(url.openStream());
                File storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + File.separator + getString(R.string.app_name) + File.separator + "Videos" + File.separator);
                // The mkdirs result is ignored; if the folder is missing, the FileOutputStream
                // below throws and the catch handles it.
                storageDir.mkdirs();

                // Sets the shared videoFile field from the background thread; onPostExecute and
                // shareVideoToApp read it later.
                videoFile = new File(storageDir, name);
                output = new FileOutputStream(videoFile);

                byte data[] = new byte[1024];

                long total = 0;
                int count;

                while ((count = input.read(data)) != -1) {
                    total += count;
                    if (lengthOfFile > 0) {
                        // Percentage of bytes read so far: with a 2,000,000-byte file and 500,000
                        // bytes read, 500000*100/2000000 gives 25. total is a long, so total*100
                        // does not overflow for large files.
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

            // null tells onPostExecute the download succeeded.
            return null;
        }


        @Override
        public void onProgressUpdate(String... progress) {
            super.onProgressUpdate(progress);
            // Progress arrives as a string and is parsed back to an int before it is shown in the
            // Constants progress text view.
            Constants.getInstance().text.setText(String.valueOf(Integer.parseInt(progress[0])) + " %");
        }

        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);
            Constants.getInstance().hideProgress();
            // A failed download returns its error and is not saved or shared.
            if (s != null) {
                Toast.makeText(ShortVideoPlayerActivity.this, "Download failed", Toast.LENGTH_SHORT).show();
                return;
            }
            try {
                // Asks the media scanner to index the new file so gallery apps can list it; the
                // completion callback does nothing.
                MediaScannerConnection.scanFile(activity, new String[]{videoFile.getAbsolutePath()}, null,
                        new MediaScannerConnection.OnScanCompletedListener() {
                            @Override
                            public void onScanCompleted(String path, Uri uri) {
                            }
                        });

                // action holds the type passed to downloadVideo as a string, so "0" only saves and
                // "1" shares, matching the existing-file branch in downloadVideo.
                if (action.equals("0")) {
                    Toast.makeText(ShortVideoPlayerActivity.this, "Image save at:" + videoFile.getAbsolutePath(), Toast.LENGTH_SHORT).show();
                } else if (action.equals("1")) {
                    if (packagename.equals("")) {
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

    /**
     * Binds each page to videoList by position: thumbnail, video URI and the round image.
     */
    public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_pager, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

            Glide.with(activity).load(videoList.get(position).getThumb()).into(holder.img_thumb);
            ((VideoView) holder.itemView.findViewById(R.id.video_view)).setVideoURI(Uri.parse(videoList.get(position).getVideo()));
            // Loads into the single activity-level imground view, so each bind replaces its image.
            Glide.with(activity).load(videoList.get(position).getVideo()).into(imground);
        }

        @Override
        public int getItemCount() {
            // Counts videoList directly, so the notifyDataSetChanged call in randomvideo sees the
            // reordered list.
            return videoList.size();
        }

        /**
         * Looks up the page views once per created holder, although onBindViewHolder finds the
         * video view by id again.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            RelativeLayout rootView;
            ImageView img_play, img_thumb;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                img_thumb = itemView.findViewById(R.id.img_thumb);
                // the activity keeps the most recently created player view
                videoView = itemView.findViewById(R.id.video_view);
                img_play = itemView.findViewById(R.id.img_play);
                rootView = itemView.findViewById(R.id.root_view);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Pauses the page on screen, child 0 as in playVideo. Before the first page is laid out
            // there is none, and the catch covers that case.
            ((VideoView) mRecyclerView.getChildAt(0).findViewById(R.id.video_view)).pause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the same child-0 player that onPause paused; the catch covers a missing child,
        // as in onPause.
        try {
            ((VideoView) mRecyclerView.getChildAt(0).findViewById(R.id.video_view)).resume();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
