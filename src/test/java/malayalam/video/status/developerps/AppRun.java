/*
 * Drives the app in Robolectric as a user would: a stub HTTPS server supplies the data, launch
 * follows SplashActivity into DrawerActivity, and tap, tapRow, nextStarted and open move through
 * the screens. Every wait goes through idleUntil, which alternates 20 ms of looper time with 20 ms
 * of real sleep so that network threads can finish. Shared state lives in system properties,
 * FileProvider's root cache, Glide's singleton and the drawer field.
 */
package malayalam.video.status.developerps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import malayalam.video.status.developerps.activity.SplashActivity;
import stubserver.StubServer;

/**
 * Runs the app as a user starts it: the stub server over stubs/data on port 443 (the wallpaper
 * URLs name no port), SplashActivity as the launcher starts it, then the screens it opens.
 */
public final class AppRun {

    /**
     * Resolved against the working directory, like stubs/data, so the tests must run from the
     * project root.
     */
    private static final File KEY_STORE = new File("target/stub-server.p12");
    /**
     * Captured when the class loads so that useServer(null) can restore it; System.setProperty
     * rejects a null value, so that restore needs the property to be set when the JVM starts.
     */
    private static final String FIRESTORE = System.getProperty("firestore.data");
    /**
     * The DrawerActivity that launch() opened last, to pause and resume it.
     */
    public static ActivityController<DrawerActivity> drawer;

    private AppRun() {
    }

    /**
     * Returns the server so a caller that uses its own port can stop it; the shared server that
     * startServer starts is never stopped.
     */
    public static StubServer serve(File data, int port) throws Exception {
        return StubServer.start(data, port, KEY_STORE, "changeit".toCharArray());
    }

    /**
     * Starts the stub server over stubs/data once for the whole JVM.
     */
    public static void startServer() throws Exception {
        // A system property is shared by the whole JVM, so port 443 is bound once however many
        // tests launch. The flag is set only after serve returns, so a failed start is tried again
        // on the next call.
        if (System.getProperty("stub.server.started") == null) {
            serve(new File("stubs/data"), 443);
            System.setProperty("stub.server.started", "true");
        }
    }

    /**
     * A copy of stubs/data without the files under the given path.
     */
    public static File dataWithout(String left) throws Exception {
        Path from = new File("stubs/data").toPath();
        Path to = Files.createTempDirectory("data");
        try (Stream<Path> files = Files.walk(from)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                // Matches a plain string prefix of the relative path, so "VideoStatus/moreapp.php"
                // skips only that file. Files.walk gives each directory before its files. The root
                // itself maps to the empty path and so onto the existing temp directory, which is
                // why REPLACE_EXISTING is needed.
                if (!from.relativize(file).toString().startsWith(left)) {
                    Files.copy(file, to.resolve(from.relativize(file).toString()), StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        return to.toFile();
    }

    /**
     * Points the Firestore stand-in at a store whose server addresses are this URL; null points it
     * back at stubs/data/firestore.json.
     */
    public static void useServer(String url) throws Exception {
        if (url == null) {
            System.setProperty("firestore.data", FIRESTORE);
            return;
        }
        File store = File.createTempFile("firestore", ".json");
        // Both URLs get the same value, and it is inserted unescaped, so it must hold no quote or
        // backslash.
        Files.write(store.toPath(), ("{\"collection_urls\":{\"urls\":{\"mainUrl\":\"" + url
                + "\",\"wallUrl\":\"" + url + "\"}}}").getBytes());
        System.setProperty("firestore.data", store.getPath());
    }

    /**
     * Runs the main looper, letting time pass, until the condition holds (10 s at most).
     */
    public static void idleUntil(BooleanSupplier condition) {
        // Runs up to 500 rounds of 20 ms looper time plus 20 ms of real sleep: that is 10 s of
        // looper time, and at least as much wall time, before the fail. The check follows the idle
        // step, so a condition that is already true still costs one step.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out");
    }

    /**
     * Taps the view and runs what the tap posted.
     */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits until the activity starts another one and returns that intent.
     */
    public static Intent nextStarted(Activity activity) {
        // Peeking leaves the intent queued. getNextStartedActivity then removes it, so the next
        // call waits for a newer start instead of returning this one again.
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Starts the activity that the intent names, as Android would.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) throws Exception {
        // T must match the intent's component, or the cast fails at the caller; setup takes the
        // activity through create, start and resume.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Scrolls the list to the row, taps it and returns the screen it opens.
     */
    public static Intent tapRow(Activity activity, int list, int position) {
        RecyclerView rows = activity.findViewById(list);
        // A row far down the list has no holder until a layout pass runs, so the list is scrolled
        // first and then the code waits for the holder.
        rows.scrollToPosition(position);
        idleUntil(() -> rows.findViewHolderForAdapterPosition(position) != null);
        tap(rows.findViewHolderForAdapterPosition(position).itemView);
        return nextStarted(activity);
    }

    /**
     * Launches SplashActivity and follows it into DrawerActivity.
     */
    public static DrawerActivity launch() throws Exception {
        startServer();
        // As on a device, DCIM lies in external storage; FileProvider keeps the roots of the
        // previous test's folders unless told to forget them.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getParentFile().toPath());
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        // Drops Glide's singleton so that image loads build one for this test's application, not
        // one left over from an earlier test.
        Glide.tearDown();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = nextStarted(splash);
        assertEquals(DrawerActivity.class.getName(), next.getComponent().getClassName());
        // The controller is kept so that tests can pause and resume the drawer; each launch
        // replaces it.
        drawer = Robolectric.buildActivity(DrawerActivity.class, next).setup();
        return drawer.get();
    }

    /**
     * Launches the app and waits until the home screen shows its four feeds.
     */
    public static DrawerActivity home() throws Exception {
        DrawerActivity home = launch();
        idleUntil(() -> shown(home, R.id.llVideoStatus) && shown(home, R.id.llNewVideoStatus)
                && shown(home, R.id.llWallpaper) && shown(home, R.id.llShortVideo));
        return home;
    }

    /**
     * The video of the player page now on screen.
     */
    public static String pageVideo(Activity player) {
        // Runs pending binds, then reads the pager's first child, which this relies on being the
        // page on screen, and returns the URI set on that page's VideoView.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup pages = player.findViewById(R.id.recycler);
        return shadowOf((VideoView) pages.getChildAt(0).findViewById(R.id.video_view)).getVideoURIString();
    }

    public static boolean shown(Activity activity, int id) {
        // Only VISIBLE counts: INVISIBLE and GONE both read as hidden, and the parents' visibility
        // is not checked.
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }
}
