/*
 * Delete statement for my_section. bindArguments puts the SectionItem's id into the single
 * placeholder at position 1, so each call targets rows with that id.
 */
package unnamed;

public final class MySectionDeleteStatement extends Futures {
    @Override // unnamed.Futures
    public final void bindArguments(SqlStatement supportSQLiteStatement, Object obj) {
        supportSQLiteStatement.bindLong(1, ((SectionItem) obj).id);
    }

    @Override // unnamed.Futures
    public final String getSql() {
        return "DELETE FROM `my_section` WHERE `id` = ?";
    }

    public MySectionDeleteStatement(int i) {
        super(i);
    }
}
