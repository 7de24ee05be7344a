/*
 * Converts a length in dp to whole screen pixels using the system display density.
 */
package malayalam.video.status.developerps.util;

import android.content.res.Resources;

public class Globals {

    public static int dpToPx(double dp) {
        // The cast drops the fraction: 1.5 dp at density 2.75 is 4.125, which becomes 4 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
