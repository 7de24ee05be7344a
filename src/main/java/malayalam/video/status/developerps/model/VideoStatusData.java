package malayalam.video.status.developerps.model;

/**
 * One entry of the video status feed: name, thumb and video, without a category. It extends
 * NewVideoStatusData so that the new video status player can play this feed too.
 */
public class VideoStatusData extends NewVideoStatusData {
}
