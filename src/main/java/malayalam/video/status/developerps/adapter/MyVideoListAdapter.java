/*
 * Lists saved videos as thumbnails half the screen wide that keep each video's aspect ratio, and
 * reports taps to a VideoSelectListener passed to the constructor. onBindViewHolder sizes each
 * thumbnail from the display width and the item's stored width and height. It then loads the image
 * from the item's file path. On a click it passes the row's current adapter position and its item
 * to the listener.
 */
package malayalam.video.status.developerps.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;

import malayalam.video.status.developerps.R;
import malayalam.video.status.developerps.model.MyCreationVideoData;
import malayalam.video.status.developerps.util.Globals;
import malayalam.video.status.developerps.util.Utils;

public class MyVideoListAdapter extends RecyclerView.Adapter<MyVideoListAdapter.VideoViewHolder> {
    private Context context;
    /**
     * Public and held by reference, so callers can change it directly; RecyclerView then needs a
     * notify call before it shows the change.
     */
    public ArrayList<MyCreationVideoData> videoList;
    /**
     * May be null, in which case taps do nothing.
     */
    VideoSelectListener videoSelectListener;

    public MyVideoListAdapter(ArrayList<MyCreationVideoData> videoList, Context context, VideoSelectListener videoSelectListener) {
        this.context = context;
        this.videoList = videoList;
        this.videoSelectListener = videoSelectListener;
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_layout_video_list, parent, false);
        return new VideoViewHolder(v1);
    }

    @Override
    public void onBindViewHolder(final VideoViewHolder holder, int position) {
        final MyCreationVideoData videoData = videoList.get(position);

        // The name text is hidden for every row of this list.
        holder.tvVideoName.setVisibility(View.GONE);

        // Half-screen-wide thumbnail keeping the video's aspect ratio
        int thumbWidth = Resources.getSystem().getDisplayMetrics().widthPixels / 2 - Globals.dpToPx(8);
        // The width is thumbWidth, but the height scales thumbWidth − spacing by the video's
        // height / width. With thumbWidth = 500 and spacing = 13, a 1080 × 1920 video gets
        // 487 × 1920 / 1080 ≈ 865 px. The video width must be non-zero.
        int spacing = Globals.dpToPx(5);
        holder.videoThumb.setLayoutParams(new RelativeLayout.LayoutParams(thumbWidth, (thumbWidth - spacing) * videoData.getHeight() / videoData.getWidth()));

        Utils.loadImage(context, new File(videoData.getFilePath()), holder.videoThumb);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoSelectListener!=null){
                    // Reads the position when the tap happens instead of using the bound position,
                    // so a row that has moved since binding reports where it is now.
                    videoSelectListener.onVideoSelectListener(holder.getAdapterPosition(), videoList.get(holder.getAdapterPosition()));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return videoList.size();
    }


    public class VideoViewHolder extends RecyclerView.ViewHolder {

        private TextView tvVideoName;
        private ImageView videoThumb;

        public VideoViewHolder(View itemView) {
            super(itemView);
            videoThumb = itemView.findViewById(R.id.videoThumb);
            tvVideoName = itemView.findViewById(R.id.tvVideoName);
        }
    }

    /**
     * Callback handed to the constructor; it receives the tapped row's position and its data.
     */
    public interface VideoSelectListener {
        void onVideoSelectListener(int position, MyCreationVideoData videoData);
    }
}
