/*
 * Sorts games by pkgrank as text, so "2" comes after "10".
 */
package belvolin.lasvg.ingapp.Model;

import java.util.Comparator;

public class PackagesModel implements Comparator<GameModel> {

    @Override
    public int compare(GameModel o1, GameModel o2) {

        return o1.getPkgrank().compareTo(o2.getPkgrank());
    }
}
