package malayalam.video.status.developerps.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import malayalam.video.status.developerps.R;
import malayalam.video.status.developerps.activity.VideoStatusPlayerActivity;
import malayalam.video.status.developerps.ads.GlobalAdx;
import malayalam.video.status.developerps.model.VideoStatusData;
import malayalam.video.status.developerps.util.Utils;

/**
 * Shows video statuses as titled rows with thumbnails, using the same raw_vs_list layout as the
 * new-status list. A tap runs the full-screen ad flow. On completion it opens
 * VideoStatusPlayerActivity with only the tapped row's index, in the "position" extra. The adapter
 * keeps a reference to the caller's list and reads it on every bind.
 */
public class VideoStatusListAdapter extends RecyclerView.Adapter<VideoStatusListAdapter.MyViewHolder> {

    private ArrayList<VideoStatusData> adapterList;
    private Activity activity;

    public VideoStatusListAdapter(Activity activity, ArrayList<VideoStatusData> adapterList) {
        this.activity = activity;
        this.adapterList = adapterList;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_vs_list, parent, false);
        return new MyViewHolder(v1);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final VideoStatusData data = adapterList.get(position);

        holder.tvTitle.setText(data.getName());

        // The thumbnail is loaded from the item's thumb value through Utils.loadImage.
        Utils.loadImage(activity, data.getThumb(), holder.img);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The player starts in the ad completion callback, so it opens only after the ad
                // work ends.
                GlobalAdx.showFullScreenAds(activity,
                        new GlobalAdx.onAdWorkCompletedListener() {
                            @Override
                            public void onAdWorkCompleted() {
                                Intent intent = new Intent(activity, VideoStatusPlayerActivity.class);
                                // The index is the one captured when this row was bound.
                                intent.putExtra("position", position);
                                activity.startActivity(intent);
                            }
                        });

            }
        });
    }

    @Override
    public int getItemCount() {
        return adapterList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        private ImageView img;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);

            img = itemView.findViewById(R.id.img);
        }
    }
}
