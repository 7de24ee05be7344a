/*
 * Wraps the short video entries in one field; getData returns that list itself, not a copy.
 */
package malayalam.video.status.developerps.model;

import java.util.List;

/**
 * The server's answer for the ShortVideo feed: its entries under "data".
 */
public class ShortVideoResponse {

    private List<ShortVideoData> data;

    public List<ShortVideoData> getData() {
        return data;
    }
}
