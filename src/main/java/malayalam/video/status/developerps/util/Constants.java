/*
 * Static lists hold the fetched feeds and the liked videos, and a lazily made singleton holds the
 * progress dialog. Liked lists are loaded from SharedPreferences by getLikeVideo and
 * getLikeNewVideoStatus, changed by toggle behind the add methods, and written back whole after
 * every change. fastblur stands apart: it runs boxBlur horizontally and vertically over a pixel
 * array.
 */
package malayalam.video.status.developerps.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.view.Window;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import malayalam.video.status.developerps.R;
import malayalam.video.status.developerps.model.NewVideoStatusData;
import malayalam.video.status.developerps.model.ShortVideoData;
import malayalam.video.status.developerps.model.VideoStatusData;
import malayalam.video.status.developerps.model.WallpaperData;

/**
 * Feeds shared between the home screen and the screens it opens, the liked videos (kept in
 * SharedPreferences as JSON) and the download progress dialog.
 */
public class Constants {

    public static List<VideoStatusData> videoStatusDataList = new ArrayList<>();
    public static List<NewVideoStatusData> newVideoStatusDataList = new ArrayList<>();
    public static ArrayList<WallpaperData> wallpaperDataList = new ArrayList<>();
    public static List<ShortVideoData> shortVideoDataList = new ArrayList<>();
    public static ArrayList<ShortVideoData> likeVideoDataList = new ArrayList<>();
    public static ArrayList<NewVideoStatusData> likeNewVideoStatusList = new ArrayList<>();

    private static final String PREFS = "LikedVideos";
    private static final String KEY_LIKE_VIDEO = "likeVideo";
    private static final String KEY_LIKE_NEW_VIDEO_STATUS = "likeNewVideoStatus";
    private static Constants instance;

    /**
     * The percentage label of the dialog that showProgress opened last.
     */
    public TextView text;
    /**
     * Only the dialog from the latest showProgress is kept, so hideProgress can close just that
     * one.
     */
    private Dialog progress;

    public static Constants getInstance() {
        if (instance == null) {
            instance = new Constants();
        }
        return instance;
    }

    public static void getLikeVideo(Context context) {
        // Replaces the list object, so this must run before isLike or addLikeVideo; otherwise the
        // first toggle saves the empty start list over the stored likes.
        likeVideoDataList = load(context, KEY_LIKE_VIDEO, new TypeToken<ArrayList<ShortVideoData>>() {
        }.getType());
    }

    public static void getLikeNewVideoStatus(Context context) {
        likeNewVideoStatusList = load(context, KEY_LIKE_NEW_VIDEO_STATUS, new TypeToken<ArrayList<NewVideoStatusData>>() {
        }.getType());
    }

    /**
     * Likes the video, or unlikes it when it is liked already; returns true when it is now liked.
     */
    public boolean addLikeVideo(ShortVideoData item, Context context) {
        // Example: with liked videos a and b, passing b removes it and returns false; passing c
        // adds it and returns true.
        return toggle(likeVideoDataList, item, item.getVideo(), context, KEY_LIKE_VIDEO);
    }

    public boolean isLike(ShortVideoData item, Context context) {
        // The context is not used; matching is by video string only.
        return indexOf(likeVideoDataList, item.getVideo()) >= 0;
    }

    public boolean addLikeNewVideoStatus(NewVideoStatusData item, Context context) {
        return toggle(likeNewVideoStatusList, item, item.getVideo(), context, KEY_LIKE_NEW_VIDEO_STATUS);
    }

    public boolean isLikeNewVideoStatus(NewVideoStatusData item, Context context) {
        return indexOf(likeNewVideoStatusList, item.getVideo()) >= 0;
    }

    public void showProgress(Activity activity) {
        progress = new Dialog(activity);
        progress.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progress.setContentView(R.layout.progressdialog);
        progress.setCancelable(false);
        text = progress.findViewById(R.id.tvDownload);
        progress.show();
    }

    public void hideProgress() {
        // Does nothing when no dialog was shown yet or it is already closed.
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
    }

    /**
     * Blurs a copy of the bitmap with two passes of a box blur of radius 3, each horizontal then
     * vertical.
     */
    public static Bitmap fastblur(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        int[] work = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int pass = 0; pass < 2; pass++) {
            // Horizontal pass: one line per row, rows width apart, neighbours 1 apart; the result
            // goes into work.
            boxBlur(pixels, work, height, width, width, 1, 3);
            // Vertical pass: one line per column, columns 1 apart, neighbours width apart; the
            // result goes back into pixels, ready for the next pass or for output.
            boxBlur(work, pixels, width, height, 1, width, 3);
        }
        // A mutable ARGB_8888 copy is needed because setPixels writes only into a mutable bitmap.
        Bitmap blurred = source.copy(Bitmap.Config.ARGB_8888, true);
        blurred.setPixels(pixels, 0, width, 0, 0, width, height);
        return blurred;
    }

    /**
     * Averages each pixel with its neighbours up to radius away along one direction: lines are
     * lineStep apart in the array, pixels of a line step apart.
     */
    private static void boxBlur(int[] in, int[] out, int lines, int length, int lineStep, int step, int radius) {
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                // The window is clipped at the ends: with radius 3, pixel 1 averages pixels 0 to
                // 4, five values, while a middle pixel averages seven.
                int from = Math.max(0, i - radius);
                int to = Math.min(length - 1, i + radius);
                int[] sum = new int[4];
                for (int k = from; k <= to; k++) {
                    int pixel = in[line * lineStep + k * step];
                    for (int channel = 0; channel < 4; channel++) {
                        // Each of the four bytes of the packed colour is summed on its own, byte 0
                        // being the lowest; seven values of at most 255 cannot overflow an int.
                        sum[channel] += (pixel >>> (channel * 8)) & 0xff;
                    }
                }
                int average = 0;
                for (int channel = 0; channel < 4; channel++) {
                    // Integer division truncates: channel values 10, 20, 30, 40 and 50 sum to 150
                    // and give 30.
                    average |= (sum[channel] / (to - from + 1)) << (channel * 8);
                }
                out[line * lineStep + i * step] = average;
            }
        }
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static <T> ArrayList<T> load(Context context, String key, Type type) {
        // With nothing saved the default "[]" gives an empty list; a null result from Gson also
        // falls back to an empty list.
        ArrayList<T> list = new Gson().fromJson(prefs(context).getString(key, "[]"), type);
        return list != null ? list : new ArrayList<>();
    }

    private static <T> boolean toggle(ArrayList<T> list, T item, String video, Context context, String key) {
        int index = indexOf(list, video);
        if (index >= 0) {
            list.remove(index);
        } else {
            list.add(item);
        }
        // The whole list is rewritten as JSON on every toggle; apply writes it in the background.
        prefs(context).edit().putString(key, new Gson().toJson(list)).apply();
        // index is the position before the change, so a negative value means the item was added.
        return index < 0;
    }

    private static int indexOf(List<?> list, String video) {
        for (int i = 0; i < list.size(); i++) {
            Object item = list.get(i);
            // Items that are not ShortVideoData are cast to NewVideoStatusData, so a list must
            // hold only these two types.
            String liked = item instanceof ShortVideoData ? ((ShortVideoData) item).getVideo()
                    : ((NewVideoStatusData) item).getVideo();
            // Objects.equals lets null video strings match each other instead of throwing.
            if (Objects.equals(liked, video)) {
                return i;
            }
        }
        return -1;
    }
}
