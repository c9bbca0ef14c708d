/*
 * Reads a Long through Room by running a query action built from the given string against the
 * database.
 */
package unnamed;

public final class LongSettingReader
{
    public final androidx.room.RoomDatabase settings;
    public final PreferenceInsertStatement cache;
    
    public LongSettingReader(final androidx.room.RoomDatabase settings) {
        this.settings = settings;
        this.cache = new PreferenceInsertStatement();
    }
    
    public final Long getLong(final String s) {
        final DatabaseQueryAction query = new DatabaseQueryAction(s, 2);
        // performBlocking runs read-only and outside a transaction, and its result is cast to
        // Long.
        return (Long)androidx.room.util.DBUtil.performBlocking(this.settings, true, false, query);
    }
}
