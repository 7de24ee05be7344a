/*
 * Two strings with no setters; Constants matches liked short videos by the video string alone.
 */
package malayalam.video.status.developerps.model;

/**
 * One short video of the TikTok feed.
 */
public class ShortVideoData {

    private String thumb;
    private String video;

    public String getThumb() {
        return thumb;
    }

    public String getVideo() {
        return video;
    }
}
