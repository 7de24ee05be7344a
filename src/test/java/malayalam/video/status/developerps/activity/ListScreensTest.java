/*
 * Checks the four home lists and their see-all screens: each row opens the right player or viewer
 * on the tapped item, and the see-all screens place ad slots among the items. seeAll taps a header
 * link and returns the started intent. bound binds one row directly, so any position can be
 * checked without layout. The last test covers the full-screen ad helper with no ad loaded.
 */
package malayalam.video.status.developerps.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import malayalam.video.status.developerps.AppRun;
import malayalam.video.status.developerps.DrawerActivity;
import malayalam.video.status.developerps.R;
import malayalam.video.status.developerps.ads.GlobalAdx;
import malayalam.video.status.developerps.util.Constants;

@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {

    @Test
    public void videoStatusListHasNativeSlotsAndOpensThePlayerOnTheTappedItem() throws Exception {
        DrawerActivity drawer = AppRun.home();
        // Row 2 on the home screen must open the player on item 2 of the same static list.
        Intent fromHome = AppRun.tapRow(drawer, R.id.rvVideoStatus, 2);
        assertEquals(VideoStatusPlayerActivity.class.getName(), fromHome.getComponent().getClassName());
        assertEquals(Constants.videoStatusDataList.get(2).getVideo(), AppRun.pageVideo(AppRun.open(fromHome)));

        Intent seeAll = seeAll(drawer, R.id.tvSeeAllVideoStatus);
        // The default here is true, so this passes only if the extra is set to false for this
        // list.
        assertFalse(seeAll.getBooleanExtra("FLAG", true));
        VideoStatusActivity list = AppRun.open(seeAll);
        RecyclerView rows = list.findViewById(R.id.rvVideoStatus);
        // Of the 13 rows, positions 5 and 10 have view type 0, the ad slots, which leaves 11 item
        // rows of type 1.
        assertEquals(13, rows.getAdapter().getItemCount());
        for (int i = 0; i < 13; i++) {
            assertEquals(i == 5 || i == 10 ? 0 : 1, rows.getAdapter().getItemViewType(i));
        }
        View adRow = bound(rows, 5);
        assertEquals(View.VISIBLE, adRow.findViewById(R.id.llAds).getVisibility());
        // The ad row is shown even though no native ad has been put into its container.
        assertEquals(0, ((FrameLayout) adRow.findViewById(R.id.native_container)).getChildCount());
        assertTrue(((LinearLayout) list.findViewById(R.id.llBanner)).getChildAt(0) instanceof AdView);

        // Row 3 comes before the first ad slot at 5, so it maps to item 3 unchanged.
        Intent play = AppRun.tapRow(list, R.id.rvVideoStatus, 3);
        assertEquals(VideoStatusPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(Constants.videoStatusDataList.get(3).getVideo(), AppRun.pageVideo(AppRun.open(play)));
    }

    @Test
    public void newVideoStatusListShowsCategoriesAndOpensItsPlayerOnTheTappedItem() throws Exception {
        DrawerActivity drawer = AppRun.home();
        Intent fromHome = AppRun.tapRow(drawer, R.id.rvNewVideoStatus, 1);
        assertEquals(Constants.newVideoStatusDataList.get(1).getVideo(), AppRun.pageVideo(AppRun.open(fromHome)));

        Intent seeAll = seeAll(drawer, R.id.tvSeeAllNewVideoStatus);
        // The same see-all screen serves the new statuses when FLAG is true; the category label
        // and NewVideoStatusPlayerActivity follow from that flag.
        assertTrue(seeAll.getBooleanExtra("FLAG", false));
        VideoStatusActivity list = AppRun.open(seeAll);
        TextView category = bound(list.findViewById(R.id.rvVideoStatus), 0).findViewById(R.id.tvCategory);
        assertEquals(View.VISIBLE, category.getVisibility());
        assertEquals(Constants.newVideoStatusDataList.get(0).getCategory(), category.getText().toString());

        Intent play = AppRun.tapRow(list, R.id.rvVideoStatus, 2);
        assertEquals(NewVideoStatusPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(Constants.newVideoStatusDataList.get(2).getVideo(), AppRun.pageVideo(AppRun.open(play)));
    }

    @Test
    public void wallpaperGridHasThreeColumnsWithAnAdRowAfterEighteenAndOpensTheViewerThere() throws Exception {
        DrawerActivity drawer = AppRun.home();
        Intent fromHome = AppRun.tapRow(drawer, R.id.rvWallpaper, 2);
        assertEquals(2, fromHome.getIntExtra("POS", -1));
        // assertSame: the viewer gets the home list object itself, not a copy of it.
        assertSame(Constants.wallpaperDataList, ShowWallpaper.AllWallpaper);

        WallpaperListActivity grid = AppRun.open(seeAll(drawer, R.id.tvSeeAllWallpaper));
        RecyclerView cells = grid.findViewById(R.id.rvWallpaper);
        GridLayoutManager layout = (GridLayoutManager) cells.getLayoutManager();
        assertEquals(3, layout.getSpanCount());
        // With 3 spans, 18 wallpapers fill six rows of three. Position 18 spans all 3 as the ad
        // row, and positions 19 onward go back to single cells.
        assertEquals(21, cells.getAdapter().getItemCount());
        assertEquals(3, layout.getSpanSizeLookup().getSpanSize(18));
        assertEquals(1, layout.getSpanSizeLookup().getSpanSize(19));

        Intent open = AppRun.tapRow(grid, R.id.rvWallpaper, 19);
        assertEquals(ShowWallpaper.class.getName(), open.getComponent().getClassName());
        // The viewer's list counts the ad row too, so cell 19 holds wallpaper 18, and the viewer
        // opens at 19, not at 18.
        assertEquals(Constants.wallpaperDataList.get(18).getId(), ShowWallpaper.AllWallpaper.get(19).getId());
        ShowWallpaper viewer = AppRun.open(open);
        // A condition that is already true still runs one 20 ms looper step, which gives the pager
        // time to move to its start position.
        AppRun.idleUntil(() -> true);
        assertEquals(19, ((com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager) viewer.findViewById(R.id.viewpager)).getCurrentPosition());
    }

    @Test
    public void shortVideoGridOpensThePlayerOnTheTappedItem() throws Exception {
        DrawerActivity drawer = AppRun.home();
        Intent fromHome = AppRun.tapRow(drawer, R.id.rvShortVideo, 4);
        assertEquals(Constants.shortVideoDataList.get(4).getVideo(), AppRun.pageVideo(AppRun.open(fromHome)));

        ShortVideoActivity grid = AppRun.open(seeAll(drawer, R.id.tvSeeAllShortVideo));
        RecyclerView cells = grid.findViewById(R.id.rvShortVideo);
        assertEquals(2, ((GridLayoutManager) cells.getLayoutManager()).getSpanCount());
        assertEquals(13, cells.getAdapter().getItemCount());

        Intent play = AppRun.tapRow(grid, R.id.rvShortVideo, 3);
        assertEquals(ShortVideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(Constants.shortVideoDataList.get(3).getVideo(), AppRun.pageVideo(AppRun.open(play)));
    }

    @Test
    public void withNoFullScreenAdTheNavigationGoesOnAtOnce() {
        boolean[] done = {false};
        // With a null ad, the callback runs before showFullScreenAds returns, and no ad is marked
        // as showing.
        GlobalAdx.showFullScreenAds(null, () -> done[0] = true);
        assertFalse(GlobalAdx.isShow());
        assertTrue(done[0]);
    }

    private static Intent seeAll(DrawerActivity drawer, int link) {
        AppRun.tap(drawer.findViewById(link));
        return AppRun.nextStarted(drawer);
    }

    private static View bound(RecyclerView rows, int position) {
        // Creates a holder of the row's own view type and binds it by hand, so rows off screen,
        // such as ad slot 5, can be checked without scrolling.
        RecyclerView.ViewHolder holder = rows.getAdapter().createViewHolder(rows, rows.getAdapter().getItemViewType(position));
        rows.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }
}
