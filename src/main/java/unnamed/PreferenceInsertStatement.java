/*
 * Room insert adapter for the Preference table that replaces any existing row with the same key.
 * bind fills placeholder 1 with the key and placeholder 2 with the long value, in the column order
 * given by createQuery.
 */
package unnamed;

public final class PreferenceInsertStatement extends androidx.room.EntityInsertAdapter {
    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)";
    }

    @Override
    public final void bind(androidx.sqlite.SQLiteStatement st, Object preference) {
        androidx.work.impl.model.Preference value = (androidx.work.impl.model.Preference) preference;
        st.bindText(1, value.getKey());
        st.bindLong(2, value.getValue());
    }
}
