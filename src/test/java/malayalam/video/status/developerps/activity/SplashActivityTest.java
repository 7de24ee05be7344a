/*
 * Checks what SplashActivity does with the server settings. It saves them, still opens the drawer
 * when they cannot be read, and shows an update prompt when the more-app data names a new package.
 * useServer points the settings file at another server, and the After step puts it back.
 * launchUntilPrompt starts a splash and waits for a dialog newer than the last one.
 */
package malayalam.video.status.developerps.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import malayalam.video.status.developerps.AppRun;
import malayalam.video.status.developerps.DrawerActivity;
import malayalam.video.status.developerps.util.SaveData;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Reads back what the app saved through SaveData for the test application.
     */
    private final SaveData saveData = new SaveData(RuntimeEnvironment.getApplication());

    @After
    public void useStubData() throws Exception {
        // Restores the default settings file so that later tests in the same JVM read stubs/data
        // again.
        AppRun.useServer(null);
    }

    @Test
    public void startSavesTheServerSettingsAndOpensTheDrawer() throws Exception {
        AppRun.launch();

        assertEquals("https://localhost", saveData.getMainUrl());
        assertEquals("https://localhost", saveData.getWallUrl());
        // When the request succeeds, the banner id comes from the served data.
        assertEquals("stub-banner-0001", saveData.getBannerId());
        assertTrue(saveData.getPRE_MoreApp().contains("\"link\""));
    }

    @Test
    public void aNetworkErrorStillOpensTheDrawer() throws Exception {
        // Nothing listens on port 1, so every request to it fails.
        AppRun.useServer("https://localhost:1");

        AppRun.launch();

        // On failure, the banner id falls back to a fixed value instead of one from the server,
        // and the more-app data stays empty.
        assertEquals("ca-app-pub-3940256099942544/6300978111", saveData.getBannerId());
        assertEquals("", saveData.getPRE_MoreApp());

        // An empty server list, or a failed read of it, also goes on.
        File empty = File.createTempFile("firestore", ".json");
        Files.write(empty.toPath(), "{}".getBytes());
        System.setProperty("firestore.data", empty.getPath());
        // "{}" holds no collection_urls; launch asserts that the drawer still opens.
        AppRun.launch();
        // This path lies under a regular file, so reading it always fails.
        System.setProperty("firestore.data", new File(empty, "missing").getPath());
        AppRun.launch();
    }

    @Test
    public void theUpdatePromptOffersTheNewAppUntilTurnedOff() throws Exception {
        // Makes a copy of the data whose moreapp.php has an empty icon list and a newpackage. It
        // is served on 8443 so the shared server on 443 keeps the default data.
        File data = AppRun.dataWithout("VideoStatus/moreapp.php");
        Files.write(new File(data, "VideoStatus/moreapp.php").toPath(), "{\"icon\":[],\"newpackage\":\"com.example.next\"}".getBytes());
        StubServer server = AppRun.serve(data, 8443);
        try {
            AppRun.useServer("https://localhost:8443");

            SplashActivity splash = launchUntilPrompt();
            AppRun.tap(prompt().getButton(DialogInterface.BUTTON_POSITIVE));
            Intent store = AppRun.nextStarted(splash);
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            // The view link is the store page for the package named in newpackage.
            assertEquals("https://play.google.com/store/apps/details?id=com.example.next", store.getDataString());

            // The prompt waits for an answer; the drawer opens after it.
            splash = launchUntilPrompt();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertFalse(splash.isFinishing());
            AppRun.tap(prompt().getButton(DialogInterface.BUTTON_NEGATIVE));
            assertFalse(prompt().isShowing());
            // Choosing negative keeps PRE_AppUpdate true.
            assertTrue(saveData.getPRE_AppUpdate());
            assertEquals(DrawerActivity.class.getName(), AppRun.nextStarted(splash).getComponent().getClassName());

            launchUntilPrompt();
            AppRun.tap(prompt().getButton(DialogInterface.BUTTON_NEUTRAL));
            // Choosing neutral turns PRE_AppUpdate off, and after that no prompt appears.
            assertFalse(saveData.getPRE_AppUpdate());

            Dialog last = prompt();
            SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
            assertEquals(DrawerActivity.class.getName(), AppRun.nextStarted(again).getComponent().getClassName());
            // The latest dialog is still the one from the neutral step, so this launch showed no
            // dialog and went straight to the drawer.
            assertEquals(last, ShadowDialog.getLatestDialog());
        } finally {
            // Stopped in finally so that port 8443 is freed even when an assertion fails.
            server.stop();
        }
    }

    private SplashActivity launchUntilPrompt() {
        // Records the dialog that was latest before the launch, so an earlier prompt still on
        // record cannot end the wait.
        Dialog before = ShadowDialog.getLatestDialog();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppRun.idleUntil(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        return splash;
    }

    private static AlertDialog prompt() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }
}
