/*
 * Extends the Gson date adapter; its b hook turns a java.util.Date into a java.sql.Date carrying
 * the same epoch milliseconds.
 */
package unnamed;

import java.util.Date;

public final class SqlDateTypeAdapter extends com.google.gson.internal.bind.a {
    public SqlDateTypeAdapter(Class cls) {
        super(cls);
    }

    @Override
    public final Date b(Date date) {
        return new java.sql.Date(date.getTime());
    }
}
