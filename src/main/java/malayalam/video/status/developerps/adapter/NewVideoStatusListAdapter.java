/*
 * Shows new video statuses as rows with a title and a thumbnail loaded from the item's thumb
 * value. Tapping a row runs the full-screen ad flow. When that flow reports completion, it starts
 * NewVideoStatusPlayerActivity with the row's position as the "position" extra. Only the index
 * travels in the intent, not the item, so the position has meaning only against the list the
 * player reads.
 */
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
import malayalam.video.status.developerps.activity.NewVideoStatusPlayerActivity;
import malayalam.video.status.developerps.ads.GlobalAdx;
import malayalam.video.status.developerps.model.NewVideoStatusData;
import malayalam.video.status.developerps.util.Utils;

public class NewVideoStatusListAdapter extends RecyclerView.Adapter<NewVideoStatusListAdapter.MyViewHolder> {

    public ClickAdapter clickAdapter;

    /**
     * Held by reference and read on every bind and count, so changes to the caller's list show
     * after a notify call.
     */
    private ArrayList<NewVideoStatusData> adapterList;
    private Activity activity;

    public NewVideoStatusListAdapter(Activity activity, ArrayList<NewVideoStatusData> adapterList) {
        this.activity = activity;
        this.adapterList = adapterList;
    }

    //Setting clicklistener from main class
    public void setClickAdapter(ClickAdapter clickAdapter) {
        this.clickAdapter = clickAdapter;
    }

    //Interface of clicklistener
    public interface ClickAdapter {
        void onClickNewVideoStatusItem(int position, NewVideoStatusData adapterData);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_vs_list, parent, false);
        return new MyViewHolder(v1);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final NewVideoStatusData data = adapterList.get(position);

        holder.tvTitle.setText(data.getName());

        Utils.loadImage(activity, data.getThumb(), holder.img);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The player starts only inside the ad completion callback, so it opens after the
                // ad work ends.
                GlobalAdx.showFullScreenAds(activity,
                        new GlobalAdx.onAdWorkCompletedListener() {
                            @Override
                            public void onAdWorkCompleted() {
                                Intent intent = new Intent(activity, NewVideoStatusPlayerActivity.class);
                                // position is fixed when the row is bound; it is the row's index
                                // in adapterList at that time.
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
