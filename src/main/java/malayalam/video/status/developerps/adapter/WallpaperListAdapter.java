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
import malayalam.video.status.developerps.activity.ShowWallpaper;
import malayalam.video.status.developerps.ads.GlobalAdx;
import malayalam.video.status.developerps.model.WallpaperData;
import malayalam.video.status.developerps.util.Constants;
import malayalam.video.status.developerps.util.Utils;

/**
 * Shows wallpapers as thumbnail cells built from raw_tik_list, with each image URL formed from the
 * item's id. A tap runs the full-screen ad flow. On completion it hands
 * Constants.wallpaperDataList to ShowWallpaper through a static field and starts it with the
 * tapped position as POS. No ad placeholders are inserted here, so positions map one to one onto
 * this adapter's list.
 */
public class WallpaperListAdapter extends RecyclerView.Adapter<WallpaperListAdapter.MyViewHolder> {

    private ArrayList<WallpaperData> adapterList;
    private Activity activity;

    public WallpaperListAdapter(Activity activity, ArrayList<WallpaperData> adapterList) {
        this.activity = activity;
        this.adapterList = adapterList;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_tik_list, parent, false);
        return new MyViewHolder(v1);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Each cell loads the small image for the wallpaper's id.
        String url="https://wallpapers.example/images/small/"+adapterList.get(position).getId()+".jpg";
        Utils.loadImage(activity, url, holder.img);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        GlobalAdx.showFullScreenAds(activity,
                                new GlobalAdx.onAdWorkCompletedListener() {
                                    @Override
                                    public void onAdWorkCompleted() {
                                        // Passes the shared global list, not adapterList. POS
                                        // points to the right wallpaper only when adapterList
                                        // holds the same items in the same order as
                                        // Constants.wallpaperDataList.
                                        ShowWallpaper.AllWallpaper=Constants.wallpaperDataList;
                                        Intent i = new Intent(activity, ShowWallpaper.class);
                                        // The position is captured at bind time, and ShowWallpaper
                                        // also receives fromDownload as false.
                                        i.putExtra("POS", position);
                                        i.putExtra("fromDownload", false);
                                        activity.startActivity(i);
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
