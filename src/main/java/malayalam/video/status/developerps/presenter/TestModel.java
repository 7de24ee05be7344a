/*
 * Serializable holder for a name string and an image string, set in the constructor and changeable
 * through setters.
 */
package malayalam.video.status.developerps.presenter;

import java.io.Serializable;

public class TestModel implements Serializable {
    private String Name;
    private String Image;

    /**
     * Neither argument is checked, so null values are stored as given.
     */
    public TestModel(String name, String image) {
        Name = name;
        Image = image;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }
}
