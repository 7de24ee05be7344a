package malayalam.video.status.developerps.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import malayalam.video.status.developerps.AppRun;
import malayalam.video.status.developerps.DrawerActivity;
import malayalam.video.status.developerps.R;
import malayalam.video.status.developerps.model.VideoStatusData;
import malayalam.video.status.developerps.util.Constants;
import malayalam.video.status.developerps.util.SaveData;
import malayalam.video.status.developerps.util.Utils;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @After
    public void useStubData() throws Exception {
        AppRun.useServer(null);
    }

    @Test
    public void homeShowsEachFeedShuffledAndCappedAtEleven() throws Exception {
        DrawerActivity drawer = AppRun.home();

        for (int list : new int[]{R.id.rvVideoStatus, R.id.rvNewVideoStatus, R.id.rvWallpaper, R.id.rvShortVideo}) {
            RecyclerView recyclerView = drawer.findViewById(list);
            assertEquals(11, recyclerView.getAdapter().getItemCount());
            assertEquals(LinearLayoutManager.HORIZONTAL, ((LinearLayoutManager) recyclerView.getLayoutManager()).getOrientation());
        }
        assertEquals(13, Constants.videoStatusDataList.size());
        assertEquals(20, Constants.wallpaperDataList.size());
        List<String> names = new ArrayList<>();
        for (VideoStatusData data : Constants.videoStatusDataList) {
            names.add(data.getName());
        }
        JSONArray served = new org.json.JSONObject(new String(Files.readAllBytes(new File("stubs/data/VideoStatus/get_data.php").toPath()))).getJSONArray("data");
        List<String> servedNames = new ArrayList<>();
        for (int i = 0; i < served.length(); i++) {
            servedNames.add(served.getJSONObject(i).getString("name"));
        }
        assertNotEquals(servedNames, names);
        assertTrue(names.containsAll(servedNames));
        assertFalse(Utils.dialog.isShowing());
    }

    @Test
    public void aFailingFeedHidesOnlyItsSection() throws Exception {
        StubServer server = AppRun.serve(AppRun.dataWithout("TikTok"), 8444);
        try {
            AppRun.useServer("https://localhost:8444");
            DrawerActivity drawer = AppRun.launch();
            AppRun.idleUntil(() -> AppRun.shown(drawer, R.id.llVideoStatus) && AppRun.shown(drawer, R.id.llNewVideoStatus)
                    && AppRun.shown(drawer, R.id.llWallpaper));

            assertFalse(AppRun.shown(drawer, R.id.llShortVideo));
            assertFalse(Utils.dialog.isShowing());
        } finally {
            server.stop();
        }
    }

    @Test
    public void theDisclaimerShowsOnTheFirstOpenOnly() throws Exception {
        AppRun.launch();
        AlertDialog disclaimer = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(disclaimer.isShowing());
        assertEquals("Disclaimer", org.robolectric.Shadows.shadowOf(disclaimer).getTitle());
        AppRun.tap(disclaimer.getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(disclaimer.isShowing());

        AppRun.launch();
        assertEquals(disclaimer, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void moreAppsListsTheSavedAppsAndOpensTheirLinks() throws Exception {
        DrawerActivity drawer = AppRun.launch();
        RecyclerView moreApps = drawer.findViewById(R.id.rvMoreApp);
        assertEquals(3, moreApps.getAdapter().getItemCount());

        AppRun.tap(moreApps.getChildAt(1));
        Intent link = AppRun.nextStarted(drawer);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(new JSONArray(new SaveData(drawer).getPRE_MoreApp()).getJSONObject(1).getString("link"), link.getDataString());
    }

    @Test
    public void aMalformedMoreAppKeepsTheAppsReadBeforeIt() {
        new SaveData(RuntimeEnvironment.getApplication()).setPRE_MoreApp(
                "[{\"name\":\"One\",\"image\":\"https://localhost/thumbs/app1.png\",\"link\":\"https://example.com/one\"},{\"name\":\"Two\"}]");

        DrawerActivity drawer = Robolectric.buildActivity(DrawerActivity.class).setup().get();

        assertEquals(View.VISIBLE, drawer.findViewById(R.id.llMoreApp).getVisibility());
        assertEquals(1, ((RecyclerView) drawer.findViewById(R.id.rvMoreApp)).getAdapter().getItemCount());
    }
}
