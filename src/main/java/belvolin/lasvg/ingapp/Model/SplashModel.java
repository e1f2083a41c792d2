/*
 * Aggregates app-wide data: five string values and five lists of entry models. Each list starts as
 * an empty ArrayList, so a getter returns non-null until a setter stores null. Getters hand out
 * the internal list itself, so a caller that edits the returned list changes the model. Setters
 * store the caller's list reference without copying it. WeeklyHashOneActivity reads an instance
 * from GameApplication and filters gamesArrayList.
 */
package belvolin.lasvg.ingapp.Model;

import java.io.Serializable;
import java.util.ArrayList;

public class SplashModel implements Serializable {

    private String country;
    private String flag;
    private String flagpopup;
    private String labelnews;
    private String slidinggames;
    /**
     * Game entries filtered by tabcat and sorted by the GameModel comparators in this package.
     */
    private ArrayList<GameModel> gamesArrayList = new ArrayList<>();
    private ArrayList<PopUpModel> popUpModelArrayList = new ArrayList<>();
    private ArrayList<Tab1SlidesModel> tab1SlidesModelArrayList = new ArrayList<>();
    /**
     * Holds PlayTechNetentModel entries, which PlayTechNetentFilterModel can sort by comp.
     */
    private ArrayList<PlayTechNetentModel> playSlotsModelArrayList = new ArrayList<>();
    private ArrayList<OffersSlidesModel> offersSlidesModelArrayList = new ArrayList<>();

    public ArrayList<PlayTechNetentModel> getPlaySlotsModelArrayList() {
        return playSlotsModelArrayList;
    }

    public void setPlaySlotsModelArrayList(ArrayList<PlayTechNetentModel> playSlotsModelArrayList) {
        this.playSlotsModelArrayList = playSlotsModelArrayList;
    }

    public String getSlidinggames() {
        return slidinggames;
    }

    public void setSlidinggames(String slidinggames) {
        this.slidinggames = slidinggames;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getFlagpopup() {
        return flagpopup;
    }

    public void setFlagpopup(String flagpopup) {
        this.flagpopup = flagpopup;
    }

    public String getLabelnews() {
        return labelnews;
    }

    public void setLabelnews(String labelnews) {
        this.labelnews = labelnews;
    }

    public ArrayList<GameModel> getGamesArrayList() {
        return gamesArrayList;
    }

    /**
     * Replaces the list reference; passing null makes later iteration over the getter's result
     * throw.
     */
    public void setGamesArrayList(ArrayList<GameModel> gamesArrayList) {
        this.gamesArrayList = gamesArrayList;
    }

    public ArrayList<PopUpModel> getPopUpModelArrayList() {
        return popUpModelArrayList;
    }

    public void setPopUpModelArrayList(ArrayList<PopUpModel> popUpModelArrayList) {
        this.popUpModelArrayList = popUpModelArrayList;
    }

    public ArrayList<Tab1SlidesModel> getTab1SlidesModelArrayList() {
        return tab1SlidesModelArrayList;
    }

    public void setTab1SlidesModelArrayList(ArrayList<Tab1SlidesModel> tab1SlidesModelArrayList) {
        this.tab1SlidesModelArrayList = tab1SlidesModelArrayList;
    }

    public ArrayList<OffersSlidesModel> getOffersSlidesModelArrayList() {
        return offersSlidesModelArrayList;
    }

    public void setOffersSlidesModelArrayList(ArrayList<OffersSlidesModel> offersSlidesModelArrayList) {
        this.offersSlidesModelArrayList = offersSlidesModelArrayList;
    }
}
