/*
 * Sorts files by last-modified time through one shared comparator instance.
 */
package malayalam.video.status.developerps.util;

import java.io.File;
import java.util.Comparator;

public class CompareVideo implements Comparator<File> {

    public static final CompareVideo compareVideo= new CompareVideo();

    private CompareVideo(){}

    // newest files first
    @Override
    public final  int compare(File f1, File f2) {
        // The arguments are swapped to give descending order. File.lastModified returns 0 for a
        // missing file, so such files sort last.
        return Long.compare(f2.lastModified(),f1.lastModified());

    }
}
