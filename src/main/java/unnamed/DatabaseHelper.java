/*
 * Creation and upgrade share one recovery path: if an upgrade fails, the known tables are dropped
 * and the creation statements run again. Stored rows are lost in that case, but the schema is
 * rebuilt.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Opens the app database. A fresh install runs every statement in DatabaseConfiguration.creates, and an
 * upgrade runs the FavoritesDbSchema migrations.
 */
public final class DatabaseHelper extends SQLiteOpenHelper
{
    @Override
    public final void onCreate(final SQLiteDatabase sqLiteDatabase) {
        for (final String s : com.gi.elmundo.main.database.DatabaseConfiguration.creates) {
            sqLiteDatabase.execSQL(s);
        }
    }
    
    @Override
    public final void onUpgrade(final SQLiteDatabase sqLiteDatabase, final int i, final int n) {
        try {
            final String[][] migrations = FavoritesDbSchema.migrations;
            // Runs one migration set per version step, from index n-i-1 down to 0. Example:
            // upgrading from 3 to 5 runs migrations[1] and then migrations[0]. If the jump has
            // more steps than the array holds, the array index throws, and the catch turns that
            // into a rebuild.
            for (int j = n - i - 1; j >= 0; --j) {
                for (final String s : FavoritesDbSchema.migrations[j]) {
                    // Empty or null entries are skipped rather than passed to execSQL.
                    if (TextUtils.isEmpty((CharSequence)s)) {
                        continue;
                    }
                    sqLiteDatabase.execSQL(s);
                }
            }
        }
        catch (Exception ex) {
            // A failed migration drops every table and rebuilds the schema.
            final Iterator<String> iterator = FavoritesDbSchema.tableNames.iterator();
            while (iterator.hasNext()) {
                // IF EXISTS lets the loop go on even for a table that was never created.
                sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + iterator.next());
            }
            this.onCreate(sqLiteDatabase);
        }
    }
    
    /**
     * Name, cursor factory and version go straight to SQLiteOpenHelper, which decides whether
     * onCreate or onUpgrade runs.
     */
    public DatabaseHelper(final Context context, final String s, final SQLiteDatabase.CursorFactory cursorFactory, final int n) {
        super(context, s, cursorFactory, n);
    }
}
