package malayalam.video.status.developerps;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command (not part of the test run): starts the app under Robolectric on the
 * stub server's sample data and prints what the home screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        DrawerActivity drawer = AppRun.launch();
        int[] sections = {R.id.llVideoStatus, R.id.llNewVideoStatus, R.id.llWallpaper, R.id.llShortVideo, R.id.llMoreApp};
        AppRun.idleUntil(() -> {
            for (int id : sections) {
                if (drawer.findViewById(id).getVisibility() != View.VISIBLE) {
                    return false;
                }
            }
            return true;
        });
        System.out.println("Home screen of " + drawer.getString(R.string.app_name) + ":");
        for (int id : sections) {
            LinearLayout section = drawer.findViewById(id);
            TextView title = (TextView) ((ViewGroup) section.getChildAt(0)).getChildAt(0);
            RecyclerView list = (RecyclerView) section.getChildAt(1);
            System.out.println("== " + title.getText() + " (" + list.getAdapter().getItemCount() + " items)");
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
                list.getAdapter().bindViewHolder(holder, i);
                TextView text = holder.itemView.findViewById(R.id.tvTitle);
                if (text == null) {
                    text = holder.itemView.findViewById(R.id.tvAppName);
                }
                System.out.println("  " + (i + 1) + ". " + (text != null ? text.getText() : "picture"));
            }
        }
    }
}
