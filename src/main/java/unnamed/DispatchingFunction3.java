package unnamed;

import com.welredor.android.errorreporting.ErrorReporter;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import android.util.Log;
import android.view.View;

import com.gi.elmundo.main.activities.PurchaseActivity;
import com.welredor.android.EventTrackerImpl;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * One Function1 whose behaviour is chosen by kind. captured must be the type the chosen branch
 * casts it to, and obj the type that branch expects, or the cast throws ClassCastException.
 */
public final class DispatchingFunction3 implements Function1 {
    public final int kind;
    public final Object captured;

    public DispatchingFunction3(int n, Object obj) {
        this.kind = n;
        this.captured = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int n = this.kind;
        Comparable obj2 = null;
        Object object = this.captured;
        switch (n) {
            case 0: {
                AaidIdentityCollector aaidIdentityCollector = (AaidIdentityCollector) object;
                Throwable th2 = (Throwable) obj;
                ErrorReporter errorReporter = aaidIdentityCollector.errorReporter;
                LogMessageFunction message = new LogMessageFunction(0);
                ((ErrorReporterImpl) errorReporter).report(th2, message);
                aaidIdentityCollector.logger.error("AaidIdentityCollector", th2);
                return Unit.INSTANCE;
            }
            case 1: {
                ComponentBundle componentBundle = (ComponentBundle) object;
                List list = (List) obj;
                FilteredSequence sequence = SequenceOps.filter(new ListSequence(0, list), new ItemFilter(0));
                FilteredIterator it = new FilteredIterator(sequence);
                // smallest remaining value, if any
                if (it.hasNext()) {
                    Comparable comparable = (Comparable) it.next();
                    while (it.hasNext()) {
                        Comparable comparable2 = (Comparable) it.next();
                        // Strict comparison keeps the first of several equal values. An empty
                        // filtered list leaves obj2 null and takes the branch below.
                        if (comparable.compareTo(comparable2) > 0) {
                            comparable = comparable2;
                        }
                    }
                    obj2 = comparable;
                }
                Long l = (Long) obj2;
                io.reactivex.Flowable result;
                if (l == null) {
                    int bufferSize = io.reactivex.Flowable.bufferSize();
                    result = io.reactivex.Flowable.empty();
                } else {
                    // Delay is the smallest value minus the clock's current reading. For example,
                    // 10_000 minus a clock of 9_500 gives 500 ms. A value already in the past
                    // gives a negative delay.
                    io.reactivex.Flowable timer = io.reactivex.Flowable.timer(l
                            - ((Number) componentBundle.clock.invoke()).longValue(), TimeUnit.MILLISECONDS);
                    SwitchLambda2 switchLambda = new SwitchLambda2(1, l);
                    MapLambda mapLambda = new MapLambda(1, switchLambda);
                    result = timer.map(mapLambda);
                }
                return result;
            }
            case 2: {
                GregorianCalendar gregorianCalendar2 = (GregorianCalendar) object;
                return ((ItemWrapper) obj).date.equals(gregorianCalendar2);
            }
            case 3: {
                ListEmitter listEmitter = (ListEmitter) object;
                List list = (List) obj;
                listEmitter.subject.onNext(list);
                return Unit.INSTANCE;
            }
            case 4: {
                Set set = (LinkedHashSet) object;
                Iterable iterable = (List) obj;
                ArrayList arrayList;
                // Filtering and recording happen under one lock on the set, so two concurrent
                // calls cannot both let through the same id.
                synchronized (set) {
                    arrayList = new ArrayList<>();
                    for (Object next2 : iterable) {
                        // Ids are checked against the set before any id from this list is added.
                        // An id repeated within one list therefore passes every time it appears.
                        if (!set.contains(((KeyedItem) next2).id)) {
                            arrayList.add(next2);
                        }
                    }
                    // The size is only a capacity hint. 10 is used when the iterable reports no
                    // size.
                    ArrayList arrayList2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    for (KeyedItem keyedItem : (Iterable<KeyedItem>) iterable) {
                        arrayList2.add(Long.valueOf(keyedItem.id));
                    }
                    // Every incoming id is recorded, including ones already present; the set
                    // ignores those.
                    set.addAll(arrayList2);
                }
                return arrayList;
            }
            case 5:
                return EventTrackerImpl.m((EventTrackerImpl) object, (EventPayload) obj);
            case 6: {
                ProfileSource profileSource = (ProfileSource) object;
                Long l2 = (Long) obj;
                io.reactivex.Maybe source = profileSource.fetch().d(profileSource.schedulers.io()).k();
                return new io.reactivex.internal.operators.maybe.h0(source);
            }
            case 8: {
                PurchaseActivity activity = (PurchaseActivity) object;
                View view = (View) obj;
                int stable = PurchaseActivity.$stable;
                LinkOpener.open(activity, view, "https://support.example");
                return Unit.INSTANCE;
            }
            case 9: {
                IntervalTicker ticker = (IntervalTicker) object;
                ValueTriple triple = (ValueTriple) obj;
                String key = (String) triple.first;
                long offset = ((Number) triple.second).longValue();
                Long period = (Long) triple.third;
                // The first delay is the time left until period + offset. For example, offset
                // 1_000, period 60_000 and clock 50_000 give 11_000 ms.
                long delay = period + offset - ((Number) ticker.clock.invoke()).longValue();
                // A zero or negative delay means the period has already elapsed. The ticker is
                // reset and waits one full period.
                if (delay <= 0L) {
                    LogUtils.debug(ticker.logger, new LogMessageFunction(7));
                    ticker.reset();
                    delay = period;
                }
                io.reactivex.Observable<Long> ticks = io.reactivex.Observable.interval(delay, period.longValue(), TimeUnit.MILLISECONDS);
                TickHandler tickHandler = new TickHandler(8, ticker);
                // startWith emits initialValue at once, before the first tick arrives.
                io.reactivex.Observable mapped = ticks.map(new TickMapFunction(1, tickHandler)).startWith(ticker.initialValue);
                TickResultMapper resultMapper = new TickResultMapper(9, key, ticker);
                return mapped.map(new EmissionMapFunction(5, resultMapper));
            }
            case 11: {
                SyncScheduler syncScheduler = (SyncScheduler) object;
                Long l3 = (Long) obj;
                SyncSource source = syncScheduler.source;
                io.reactivex.Flowable states = source.stateStore.observe();
                io.reactivex.Observable combined = io.reactivex.Observable.combineLatest(io.reactivex.Observable.fromPublisher(states),
                        ((ConnectivityMonitor) source.connectivity).changes, io.reactivex.rxkotlin.b.a);
                PairSelector pairSelector = new PairSelector(17);
                // distinctUntilChanged drops repeated pairs, so switchMap does not restart for an
                // unchanged state.
                io.reactivex.Observable distinct = combined.map(new PairMapFunction(9, pairSelector)).distinctUntilChanged();
                StateSelector stateSelector = new StateSelector(19);
                io.reactivex.Observable selected = distinct.map(new StateMapFunction(8, stateSelector));
                StateSwitcher stateSwitcher = new StateSwitcher(12, source);
                io.reactivex.Observable switched = selected.switchMap(new SwitchMapFunction(6, stateSwitcher));
                NextHandler nextHandler = new NextHandler(14, source);
                // ignoreElements lets only completion or error reach the caller.
                return switched.doOnNext(new NextConsumer(7, nextHandler)).ignoreElements();
            }
            default: {
                ArgumentWrapper argumentWrapper = (ArgumentWrapper) object;
                EventPayload payload = (EventPayload) obj;
                EventSink sink = argumentWrapper.sink;
                // A null payload throws here and is never passed to emit.
                payload.getClass();
                sink.emit(payload);
                return Unit.INSTANCE;
            }
        }
    }
}
