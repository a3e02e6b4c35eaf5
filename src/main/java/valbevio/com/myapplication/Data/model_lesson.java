package valbevio.com.myapplication.Data;

/**
 * One song or gif: des holds its url.
 */
public class model_lesson {
    private String des;
    private String title;

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
