package belvolin.lasvg.ingapp.Model;

import java.util.Comparator;

/**
 * Sorts games by viporderid as text, so "10" comes before "9".
 */
public class VIPOrderIdModel implements Comparator<GameModel> {

    @Override
    public int compare(GameModel o1, GameModel o2) {

        return o1.getViporderid().compareTo(o2.getViporderid());
    }
}
