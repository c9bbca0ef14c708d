/*
 * Holds SQL create statements in a mutable list. The one statement creates cachetable, keyed by
 * id_item, with a text value column and integer bookkeeping columns.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public abstract class TableSchemas {
    public static final ArrayList<String> CREATE_STATEMENTS;

    static {
        String[] strArr = new String[1];
        strArr[0] = "create table cachetable(id_item text, value text, recycle integer, lasttimemodificatiion integer, insertiontime integer, primary key (id_item));";
        CREATE_STATEMENTS = new ArrayList<>(Arrays.asList(strArr));
    }
}
