/*
 * Plain data holder for one listing: seven string properties, each with a getter and a setter that
 * read and write the field directly, with no checks, defaults or conversion, so every property
 * stays null until its setter is called.
 */
package belvolin.lasvg.ingapp.Model;

public class HotelModel {

    private String id;
    private String img;
    private String heading;
    private String category;
    private String location;
    /**
     * Show days and show times are kept as free text; nothing in this class parses or validates
     * them.
     */
    private String showDays;
    private String showTimes;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getHeading() {
        return heading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getShowDays() {
        return showDays;
    }

    public void setShowDays(String showDays) {
        this.showDays = showDays;
    }

    public String getShowTimes() {
        return showTimes;
    }

    public void setShowTimes(String showTimes) {
        this.showTimes = showTimes;
    }
}
