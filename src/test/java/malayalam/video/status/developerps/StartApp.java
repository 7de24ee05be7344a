/*
 * Prints the home screen as text. It waits for the four feeds and the more-apps section, reports
 * any alert dialog on top, then lists each section's title and the text of every row. Rows are
 * bound by hand outside the list, so every item prints, not only the ones laid out on screen.
 */
package malayalam.video.status.developerps;

import android.app.AlertDialog;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

import malayalam.video.status.developerps.util.Constants;

/**
 * The README's start command, left out of the test run: launches the app under Robolectric on the
 * stub server's sample data and prints what the home screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        DrawerActivity drawer = AppRun.home();
        AppRun.idleUntil(() -> AppRun.shown(drawer, R.id.llMoreApp));
        System.out.println("\nHome screen of " + drawer.getString(R.string.app_name) + ":");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("(dialog on top: " + Shadows.shadowOf(dialog).getTitle() + ")");
        }
        for (int id : new int[]{R.id.llVideoStatus, R.id.llNewVideoStatus, R.id.llWallpaper, R.id.llShortVideo, R.id.llMoreApp}) {
            LinearLayout section = drawer.findViewById(id);
            // Relies on each section holding a header layout whose first child is the title, with
            // the list as the section's second child.
            TextView title = (TextView) ((LinearLayout) section.getChildAt(0)).getChildAt(0);
            RecyclerView list = (RecyclerView) section.getChildAt(1);
            RecyclerView.Adapter adapter = list.getAdapter();
            System.out.println("== " + title.getText() + " (" + adapter.getItemCount() + " items)");
            for (int i = 0; i < adapter.getItemCount(); i++) {
                // Uses view type 0 for every row and binds each holder directly, so no layout pass
                // or scrolling is needed.
                RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
                adapter.bindViewHolder(holder, i);
                TextView text = holder.itemView.findViewById(id == R.id.llMoreApp ? R.id.tvAppName : R.id.tvTitle);
                // A row with neither tvTitle nor tvAppName is named from the static lists instead:
                // a wallpaper by its id, any other row by its short video's URL.
                String item = text != null ? text.getText().toString()
                        : id == R.id.llWallpaper ? "wallpaper " + Constants.wallpaperDataList.get(i).getId()
                        : "short video " + Constants.shortVideoDataList.get(i).getVideo();
                System.out.println("  " + (i + 1) + ". " + item);
            }
        }
    }
}
