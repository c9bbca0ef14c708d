/*
 * A function over a database connection that sets schedule_requested_at on the workspec rows whose
 * id matches workSpecId. It returns the change count as an Integer and rethrows any failure
 * unchanged.
 */
package unnamed;

public final class SetScheduleRequestedAtTransaction implements kotlin.jvm.functions.Function1 {
    public final long scheduleRequestedAt;
    public final String workSpecId;

    public SetScheduleRequestedAtTransaction(final long scheduleRequestedAt, final String workSpecId) {
        this.scheduleRequestedAt = scheduleRequestedAt;
        this.workSpecId = workSpecId;
    }

    @Override
    public final Object invoke(final Object connectionArg) {
        int changes;
        try {
            final SqlConnection connection = (SqlConnection) connectionArg;
            final SqlStatement compileStatement = connection.prepare("UPDATE workspec SET schedule_requested_at=? WHERE id=?");
            try {
                // Parameters are 1-based: index 1 is the timestamp and index 2 is the id.
                compileStatement.bindLong(1, this.scheduleRequestedAt);
                compileStatement.bindText(2, this.workSpecId);
                compileStatement.step();
                // The count is read on the same connection right after step and before close; the
                // finally releases the statement even when binding or step throws.
                changes = ConnectionQueries.changesCount(connection);
            }
            finally {
                compileStatement.close();
            }
            return changes;
        }
        catch (Throwable thrown) {
            throw sneakyRethrow(thrown);
        }
    }

    // Rethrows any throwable unchanged, checked or not
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
