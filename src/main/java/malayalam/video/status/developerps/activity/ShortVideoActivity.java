/*
 * Shows the short-video list as thumbnails and opens ShortVideoPlayerActivity at the tapped item
 * after a full-screen ad step. onCreate reads Constants.shortVideoDataList and attaches
 * DataAdapter only when that list is not null. Each tap passes the item's index as the "position"
 * extra.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import malayalam.video.status.developerps.R;
import malayalam.video.status.developerps.ads.GlobalAdx;
import malayalam.video.status.developerps.model.ShortVideoData;
import malayalam.video.status.developerps.util.Constants;
import malayalam.video.status.developerps.util.Utils;

public class ShortVideoActivity extends AppCompatActivity {

    Activity context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_short_video);

        context = this;

        LinearLayout layBanner = findViewById(R.id.llBanner);
        GlobalAdx.loadBanner(context, layBanner);

        ImageView imgBack = findViewById(R.id.imgBack);
        TextView tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText(R.string.short_video);
        imgBack.setOnClickListener(v -> finish());

        RecyclerView rvShortVideo = findViewById(R.id.rvShortVideo);

        // When the list is null no adapter is set, and the RecyclerView shows nothing.
        if (Constants.shortVideoDataList != null) {
            DataAdapter dataAdapter = new DataAdapter(context, Constants.shortVideoDataList);
            rvShortVideo.setAdapter(dataAdapter);
        }

    }

    /**
     * Keeps the passed list by reference, so the item count and each bind follow its current
     * contents.
     */
    public class DataAdapter extends RecyclerView.Adapter<DataAdapter.MyViewHolder> {
        private Activity activity;
        private List<ShortVideoData> adapterList;

        public DataAdapter(Activity activity, List<ShortVideoData> adapterList) {
            this.activity = activity;
            this.adapterList = adapterList;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.raw_short_video_list, parent, false);

            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            final ShortVideoData data = adapterList.get(position);
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();

            int width = display.getWidth();  // deprecated
            int height = display.getHeight();

            // Each thumbnail is sized from the default display: half its width, and half its
            // height minus 15 pixels. On a 1080 x 2340 display that gives 540 x 1155.
            holder.img.getLayoutParams().height = height / 2 - 15;
            holder.img.getLayoutParams().width = width / 2;

            Utils.loadImage(activity, data.getThumb(), holder.img);

            // Navigation waits for the ad helper's completion callback. The player receives the
            // bound index within Constants.shortVideoDataList.
            holder.itemView.setOnClickListener(v -> GlobalAdx.showFullScreenAds(ShortVideoActivity.this,
                    new GlobalAdx.onAdWorkCompletedListener() {
                        @Override
                        public void onAdWorkCompleted() {
                            Intent intent = new Intent(context, ShortVideoPlayerActivity.class);
                            intent.putExtra("position", position);
                            startActivity(intent);
                        }
                    }));
        }

        @Override
        public int getItemCount() {
            return adapterList.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {

            private ImageView img;

            public MyViewHolder(View itemView) {
                super(itemView);
                img = itemView.findViewById(R.id.img);
            }
        }
    }
}
