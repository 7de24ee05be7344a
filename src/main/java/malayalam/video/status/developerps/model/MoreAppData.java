/*
 * Plain data holder with three public, unchecked string fields.
 */
package malayalam.video.status.developerps.model;

public class MoreAppData {

    public String name;
    public String logo;
    public String link;

}
