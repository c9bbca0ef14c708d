/*
 * Decides whether to store a request, returning a one-element list with the new row id or an empty
 * list. It looks up the first stored row with the request's key and keeps only that row's filters,
 * then reads a count from the database. Next it compares the stored filters with the request's
 * filters. A key with no stored row counts as not matching. The request is inserted only when
 * there is no match and one more row would not push the count past $idLimit.
 */
package unnamed;
import arrow.core.None;
import arrow.core.Option;
import arrow.core.Some;

import kotlin.collections.CollectionsKt;
import com.welredor.android.common.room.WelredorDb_Impl;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import com.google.android.exoplayer2.util.Assertions;
import okhttp3.Request;

public final class CacheLookupFunction implements kotlin.jvm.functions.Function1 {

    public final Repository $receiver;

    public final int $idLimit;

    public final Request $request;

    public CacheLookupFunction(Repository $receiver, int $idLimit, Request $request) {
        this.$receiver = $receiver;
        this.$idLimit = $idLimit;
        this.$request = $request;
    }

    @Override
    public final Object invoke(Object connection) {
        SqlConnection sqlConnection = (SqlConnection) connection;
        Repository repository = this.$receiver;
        repository.getClass();
        Request request = this.$request;
        String key = request.key;
        WelredorDb_Impl database = repository.database;
        // firstOrNull yields null for an empty result, so the Option is None when no row has this
        // key and Some otherwise.
        Option state = Option.fromNullable(CollectionsKt.firstOrNull((List) androidx.room.util.DBUtil.performBlocking(database, true, false, new DatabaseQueryAction(key, 4))));
        if (!(state instanceof None)) {
            if (!(state instanceof Some)) {
                Assertions.reportUnreachable();
                return null;
            }

            // Only the stored row's filters are needed, so the Some now carries the map instead of
            // the row.
            Map filters = ((Request) ((Some) state).getValue()).filters;
            state = new Some(filters);
        }

        // The count is read whether or not a row was found, and it is only compared against
        // $idLimit below.
        int count = (Integer) androidx.room.util.DBUtil.performBlocking(database, true, false, new FunctionDispatcher(18));
        if (!(state instanceof None)) {
            if (!(state instanceof Some)) {
                Assertions.reportUnreachable();
                return null;
            }

            // The Some now holds the comparison result, so the same variable moves from row to map
            // to Boolean.
            Boolean comparison = StringUtils3.compareMaps((Map) ((Some) state).getValue(), request.filters);
            state = new Some(comparison);
        }

        Object stored;
        // No stored row for the key counts as "no match", so such a request can still be inserted,
        // subject to the limit.
        if (state instanceof None) {
            stored = Boolean.FALSE;
        } else {
            if (!(state instanceof Some)) {
                Assertions.reportUnreachable();
                return null;
            }

            stored = ((Some) state).getValue();
        }

        // Nothing is written when the comparison holds or the limit would be exceeded
        if ((Boolean) stored || count + 1 > this.$idLimit) {
            // For example, with $idLimit 10, a count of 10 gives 11 > 10 and returns here, while a
            // count of 9 goes on to insert.
            return EmptyList3.EMPTY;
        }

        // This call is the only write, and its result is the id that ends up in the returned list.
        Long id = (Long) androidx.room.util.DBUtil.performBlocking(database, false, true, new RepositoryLookup(5, repository, request));
        // getClass throws NullPointerException if the insert yielded no id, so a null is never
        // wrapped in the list.
        id.getClass();
        return Collections.singletonList(id);
    }
}
