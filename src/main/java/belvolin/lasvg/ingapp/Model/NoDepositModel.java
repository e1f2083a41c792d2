/*
 * Sorts games by nodeposit as text; a null nodeposit throws NullPointerException.
 */
package belvolin.lasvg.ingapp.Model;

import java.util.Comparator;

public class NoDepositModel implements Comparator<GameModel> {

    @Override
    public int compare(GameModel o1, GameModel o2) {

        return o1.getNodeposit().compareTo(o2.getNodeposit());
    }
}
