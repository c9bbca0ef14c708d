/*
 * Holds a table list with the single table favoritos, and a migration step that adds a nullable
 * item_json text column.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public abstract class FavoritesDbSchema {
    public static final ArrayList<String> tableNames = new ArrayList<String>(Arrays.asList(new String[]{"favoritos"}));
    public static final String[][] migrations = new String[][]{{"ALTER TABLE favoritos ADD COLUMN item_json text DEFAULT NULL"}};

    public FavoritesDbSchema() {
    }
}
