/*
 * Checks the drawer's navigation: each drawer entry swaps the fragment in flContent, back returns
 * to HomeFragment, and back on the home screen finishes the activity.
 */
package malayalam.video.status.developerps;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import malayalam.video.status.developerps.fragment.DownloadedVideoFragment;
import malayalam.video.status.developerps.fragment.DownloadedWallpaperFragment;
import malayalam.video.status.developerps.fragment.HomeFragment;

@RunWith(RobolectricTestRunner.class)
public class DrawerActivityTest {

    @Test
    public void theDrawerOpensEachSectionAndBackReturnsHomeThenLeaves() throws Exception {
        DrawerActivity drawer = AppRun.launch();
        assertTrue(content(drawer) instanceof HomeFragment);

        AppRun.tap(drawer.findViewById(R.id.llMyCreation));
        assertTrue(content(drawer) instanceof DownloadedVideoFragment);
        // The back stack pops through a posted transaction, so the test waits for HomeFragment
        // instead of asserting at once.
        drawer.onBackPressed();
        AppRun.idleUntil(() -> content(drawer) instanceof HomeFragment);

        AppRun.tap(drawer.findViewById(R.id.llMyWallpaper));
        assertTrue(content(drawer) instanceof DownloadedWallpaperFragment);
        drawer.onBackPressed();
        AppRun.idleUntil(() -> content(drawer) instanceof HomeFragment);
        // Back from a section only returns home; the activity must still be alive before the last
        // back.
        assertFalse(drawer.isFinishing());

        drawer.onBackPressed();
        assertTrue(drawer.isFinishing());
    }

    private static Fragment content(DrawerActivity drawer) {
        // Returns whatever fragment fills flContent now, or null if there is none.
        return drawer.getSupportFragmentManager().findFragmentById(R.id.flContent);
    }
}
