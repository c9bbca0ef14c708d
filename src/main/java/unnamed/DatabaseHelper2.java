/*
 * Opens a version-1 SQLite database by name; an empty name becomes null, which SQLiteOpenHelper
 * treats as an in-memory database.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

public abstract class DatabaseHelper2 extends SQLiteOpenHelper {
    public DatabaseHelper2(Context context, String databaseName) {
        super(context, true == databaseName.equals("") ? null : databaseName, null, 1);
    }
}
