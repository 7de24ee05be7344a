/*
 * Shows AllWallpaper, a static list the caller fills before starting this activity, as horizontal
 * pages through PageAdapter. The three buttons act on whichever page is current: onClick finds the
 * picture file, locally in download mode or through a Glide download otherwise, and hands it to
 * onPicture. fromDownload also changes url, so the same code loads pictures from saved files or
 * from the server.
 */
package malayalam.video.status.developerps.activity;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;

import butterknife.ButterKnife;
import malayalam.video.status.developerps.R;
import malayalam.video.status.developerps.ads.GlobalAdx;
import malayalam.video.status.developerps.fragment.DownloadedWallpaperFragment;
import malayalam.video.status.developerps.model.WallpaperData;
import malayalam.video.status.developerps.util.PhotoFullPopupWindow;
import malayalam.video.status.developerps.util.Utils;

/**
 * Pages through AllWallpaper from the extra "POS". Online wallpapers can be shared, set as the
 * wallpaper and saved to DCIM/<app_name>/Wallpapers; with "fromDownload" the ids are the saved
 * files' URIs and the heart deletes the file instead. Ad entries show a native ad.
 */
public class ShowWallpaper extends AppCompatActivity implements View.OnClickListener {

    /**
     * Static and shared with the lists that start this screen, which assign it before the intent;
     * the pager and every button read it by position, so it must not change while this screen is
     * open.
     */
    public static ArrayList<WallpaperData> AllWallpaper = new ArrayList<>();

    ImageView imgMainBG;
    LinearLayout linearBtm;
    TextView toolTitle;
    RecyclerViewPager mRecyclerView;
    FloatingActionButton btnShare, btnSetWall, btnHart;
    /**
     * Read once in onCreate; it decides both how url builds addresses and what the heart button
     * does.
     */
    boolean fromDownload;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_wallpaper);
        ButterKnife.bind(this);

        fromDownload = getIntent().getBooleanExtra("fromDownload", false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.setAdapter(new PageAdapter());
        mRecyclerView.scrollToPosition(getIntent().getIntExtra("POS", 0));

        btnShare.setOnClickListener(this);
        btnSetWall.setOnClickListener(this);
        btnHart.setOnClickListener(this);
    }

    private String url(WallpaperData data) {
        // In download mode the id is already a file URI and is used as it is; otherwise the id is
        // the picture's name on the server, made into a small-size JPEG address.
        return fromDownload ? data.getId() : "https://wallpapers.example/images/small/" + data.getId() + ".jpg";
    }

    @Override
    public void onClick(View view) {
        WallpaperData data = AllWallpaper.get(mRecyclerView.getCurrentPosition());
        // Ad pages have no picture, so every button does nothing on them.
        if (data.getIsAd()) {
            return;
        }
        int id = view.getId();
        // In online mode the heart does not match here and falls through to onPicture, whose last
        // branch saves the picture.
        if (id == R.id.btnHart && fromDownload) {
            new File(Uri.parse(data.getId()).getPath()).delete();
            // Tells the downloads list a file is gone, since this activity only finishes and
            // returns no result.
            DownloadedWallpaperFragment.isDeleted = true;
            Toast.makeText(this, "Wallpaper deleted", Toast.LENGTH_SHORT).show();
            finish();
        } else if (fromDownload) {
            onPicture(id, new File(Uri.parse(data.getId()).getPath()), data);
        } else {
            // Glide delivers the picture as a file in its cache, so share, set and save all work
            // from a local file; id and data are captured for the callback, which runs later.
            Glide.with(this).asFile().load(url(data)).into(new CustomTarget<File>() {
                @Override
                public void onResourceReady(File file, Transition<? super File> transition) {
                    onPicture(id, file, data);
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    Toast.makeText(ShowWallpaper.this, "Wallpaper could not be loaded", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Shares, sets or saves the picture file of the current wallpaper, by the button tapped.
     */
    private void onPicture(int button, File picture, WallpaperData data) {
        // An IOException from setting the wallpaper or copying the file ends in a toast, not a
        // crash.
        try {
            if (button == R.id.btnShare) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/*");
                // Sharing needs a content URI, and getUriForFile gives one only for a file under a
                // path that the provider with this authority is set up to serve.
                share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", picture));
                // Lets the app picked in the chooser read the URI without holding storage
                // permission itself.
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(share, "Share Wallpaper"));
            } else if (button == R.id.btnSetWall) {
                WallpaperManager.getInstance(this).setBitmap(BitmapFactory.decodeFile(picture.getPath()));
                Toast.makeText(this, "Wallpaper set", Toast.LENGTH_SHORT).show();
            } else {
                File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                        getString(R.string.app_name) + File.separator + "Wallpapers");
                // Creates the folder and any missing parents; when it exists already nothing
                // changes.
                folder.mkdirs();
                File saved = new File(folder, data.getId() + ".jpg");
                // Saving the same id twice overwrites the earlier file instead of failing.
                Files.copy(picture.toPath(), saved.toPath(), StandardCopyOption.REPLACE_EXISTING);
                Toast.makeText(this, "Wallpaper saved at " + saved.getAbsolutePath(), Toast.LENGTH_SHORT).show();
            }
        } catch (IOException e) {
            Toast.makeText(this, "Something went wrong: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * One page a wallpaper: the picture, which opens full screen when tapped, or a native ad.
     */
    public class PageAdapter extends RecyclerView.Adapter<PageAdapter.MyViewHolder> {

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.show_wallpaper_cell, parent, false));
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            WallpaperData data = AllWallpaper.get(position);
            // A recycled holder may still hold the ad of an earlier page, so the container is
            // emptied on every bind.
            holder.nativeAdContainer.removeAllViews();
            if (data.getIsAd()) {
                // Clears the picture and tap of a reused holder, so an ad page neither shows nor
                // opens a stale wallpaper.
                holder.img.setImageDrawable(null);
                holder.img.setOnClickListener(null);
                GlobalAdx.loadNative(ShowWallpaper.this, holder.nativeAdContainer);
            } else {
                Utils.loadImage(ShowWallpaper.this, url(data), holder.img);
                // The popup gets the same address the page loaded, so it shows that same picture
                // full screen.
                holder.img.setOnClickListener(v -> new PhotoFullPopupWindow(ShowWallpaper.this, R.layout.popup_photo_full, v, url(data), null));
            }
        }

        @Override
        public int getItemCount() {
            return AllWallpaper.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            private ImageView img;
            private FrameLayout nativeAdContainer;

            public MyViewHolder(View itemView) {
                super(itemView);
                img = itemView.findViewById(R.id.img);
                nativeAdContainer = itemView.findViewById(R.id.native_container);
            }
        }
    }
}
