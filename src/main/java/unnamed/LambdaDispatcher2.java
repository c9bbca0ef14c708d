/*
 * A single Function1 that runs one of several bodies, picked by caseIndex. Each body uses the
 * object captured at construction and the invoke argument. Case 1 clears a StateStore. Case 2
 * deletes error rows that are older than a date or already published. Case 3 builds a log line
 * that counts accepted batch responses. Case 4 records an ad id on a ProfileSource. Any other
 * index reports third-party data usage through the publisher's api and returns that call's result.
 */
package unnamed;
import arrow.core.Some;

import tv.melsadex.sdk.internal.ConfigStore;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import com.welredor.android.engine.model.LookalikeData;
import com.welredor.android.event.api.model.TrackBatchEventResponse;
import com.welredor.android.identify.api.model.IdentifyBody;
import com.welredor.android.thirdparty.api.model.ThirdPartyDataUsageBody;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import retrofit2.Response;

public final class LambdaDispatcher2 implements Function1 {

    @Override
    public final Object invoke(final Object args) {
        try {
            switch (caseIndex) {
                case 1: {
                    ((StateStore) captured).clear();
                    return Unit.INSTANCE;
                }
                case 2: {
                    String sql = "\n        DELETE FROM errors\n        WHERE timeStamp < ? OR isPublished = 1\n    ";
                    SqlStatement statement = ((SqlConnection) args).prepare(sql);

                    try {
                        // With no timestamp, NULL is bound. "timeStamp < NULL" is never true in
                        // SQL, so only published rows are deleted.
                        Long timestamp = DtsUtil.toMillis((Date) captured);
                        if (timestamp == null) {
                            statement.bindNull(1);
                        } else {
                            statement.bindLong(1, timestamp.longValue());
                        }

                        statement.step();
                    } finally {
                        // The statement is closed even when binding or step throws.
                        statement.close();
                    }
                    return Unit.INSTANCE;
                }
                case 3: {
                    Iterable events = (List) captured;
                    List responses = (List) args;
                    // Presizes the name list from the event count, or uses 10 when the size is
                    // unknown.
                    ArrayList names = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(events, 10));
                    for (TrackedEvent event : (Iterable<TrackedEvent>) events) {
                        names.add(event.name);
                    }
                    String joinedNames = CollectionsKt.joinToString((Iterable) CollectionsKt.toList(names), ", ", "", "", -1, "...", null);
                    int acceptedItems = 0;
                    if (!responses.isEmpty()) {
                        Iterator iterator = responses.iterator();
                        while (iterator.hasNext()) {
                            // Counts responses whose code is 200. The overflow branch is reached
                            // only if the count wraps past Integer.MAX_VALUE.
                            if (((TrackBatchEventResponse) iterator.next()).a == 200 && ++acceptedItems < 0) {
                                kotlin.collections.CollectionsKt.throwCountOverflow();
                                throw null;
                            }
                        }
                    }
                    // With names a and b and codes 200 and 500, the parts passed here read
                    // "Published events with names (a, b) (Accepted: 1 / 2)".
                    return StringBuilders.finishWithInt(responses.size(), ")",
                            StringBuilders.start("Published events with names (", joinedNames, ") (Accepted: ", acceptedItems, " / "));
                }
                case 4: {
                    ProfileSource profileSource = (ProfileSource) captured;
                    String adId = (String) args;
                    arrow.core.Option current = profileSource.userId;
                    // A stored id stays Some only when it matches adId. A differing id becomes
                    // None, so the new id replaces it below.
                    if (!(current instanceof arrow.core.None)) {
                        if (!(current instanceof arrow.core.Some)) {
                            WhenErrors.noWhenBranchMatched();
                            return null;
                        }
                        Object value = ((arrow.core.Some) current).getValue();
                        if (StringUtils3.matches((String) value, adId)) {
                            current = new arrow.core.Some(value);
                        } else {
                            current = arrow.core.None.INSTANCE;
                        }
                    }
                    // With no id stored, or a differing one, adId is written to the cache and kept
                    // as the user id. A matching id leaves everything unchanged.
                    if (current instanceof arrow.core.None) {
                        profileSource.cache.put(adId);
                        profileSource.userId = new Some(adId);
                    } else {
                        if (!(current instanceof arrow.core.Some)) {
                            WhenErrors.noWhenBranchMatched();
                            return null;
                        }

                        String expected = (String) ((arrow.core.Some) current).getValue();
                    }

                    return Unit.INSTANCE;
                }
                default: {
                    TpdUsagePublisher publisher = (TpdUsagePublisher) captured;
                    return publisher.api.reportUsage((ThirdPartyDataUsageBody) args);
                }
            }
        } catch (Throwable throwable) {
            // T is inferred as RuntimeException here, so checked throwables pass through unchanged
            // without a throws clause. sneakyThrow always throws, so this throw statement never
            // runs.
            throw sneakyThrow(throwable);
        }
    }

    public final int caseIndex;
    /**
     * Its type must fit the chosen case; a mismatch fails with ClassCastException, which is
     * rethrown.
     */
    public final Object captured;

    public LambdaDispatcher2(int caseIndex, Object captured) {
        this.caseIndex = caseIndex;
        this.captured = captured;
    }

    // Rethrows checked exceptions (e.g. from Call.execute) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
