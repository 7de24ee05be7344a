/*
 * Shows wallpapers from Constants.wallpaperDataList in a three-column grid, adds a full-width
 * native ad row after every 18 wallpapers, and loads a banner ad into llBanner. onCreate sets up
 * the grid, the span lookup and DataAdapter around an empty list. It then fills that list once
 * through addAdsInArray, which copies each wallpaper's id and inserts ad placeholders. DataAdapter
 * gives each entry view type 0 (wallpaper cell) or 2 (ad row), and the span lookup and
 * onCreateViewHolder rely on those same two numbers. Tapping a wallpaper shows a full-screen ad
 * and, once that finishes, opens ShowWallpaper on this mixed list.
 */
package malayalam.video.status.developerps.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import malayalam.video.status.developerps.R;
import malayalam.video.status.developerps.ads.GlobalAdx;
import malayalam.video.status.developerps.model.WallpaperData;
import malayalam.video.status.developerps.util.Constants;
import malayalam.video.status.developerps.util.Utils;

public class WallpaperListActivity extends AppCompatActivity {

    /**
     * Set to this activity in onCreate; the inner DataAdapter uses it to get the window service
     * and to start ShowWallpaper.
     */
    Activity context;
    /**
     * Kept as a field so the span lookup can ask it for each position's view type.
     */
    DataAdapter adapter;
    /**
     * Index at which addAdsInArray next inserts an ad placeholder. It keeps its value between loop
     * passes and starts at 0, which the i != 0 check ignores.
     */
    int ads = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper_list);

        context = this;

        LinearLayout llBanner = findViewById(R.id.llBanner);
        GlobalAdx.loadBanner(context, llBanner);

        ImageView imgBack = findViewById(R.id.imgBack);
        TextView tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText(R.string.wallpaper);
        imgBack.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView rvWallpaper = findViewById(R.id.rvWallpaper);
        // The adapter holds this same list object, so the later addAll fills the grid without
        // building a new adapter.
        ArrayList<WallpaperData> adapterData = new ArrayList<>();

        // Three columns, so each wallpaper cell takes one of three spans.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rvWallpaper.setLayoutManager(gridLayoutManager);
        adapter = new DataAdapter(context, adapterData);
        rvWallpaper.setAdapter(adapter);

        // Ad rows span the full grid width
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The types come from DataAdapter.getItemViewType: 0 for a wallpaper and 2 for an
                // ad placeholder.
                switch (adapter.getItemViewType(position)) {
                    case 0:
                        return 1;
                    case 2:
                        return gridLayoutManager.getSpanCount();
                    default:
                        return -1;
                }
            }
        });

        // If the shared list is null, the grid stays empty.
        if (Constants.wallpaperDataList!=null) {
            adapterData.addAll(addAdsInArray(Constants.wallpaperDataList));
            adapter.notifyItemInserted(adapterData.size());
        }
    }
    // Inserts an ad placeholder after every 18 wallpapers
    private ArrayList<WallpaperData> addAdsInArray(ArrayList<WallpaperData> listData) {
        // Builds a new list and leaves the shared wallpaper list as it is. Each wallpaper is
        // copied with only its id set, so no other field of the source items is carried over.
        ArrayList<WallpaperData> finalList = new ArrayList<>();
        for (int i = 0; i < listData.size(); i++) {
            // Worked example: at i = 17, ads becomes 18, so at i = 18 the placeholder goes in
            // before wallpaper 18. Forty wallpapers give 0–17, ad, 18–35, ad, 36–39, which is 42
            // entries in all.
            if (i % 18 == 17) {
                ads = i + 1;
            }
            if (i == ads) {
                // Skips a placeholder at the very start, where ads still holds its initial 0.
                if (i != 0) {
                    WallpaperData adData = new WallpaperData();
                    adData.setId("");
                    adData.setIsAd(true);
                    finalList.add(adData);
                }
            }
            WallpaperData wallpaperData = new WallpaperData();
            wallpaperData.setId(listData.get(i).getId());
            wallpaperData.setIsAd(false);
            finalList.add(wallpaperData);
        }
        return finalList;
    }
    /**
     * Adapter over the mixed wallpaper and placeholder list. Positions count the placeholders, so
     * once an ad comes before a wallpaper, its position differs from its index in
     * Constants.wallpaperDataList.
     */
    public class DataAdapter extends RecyclerView.Adapter<DataAdapter.MyViewHolder> {

        private ArrayList<WallpaperData> adapterList;
        private Activity activity;

        public DataAdapter(Activity activity, ArrayList<WallpaperData> adapterList) {
            this.activity = activity;
            this.adapterList = adapterList;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Only 0 and 2 reach here, because getItemViewType returns nothing else.
            switch (viewType) {
                case 0:
                    View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_image_list, parent, false);
                    return new MyViewHolder(v1);
                case 2:
                    View v2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_layout, parent, false);
                    // AdViewHolder subclasses MyViewHolder so that both holder kinds fit the
                    // adapter's single holder type.
                    return new AdViewHolder(v2);
                default:
                    return null;
            }
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            int viewType = holder.getItemViewType();
            switch (viewType) {
                case 0:
                    final WallpaperData data = adapterList.get(position);
                    // The cell size is recomputed from the display on every bind. On a 1080 × 2340
                    // display the image is 1080 / 3 = 360 px wide and 2340 / 3 − 15 = 765 px tall.
                    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

                    Display display = wm.getDefaultDisplay();
                    int nWidth = display.getWidth();
                    int nHeight = display.getHeight();
                    holder.img.getLayoutParams().height = nHeight / 3 - 15;
                    holder.img.getLayoutParams().width = nWidth / 3;


                    String url = "https://wallpapers.example/images/small/" + data.getId() + ".jpg";
                    Utils.loadImage(activity, url, holder.img);
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // ShowWallpaper starts only from the ad's completion callback, so it
                            // opens after the full-screen ad work ends.
                            GlobalAdx.showFullScreenAds(WallpaperListActivity.this,
                                    new GlobalAdx.onAdWorkCompletedListener() {
                                        @Override
                                        public void onAdWorkCompleted() {
                                            // Hands over the whole mixed list, ad placeholders
                                            // included, through a static field. POS below is
                                            // therefore an index into that list, not into the
                                            // wallpaper-only list.
                                            ShowWallpaper.AllWallpaper = adapterList;
                                            Intent i = new Intent(context, ShowWallpaper.class);
                                            // position is the value bound to this holder when the
                                            // listener was set.
                                            i.putExtra("POS", position);
                                            i.putExtra("fromDownload", false);
                                            context.startActivity(i);
                                        }
                                    });

                        }
                    });
                    break;
                case 2:
                    // The cast holds because onCreateViewHolder builds every type-2 holder as an
                    // AdViewHolder.
                    AdViewHolder adViewHolder = (AdViewHolder) holder;
                    // A native ad is requested on each bind of an ad row, including when a
                    // recycled holder is bound again.
                    GlobalAdx.loadNative(context, adViewHolder.nativeAdContainer);
                    break;

            }

        }

        @Override
        public int getItemCount() {
            return adapterList.size();
        }

        @Override
        public int getItemViewType(int position) {
            // The isAd flag set in addAdsInArray decides the type. The values 0 and 2 must match
            // the switches in onCreateViewHolder and in the span lookup.
            if (adapterList.get(position).getIsAd()) {
                return 2;
            } else {
                return 0;
            }
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            private ImageView img;

            public MyViewHolder(View itemView) {
                super(itemView);
                img = itemView.findViewById(R.id.img);

            }
        }

        public class AdViewHolder extends MyViewHolder {
            /**
             * Container in ad_layout that the native ad is loaded into.
             */
            public FrameLayout nativeAdContainer;

            public AdViewHolder(View itemView) {
                super(itemView);
                nativeAdContainer = itemView.findViewById(R.id.native_container);
            }
        }
    }
}
