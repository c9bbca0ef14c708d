/*
 * Gson date type whose deserialize returns the given Date unchanged. The target class is passed on
 * to the superclass.
 */
package unnamed;

import com.google.gson.internal.bind.DefaultDateTypeAdapter;

import java.util.Date;

public final class PassThroughDateAdapter extends DefaultDateTypeAdapter.DateType<Date> {
    @Override
    public final Date deserialize(Date date) {
        return date;
    }

    public PassThroughDateAdapter(Class cls) {
        super(cls);
    }
}
