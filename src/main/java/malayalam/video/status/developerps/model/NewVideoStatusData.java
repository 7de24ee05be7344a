/*
 * Has no setters or constructor, so its fields are filled by Gson, as when Constants loads liked
 * entries; getVideo also serves as the key for likes.
 */
package malayalam.video.status.developerps.model;

/**
 * One entry of the new video status feed, as the server sends it.
 */
public class NewVideoStatusData {

    private String name;
    private String thumb;
    private String video;
    private String category;

    public String getName() {
        return name;
    }

    public String getThumb() {
        return thumb;
    }

    public String getVideo() {
        return video;
    }

    public String getCategory() {
        return category;
    }
}
