/*
 * Hands the player a fresh copy of Constants.videoStatusDataList, so any change the player makes
 * to its list leaves the shared feed untouched.
 */
package malayalam.video.status.developerps.activity;

import java.util.ArrayList;

import malayalam.video.status.developerps.model.NewVideoStatusData;
import malayalam.video.status.developerps.util.Constants;

/**
 * The new video status player over the video status feed.
 */
public class VideoStatusPlayerActivity extends NewVideoStatusPlayerActivity {

    @Override
    protected ArrayList<NewVideoStatusData> feedList() {
        return new ArrayList<>(Constants.videoStatusDataList);
    }
}
