package belvolin.lasvg.ingapp.Model;

import java.util.Comparator;

/**
 * Sorts games by top10 as text; a null top10 throws NullPointerException.
 */
public class Top10Model implements Comparator<GameModel>{

    @Override
    public int compare(GameModel o1, GameModel o2) {

        return o1.getTop10().compareTo(o2.getTop10());
    }
}
