/*
 * Produces one stream of events from two sources: changes to the events table, read through the
 * database of dataSource, and values pushed into eventSubject. The table stream passes through a
 * chain of RxJava operators on scheduler i.b, is turned into an Observable and is merged with the
 * subject. Each emitted item also runs a side effect bound to this repository, and eventsState
 * exposes the same stream as a coroutine flow.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.flowable.j0;
import io.reactivex.internal.operators.flowable.s1;
import io.reactivex.internal.operators.flowable.u;
import io.reactivex.internal.operators.flowable.z0;
import io.reactivex.internal.operators.observable.ObservableFromPublisher;
import io.reactivex.schedulers.i;
import io.reactivex.subjects.d;

import java.util.concurrent.TimeUnit;

public final class EventRepository implements EventSource {
    public final EventLogger2 dataSource;
    public final EventSink settings;
    public final CancellableJob upstream;
    public final d eventSubject;
    public final Observable events;
    public final FlowableBridge eventsState;

    public EventRepository(EventLogger2 eventLogger2, EventSink eventSink, CancellableJob cancellableJob) {
        this.dataSource = eventLogger2;
        this.settings = eventSink;
        this.upstream = cancellableJob;
        this.eventSubject = new d();
        // dataSource must be an EventRecordDao, because its database field is read through that
        // cast; any other EventLogger2 makes construction throw.
        s1 s1Var = new s1(ViewUtils3.createFlowable(((EventRecordDao) eventLogger2).database, false, new String[]{"events"}, new TableObserverFactory(4)), new CallbackAdapter3(8, new KeyExtractor(3)));
        Scheduler scheduler = i.b;
        ObjectHelper.requireNonNull(TimeUnit.MILLISECONDS, "unit is null");
        ObjectHelper.requireNonNull(scheduler, "scheduler is null");
        u uVar = new u(s1Var, scheduler);
        new IndexedFunction(2);
        j0 j0Var = new j0(uVar, new BooleanTruthPredicate(), 0);
        ActionWrapper mapper = new ActionWrapper(10, new SwitchingFunction3(4, this));
        ObjectHelper.verifyPositive(Integer.MAX_VALUE, "maxConcurrency");
        Observable n = new ObservableFromPublisher(new z0(j0Var, mapper)).mergeWith(this.eventSubject);
        this.events = n.doOnNext(new ActionHolder(13, new BoundFunction(5, this)));
        this.eventsState = ApiUrlProvider.toCoroutineFlow(this.events);
    }
}
