/*
 * Holder for one video record: its title, its url, its thumbnail image url and an iscurrentclick
 * flag. CustomListadapter reads the title and thumbnail url for each row. The accessors only store
 * and return values without checks, so any field may be null.
 */
package valbevio.com.myapplication.Data;

/**
 * One video record of the video status list.
 */
public class model {
    private String title;
    private String url;
    private String image_url;
    private boolean iscurrentclick;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setIscurrentclick(boolean iscurrentclick) {
        this.iscurrentclick = iscurrentclick;
    }
}
