/*
 * Holds one game entry as plain String fields with getters and setters and no validation, so even
 * ratings and ranking keys are text. Being Serializable, instances can be put into an Intent extra
 * or a Bundle. The comparators in this package order lists of it by oid, offerid, viporderid,
 * pkgrank, top10 or nodeposit, each compared lexicographically. WeeklyHashOneActivity filters on
 * tabcat and fills its views from label, rating, offer, mindeposit, buttontext, longtext, the two
 * image URLs and link.
 */
package belvolin.lasvg.ingapp.Model;

import java.io.Serializable;

public class GameModel implements Serializable {

    private String id;
    /**
     * Sort key for FeaturedModel; compared as text, so "10" sorts before "9".
     */
    private String oid;
    /**
     * Sort key for FreeSpinsModel, compared as text.
     */
    private String offerid;
    /**
     * Sort key for VIPOrderIdModel, compared as text.
     */
    private String viporderid;
    /**
     * Sort key for PackagesModel, compared as text.
     */
    private String pkgrank;
    /**
     * Sort key for Top10Model, compared as text.
     */
    private String top10;
    /**
     * Category text; WeeklyHashOneActivity keeps entries where it contains "Weekly#1", and a null
     * here throws there.
     */
    private String tabcat;
    /**
     * Shown in both the title and label views.
     */
    private String label;
    /**
     * Sort key for NoDepositModel, compared as text.
     */
    private String nodeposit;
    private String freespins;
    private String promocode;
    /**
     * Displayed as-is in the free-spins text view.
     */
    private String offer;
    private String offer2;
    private String offergrn;
    private String offerblue;
    private String longoffer;
    /**
     * Caption used for both the top and bottom buttons.
     */
    private String buttontext;
    /**
     * HTML markup, rendered through Html.fromHtml.
     */
    private String longtext;
    /**
     * Must be numeric text such as "4.5", because it is parsed with Float.valueOf for the rating
     * bar.
     */
    private String rating;
    private String bonustype;
    private String bonustype2;
    private String bonusoffertext;
    /**
     * Shown as plain text in the dollar view.
     */
    private String mindeposit;
    /**
     * Image URL loaded into a network image view.
     */
    private String favbanner;
    /**
     * Logo image URL loaded into a network image view.
     */
    private String favicon;
    private String bigicon;
    /**
     * Parsed into a Uri and opened with ACTION_VIEW when a button is tapped.
     */
    private String link;
    private String button;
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

    public String getOfferid() {
        return offerid;
    }

    public void setOfferid(String offerid) {
        this.offerid = offerid;
    }

    public String getViporderid() {
        return viporderid;
    }

    public void setViporderid(String viporderid) {
        this.viporderid = viporderid;
    }

    public String getPkgrank() {
        return pkgrank;
    }

    public void setPkgrank(String pkgrank) {
        this.pkgrank = pkgrank;
    }

    public String getTop10() {
        return top10;
    }

    public void setTop10(String top10) {
        this.top10 = top10;
    }

    public String getTabcat() {
        return tabcat;
    }

    public void setTabcat(String tabcat) {
        this.tabcat = tabcat;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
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

    public String getOffer2() {
        return offer2;
    }

    public void setOffer2(String offer2) {
        this.offer2 = offer2;
    }

    public String getOffergrn() {
        return offergrn;
    }

    public void setOffergrn(String offergrn) {
        this.offergrn = offergrn;
    }

    public String getOfferblue() {
        return offerblue;
    }

    public void setOfferblue(String offerblue) {
        this.offerblue = offerblue;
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

    public String getBonustype2() {
        return bonustype2;
    }

    public void setBonustype2(String bonustype2) {
        this.bonustype2 = bonustype2;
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

    public String getBigicon() {
        return bigicon;
    }

    public void setBigicon(String bigicon) {
        this.bigicon = bigicon;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getButton() {
        return button;
    }

    public void setButton(String button) {
        this.button = button;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
