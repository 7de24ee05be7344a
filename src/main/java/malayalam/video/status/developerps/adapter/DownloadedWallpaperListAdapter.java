/*
 * Each cell loads its picture straight from the entry's id, and the tap handler hands
 * ShowWallpaper this same list, so viewer and grid page through the same entries.
 */
package malayalam.video.status.developerps.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import malayalam.video.status.developerps.R;
import malayalam.video.status.developerps.activity.ShowWallpaper;
import malayalam.video.status.developerps.model.WallpaperData;
import malayalam.video.status.developerps.util.Utils;

/**
 * Grid cells of the saved wallpapers, whose ids are file URIs; a tap opens the viewer on that
 * file in download mode.
 */
public class DownloadedWallpaperListAdapter extends RecyclerView.Adapter<DownloadedWallpaperListAdapter.MyViewHolder> {

    /**
     * Held by reference, not copied; it becomes ShowWallpaper.AllWallpaper on a tap, so removing
     * entries here also changes what the viewer pages through.
     */
    private ArrayList<WallpaperData> adapterList;
    private Context context;

    public DownloadedWallpaperListAdapter(ArrayList<WallpaperData> adapterList, Context context) {
        this.adapterList = adapterList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_wallpaper_list, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Utils.loadImage(context, adapterList.get(position).getId(), holder.img);
        holder.itemView.setOnClickListener(v -> {
            // The static list has to be set before the activity starts, as the viewer's pager and
            // buttons read it from their first use on.
            ShowWallpaper.AllWallpaper = adapterList;
            context.startActivity(new Intent(context, ShowWallpaper.class)
                    .putExtra("POS", holder.getAdapterPosition())
                    .putExtra("fromDownload", true));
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
