/*
 * Assigns the recyclerView and tvNoData fields of a DownloadedWallpaperFragment from the views
 * with those ids in the source view, and clears them again in unbind. ButterKnife.bind in the
 * fragment uses this binder to fill its @BindView fields.
 */
package malayalam.video.status.developerps.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import malayalam.video.status.developerps.R;

public class DownloadedWallpaperFragment_ViewBinding implements Unbinder {
    private DownloadedWallpaperFragment target;

    public DownloadedWallpaperFragment_ViewBinding(DownloadedWallpaperFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view is of another type. The
        // quoted field name is used in that error message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    }

    @Override
    public void unbind() {
        DownloadedWallpaperFragment target = this.target;
        // Calling unbind a second time throws, because the target was set to null on the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.tvNoData = null;
    }
}
