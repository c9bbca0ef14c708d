/*
 * Creates an SQLite cursor after binding the stored arguments onto its query. Each argument slot
 * has a type code in types, and its value sits at the same index in the array for that type.
 * create walks the slots, dispatches on each code, then builds the cursor from the driver, SQL and
 * query.
 */
package unnamed;

import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import java.util.Objects;

public final class QueryBinderCursorFactory implements CursorFactoryFunction {
    public final StatementBindings binder;

    public QueryBinderCursorFactory(StatementBindings binder) {
        this.binder = binder;
    }

    @Override
    public final Object create(Object databaseArg, Object driverArg, Object sqlArg, Object queryArg) {
        SQLiteDatabase database = (SQLiteDatabase) databaseArg;
        SQLiteCursorDriver driver = (SQLiteCursorDriver) driverArg;
        String sql = (String) sqlArg;
        SQLiteQuery query = (SQLiteQuery) queryArg;
        ArgumentBinder argumentBinder = new QueryArgumentBinder((SQLiteQuery) Objects.requireNonNull(query));
        BoundArguments args = (BoundArguments) this.binder.arguments;
        // Index 0 is unused; bind positions start at 1.
        for (int i = 1; i < args.types.length; i++) {
            // Codes 1 to 5 bind a long, double, string, blob or null; any other code leaves that
            // position unbound. For example, types {0,1,3} binds longs[1] at 1 and strings[2] at
            // 2.
            switch (args.types[i]) {
                case 1:
                    argumentBinder.bindLong(i, args.longs[i]);
                    break;
                case 2:
                    argumentBinder.bindDouble(args.doubles[i], i);
                    break;
                case 3:
                    String value = args.strings[i];
                    value.getClass();
                    argumentBinder.bindString(i, value);
                    break;
                case 4:
                    byte[] blob = args.blobs[i];
                    blob.getClass();
                    argumentBinder.bindBlob(i, blob);
                    break;
                case 5:
                    argumentBinder.bindNull(i);
                    break;
            }
        }
        return new SQLiteCursor(driver, sql, query);
    }
}
