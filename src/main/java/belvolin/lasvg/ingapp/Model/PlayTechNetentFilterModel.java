/*
 * Orders PlayTechNetentModel entries by comp as text; a null comp throws NullPointerException.
 */
package belvolin.lasvg.ingapp.Model;

import java.util.Comparator;

public class PlayTechNetentFilterModel implements Comparator<PlayTechNetentModel> {

    @Override
    public int compare(PlayTechNetentModel o1, PlayTechNetentModel o2) {

        return o1.getComp().compareTo(o2.getComp());
    }
}
