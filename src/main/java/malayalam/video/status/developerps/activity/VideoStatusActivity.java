/*
 * Lists video statuses from one of two lists held in Constants, chosen by the boolean "FLAG"
 * extra, with a banner ad at the top. The two inner adapters bind the same row layout in the same
 * way. They differ in item type, in the category label that only the new-data adapter shows, and
 * in the player activity a tap opens. A tap first runs the full-screen ad step and then passes
 * only the tapped row index to the player. Rows at positions 5, 10, 15 and so on also show a
 * native ad.
 */
package malayalam.video.status.developerps.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import malayalam.video.status.developerps.R;
import malayalam.video.status.developerps.ads.GlobalAdx;
import malayalam.video.status.developerps.model.NewVideoStatusData;
import malayalam.video.status.developerps.model.VideoStatusData;
import malayalam.video.status.developerps.util.Constants;
import malayalam.video.status.developerps.util.Utils;

public class VideoStatusActivity extends AppCompatActivity {

    Activity context;
    /**
     * Stays false when the "FLAG" extra is absent, because getBooleanExtra falls back to false.
     */
    Boolean isNewData = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_status);

        context = this;

        LinearLayout llBanner = findViewById(R.id.llBanner);
        GlobalAdx.loadBanner(context, llBanner);

        if (getIntent() != null) {
            isNewData = getIntent().getBooleanExtra("FLAG", false);
        }

        ImageView imgBack = findViewById(R.id.imgBack);
        TextView tvTitle = findViewById(R.id.tvTitle);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        RecyclerView rvVideoStatus = findViewById(R.id.rvVideoStatus);
        if (isNewData) {
            tvTitle.setText(R.string.new_video_status);
            // A null list leaves the RecyclerView without an adapter, so the screen shows only the
            // title and banner.
            if (Constants.newVideoStatusDataList != null)
                rvVideoStatus.setAdapter(new NewVideoStatusListAdapter(context, Constants.newVideoStatusDataList));
        } else {
            tvTitle.setText(R.string.video_status);
            if (Constants.videoStatusDataList != null)
                rvVideoStatus.setAdapter(new VideoStatusListAdapter(context, Constants.videoStatusDataList));
        }

    }

    public class VideoStatusListAdapter extends RecyclerView.Adapter<VideoStatusListAdapter.MyViewHolder> {
        private Activity activity;
        /**
         * Stores the caller's list reference itself, so the item count and the rows follow that
         * same list object.
         */
        private List<VideoStatusData> adapterList;

        public VideoStatusListAdapter(Activity activity, List<VideoStatusData> adapterList) {
            this.activity = activity;
            this.adapterList = adapterList;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_video_status_list, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            VideoStatusData videoStatusData = adapterList.get(position);
            holder.tvTitle.setText(videoStatusData.getName());

            Utils.loadImage(activity, videoStatusData.getThumb(), holder.img);

            // The click listener is replaced on every bind, so a recycled holder opens the player
            // for the position it was last bound to.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The player starts only inside the completion callback, so navigation waits
                    // until the ad step reports it is done.
                    GlobalAdx.showFullScreenAds(VideoStatusActivity.this, new GlobalAdx.onAdWorkCompletedListener() {
                        @Override
                        public void onAdWorkCompleted() {
                            Intent intent = new Intent(context, VideoStatusPlayerActivity.class);
                            // Only the index is sent; the player gets no item data in this intent.
                            intent.putExtra("position", position);
                            startActivity(intent);
                        }
                    });
                }
            });

            // Both branches are needed because holders are recycled: GONE hides the ad area on a
            // holder that earlier showed one. For example, a holder bound at 5 and reused at 7 is
            // hidden again.
            if (getItemViewType(position) == 0) {
                holder.llAds.setVisibility(View.VISIBLE);
                GlobalAdx.loadNative(context, holder.nativeAdContainer);
            } else {
                holder.llAds.setVisibility(View.GONE);
            }

        }

        @Override
        public int getItemCount() {
            return adapterList.size();
        }

        // Type 0 marks every fifth row (not the first) as carrying a native ad
        @Override
        public int getItemViewType(int position) {
            // Position 0 is excluded even though 0 % 5 == 0. With 12 items, the ads appear at
            // positions 5 and 10.
            if (position == 0) {
                return 1;
            } else {
                if (position % 5 == 0) {
                    return 0;
                } else {
                    return 1;
                }
            }
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            private TextView tvTitle;
            private ImageView img;
            private LinearLayout llAds;
            FrameLayout nativeAdContainer;

            public MyViewHolder(View itemView) {
                super(itemView);
                tvTitle = itemView.findViewById(R.id.tvTitle);
                img = itemView.findViewById(R.id.img);
                llAds = itemView.findViewById(R.id.llAds);
                nativeAdContainer = itemView.findViewById(R.id.native_container);
            }
        }

    }

    /**
     * Mirrors VideoStatusListAdapter for NewVideoStatusData, but also fills the category label and
     * opens NewVideoStatusPlayerActivity.
     */
    public class NewVideoStatusListAdapter extends RecyclerView.Adapter<NewVideoStatusListAdapter.MyViewHolder> {
        private Activity activity;
        private List<NewVideoStatusData> adapterList;

        public NewVideoStatusListAdapter(Activity activity, List<NewVideoStatusData> adapterList) {
            this.activity = activity;
            this.adapterList = adapterList;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_video_status_list, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            NewVideoStatusData videoStatusData = adapterList.get(position);
            holder.tvTitle.setText(videoStatusData.getName());
            holder.tvCategory.setText(videoStatusData.getCategory());

            Utils.loadImage(activity, videoStatusData.getThumb(), holder.img);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GlobalAdx.showFullScreenAds(VideoStatusActivity.this, new GlobalAdx.onAdWorkCompletedListener() {
                        @Override
                        public void onAdWorkCompleted() {
                            Intent intent = new Intent(context, NewVideoStatusPlayerActivity.class);
                            // As in the other adapter, only the row index reaches the player.
                            intent.putExtra("position", position);
                            startActivity(intent);
                        }
                    });
                }
            });

            // Reset on every bind for the same recycling reason as the other adapter.
            if (getItemViewType(position) == 0) {
                holder.llAds.setVisibility(View.VISIBLE);
                GlobalAdx.loadNative(context, holder.nativeAdContainer);
            } else {
                holder.llAds.setVisibility(View.GONE);
            }

        }

        @Override
        public int getItemCount() {
            return adapterList.size();
        }

        // Type 0 marks every fifth row (not the first) as carrying a native ad
        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return 1;
            } else {
                if (position % 5 == 0) {
                    return 0;
                } else {
                    return 1;
                }
            }
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            private TextView tvTitle, tvCategory;
            private ImageView img;
            private LinearLayout llAds, llNativeAds;
            FrameLayout nativeAdContainer;

            public MyViewHolder(View itemView) {
                super(itemView);
                tvTitle = itemView.findViewById(R.id.tvTitle);
                tvCategory = itemView.findViewById(R.id.tvCategory);
                img = itemView.findViewById(R.id.img);
                llAds = itemView.findViewById(R.id.llAds);
                nativeAdContainer = itemView.findViewById(R.id.native_container);

                // Only this adapter makes the category label visible. VideoStatusListAdapter
                // inflates the same row layout and never touches it.
                tvCategory.setVisibility(View.VISIBLE);
            }
        }

    }
}
