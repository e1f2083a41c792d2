package belvolin.lasvg.ingapp.Model;

/**
 * A slide of the offers slider: the same image, label and link as a slide of the casinos home.
 */
public class OffersSlidesModel extends Tab1SlidesModel {
}
