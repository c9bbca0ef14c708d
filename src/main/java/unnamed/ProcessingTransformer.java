/*
 * Builds a reactive pipeline on top of the upstream stream. The stream is filtered and passed
 * through two maps, with a side-effect step between them that uses the session's event store. It
 * then goes through one scheduling step, a flatMapSingle and a concatMapSingle, and switches to io
 * threads for the final map. The shared SessionState2 is handed to most of the stages. The three
 * ConfigStore3 values each feed one stage: the second supplies the scheduler used by the concat
 * step.
 */
package unnamed;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

public final class ProcessingTransformer implements io.reactivex.s {

  public final SessionState2 sessionState;

  public final ConfigStore3 first;
  public final ConfigStore3 second;
  public final ConfigStore3 third;

  public ProcessingTransformer(SessionState2 sessionState, ConfigStore3 first, ConfigStore3 second, ConfigStore3 third) {
    this.sessionState = sessionState;
    this.first = first;
    this.second = second;
    this.third = third;
  }

  @Override
  public final io.reactivex.n a(io.reactivex.n upstream) {

    // The same session state object is handed to the filter-mapping, store-writing, session
    // mapping, concat and final stages.
    SessionState2 state = this.sessionState;

    // The second store's scheduler is wrapped once and given to the concat step.
    io.reactivex.y scheduler = this.second.getScheduler();
    SchedulerWrapper timer = new SchedulerWrapper(scheduler);

    ProcessingStage stage = ProcessingStage.DEFAULT;

    io.reactivex.n retryUntilTruthy =
            upstream.filter(new FilterPredicates(22));
    DispatchingFunction2 readyFilter = new DispatchingFunction2(1, state);
    io.reactivex.n filtered =
            retryUntilTruthy.map(new MapperAdapter(10, readyFilter));

    EventStore eventStore = state.eventStore;
    SwitchingFunction3 pause = new SwitchingFunction3(9, eventStore);
    io.reactivex.n storeWriter =
            filtered.doOnNext(new ConsumerAdapter(24, pause));
    MultiCaseInvoker sessionBeat = new MultiCaseInvoker(4, state);
    io.reactivex.n i =
            storeWriter.map(new FunctionAdapter(12, sessionBeat));
    io.reactivex.n j =
            io.reactivex.internal.observers.r.i(i, state.environment.scheduler);
    LambdaFunction cancelFn = new LambdaFunction(3, this.third);
    io.reactivex.n cancelWrapper =
            j.flatMapSingle(new CallbackDispatcher4(12, cancelFn));
    PipelineStep abortStep = new PipelineStep(1, timer, state, this.first);
    // concatMapSingle subscribes to one inner single at a time, so results keep the upstream order
    // and each one waits for the one before it.
    io.reactivex.n dispatcher =
            cancelWrapper.concatMapSingle(new ActionDispatcher(17, abortStep));
    io.reactivex.n delayerMain =
        dispatcher.observeOn(io.reactivex.schedulers.Schedulers.io());
    BoundFunction handleEvent = new BoundFunction(6, state);
    CallbackAdapter3 executor = new CallbackAdapter3(16, handleEvent);
    return delayerMain.map(executor);
  }
}
