/*
 * A mutable id plus ad flag; ShowWallpaper turns the id into a server address, or uses it as a
 * file URI in download mode.
 */
package malayalam.video.status.developerps.model;

/**
 * A wallpaper of the gallery feed, or an ad placeholder in a list of them (isAd).
 */
public class WallpaperData {

    private String id;
    private boolean isAd;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean getIsAd() {
        return isAd;
    }

    public void setIsAd(boolean isAd) {
        this.isAd = isAd;
    }
}
