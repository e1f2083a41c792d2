/*
 * Holds one pop-up entry as plain String fields with getters and setters and no validation. Being
 * Serializable, instances can travel in an Intent extra or a Bundle. SplashModel keeps a list of
 * these. Many field names match GameModel, and title is its own, but the two types are unrelated:
 * no comparator in this package accepts it, and nothing here converts between them.
 */
package belvolin.lasvg.ingapp.Model;

import java.io.Serializable;

public class PopUpModel implements Serializable {

    /**
     * Same name as GameModel's sort key, but no comparator here reads it from this type.
     */
    private String oid;
    private String id;
    private String label;
    private String link;
    private String nodeposit;
    private String freespins;
    private String promocode;
    private String offer;
    private String longoffer;
    private String buttontext;
    /**
     * Stored as raw text; callers decide whether to treat it as HTML.
     */
    private String longtext;
    /**
     * Kept as a String and never parsed within this class.
     */
    private String rating;
    private String bonustype;
    private String bonusoffertext;
    private String mindeposit;
    private String favbanner;
    private String favicon;
    private String button;
    /**
     * The only field here with no GameModel counterpart.
     */
    private String title;
    private String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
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

    public String getNodeposit() {
        return nodeposit;
    }

    public void setNodeposit(String nodeposit) {
        this.nodeposit = nodeposit;
    }

    public String getFreespins() {
        return freespins;
    }

    public void setFreespins(String freespins) {
        this.freespins = freespins;
    }

    public String getPromocode() {
        return promocode;
    }

    public void setPromocode(String promocode) {
        this.promocode = promocode;
    }

    public String getOffer() {
        return offer;
    }

    public void setOffer(String offer) {
        this.offer = offer;
    }

    public String getLongoffer() {
        return longoffer;
    }

    public void setLongoffer(String longoffer) {
        this.longoffer = longoffer;
    }

    public String getButtontext() {
        return buttontext;
    }

    public void setButtontext(String buttontext) {
        this.buttontext = buttontext;
    }

    public String getLongtext() {
        return longtext;
    }

    public void setLongtext(String longtext) {
        this.longtext = longtext;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getBonustype() {
        return bonustype;
    }

    public void setBonustype(String bonustype) {
        this.bonustype = bonustype;
    }

    public String getBonusoffertext() {
        return bonusoffertext;
    }

    public void setBonusoffertext(String bonusoffertext) {
        this.bonusoffertext = bonusoffertext;
    }

    public String getMindeposit() {
        return mindeposit;
    }

    public void setMindeposit(String mindeposit) {
        this.mindeposit = mindeposit;
    }

    public String getFavbanner() {
        return favbanner;
    }

    public void setFavbanner(String favbanner) {
        this.favbanner = favbanner;
    }

    public String getFavicon() {
        return favicon;
    }

    public void setFavicon(String favicon) {
        this.favicon = favicon;
    }

    public String getButton() {
        return button;
    }

    public void setButton(String button) {
        this.button = button;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
