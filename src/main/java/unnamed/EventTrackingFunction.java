/*
 * One function object whose action code picks what invoke does. Action 0 turns a batch of stored
 * events into request bodies, sends them in one call and chains the response handling into a
 * Flowable. Action 1 forwards an executor, a callback and a request to a credentials response
 * helper. Action 2 waits for the first settings update that matches a user and session pair, then
 * continues with it. Any other code handles a publishing error by running a database action for
 * HTTP codes that NetworkUtils chooses to drop. receiver and argument are cast differently for
 * each action, so they must match the chosen code.
 */
package unnamed;

import kotlin.collections.EmptyList;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import androidx.credentials.playservices.controllers.ResponseUtils;

import com.welredor.android.event.api.EventApi;
import com.welredor.android.event.api.model.TrackBatchEventResponse;
import com.welredor.android.event.api.model.TrackEventBody;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import retrofit2.HttpException;

public final class EventTrackingFunction implements InvokeFunction {
    public final int action;
    public final Object receiver;
    public final Object argument;

    /**
     * The types of obj and obj2 must match what invoke casts them to for action i; a mismatch
     * shows up only as a ClassCastException when invoke runs.
     */
    public EventTrackingFunction(int i, Object obj, Object obj2) {
        this.action = i;
        this.receiver = obj;
        this.argument = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.action) {
            case 0:
                {
                    MetricsSource metricsSource = (MetricsSource) this.receiver;
                    LinkedHashSet linkedHashSet = (LinkedHashSet) this.argument;
                    List list = (List) obj;
                    EventApi eventApi = metricsSource.eventApi;
                    SessionStore sessionStore = metricsSource.sessionStore;
                    // Sizes the list to the batch, since each event yields exactly one body.
                    ArrayList<TrackEventBody> bodies = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
                    Flowable flowable;
                    for (EventEntity event : (List<EventEntity>) list) {
                        String userId = event.userId;
                        flowable = null;
                        // One event without a user id aborts the whole batch: invoke returns null
                        // and no request is sent, instead of skipping only that event.
                        if (userId == null) {
                            Logger7.log("userId is null");
                            return flowable;
                        }
                        String name = event.name;
                        Map properties = event.properties;
                        Date date = event.date;
                        String sessionId = event.sessionId;
                        // The same rule applies to the session id: one missing value returns null
                        // for the entire batch.
                        if (sessionId == null) {
                            Logger7.log("sessionId is null");
                            return flowable;
                        }
                        String viewId = event.viewId;
                        List segments = event.segments;
                        // Segments are strings, and only those that parse as integers go into
                        // segmentIds. For example, ["12", "x", "7"] gives [12, 7], while the body
                        // still carries the full string list.
                        ArrayList<Integer> segmentIds = new ArrayList<>();
                        Iterator iterator = segments.iterator();
                        while (iterator.hasNext()) {
                            Integer parsed = kotlin.text.StringsKt.toIntOrNull((String) iterator.next());
                            if (parsed != null) {
                                segmentIds.add(parsed);
                            }
                        }
                        bodies.add(new TrackEventBody(userId, name, date, sessionId, viewId, segmentIds, segments, properties));
                    }
                    // All bodies go out in one batch call, with false as the first argument.
                    Single<List<TrackBatchEventResponse>> request = eventApi.trackEvents(false, bodies);
                    // The response mapping gets both the batch list and the LinkedHashSet, so it
                    // can relate the responses to the events that were sent.
                    TrackResponseHandler responseHandler = new TrackResponseHandler(linkedHashSet, metricsSource, list);
                    FunctionAdapter responseMapper = new FunctionAdapter(15, responseHandler);
                    Single tracked = new io.reactivex.internal.operators.single.SingleMap(request, responseMapper)
                            .compose(metricsSource.requestHandler.transformer(new ConstantFactory(2)));
                    // The error is logged against the session store under the label shown before
                    // NetworkUtils.handleErrors sees it, so the logging happens even when
                    // handleErrors recovers.
                    ErrorLogAction errorLogAction = new ErrorLogAction(7, sessionStore, "publishing events");
                    ErrorConsumerAdapter errorConsumer = new ErrorConsumerAdapter(0, errorLogAction);
                    Single withErrors = NetworkUtils.handleErrors(
                            new io.reactivex.internal.operators.single.SingleDoOnError(tracked, errorConsumer), sessionStore,
                            new LambdaDispatcher2(3, list));
                    // Success handling runs in order: the EventsPublishedAction side effect, then
                    // the PublishResultAction mapping, then the PublisherAction side effect.
                    EventsPublishedAction publishedAction = new EventsPublishedAction(0, list, metricsSource);
                    SuccessConsumerAdapter successConsumer = new SuccessConsumerAdapter(12, publishedAction);
                    io.reactivex.internal.operators.single.SingleDoOnSuccess afterSuccess = new io.reactivex.internal.operators.single.SingleDoOnSuccess(withErrors, successConsumer);
                    PublishResultAction resultAction = new PublishResultAction(2, metricsSource, list);
                    MapFunctionAdapter resultMapper = new MapFunctionAdapter(11, resultAction);
                    io.reactivex.internal.operators.single.SingleMap mapped = new io.reactivex.internal.operators.single.SingleMap(afterSuccess, resultMapper);
                    PublisherAction publisherAction = new PublisherAction(0, metricsSource, list);
                    ConsumerAdapter consumerAdapter = new ConsumerAdapter(11, publisherAction);
                    Maybe maybe = new io.reactivex.internal.operators.single.SingleDoOnSuccess(mapped, consumerAdapter).toMaybe();
                    // The Maybe completes empty when the predicate rejects the mapped result, and
                    // then no follow-up observable is subscribed.
                    PredicateFactory predicateFactory = new PredicateFactory(5);
                    PredicateAdapter predicate = new PredicateAdapter(predicateFactory);
                    io.reactivex.internal.operators.maybe.MaybeFilter filtered = new io.reactivex.internal.operators.maybe.MaybeFilter(maybe, predicate);
                    DispatchAction dispatchAction = new DispatchAction(2, list, metricsSource);
                    SwitchFunctionAdapter switchFunction = new SwitchFunctionAdapter(14, dispatchAction);
                    // BackpressureStrategy.ERROR makes the Flowable signal
                    // MissingBackpressureException if downstream requests fall behind the items
                    // emitted.
                    flowable = new io.reactivex.internal.operators.mixed.MaybeFlatMapObservable(filtered, switchFunction).toFlowable(BackpressureStrategy.ERROR);
                    return flowable;
                }
            case 1:
                return ((ResponseUtils.Companion) null).$r8$lambda$Y1y08ow1t71qyW_X_seA_tVzVBA((Executor) this.receiver, (ResultCallback) this.argument, (Request2) obj);
            case 2:
                {
                    UserSettingsSource settingsSource = (UserSettingsSource) this.receiver;
                    Map map2 = (Map) this.argument;
                    Pair2 pair2 = (Pair2) obj;
                    com.welredor.android.event.UserIdAndSessionId userSettings = (com.welredor.android.event.UserIdAndSessionId) pair2.first;
                    Integer num = (Integer) pair2.second;
                    Observable updates = settingsSource.updates;
                    DispatchingFunction2 matcher = new DispatchingFunction2(6, userSettings);
                    Observable matching = updates.filter(new RxCallbackAdapter(3, matcher));
                    ValueMapper valueMapper = new ValueMapper(16);
                    // first(EmptyList.INSTANCE) emits the first matching update, or an empty list
                    // if updates completes without one.
                    Single first = matching.map(new DispatchingCallback(11, valueMapper)).first(EmptyList.INSTANCE);
                    ResultHandler2 resultHandler = new ResultHandler2(6, settingsSource, map2);
                    FlatMapAdapter flatMapAdapter = new FlatMapAdapter(4, resultHandler);
                    io.reactivex.internal.operators.single.SingleFlatMap flatMapped = new io.reactivex.internal.operators.single.SingleFlatMap(first, flatMapAdapter);
                    // The Integer from the pair is used only in the final callback step, not in
                    // the matching.
                    DispatchAction dispatchAction = new DispatchAction(8, settingsSource, num);
                    SingleCallbackAdapter callbackAdapter = new SingleCallbackAdapter(10, dispatchAction);
                    return new io.reactivex.internal.operators.single.n(flatMapped, callbackAdapter);
                }
            default:
                TpdUsagePublisher tpdUsagePublisher = (TpdUsagePublisher) this.receiver;
                TpdUsageEntry usageEntry = (TpdUsageEntry) this.argument;
                Throwable th = (Throwable) obj;
                // Only HTTP failures whose status code NetworkUtils.shouldDropForCode accepts
                // touch the database. Any other Throwable changes nothing, and Unit is returned.
                if ((th instanceof HttpException) && NetworkUtils.shouldDropForCode(((HttpException) th).code())) {
                    // performBlocking is called with read-only false and in-transaction true, and
                    // it blocks the calling thread until the database action finishes.
                    UsageRecordStore store = tpdUsagePublisher.store;
                    ((Integer) androidx.room.util.DBUtil.performBlocking(store.database, false, true, new DatabaseAction(6, store, usageEntry))).intValue();
                }
                return Unit.INSTANCE;
        }
    }
}
