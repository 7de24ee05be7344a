/*
 * Fills each raw_moreapp_list cell from a MoreAppData: the name into the text, the logo through
 * Utils.loadImage, and a tap handler that starts an ACTION_VIEW intent on the parsed link.
 */
package malayalam.video.status.developerps.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import malayalam.video.status.developerps.R;
import malayalam.video.status.developerps.model.MoreAppData;
import malayalam.video.status.developerps.util.Utils;

/**
 * Logo and name of each of our other apps; a tap opens the app's link.
 */
public class MoreAppListAdapter extends RecyclerView.Adapter<MoreAppListAdapter.MyViewHolder> {

    private ArrayList<MoreAppData> adapterList;
    /**
     * Used both as the context for image loading and to start the view intent; being an Activity,
     * it can start the intent without a new-task flag.
     */
    private Activity activity;

    public MoreAppListAdapter(Activity activity, ArrayList<MoreAppData> adapterList) {
        this.activity = activity;
        this.adapterList = adapterList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_moreapp_list, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // data is captured per bind and setOnClickListener replaces the old handler, so a recycled
        // holder always opens the link of the entry it now shows.
        MoreAppData data = adapterList.get(position);
        holder.tvAppName.setText(data.name);
        Utils.loadImage(activity, data.logo, holder.imgData);
        // The system picks whatever app handles the link's scheme, such as a browser for a web
        // address.
        holder.itemView.setOnClickListener(v -> activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(data.link))));
    }

    @Override
    public int getItemCount() {
        return adapterList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvAppName;
        private ImageView imgData;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvAppName = itemView.findViewById(R.id.tvAppName);
            imgData = itemView.findViewById(R.id.imgData);
        }
    }
}
