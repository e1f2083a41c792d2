/*
 * Sorts games by oid as text, so "10" comes before "9".
 */
package belvolin.lasvg.ingapp.Model;

import java.util.Comparator;

public class FeaturedModel implements Comparator<GameModel> {

    @Override
    public int compare(GameModel o1, GameModel o2) {
        return o1.getOid().compareTo(o2.getOid());
    }
}
