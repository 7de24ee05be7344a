package android.app.wallpaper;

/**
 * Host fix for the tests: Robolectric 4.18.1's ShadowWallpaperManager names this Android 16 class
 * in its methods, so on SDK 35, where it does not exist, WallpaperManager fails to load. Nothing
 * uses it.
 */
public final class WallpaperDescription {
}
