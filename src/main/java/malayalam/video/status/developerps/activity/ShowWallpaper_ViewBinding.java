/*
 * Attaches and detaches the views of a ShowWallpaper screen through Butter Knife's Unbinder
 * interface. The one-argument constructor uses the window's decor view as the root. The
 * two-argument constructor looks up each view by id with Utils.findRequiredViewAsType, which
 * throws when a required view is missing. unbind nulls the same fields and works only once.
 */
package malayalam.video.status.developerps.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;

import malayalam.video.status.developerps.R;

public class ShowWallpaper_ViewBinding implements Unbinder {
  private ShowWallpaper target;

  public ShowWallpaper_ViewBinding(ShowWallpaper target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShowWallpaper_ViewBinding(ShowWallpaper target, View source) {
    this.target = target;

    target.imgMainBG = Utils.findRequiredViewAsType(source, R.id.imgMainBG, "field 'imgMainBG'", ImageView.class);
    target.linearBtm = Utils.findRequiredViewAsType(source, R.id.linearBtm, "field 'linearBtm'", LinearLayout.class);
    target.toolTitle = Utils.findRequiredViewAsType(source, R.id.toolTitle, "field 'toolTitle'", TextView.class);
    // The field mRecyclerView is bound to the viewpager id as a RecyclerViewPager.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mRecyclerView'", RecyclerViewPager.class);
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.btnShare, "field 'btnShare'", FloatingActionButton.class);
    target.btnSetWall = Utils.findRequiredViewAsType(source, R.id.btnSetWall, "field 'btnSetWall'", FloatingActionButton.class);
    target.btnHart = Utils.findRequiredViewAsType(source, R.id.btnHart, "field 'btnHart'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    ShowWallpaper target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgMainBG = null;
    target.linearBtm = null;
    target.toolTitle = null;
    target.mRecyclerView = null;
    target.btnShare = null;
    target.btnSetWall = null;
    target.btnHart = null;
  }
}
