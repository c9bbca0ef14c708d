/*
 * Makes room for a batch of records under a fixed cap, then inserts the batch. invoke ignores its
 * argument. It counts the stored rows, trims the excess when the batch would pass limit, and
 * inserts a copy of the batch, returning the list from that insert. All three steps run as
 * blocking database transactions in that order.
 */
package unnamed;

import com.welredor.android.common.room.WelredorDb_Impl;

import java.util.Arrays;
import java.util.List;

public final class EventTrimmingLoader implements kotlin.jvm.functions.Function1 {
    public final RecordSpec[] events;
    public final int limit;
    public final EventRecordDao storage;

    public EventTrimmingLoader(EventRecordDao storage, int limit, RecordSpec[] events) {
        this.storage = storage;
        this.limit = limit;
        this.events = events;
    }

    @Override
    public final Object invoke(Object obj) {
        RecordSpec[] events = this.events;
        int length = events.length;
        EventRecordDao storage = this.storage;
        WelredorDb_Impl database = storage.database;
        // excess = stored + incoming − limit. With 98 stored, 5 incoming and a limit of 100 it is
        // 3, so 3 rows are trimmed before the insert; a value of 0 or less skips trimming.
        int excess = ((Integer) DbTransactions.performBlocking(database, true, false, new CountQuery(5))).intValue() + length - this.limit;
        if (excess > 0) {
            ((Integer) DbTransactions.performBlocking(database, false, true, new TrimQuery(excess))).intValue();
        }
        RecordSpec[] copy = (RecordSpec[]) Arrays.copyOf(events, events.length);
        return (List) DbTransactions.performBlocking(database, false, true, new DaoAction(1, storage, copy));
    }
}
