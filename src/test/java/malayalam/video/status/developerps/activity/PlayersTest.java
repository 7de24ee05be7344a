/*
 * Drives each player opened from the home lists through paging, play and pause, trend, likes,
 * downloads and sharing. The helpers read the player's own videoList and currentpos fields and
 * treat any player that is not a ShortVideoPlayerActivity as a NewVideoStatusPlayerActivity. The
 * tests share static state in Constants and the shadow toast, so they reset it or read it again
 * between steps.
 */
package malayalam.video.status.developerps.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import malayalam.video.status.developerps.AppRun;
import malayalam.video.status.developerps.DrawerActivity;
import malayalam.video.status.developerps.R;
import malayalam.video.status.developerps.model.NewVideoStatusData;
import malayalam.video.status.developerps.model.ShortVideoData;
import malayalam.video.status.developerps.util.Constants;

/**
 * Jobs 10 to 13 in each of the three players, opened from the home screen's lists.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayersTest {

    private static final int[] LISTS = {R.id.rvShortVideo, R.id.rvNewVideoStatus, R.id.rvVideoStatus};

    @Test
    public void thePagerPlaysEachPageItsOwnVideoAndTapsPauseAndResume() throws Exception {
        DrawerActivity drawer = AppRun.home();
        for (int list : LISTS) {
            Activity player = AppRun.open(AppRun.tapRow(drawer, list, 0));
            String tapped = AppRun.pageVideo(player);
            RecyclerView pages = player.findViewById(R.id.recycler);
            // Kept from the first page so that, after paging away, the test can check that its
            // video was stopped.
            VideoView first = pages.getChildAt(0).findViewById(R.id.video_view);
            for (int page = 1; page <= 4; page++) {
                turnTo(player, page);
                // Page n must play entry n of the player's own list, so paging never reuses the
                // first video.
                assertEquals(videos(player).get(page), AppRun.pageVideo(player));
            }
            assertEquals(ShadowVideoView.STOP, shadowOf(first).getCurrentVideoState());
            turnTo(player, 3);
            assertEquals(videos(player).get(3), AppRun.pageVideo(player));

            VideoView video = pages.getChildAt(0).findViewById(R.id.video_view);
            // The first tap on img_play pauses this VideoView and the second tap resumes it.
            AppRun.tap(pages.getChildAt(0).findViewById(R.id.img_play));
            assertFalse(video.isPlaying());
            AppRun.tap(pages.getChildAt(0).findViewById(R.id.img_play));
            assertTrue(video.isPlaying());

            List<String> before = videos(player);
            AppRun.tap(player.findViewById(R.id.trend));
            assertNotEquals(before, videos(player));
            // Trend reorders the player's own copy: the row still opens on its video.
            player.onBackPressed();
            // Back lets the drawer start the next player; row 0 must then play the video recorded
            // when the loop began.
            assertEquals(tapped, AppRun.pageVideo(AppRun.open(AppRun.tapRow(drawer, list, 0))));
        }
    }

    @Test
    public void likesToggleTheIconAndOutliveThePlayer() throws Exception {
        DrawerActivity drawer = AppRun.home();
        for (int list : LISTS) {
            Intent open = AppRun.tapRow(drawer, list, 1);
            Activity player = AppRun.open(open);
            // There are no likes yet, so the liked-only list reports that no video was found
            // instead of opening.
            AppRun.tap(player.findViewById(R.id.btn_likevideo));
            assertEquals("No Video Found", ShadowToast.getTextOfLatestToast());

            AppRun.tap(player.findViewById(R.id.img_like));
            assertEquals(R.drawable.ic_like, icon(player));
            // After both static like lists are cleared, a reopened player that still shows ic_like
            // proves the like is kept beyond the player and these lists.
            Constants.likeVideoDataList = new ArrayList<>();
            Constants.likeNewVideoStatusList = new ArrayList<>();

            Activity again = AppRun.open(open);
            assertEquals(R.drawable.ic_like, icon(again));
            AppRun.tap(again.findViewById(R.id.btn_likevideo));
            Intent likedOnly = AppRun.nextStarted(again);
            ActivityController<? extends Activity> liked = Robolectric.buildActivity(
                    Class.forName(likedOnly.getComponent().getClassName()).asSubclass(Activity.class), likedOnly).setup();
            // The liked-only screen's first page is the video liked on page 1, and that screen
            // hides its own like button.
            assertEquals(videos(player).get(1), AppRun.pageVideo(liked.get()));
            assertEquals(View.GONE, liked.get().findViewById(R.id.img_like).getVisibility());
            liked.destroy();

            AppRun.tap(again.findViewById(R.id.img_like));
            assertEquals(R.drawable.ic_unlike, icon(again));
            // Unliking must leave both static lists empty; both were replaced with new empty lists
            // earlier in this loop.
            assertEquals(0, Constants.likeVideoDataList.size() + Constants.likeNewVideoStatusList.size());
        }
    }

    @Test
    public void downloadSavesTheServedFileOnceAndShareSendsIt() throws Exception {
        DrawerActivity drawer = AppRun.home();
        for (int list : LISTS) {
            Activity player = AppRun.open(AppRun.tapRow(drawer, list, 2));
            String url = videos(player).get(2);
            // The file name is the URL's last path segment under DCIM/Video Status/Videos; for a
            // URL ending in /videos/a.mp4, that is Video Status/Videos/a.mp4.
            File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                    "Video Status/Videos/" + Uri.parse(url).getLastPathSegment());

            AppRun.tap(player.findViewById(R.id.img_Download));
            // String.valueOf turns a missing toast into "null", so the wait keeps going instead of
            // throwing.
            AppRun.idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Image save at:"));
            assertEquals("100 %", Constants.getInstance().text.getText().toString());
            // The stub server serves stubs/data plus the URL's path, so the saved bytes must equal
            // that file.
            assertArrayEquals(Files.readAllBytes(new File("stubs/data" + Uri.parse(url).getPath()).toPath()), Files.readAllBytes(saved.toPath()));
            // Reset so the next check sees only the toast from the second tap, which reports the
            // existing path at once, with no wait.
            ShadowToast.reset();
            AppRun.tap(player.findViewById(R.id.img_Download));
            assertEquals("Image save at:" + saved.getAbsolutePath(), ShadowToast.getTextOfLatestToast());

            AppRun.tap(player.findViewById(R.id.img_Share));
            // Share starts a chooser whose EXTRA_INTENT is an ACTION_SEND carrying the file as a
            // content URI under the app's FileProvider authority.
            Intent send = AppRun.nextStarted(player).getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
            assertEquals("malayalam.video.status.developerps.fileprovider", stream.getAuthority());

            // Each entry holds a package name, the name shown in the toast and the button's id
            // name, which is looked up at run time.
            String[][] apps = {{"com.whatsapp", "Whatsapp", "img_Whatsapp"}, {"com.facebook.katana", "Facebook", "img_Facebook"},
                    {"com.instagram.android", "Instagram", "img_Instagram"}};
            for (String[] app : apps) {
                View button = player.findViewById(player.getResources().getIdentifier(app[2], "id", player.getPackageName()));
                AppRun.tap(button);
                assertEquals("Please Install " + app[1], ShadowToast.getTextOfLatestToast());
                PackageInfo installed = new PackageInfo();
                installed.packageName = app[0];
                // The first tap, with the package absent, gives the install toast. Once the shadow
                // package manager has the package, the tap starts a chooser aimed at it. Removing
                // the package again sends the next loop's first tap back to the toast.
                shadowOf(player.getPackageManager()).installPackage(installed);
                AppRun.tap(button);
                Intent chooser = AppRun.nextStarted(player);
                assertEquals(app[0], ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getPackage());
                shadowOf(player.getPackageManager()).removePackage(app[0]);
            }

            // A video that the server lacks is reported, not saved.
            String json = "{\"video\":\"https://localhost/videos/missing.mp4\"}";
            // Gson fills only the video field. Slot 2 of the player's own list is replaced, so the
            // next download asks the server for a path it does not hold, and no file may appear.
            if (player instanceof ShortVideoPlayerActivity) {
                ((ShortVideoPlayerActivity) player).videoList.set(2, new Gson().fromJson(json, ShortVideoData.class));
            } else {
                ((NewVideoStatusPlayerActivity) player).videoList.set(2, new Gson().fromJson(json, NewVideoStatusData.class));
            }
            AppRun.tap(player.findViewById(R.id.img_Download));
            AppRun.idleUntil(() -> "Download failed".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(new File(saved.getParentFile(), "missing.mp4").exists());
        }
    }

    /**
     * Scrolls the pager to the page and waits until the player has selected it.
     */
    private static void turnTo(Activity player, int page) {
        ((RecyclerView) player.findViewById(R.id.recycler)).smoothScrollToPosition(page);
        // Waits on the player's own currentpos field rather than on the scroll, so the wait ends
        // only once the player reports the page.
        AppRun.idleUntil(() -> page == (player instanceof ShortVideoPlayerActivity
                ? ((ShortVideoPlayerActivity) player).currentpos : ((NewVideoStatusPlayerActivity) player).currentpos));
    }

    private static List<String> videos(Activity player) {
        List<String> videos = new ArrayList<>();
        if (player instanceof ShortVideoPlayerActivity) {
            ((ShortVideoPlayerActivity) player).videoList.forEach(video -> videos.add(video.getVideo()));
        } else {
            ((NewVideoStatusPlayerActivity) player).videoList.forEach(video -> videos.add(video.getVideo()));
        }
        return videos;
    }

    private static int icon(Activity player) {
        // Gives the resource id that the like icon's drawable was created from, for example
        // R.drawable.ic_like when the video is liked.
        return shadowOf(((ImageView) player.findViewById(R.id.img_like)).getDrawable()).getCreatedFromResId();
    }
}
