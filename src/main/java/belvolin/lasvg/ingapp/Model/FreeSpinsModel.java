/*
 * Sorts games by offerid as text; a null offerid throws NullPointerException.
 */
package belvolin.lasvg.ingapp.Model;

import java.util.Comparator;

public class FreeSpinsModel implements Comparator<GameModel> {

    @Override
    public int compare(GameModel o1, GameModel o2) {

        return o1.getOfferid().compareTo(o2.getOfferid());
    }
}
