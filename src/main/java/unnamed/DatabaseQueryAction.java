/*
 * Runs one of several fixed database actions or builds a pair, chosen by kind, always using
 * argument as the one value supplied. Most kinds treat the invoke argument as a SqlConnection,
 * prepare a statement, bind argument to its single placeholder, and close the statement in finally
 * before returning. Kind 1 instead pairs argument with an ExportedUserState. Any Throwable leaves
 * invoke unwrapped through sneakyThrow.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.work.impl.WorkDatabase;

import com.welredor.android.core.ExportedUserState;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public final class DatabaseQueryAction implements Function1 {
    /**
     * Selects the branch in invoke: 0, 1, 2, 4, 6 and 7 have their own cases, and every other
     * value, including 3 and 5, falls to the default dependency query.
     */
    public final int kind;
    /**
     * The text bound to the statement's placeholder, or paired with the user state when kind is 1.
     */
    public final String argument;

    /**
     * Parameter order is argument first, then kind, the reverse of the field order.
     */
    public DatabaseQueryAction(String argument, int kind) {
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object arg) {
        // Checked exceptions from the SQL calls cannot be declared by Function1.invoke, so they
        // are rethrown as they are rather than wrapped.
        try {
            switch (this.kind) {
                case 0: {
                    // Matches url with LIKE, so % and _ in argument act as wildcards; result stays
                    // null when no row matches.
                    SqlStatement stmt = ((SqlConnection) arg).prepare("SELECT * FROM MySection WHERE url LIKE ? LIMIT 1");
                    Object result = null;
                    try {
                        stmt.bindText(1, this.argument);
                        // Column positions are looked up by name because SELECT * gives no fixed
                        // column order.
                        int columnIndex = StringUtils3.getColumnIndex(stmt, "idSection");
                        int columnIndex2 = StringUtils3.getColumnIndex(stmt, "nameSection");
                        int columnIndex3 = StringUtils3.getColumnIndex(stmt, "url");
                        int columnIndex4 = StringUtils3.getColumnIndex(stmt, "position");
                        int columnIndex5 = StringUtils3.getColumnIndex(stmt, "id");
                        // Only one step is taken; LIMIT 1 allows at most one row anyway.
                        if (stmt.step()) {
                            String text = stmt.isNull(columnIndex) ? null : stmt.getText(columnIndex);
                            String text2 = stmt.isNull(columnIndex2) ? null : stmt.getText(columnIndex2);
                            String text3 = stmt.isNull(columnIndex3) ? null : stmt.getText(columnIndex3);
                            // The stored long is narrowed to int; a NULL column gives a null
                            // Integer rather than 0.
                            Integer position = stmt.isNull(columnIndex4) ? null : Integer.valueOf((int) stmt.getLong(columnIndex4));
                            com.gi.elmundo.main.database.room.entity.MySection sectionItem = new com.gi.elmundo.main.database.room.entity.MySection(text, text2, text3, position);
                            // The id is not a constructor argument, so it is set on the entity
                            // afterwards, without a null check.
                            sectionItem.setId((int) stmt.getLong(columnIndex5));
                            result = sectionItem;
                        }
                    } finally {
                        // Closing in finally releases the statement even when binding or reading
                        // throws.
                        stmt.close();
                    }
                    return result;
                }
                case 1: {
                    ExportedUserState state = (ExportedUserState) arg;
                    // No database work: returns argument paired with the given state.
                    return new Pair2(this.argument, state);
                }
                case 2: {
                    SqlStatement stmt = ((SqlConnection) arg).prepare("SELECT long_value FROM Preference where `key`=?");
                    try {
                        stmt.bindText(1, this.argument);
                        // Column 0 is the only selected column; the result is null when no row has
                        // the key or its stored value is NULL.
                        return stmt.step() && !stmt.isNull(0) ? Long.valueOf(stmt.getLong(0)) : null;
                    } finally {
                        stmt.close();
                    }
                }
                case 4: {
                    // ORDER BY time DESC with LIMIT 1 yields at most the newest row for the user,
                    // yet results are collected into a list, empty when nothing matches.
                    SqlStatement stmt = ((SqlConnection) arg)
                            .prepare("\n        SELECT * from tpd_usage \n        WHERE userId = ?\n        ORDER BY time DESC\n        LIMIT 1\n        ");
                    ArrayList list;
                    try {
                        // With a null argument the condition userId = NULL is never true in SQL,
                        // so the list comes back empty.
                        if (this.argument == null) {
                            stmt.bindNull(1);
                        } else {
                            stmt.bindText(1, this.argument);
                        }
                        int columnIndex6 = StringUtils3.getColumnIndex(stmt, "id");
                        int columnIndex7 = StringUtils3.getColumnIndex(stmt, "time");
                        int columnIndex8 = StringUtils3.getColumnIndex(stmt, "userId");
                        int columnIndex9 = StringUtils3.getColumnIndex(stmt, "tpdSegments");
                        list = new ArrayList<>();
                        while (stmt.step()) {
                            long id = stmt.getLong(columnIndex6);
                            // A NULL time reaches DateConverter as null rather than as a number.
                            Date date = DateConverter.toDate(stmt.isNull(columnIndex7) ? null : Long.valueOf(stmt.getLong(columnIndex7)));
                            String userId = stmt.isNull(columnIndex8) ? null : stmt.getText(columnIndex8);
                            // The tpdSegments text is parsed into a Map by PropertiesParser; NULL
                            // text is passed as null.
                            Map segments = PropertiesParser.parseProperties(stmt.isNull(columnIndex9) ? null : stmt.getText(columnIndex9));
                            list.add(new TpdUsage(id, date, userId, segments));
                        }
                    } finally {
                        stmt.close();
                    }
                    return list;
                }
                case 6: {
                    // One step executes the DELETE; Unit is returned because the statement yields
                    // no rows.
                    SqlStatement stmt = ((SqlConnection) arg).prepare("DELETE from WorkProgress where work_spec_id=?");
                    try {
                        stmt.bindText(1, this.argument);
                        stmt.step();
                    } finally {
                        stmt.close();
                    }
                    return Unit.INSTANCE;
                }
                case 7: {
                    SqlConnection sqlConn = (SqlConnection) arg;
                    // Cancels the spec: state becomes 5, and stop_reason becomes 1 if the old
                    // state was 1, else -256; SQL evaluates the CASE against the row as it was
                    // before the update.
                    SqlStatement stmt = sqlConn.prepare("UPDATE workspec SET stop_reason = CASE WHEN state=1 THEN 1 ELSE -256 END, state=5 WHERE id=?");
                    int changes;
                    try {
                        stmt.bindText(1, this.argument);
                        stmt.step();
                        // Read before the statement is closed so it reflects this UPDATE; 0 means
                        // no workspec row has that id.
                        changes = StatementBase.changesCount(sqlConn);
                    } finally {
                        stmt.close();
                    }
                    return Integer.valueOf(changes);
                }
                default: {
                    // Collects the output blob of each work spec that the given spec depends on,
                    // decoding each with Data.fromByteArray, in the order the database returns
                    // them.
                    SqlStatement stmt = ((SqlConnection) arg)
                            .prepare("SELECT output FROM workspec WHERE id IN\n             (SELECT prerequisite_id FROM dependency WHERE work_spec_id=?)");
                    ArrayList list;
                    try {
                        stmt.bindText(1, this.argument);
                        list = new ArrayList<>();
                        while (stmt.step()) {
                            byte[] blob = stmt.getBlob(0);
                            androidx.work.Data empty = androidx.work.Data.EMPTY;
                            list.add(androidx.work.Data.fromByteArray(blob));
                        }
                    } finally {
                        stmt.close();
                    }
                    return list;
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The cast to T is unchecked under erasure, so any Throwable escapes without being declared;
     * the RuntimeException return type only lets callers write throw, and no value is ever
     * returned.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
