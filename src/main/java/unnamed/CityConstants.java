/*
 * Static constants: a list holding the single string "citys", and a two-dimensional string array
 * with no rows.
 */
package unnamed;

import java.util.ArrayList;

public abstract class CityConstants {
    public static final ArrayList cityTypes;
    public static final String[][] emptyRows;

    static {
        ArrayList arrayList = new ArrayList();
        arrayList.add("citys");
        cityTypes = arrayList;
        emptyRows = new String[0][];
    }
}
