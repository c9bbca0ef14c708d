/*
 * Dispatches on a fixed tag to one of several unrelated actions: turning a configuration fetch
 * error into a cached configuration or an error Single, setting a scope's input text, launching a
 * background tracking task, building ThirdPartySegments event entities, wrapping a segment sync,
 * or delegating to TriggersProviderImpl.l. Each case casts target, argument and value to the types
 * it expects, so a handler built with a tag that does not match its objects fails with
 * ClassCastException inside invoke. Every throwable, checked ones included, leaves unchanged
 * through rethrow.
 */
package unnamed;
import arrow.core.None;
import arrow.core.Option;
import arrow.core.Some;


import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.lifecycle.Lifecycle;
import com.welredor.android.TriggersProviderImpl;
import com.welredor.android.config.api.model.SdkConfiguration;
import com.welredor.android.event.api.model.ClientInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import retrofit2.HttpException;

/**
 * Runs one of several callbacks picked by tag, using the target and argument fixed at construction
 * and the value passed to invoke. Tags 2, 3 and 5 to 8 have their own cases, and any other tag is
 * handled as tag 8.
 */
public final class ResultHandler2 implements Function1 {
    public final int tag;
    public final Object target;
    public final Object argument;

    public ResultHandler2(int tag, Object target, Object argument) {
        this.tag = tag;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object value) {
        try {
            int tag = this.tag;
            Object result = null;
            Unit unit = Unit.INSTANCE;
            Object argument = this.argument;
            Object target = this.target;
            switch (tag) {
                case 2:
                    {
                        ConfigFallback fallback = (ConfigFallback) target;
                        String key = (String) argument;
                        Throwable error = (Throwable) value;
                        new Some(error);
                        Option recovery;
                        // IO errors and 5xx responses fall back to the cached configuration
                        classify: {
                            if (!(error instanceof IOException)) {
                                if (!(error instanceof HttpException)) {
                                    recovery = None.INSTANCE;
                                    break classify;
                                }
                                int code = ((HttpException) error).code();
                                // Only codes 500 to 599 qualify; 503 does, while 404 or 600 yield
                                // None.
                                if (500 > code || code >= 600) {
                                    recovery = None.INSTANCE;
                                    break classify;
                                }
                            }
                            recovery = new Some(error);
                        }
                        if (!(recovery instanceof None)) {
                            if (!(recovery instanceof Some)) {
                                Assertions.unreachable();
                                return result;
                            }
                            Throwable cause = (Throwable) ((Some) recovery).getValue();
                            // A qualifying error is swapped for the cached configuration under
                            // key, or None when the cache holds nothing for it, so an IO error
                            // with no cached entry still ends as an error.
                            recovery = Option.fromNullable(fallback.cache.get(key));
                        }
                        if (recovery instanceof None) {
                            // None carries the original error out as Single.error; Some emits the
                            // cached SdkConfiguration through Single.just.
                            result = io.reactivex.Single.error(error);
                        } else if (recovery instanceof Some) {
                            result = io.reactivex.Single.just((SdkConfiguration) ((Some) recovery).getValue());
                        } else {
                            Assertions.unreachable();
                        }
                        return result;
                    }
                case 3:
                    {
                        ViewOwner owner = (ViewOwner) target;
                        String text = (String) argument;
                        HostScope scope = (HostScope) value;
                        Guards.check(owner);
                        // value must be a HostScope; its input takes the argument text.
                        scope.input.set(text);
                        return unit;
                    }
                case 5:
                    {
                        TrackerBinder binder = (TrackerBinder) target;
                        ScreenModel model = (ScreenModel) argument;
                        HostScope scope = (HostScope) value;
                        WelredorHolder holder = binder.holder;
                        PageInfo pageInfo = scope.pageInfo;
                        TaskScope taskScope = model.scope;
                        TrackingKind kind = TrackingKind.PRIMARY;
                        Dispatcher dispatcher = AppDispatchers.background;
                        com.welredor.android.b welredor = (com.welredor.android.b) holder.instance;
                        // Throws NullPointerException if the holder has no instance, before any
                        // task is launched.
                        welredor.getClass();
                        // Launches TrackTask in the model's scope on the background dispatcher
                        // with the HostScope's page info; invoke returns Unit without waiting for
                        // it.
                        kotlinx.coroutines.BuildersKt.launch$default(taskScope, dispatcher, null, new TrackTask(welredor, kind, pageInfo, null, 1), 2, null);
                        return unit;
                    }
                case 6:
                    {
                        ThirdPartySegmentsHandler handler = (ThirdPartySegmentsHandler) target;
                        Map segmentsByProvider = (Map) argument;
                        List list = (List) value;
                        handler.getClass();
                        // value is cast but not used; one event is built for each provider entry,
                        // so two providers give a list of two events.
                        ArrayList events = new ArrayList<>(segmentsByProvider.size());
                        Iterator iterator = segmentsByProvider.entrySet().iterator();
                        while (iterator.hasNext()) {
                            Pair2[] properties = new Pair2[3];
                            Map.Entry entry = (Map.Entry) iterator.next();
                            // Each event gets its own timestamp and a freshly fetched client info,
                            // both taken as the entry is handled.
                            Date date = new Date(System.currentTimeMillis());
                            Object provider = entry.getKey();
                            properties[0] = new Pair2("data_provider", provider);
                            Object segments = entry.getValue();
                            properties[1] = new Pair2("segments", segments);
                            ClientInfo info = handler.clientInfoProvider.current();
                            properties[2] = new Pair2("client", info);
                            Map propertyMap = Companion2.mapOf(properties);
                            // Every event has the name ThirdPartySegments, an empty list,
                            // properties data_provider, segments and client, and the status
                            // UNPUBLISHED.
                            events.add(new EventEntity("ThirdPartySegments", date, null, EmptyList.INSTANCE, propertyMap, "UNPUBLISHED"));
                        }
                        return events;
                    }
                case 7:
                    {
                        SegmentSyncer syncer = (SegmentSyncer) target;
                        Map segments = (Map) argument;
                        com.welredor.android.event.UserIdAndSessionId settings = (com.welredor.android.event.UserIdAndSessionId) value;
                        // value must be a UserIdAndSessionId but is otherwise unused; the sync for
                        // the argument segments is combined with the syncer's io scheduler.
                        io.reactivex.Single sync = syncer.sync(segments).d(syncer.schedulers.io());
                        SyncFunction function = new SyncFunction(6, syncer, segments);
                        FunctionAdapter adapter = new FunctionAdapter(11, function);
                        // The result is this Single wrapped with a FunctionAdapter around
                        // SyncFunction tag 6, which is handed the same syncer and segments.
                        return new io.reactivex.internal.operators.single.b0(sync, adapter);
                    }
                case 8:
                default:
                    // Also reached by every tag without its own case, such as 1 or 4; value must
                    // be a Throwable.
                    return TriggersProviderImpl.l((TriggersProviderImpl) target, (String) argument, (Throwable) value);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * The unchecked cast to T lets any throwable, checked or not, pass through methods that
     * declare none; the RuntimeException return type lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
