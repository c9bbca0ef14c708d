/*
 * Writes one WorkNameEntry into WorkName. The name is bound to parameter 1 and workSpecId to
 * parameter 2, matching the column order in the query. INSERT OR IGNORE skips a row that breaks a
 * constraint instead of failing.
 */
package unnamed;

public final class WorkNameInsertAdapter extends StatementAdapter {
    @Override
    public final void bind(SqlStatement statement, Object obj) {
        WorkNameEntry entry = (WorkNameEntry) obj;
        statement.bindText(1, entry.name);
        statement.bindText(2, entry.workSpecId);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR IGNORE INTO `WorkName` (`name`,`work_spec_id`) VALUES (?,?)";
    }
}
