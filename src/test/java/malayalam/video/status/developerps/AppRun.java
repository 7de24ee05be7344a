package malayalam.video.status.developerps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import malayalam.video.status.developerps.activity.SplashActivity;
import stubserver.StubServer;

/**
 * Runs the app as a user starts it: the stub server over stubs/data on port 443 (the wallpaper
 * URLs name no port), SplashActivity as the launcher starts it, then the screens it opens.
 */
public final class AppRun {

    public static final File KEY_STORE = new File("target/stub-server.p12");

    private AppRun() {
    }

    public static StubServer serve(File data, int port) throws Exception {
        return StubServer.start(data, port, KEY_STORE, "changeit".toCharArray());
    }

    /**
     * Starts the stub server over stubs/data once for the whole JVM.
     */
    public static void startServer() throws Exception {
        if (System.getProperty("stub.server.started") == null) {
            serve(new File("stubs/data"), 443);
            System.setProperty("stub.server.started", "true");
        }
    }

    /**
     * Runs the main looper, letting time pass, until the condition holds (10 s at most).
     */
    public static void idleUntil(BooleanSupplier condition) {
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
     * Waits until the activity starts another one and returns that intent.
     */
    public static Intent nextStarted(Activity activity) {
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Starts the activity that the intent names, as Android would.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) throws Exception {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Launches SplashActivity and follows it into DrawerActivity.
     */
    public static DrawerActivity launch() throws Exception {
        startServer();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = nextStarted(splash.get());
        assertEquals(DrawerActivity.class.getName(), next.getComponent().getClassName());
        return open(next);
    }
}
