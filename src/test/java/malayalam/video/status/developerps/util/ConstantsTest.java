package malayalam.video.status.developerps.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConstantsTest {

    @Test
    public void fastblurSpreadsABrightPixelOverItsNeighboursAndKeepsTheSize() {
        Bitmap line = Bitmap.createBitmap(9, 1, Bitmap.Config.ARGB_8888);
        line.eraseColor(Color.BLACK);
        line.setPixel(4, 0, Color.WHITE);

        Bitmap blurred = Constants.fastblur(line);

        assertEquals(9, blurred.getWidth());
        assertTrue(Color.red(blurred.getPixel(4, 0)) < 255);
        assertTrue(Color.red(blurred.getPixel(2, 0)) > 0);
        assertEquals(Color.BLACK, line.getPixel(2, 0));
    }
}
