/*
 * Defers one of several calls, chosen by kind, until invoke runs. Its three arguments are held as
 * untyped fields and cast back in each case. Cases 0 and 1 hand the arguments to other classes.
 * Case 2 builds a PagedItems from a session, a time window and slots.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import androidx.credentials.playservices.controllers.ResponseUtils;
import androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential.CreateDigitalCredentialController;

import com.welredor.android.EventProperties;
import com.welredor.android.EventTrackerImpl;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

public final class DeferredTask implements ResultSupplier {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public DeferredTask(int i, Object first, Object second, Object third) {
        this.kind = i;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // unnamed.ResultSupplier
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 expects an Executor, a ResultCallback16 and an Exception, in that order.
                return CreateDigitalCredentialController.$r8$lambda$d65dNeHZ_pvudacsyUobMsQHpDY((Executor) this.first,
                        (ResultCallback16) this.second, (Exception) this.third);
            case 1:
                // Kind 1 expects a String, EventProperties and a List for EventTrackerImpl.j.
                return EventTrackerImpl.j((String) this.first, (EventProperties) this.second, (List) this.third);
            case 2:
                {
                    Session session = (Session) this.first;
                    TimeWindow timeWindow = (TimeWindow) this.second;
                    Slots slots = (Slots) this.third;
                    // When a session is given, the window is shifted by the session's offset minus
                    // the window start before buckets are built.
                    if (session != null) {
                        timeWindow.shift(timeWindow.offsetOf(session) - timeWindow.start);
                    }
                    // Buckets are built from the window start. The key of the last bucket, or null
                    // when there are none, selects the slot buckets.
                    List buckets = BucketBuilder.build(timeWindow, null, timeWindow.start, null);
                    Bucket lastBucket = (Bucket) CollectionsKt.lastOrNull(buckets);
                    Integer key;
                    if (lastBucket != null) {
                        key = lastBucket.key;
                    } else {
                        key = null;
                    }
                    List slotBuckets = slots.bucketsFor(key);
                    if (key != null && !slotBuckets.isEmpty()) {
                        // the first slot bucket is replaced by one carrying the key of the last bucket
                        Bucket head = (Bucket) CollectionsKt.first(slotBuckets);
                        // Example: slot buckets [A, B, C] with last key 7 become [new
                        // Bucket(A.position, null, 7), B, C]. With a null key or no slot buckets
                        // the list stays as it is.
                        List rest = CollectionsKt.drop(slotBuckets, 1);
                        int position = head.position;
                        slotBuckets = CollectionsKt.plus(Collections.singletonList(new Bucket(position, null, key)), rest);
                    }
                    // The result lists the window buckets followed by the slot buckets, together
                    // with the slot keys.
                    return new PagedItems(CollectionsKt.plus(buckets, slotBuckets), slots.keys());
                }
            default:
                return ((ResponseUtils.Companion) null)
                        .$r8$lambda$udknnXJUkCi6PtqNHxZRjz_MAXc((Executor) this.first, (ResultCallback16) this.second,
                                (CredentialFailure) this.third);
        }
    }
}
