/*
 * Maps sync data to SegmentEvent records in two modes chosen by variant. Variant 0 wraps an
 * iterator provider in a TransformedSequence whose mapper is a variant-1 copy of this object. Any
 * other variant turns one (String, Number) pair into an event. That event is stamped with the
 * shared timestamp, the worker's workspace and client info, and the status UNPUBLISHED.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import java.util.ArrayList;
import java.util.Date;

public final class SegmentEventMapper implements Function1 {
    public final int variant;
    public final SyncWorker syncWorker;
    public final ArrayList segmentIds;
    public final Date timestamp;

    public SegmentEventMapper(SyncWorker syncWorker, ArrayList arrayList, Date date, int i) {
        this.variant = i;
        this.syncWorker = syncWorker;
        this.segmentIds = arrayList;
        this.timestamp = date;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        ArrayList arrayList = this.segmentIds;
        SyncWorker syncWorker = this.syncWorker;
        switch (i) {
            case 0:
                return new TransformedSequence((IteratorProvider) obj, new SegmentEventMapper(syncWorker, arrayList, this.timestamp, 1));
            default:
                Pair2 pair = (Pair2) obj;
                String str = (String) pair.first;
                int intValue = ((Number) pair.second).intValue();
                String str2 = syncWorker.config.workspace;
                Iterable iterable = CollectionUtils2.toIterable(arrayList);
                // Capacity falls back to 10 when the iterable's size is unknown. Ids [7, 12]
                // become ["7", "12"].
                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (Number number : (Iterable<Number>) iterable) {
                    arrayList2.add(String.valueOf(number.intValue()));
                }
                // For the pair ("a", 3), the properties map holds segment_number 3 plus the client
                // info.
                return new SegmentEvent(str, this.timestamp, str2, arrayList2, MapBuilders.newMapOf(new Pair2("segment_number", Integer.valueOf(intValue)), new Pair2("client", syncWorker.config.clientInfo())), "UNPUBLISHED");
        }
    }
}
