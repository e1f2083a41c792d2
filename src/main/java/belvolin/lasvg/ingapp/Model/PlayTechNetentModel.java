/*
 * Holds one slot entry as plain String fields with getters and setters and no validation. Being
 * Serializable, instances can travel in an Intent extra or a Bundle. SplashModel keeps a list of
 * these under playSlotsModelArrayList, and PlayTechNetentFilterModel sorts such lists by comp.
 */
package belvolin.lasvg.ingapp.Model;

import java.io.Serializable;

public class PlayTechNetentModel implements Serializable {

    private String id;
    private String label;
    private String favicon;
    private String banner;
    private String favicon2;
    private String logo;
    private String buttontext;
    private String detail;
    private String button;
    /**
     * Sort key for PlayTechNetentFilterModel; compared lexicographically, so "10" precedes "9",
     * and null throws during sorting.
     */
    private String comp;
    private String link;
    private String brand;
    private String mindeposit;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getFavicon() {
        return favicon;
    }

    public void setFavicon(String favicon) {
        this.favicon = favicon;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getFavicon2() {
        return favicon2;
    }

    public void setFavicon2(String favicon2) {
        this.favicon2 = favicon2;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getButtontext() {
        return buttontext;
    }

    public void setButtontext(String buttontext) {
        this.buttontext = buttontext;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getButton() {
        return button;
    }

    public void setButton(String button) {
        this.button = button;
    }

    public String getComp() {
        return comp;
    }

    public void setComp(String comp) {
        this.comp = comp;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getMindeposit() {
        return mindeposit;
    }

    public void setMindeposit(String mindeposit) {
        this.mindeposit = mindeposit;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
