package unnamed;

public final class PreferenceInsertStatement extends StringUtils3 {
    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)";
    }

    @Override
    public final void bind(SqlStatement st, Object preference) {
        PreferenceEntry value = (PreferenceEntry) preference;
        st.bindText(1, value.key);
        st.bindLong(2, value.longValue);
    }
}
