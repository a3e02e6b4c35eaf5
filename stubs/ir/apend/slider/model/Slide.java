/*
 * Stand-in for the ir.apend image slider (not served from a registry): one slide's image.
 */
package ir.apend.slider.model;

public class Slide {
    private final int id;
    private final String imageUrl;
    private final int imageCorner;

    public Slide(int id, String imageUrl, int imageCorner) {
        this.id = id;
        this.imageUrl = imageUrl;
        this.imageCorner = imageCorner;
    }

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
