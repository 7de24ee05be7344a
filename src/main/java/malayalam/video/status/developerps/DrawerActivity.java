/*
 * Builds the toolbar and drawer toggle, then puts one fragment at a time into flContent through
 * openFragment. Utils.isDashboard is the shared state here: the drawer clears it when a downloads
 * page opens, and onBackPressed reads it to choose between going to Home and leaving.
 */
package malayalam.video.status.developerps;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import malayalam.video.status.developerps.fragment.DownloadedVideoFragment;
import malayalam.video.status.developerps.fragment.DownloadedWallpaperFragment;
import malayalam.video.status.developerps.fragment.HomeFragment;
import malayalam.video.status.developerps.util.Utils;

/**
 * The main screen: a drawer to switch flContent between Home, the downloaded videos and the
 * downloaded wallpapers. Back goes from those two to Home, and from Home out of the app.
 */
public class DrawerActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Kept from onCreate so that onClick and onBackPressed can close the drawer and ask whether it
     * is open.
     */
    DrawerLayout drawerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawer);

        Toolbar toolbar = findViewById(R.id.toolbarD);
        setSupportActionBar(toolbar);
        drawerLayout = findViewById(R.id.drawer_layoutD);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(toggle);
        // Syncs the hamburger icon with the drawer's current state; the toggle must also be a
        // drawer listener to follow later slides.
        toggle.syncState();

        findViewById(R.id.llHomeDraw).setOnClickListener(this);
        findViewById(R.id.llMyCreation).setOnClickListener(this);
        findViewById(R.id.llMyWallpaper).setOnClickListener(this);

        // On recreation the fragment manager restores the fragment flContent held, so Home is
        // added only on a first start.
        if (savedInstanceState == null) {
            openFragment(new HomeFragment());
        }
    }

    private void openFragment(Fragment fragment) {
        // replace drops whatever fragment was in flContent and nothing is added to the back stack,
        // so Back is left entirely to onBackPressed.
        getSupportFragmentManager().beginTransaction().replace(R.id.flContent, fragment).commit();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.llHomeDraw) {
            openFragment(new HomeFragment());
        } else if (id == R.id.llMyCreation) {
            Utils.isDashboard = false;
            openFragment(new DownloadedVideoFragment());
        } else if (id == R.id.llMyWallpaper) {
            Utils.isDashboard = false;
            openFragment(new DownloadedWallpaperFragment());
        }
        // Runs for every tapped item, so the drawer closes after any choice.
        drawerLayout.closeDrawer(GravityCompat.START);
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else if (!Utils.isDashboard) {
            openFragment(new HomeFragment());
        } else {
            super.onBackPressed();
        }
    }
}
