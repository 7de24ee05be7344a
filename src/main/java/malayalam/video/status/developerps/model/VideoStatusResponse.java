/*
 * Wraps the entries as VideoStatusData, which a NewVideoStatusData list can also hold; getData
 * returns the field itself, not a copy.
 */
package malayalam.video.status.developerps.model;

import java.util.List;

/**
 * The server's answer for the VideoStatus feed: its entries under "data".
 */
public class VideoStatusResponse {

    private List<VideoStatusData> data;

    public List<VideoStatusData> getData() {
        return data;
    }
}
