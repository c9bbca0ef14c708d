/*
 * Query callback that takes a SqlConnection and returns the tags of all aliases whose expiry is at
 * or before the stored time.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.jvm.functions.Function1;

public final class ExpiredAliasQuery implements Function1 {
    public final long expiry;

    public ExpiredAliasQuery(long expiry) {
        this.expiry = expiry;
    }

    @Override
    public final Object invoke(Object connection) {
        long expiry = this.expiry;
        SqlStatement statement = ((SqlConnection) connection)
                .prepare("\n            SELECT tag FROM aliases\n            WHERE expiry <= ?\n        ");
        try {
            statement.bindLong(1, expiry);
            ArrayList tags = new ArrayList();
            while (statement.step()) {
                // A NULL tag column is kept as a null entry in the list, not skipped.
                tags.add(statement.isNull(0) ? null : statement.getText(0));
            }
            return tags;
        } finally {
            // Closes the statement even when binding or stepping throws.
            statement.close();
        }
    }
}
