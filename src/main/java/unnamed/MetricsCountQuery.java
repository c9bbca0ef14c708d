/*
 * Given a SqlConnection, counts the rows in metrics whose contextId equals the stored id and
 * returns the count as an Integer.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class MetricsCountQuery implements Function1 {
    public final long contextId;

    public MetricsCountQuery(long j) {
        this.contextId = j;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            long j = this.contextId;
            SqlStatement statement = ((SqlConnection) obj).prepare("\n        SELECT count(*) from metrics\n        WHERE contextId = ?\n    ");
            try {
                statement.bindLong(1, j);
                int i = 0;
                // If no row comes back, the count stays 0. The long result is narrowed to int.
                if (statement.step()) {
                    i = (int) statement.getLong(0);
                }
                return Integer.valueOf(i);
            } finally {
                // The statement is closed even when binding or stepping throws.
                statement.close();
            }
        } catch (Throwable throwable) {
            // Checked exceptions are rethrown unchecked, since invoke declares none.
            throw sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
