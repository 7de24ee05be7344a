package malayalam.video.status.developerps.presenter;

import static org.junit.Assert.assertThrows;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import malayalam.video.status.developerps.DrawerActivity;

@RunWith(RobolectricTestRunner.class)
public class MainPresenterTest {

    /**
     * The login's body keys come from string array id 0, which no resource has: the request reads
     * them through the activity it was given and cannot be built.
     */
    @Test
    public void loginReadsItsKeysThroughTheGivenActivity() {
        DrawerActivity activity = Robolectric.buildActivity(DrawerActivity.class).get();
        assertThrows(Resources.NotFoundException.class,
                () -> new MainPresenter().LoginPresenter(activity, null, "email", "user@example.com", "secret"));
    }
}
