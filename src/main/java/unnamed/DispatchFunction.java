/*
 * Updates the state of one workspec row on a given SQL connection and returns the number of rows
 * changed. Every kind value takes the same default branch: the WorkInfo state is converted to its
 * integer form, bound with the id, and the statement is stepped once.
 */
package unnamed;
import androidx.lifecycle.Lifecycle;

import kotlin.jvm.functions.Function1;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class DispatchFunction implements Function1 {
    public final int kind;
    public final Object firstArg;
    public final Object secondArg;

    public DispatchFunction(int kind, Object firstArg, Object secondArg) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    // The kind selects which captured operation runs on the input.
    @Override
    public final Object invoke(Object input) {
        try {
            switch (this.kind) {
                default:
                    androidx.work.WorkInfo.State state = (androidx.work.WorkInfo.State) this.firstArg;
                    String id = (String) this.secondArg;
                    SqlConnection db2 = (SqlConnection) input;

                    // Parameters are bound by 1-based index, with the state as an integer through
                    // WorkTypeConverters and the id as text.
                    SqlStatement statement = db2.prepare("UPDATE workspec SET state=? WHERE id=?");
                    try {
                        int ordinal = androidx.work.impl.model.WorkTypeConverters.stateToInt(state);
                        statement.bindLong(1, ordinal);
                        statement.bindText(2, id);
                        statement.step();
                        // The changes count is read from the same connection right after step, so
                        // it reflects this update, for example 1 when the id exists and 0 when it
                        // does not.
                        return StatementBase.changesCount(db2);
                    } finally {
                        // The statement is closed even when binding or stepping throws.
                        statement.close();
                    }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable unchanged, without declaring checked exceptions.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
