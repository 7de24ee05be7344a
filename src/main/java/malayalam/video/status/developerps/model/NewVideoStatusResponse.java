/*
 * Wraps the entries in one field; getData returns that list itself, not a copy.
 */
package malayalam.video.status.developerps.model;

import java.util.List;

/**
 * The server's answer for the NewVideoStatus feed: its entries under "data".
 */
public class NewVideoStatusResponse {

    private List<NewVideoStatusData> data;

    public List<NewVideoStatusData> getData() {
        return data;
    }
}
