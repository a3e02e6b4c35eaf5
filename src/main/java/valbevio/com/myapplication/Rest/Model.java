package valbevio.com.myapplication.Rest;

/**
 * One entry of the app list: its store url, name and icon.
 */
public class Model {
    private String imgurl;
    private String imgname;
    private String img;

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getImgname() {
        return imgname;
    }

    public void setImgname(String imgname) {
        this.imgname = imgname;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
