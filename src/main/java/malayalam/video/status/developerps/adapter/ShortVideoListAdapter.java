package malayalam.video.status.developerps.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import malayalam.video.status.developerps.R;
import malayalam.video.status.developerps.activity.ShortVideoPlayerActivity;
import malayalam.video.status.developerps.ads.GlobalAdx;
import malayalam.video.status.developerps.model.ShortVideoData;
import malayalam.video.status.developerps.util.Utils;

/**
 * Shows short videos as thumbnail-only cells built from raw_tik_list, with each image loaded from
 * the item's thumb value. A tap first runs the full-screen ad flow. When that flow completes, it
 * starts ShortVideoPlayerActivity with the tapped row's position as the "position" extra. Only the
 * index is passed, so the player's view of the list has to match this adapter's order.
 */
public class ShortVideoListAdapter extends RecyclerView.Adapter<ShortVideoListAdapter.MyViewHolder> {

    public ClickAdapter clickAdapter;

    /**
     * Held by reference; every bind and count reads the caller's list directly.
     */
    private ArrayList<ShortVideoData> adapterList;
    private Activity activity;

    public ShortVideoListAdapter(Activity activity, ArrayList<ShortVideoData> adapterList) {
        this.activity = activity;
        this.adapterList = adapterList;
    }

    //Setting clicklistener from main class
    public void setClickAdapter(ClickAdapter clickAdapter) {
        this.clickAdapter = clickAdapter;
    }

    //Interface of clicklistener
    public interface ClickAdapter {
        void onClickShortVideoItem(int position, ShortVideoData adapterData);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_tik_list, parent, false);
        return new MyViewHolder(v1);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final ShortVideoData data = adapterList.get(position);

        Utils.loadImage(activity, data.getThumb(), holder.img);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The player is started from the ad completion callback, not from the click
                // itself, so it opens only after the ad work finishes.
                GlobalAdx.showFullScreenAds(activity,
                        new GlobalAdx.onAdWorkCompletedListener() {
                            @Override
                            public void onAdWorkCompleted() {
                                Intent intent = new Intent(activity, ShortVideoPlayerActivity.class);
                                // This is the position captured when the row was bound, not one
                                // read at click time.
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

        private ImageView img;

        public MyViewHolder(View itemView) {
            super(itemView);

            img = itemView.findViewById(R.id.img);
        }
    }
}
