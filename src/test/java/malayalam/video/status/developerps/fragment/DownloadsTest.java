package malayalam.video.status.developerps.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.VideoView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import malayalam.video.status.developerps.AppRun;
import malayalam.video.status.developerps.DrawerActivity;
import malayalam.video.status.developerps.R;
import malayalam.video.status.developerps.activity.PlayMyVideoActivity;
import malayalam.video.status.developerps.activity.ShowWallpaper;
import malayalam.video.status.developerps.adapter.MyVideoListAdapter;
import malayalam.video.status.developerps.util.Constants;

/**
 * Jobs 14 to 16: the downloaded videos, the wallpaper viewer and the downloaded wallpapers.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {

    private static File folder(String name) {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Video Status/" + name);
        folder.mkdirs();
        return folder;
    }

    private static File video(String name, long modified, String height, String width) throws Exception {
        File file = new File(folder("Videos"), name);
        Files.write(file.toPath(), new byte[]{0, 1, 2});
        file.setLastModified(modified);
        ShadowMediaMetadataRetriever.addMetadata(file.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, height);
        ShadowMediaMetadataRetriever.addMetadata(file.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, width);
        return file;
    }

    @Test
    public void downloadedVideosAreListedNewestFirstSizedByAspectAndPlay() throws Exception {
        DrawerActivity drawer = AppRun.launch();
        AppRun.tap(drawer.findViewById(R.id.llMyCreation));
        assertEquals(View.VISIBLE, drawer.findViewById(R.id.tvNoData).getVisibility());
        assertNull(((RecyclerView) drawer.findViewById(R.id.rvVideoList)).getAdapter());

        File portrait = video("portrait.mp4", 1_000_000L, "1920", "1080");
        File landscape = video("landscape.3gp", 2_000_000L, "720", "1280");
        Files.write(new File(folder("Videos"), "notes.txt").toPath(), new byte[]{0});
        AppRun.tap(drawer.findViewById(R.id.llHomeDraw));
        AppRun.tap(drawer.findViewById(R.id.llMyCreation));

        RecyclerView grid = drawer.findViewById(R.id.rvVideoList);
        assertEquals(2, ((StaggeredGridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(View.GONE, drawer.findViewById(R.id.tvNoData).getVisibility());
        MyVideoListAdapter adapter = (MyVideoListAdapter) grid.getAdapter();
        assertEquals(2, adapter.getItemCount());
        assertEquals(landscape.getAbsolutePath(), adapter.videoList.get(0).getFilePath());
        View wide = grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.videoThumb);
        View tall = grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.videoThumb);
        assertTrue(wide.getLayoutParams().height < wide.getLayoutParams().width);
        assertTrue(tall.getLayoutParams().height > tall.getLayoutParams().width);

        AppRun.tap(grid.findViewHolderForAdapterPosition(1).itemView);
        Intent play = AppRun.nextStarted(drawer);
        assertEquals(PlayMyVideoActivity.class.getName(), play.getComponent().getClassName());
        PlayMyVideoActivity player = AppRun.open(play);
        assertEquals(portrait.getAbsolutePath(), shadowOf((VideoView) player.findViewById(R.id.video_view)).getVideoPath());

        // Back on the list once the videos are gone, it shows none.
        portrait.delete();
        landscape.delete();
        AppRun.drawer.pause().resume();
        AppRun.idleUntil(() -> grid.getChildCount() == 0);
        assertEquals(View.VISIBLE, drawer.findViewById(R.id.tvNoData).getVisibility());
    }

    @Test
    public void theViewerSavesSharesSetsAndZoomsTheWallpaper() throws Exception {
        DrawerActivity drawer = AppRun.home();
        ShowWallpaper viewer = AppRun.open(AppRun.tapRow(drawer, R.id.rvWallpaper, 3));
        String id = Constants.wallpaperDataList.get(3).getId();
        File saved = new File(folder("Wallpapers"), id + ".jpg");

        AppRun.tap(viewer.findViewById(R.id.btnHart));
        AppRun.idleUntil(saved::exists);
        assertArrayEquals(Files.readAllBytes(new File("stubs/data/images/small/" + id + ".jpg").toPath()), Files.readAllBytes(saved.toPath()));

        AppRun.tap(viewer.findViewById(R.id.btnShare));
        Intent send = AppRun.nextStarted(viewer).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("malayalam.video.status.developerps.fileprovider", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());

        AppRun.tap(viewer.findViewById(R.id.btnSetWall));
        AppRun.idleUntil(() -> "Wallpaper set".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(8, shadowOf(WallpaperManager.getInstance(viewer)).getBitmap(WallpaperManager.FLAG_SYSTEM).getWidth());

        RecyclerView pages = viewer.findViewById(R.id.viewpager);
        AppRun.tap(pages.getChildAt(0).findViewById(R.id.img));
        PopupWindow popup = shadowOf(viewer.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ViewGroup picture = (ViewGroup) popup.getContentView().findViewById(R.id.image).getParent();
        AppRun.idleUntil(() -> picture.getBackground() instanceof BitmapDrawable);
    }

    @Test
    public void downloadedWallpapersOpenInTheViewerWhoseHeartDeletesTheFile() throws Exception {
        DrawerActivity drawer = AppRun.launch();
        File wallpapers = folder("Wallpapers");
        AppRun.tap(drawer.findViewById(R.id.llMyWallpaper));
        assertEquals("No Downloaded Wallpapers Found.", ShadowToast.getTextOfLatestToast());

        for (String id : new String[]{"4", "9"}) {
            Files.copy(new File("stubs/data/images/small/" + id + ".jpg").toPath(), new File(wallpapers, id + ".jpg").toPath());
        }
        AppRun.tap(drawer.findViewById(R.id.llHomeDraw));
        AppRun.tap(drawer.findViewById(R.id.llMyWallpaper));
        RecyclerView grid = drawer.findViewById(R.id.recyclerView);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(2, grid.getAdapter().getItemCount());

        // Down to the last one, whose deletion leaves an empty grid.
        for (int left : new int[]{1, 0}) {
            AppRun.idleUntil(() -> grid.getChildCount() > left);
            AppRun.tap(grid.getChildAt(left));
            Intent open = AppRun.nextStarted(drawer);
            assertTrue(open.getBooleanExtra("fromDownload", false));
            File shown = new File(Uri.parse(ShowWallpaper.AllWallpaper.get(open.getIntExtra("POS", -1)).getId()).getPath());
            ShowWallpaper viewer = AppRun.open(open);
            AppRun.tap(viewer.findViewById(R.id.btnHart));
            assertFalse(shown.exists());
            assertTrue(viewer.isFinishing());

            AppRun.drawer.pause().resume();
            assertEquals(left, grid.getAdapter().getItemCount());
            assertFalse(DownloadedWallpaperFragment.isDeleted);
        }
    }
}
