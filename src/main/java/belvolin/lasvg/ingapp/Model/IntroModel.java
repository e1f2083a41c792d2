/*
 * Holds four int values, each with a plain getter and setter and no validation; all of them read 0
 * until set. Unlike the other models here, it is not Serializable.
 */
package belvolin.lasvg.ingapp.Model;

public class IntroModel {

    private int ivBackground, ivImageFont, ivCenterImage, btnPlayNow;

    public int getIvBackground() {
        return ivBackground;
    }

    public void setIvBackground(int ivBackground) {
        this.ivBackground = ivBackground;
    }

    public int getIvImageFont() {
        return ivImageFont;
    }

    public void setIvImageFont(int ivImageFont) {
        this.ivImageFont = ivImageFont;
    }

    public int getIvCenterImage() {
        return ivCenterImage;
    }

    public void setIvCenterImage(int ivCenterImage) {
        this.ivCenterImage = ivCenterImage;
    }

    public int getBtnPlayNow() {
        return btnPlayNow;
    }

    public void setBtnPlayNow(int btnPlayNow) {
        this.btnPlayNow = btnPlayNow;
    }
}
