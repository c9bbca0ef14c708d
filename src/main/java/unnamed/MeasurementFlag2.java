/*
 * Five shared instances, told apart by kind, each read one measurement flag through get(): kinds 0
 * to 2 create a long flag from a numeric id, a flag name and a long value and return its value,
 * while kinds 3 and 4 read the static boolean FLAG of their flag set after fetching that set's
 * holder value. transform turns a task's list result into a new ArrayList sized to it; an empty
 * result list gives an empty list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MeasurementFlag2 implements FlagProvider, Transformer {
    public static final MeasurementFlag2 UPLOAD_MAX_QUEUE_TIME = new MeasurementFlag2(0);
    public static final MeasurementFlag2 ATTRIBUTION_CACHE_TTL = new MeasurementFlag2(1);
    public static final MeasurementFlag2 RB_MAX_QUEUE_TIME = new MeasurementFlag2(2);
    public static final MeasurementFlag2 FIRST_BOOLEAN_FLAG = new MeasurementFlag2(3);
    public static final MeasurementFlag2 SECOND_BOOLEAN_FLAG = new MeasurementFlag2(4);
    public final int kind;

    public MeasurementFlag2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object transform(com.google.android.gms.tasks.Task abstractTask2) {
        // Task.getResult throws when the task is not complete or failed, so this must run on a
        // finished, successful task.
        List list = (List) abstractTask2.getResult();
        ArrayList arrayList = new ArrayList<>(list.size());
        Iterator iterator = list.iterator();
        if (iterator.hasNext()) {
            ((ResultEntry) iterator.next()).getClass();
            new EntryWrapper(3);
            throw null;
        }
        return arrayList;
    }

    @Override
    public Object get() {
        // Any kind above 3 falls through to the default branch.
        switch (this.kind) {
            case 0:
                {
                    List flagList = MeasurementFlagLists.ALL;
                    FlagSupplierHolder.INSTANCE.get();
                    // Builds the flag from id 15, this name and 605000L, then reads its value as a
                    // Long.
                    return (Long) LongFlagFactory.INSTANCE.create(15, "measurement.upload.google_signal_max_queue_time", 605000L).get();
                }
            case 1:
                {
                    List flagList = MeasurementFlagLists.ALL;
                    FlagSupplierHolder.INSTANCE.get();
                    return (Long) LongFlagFactory.INSTANCE.create(66, "measurement.sdk.attribution.cache.ttl", 604800000L).get();
                }
            case 2:
                {
                    List flagList = MeasurementFlagLists.ALL;
                    FlagSupplierHolder.INSTANCE.get();
                    return (Long) LongFlagFactory.INSTANCE.create(62, "measurement.rb.attribution.max_queue_time", 864000000L).get();
                }
            case 3:
                {
                    List flagList = MeasurementFlagLists.ALL;
                    // The holder's supplier value is fetched before the static FLAG is read.
                    FirstFlagSet flagSet = (FirstFlagSet) FirstFlagHolder.INSTANCE.supplier.value;
                    return (Boolean) FirstFlagSet.FLAG.get();
                }
            default:
                {
                    // Every kind other than 0 to 3 lands here, reading SecondFlagSet after
                    // fetching its holder's supplier value.
                    SecondFlagSet flagSet = (SecondFlagSet) SecondFlagHolder.INSTANCE.supplier.value;
                    boolean booleanValue = (Boolean) SecondFlagSet.FLAG.get();
                    return new Boolean(booleanValue);
                }
        }
    }
}
