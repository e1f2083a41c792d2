package belvolin.lasvg.ingapp.Model;

import java.io.Serializable;

public class OffersSlidesModel implements Serializable {

    private String img;
    private String label;
    private String link;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
