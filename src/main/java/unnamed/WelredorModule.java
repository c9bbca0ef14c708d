/*
 * Holds the collaborators of an event, metric and identity collection stack, builds lazily
 * computed values from them and wires their long-running reactive loops. The constructor stores
 * every argument except serviceBundle, creates the lazy values and a coroutine scope, and
 * subscribes to serviceBundle.events at once. startMainLoop launches coroutine work and merges
 * fifteen independent loops into one Completable; disposing that Completable runs an action bound
 * to this module. Seven of the loops pass through withErrorLogging, which attaches an error
 * callback carrying a fixed message naming the loop.
 */
package unnamed;

import tv.melsadex.sdk.internal.ConfigStore;
import com.welredor.android.EventTrackerImpl;
import com.welredor.android.common.room.WelredorDb;

import java.util.LinkedHashSet;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;

public final class WelredorModule {

    /**
     * Each lazy value wraps a supplier that is handed this module, so it can read any field. All
     * of them are created after the collaborator fields are assigned, so those fields are already
     * set whenever a supplier reads them.
     */
    public final LazyValue lazyConsentState;
    public final LazyValue lazyUserState;
    public final LazyValue lazyAaid;
    public final LazyValue lazyMetrics;
    public final LazyValue lazyEvents;
    public final LazyValue lazyPipeline;
    public final LazyValue lazyKeyValues;
    public final LazyValue lazyIdentity;
    public final LazyValue lazyRecords;
    public final LazyValue lazyCohorts;
    public final LazyValue lazySegments;
    public final LazyValue lazyState;
    /**
     * Its context combines the dispatcher from IoDispatcher2.io with a job element created from
     * consentStore.context(); startMainLoop launches its coroutine here.
     */
    public final CoroutineScopeImpl coroutineScope;
    public final Retrofit retrofit;
    public final com.squareup.moshi.Moshi moshi;
    public final ConfigSource2 eventRepository;
    public final ClockProvider networkConfig;
    public final WelredorDb database;
    public final SessionStore sessionStore;
    public final ConfigStore2 configStore;
    public final ClientInfoProvider trackingState;
    public final StatusSource statusSource;
    public final EventSink jobScheduler;
    public final CoroutineScope2 consentStore;
    public final LifecycleTracker lifecycleTracker;
    public final TimeoutListenerRegistry cohortStore;
    public final PipelineComponents tpdUsageSource;
    public final TpdUsagePublisher tpdUsagePublisher;
    public final ConfigStore identityManager;
    public final com.welredor.android.metrics.a metricTracker;
    public final SessionStateHolder timerScheduler;
    public final AaidSource aaidSource;
    public final EventTrackerImpl eventTracker;
    public final MetricsSource metricsSource;
    public final ContextRepository contextRepository;
    public final ComponentBundle segmentSource;
    public final StateHolder identitySource;
    public final ProfileSource profileSource;
    public final UserSource userSource;
    public final MultiTypeWrapper pipelineSource;
    public final AaidCollector aaidCollector;
    public final DeviceInfoSource deviceInfoSource;
    public final IpCollector ipCollector;
    public final ArrangementKind sessionSource;
    public final ServiceDependencies ipIdentityCollector;
    public final AaidIdentityCollector aaidIdentityCollector;
    public final AaidStatusTracker aaidStatusTracker;

    /**
     * serviceBundle is the one argument not kept in a field; it is used only to build the events
     * subscription at the end.
     */
    public WelredorModule(Retrofit retrofit, com.squareup.moshi.Moshi moshi, ConfigSource2 eventRepository, ClockProvider networkConfig, WelredorDb database, SessionStore sessionStore, ConfigStore2 configStore, ClientInfoProvider trackingState, StatusSource statusSource, EventSink jobScheduler, CoroutineScope2 consentStore, LifecycleTracker lifecycleTracker, TimeoutListenerRegistry cohortStore, PipelineComponents tpdUsageSource, TpdUsagePublisher tpdUsagePublisher, ConfigStore identityManager, com.welredor.android.metrics.a metricTracker, ServiceBundle2 serviceBundle, SessionStateHolder timerScheduler, AaidSource aaidSource, EventTrackerImpl eventTracker, MetricsSource metricsSource, ContextRepository contextRepository, ComponentBundle segmentSource, StateHolder identitySource, ProfileSource profileSource, UserSource userSource, MultiTypeWrapper pipelineSource, AaidCollector aaidCollector, DeviceInfoSource deviceInfoSource, IpCollector ipCollector, ArrangementKind sessionSource, ServiceDependencies ipIdentityCollector, AaidIdentityCollector aaidIdentityCollector, AaidStatusTracker aaidStatusTracker) {
        this.retrofit = retrofit;
        this.moshi = moshi;
        this.eventRepository = eventRepository;
        this.networkConfig = networkConfig;
        this.database = database;
        this.sessionStore = sessionStore;
        this.configStore = configStore;
        this.trackingState = trackingState;
        this.statusSource = statusSource;
        this.jobScheduler = jobScheduler;
        this.consentStore = consentStore;
        this.lifecycleTracker = lifecycleTracker;
        this.cohortStore = cohortStore;
        this.tpdUsageSource = tpdUsageSource;
        this.tpdUsagePublisher = tpdUsagePublisher;
        this.identityManager = identityManager;
        this.metricTracker = metricTracker;
        this.timerScheduler = timerScheduler;
        this.aaidSource = aaidSource;
        this.eventTracker = eventTracker;
        this.metricsSource = metricsSource;
        this.contextRepository = contextRepository;
        this.segmentSource = segmentSource;
        this.identitySource = identitySource;
        this.profileSource = profileSource;
        this.userSource = userSource;
        this.pipelineSource = pipelineSource;
        this.aaidCollector = aaidCollector;
        this.deviceInfoSource = deviceInfoSource;
        this.ipCollector = ipCollector;
        this.sessionSource = sessionSource;
        this.ipIdentityCollector = ipIdentityCollector;
        this.aaidIdentityCollector = aaidIdentityCollector;
        this.aaidStatusTracker = aaidStatusTracker;
        this.lazyConsentState = new LazyValue(new ModuleSupplier(this, 0));
        this.lazyUserState = new LazyValue(new ConsentSupplier(12, this));
        this.lazyCohorts = new LazyValue(new LambdaDispatcher(18, this));
        this.lazySegments = new LazyValue(new SwitchSupplier5(12, this));
        this.lazyAaid = new LazyValue(new SwitchCallable(14, this));
        this.lazyMetrics = new LazyValue(new ModuleSupplier(this, 1));
        DispatcherHandle dispatcher = IoDispatcher2.io;
        JobHandle job = RxInterop.childJob(consentStore.context());
        JobContextElement jobElement = new JobContextElement(job);
        this.coroutineScope = CoroutineScopes.create(CommonUtils.combine(dispatcher, jobElement));
        this.lazyEvents = new LazyValue(new DispatchingFunction(10, this));
        this.lazyPipeline = new LazyValue(new SwitchingSupplier(9, this));
        this.lazyIdentity = new LazyValue(new SwitchedLambda(12, this));
        this.lazyRecords = new LazyValue(new ModuleProvider(11, this));
        this.lazyKeyValues = new LazyValue(new SwitchSupplier(12, this));
        this.lazyState = new LazyValue(new SwitchingThunk(16, this));
        // The subscription starts during construction, with onNext and onError handlers built from
        // serviceBundle. The returned Disposable is discarded, so this subscription runs apart
        // from the Completable returned by startMainLoop and is not ended by disposing it.
        io.reactivex.Observable events = serviceBundle.events;
        LambdaFunction onNextAction = new LambdaFunction(6, serviceBundle);
        CallbackDispatcher4 onNext = new CallbackDispatcher4(28, onNextAction);
        LambdaDispatcher2 onErrorAction = new LambdaDispatcher2(6, serviceBundle);
        events.subscribe(onNext, new ActionDispatcher(29, onErrorAction));
    }

    // Wraps a loop so that its termination is reported with the given message.
    public static final io.reactivex.internal.operators.completable.s withErrorLogging(io.reactivex.Completable completable, WelredorModule module, String message) {
        // doOnError only observes: the logging action runs and the same error then continues
        // downstream to the wrapper and beyond.
        MultiActionFunction logAction = new MultiActionFunction(8, module, message);
        io.reactivex.Completable logged = completable.doOnError(new FunctionAdapter(3, logAction));
        return new io.reactivex.internal.operators.completable.s(logged);
    }

    // Starts the coroutine work and merges all reactive loops into one completable.
    public final io.reactivex.Completable startMainLoop() {
        // The launch happens during this call, before any Rx chain is built, whether or not the
        // returned Completable is ever subscribed.
        CoroutineBlock block = new CoroutineBlock(this, null, 1);
        CoroutineHelpers.launch(this.coroutineScope, null, 0, block, 3);
        SessionStateHolder timerScheduler = this.timerScheduler;
        // Observable.timer emits a single 0L one second after subscription, so the timer
        // scheduler's action runs once per subscription, not periodically.
        io.reactivex.Observable<Long> timer = io.reactivex.Observable.timer(1L, TimeUnit.SECONDS);
        SwitchFunction4 timerAction = new SwitchFunction4(timerScheduler, 0);
        io.reactivex.Completable timerCompletable = timer.flatMapCompletable(new DispatchingAdapter(6, timerAction));
        io.reactivex.Scheduler scheduler = io.reactivex.schedulers.Schedulers.io();
        io.reactivex.internal.operators.completable.y timerLoop = timerCompletable.j(scheduler);
        // The tracking loop is supplied whole by eventTracker and merged as is, without the error
        // logging used for several other loops.
        io.reactivex.Completable trackingLoop = this.eventTracker.tracking$core_productionNormalRelease();

        MetricsSource metricsSource = this.metricsSource;
        // One set per startMainLoop call, shared by the metrics action across every emission of
        // this loop.
        LinkedHashSet set = new LinkedHashSet<>();
        io.reactivex.Flowable eventsFlowable = ViewUtils3.createFlowable(((EventDaoImpl) metricsSource.eventDao).database, false, new String[]{"events"}, new IntSwitchFunction(5));
        io.reactivex.Observable stateObservable = ((ObservableHolder) metricsSource.stateHolder).subject;
        // LATEST keeps only the newest state when the downstream lags, so intermediate states may
        // be skipped; the same strategy is reused for the context loop.
        io.reactivex.BackpressureStrategy strategy = io.reactivex.BackpressureStrategy.LATEST;
        io.reactivex.Flowable stateFlowable = stateObservable.toFlowable(strategy);
        io.reactivex.internal.operators.flowable.i3 latest = new io.reactivex.internal.operators.flowable.i3(eventsFlowable, stateFlowable);
        io.reactivex.internal.operators.flowable.x distinct = new io.reactivex.internal.operators.flowable.x(latest);
        MultiQueryFunction af = new MultiQueryFunction(4);
        TaskCallback metricsMapper = new TaskCallback(12, af);
        io.reactivex.internal.operators.flowable.r mapped = new io.reactivex.internal.operators.flowable.r(distinct, metricsMapper);
        ElementFormatter lq1 = new ElementFormatter(6);
        CallbackDispatcher4 filter = new CallbackDispatcher4(14, lq1);
        io.reactivex.Flowable filtered = new io.reactivex.internal.operators.flowable.j0(mapped, filter, 0);
        MultiActionFunction x2 = new MultiActionFunction(4, metricsSource, set);
        io.reactivex.Completable metricsLoop = filtered.f(new ActionDispatcher(19, x2));

        StateHolder identitySource = this.identitySource;
        // The identity store's observe() stream is turned into an Observable so it can join the
        // other Rx loops; each emission is mapped and handed to the identity source's action.
        io.reactivex.Observable identityObservable = RxInterop.toObservable(identitySource.store.observe());
        FunctionDispatcher identityMapper = new FunctionDispatcher(4);
        io.reactivex.Observable mappedIdentity = identityObservable.map(new MappingAdapter(16, identityMapper));
        LambdaFunction identityAction = new LambdaFunction(4, identitySource);
        // ignoreElements turns the stream into a Completable that ends only when the store stream
        // completes or fails; subscribeOn moves the subscription onto the IO scheduler.
        io.reactivex.Completable identityLoop = mappedIdentity.doOnNext(new CallbackDispatcher4(15, identityAction)).subscribeOn(scheduler).ignoreElements();

        ProfileSource profileSource = this.profileSource;
        io.reactivex.Maybe cachedProfile = profileSource.loadState().k();
        ScriptFetchMapper profileTask = new ScriptFetchMapper(profileSource, 1);
        TransformAdapter profileMapper = new TransformAdapter(20, profileTask);
        // If loading the stored profile fails, the Maybe returned by the mapper is used instead of
        // passing the error on.
        io.reactivex.Maybe profileMaybe = cachedProfile.onErrorResumeNext(profileMapper);
        io.reactivex.Observable cachedObservable = profileMaybe.toObservable();
        io.reactivex.Observable profileUpdates = ((ObservableHolder) profileSource.stateHolder).subject;
        PrimitiveDispatchFunction pq1 = new PrimitiveDispatchFunction(6);
        io.reactivex.Observable mappedUpdates = profileUpdates.map(new TaskCallback(13, pq1));
        SwitchingFunction3 supplier = new SwitchingFunction3(5, profileSource);
        // concatArray subscribes to the live updates only after the stored-profile Maybe finishes,
        // so the stored value, if any, comes first. switchMap abandons the inner stream for an
        // older update once a newer one arrives. distinctUntilChanged drops a value equal to the
        // one before, including a first live update equal to the stored profile.
        io.reactivex.Observable profileStream = io.reactivex.Observable.concatArray(cachedObservable, mappedUpdates.switchMap(new ActionWrapper(15, supplier))).subscribeOn(scheduler)
                .distinctUntilChanged();
        MultiCaseInvoker invoker1 = new MultiCaseInvoker(7, profileSource);
        io.reactivex.Completable profileLoop = profileStream.doOnNext(new CallbackAdapter3(14, invoker1)).ignoreElements();

        UserSource userSource = this.userSource;
        io.reactivex.internal.operators.single.h userSingle = userSource.loadUser();
        IndexedQueryFunction userQuery = new IndexedQueryFunction(8, userSource);
        TransformAdapter userMapper = new TransformAdapter(24, userQuery);
        io.reactivex.Observable userObservable = new io.reactivex.internal.operators.single.b0(userSingle, userMapper).l();
        LambdaDispatcher2 userFlatMapper = new LambdaDispatcher2(5, userSource);
        // flatMap, unlike the profile loop's switchMap, keeps every inner stream running, so
        // results for an earlier user value can still arrive after those of a later one.
        io.reactivex.Observable userStream = userObservable.flatMap(new TaskCallback(19, userFlatMapper)).distinctUntilChanged();
        SwitchingFunction3 userAction = new SwitchingFunction3(7, userSource);
        io.reactivex.Completable userLoop = userStream.doOnNext(new ActionWrapper(20, userAction)).subscribeOn(scheduler).ignoreElements();

        ConfigStore identityManager = this.identityManager;
        io.reactivex.Observable identityChanges = identityManager.source.observe();
        ChangeSupplier changeSupplier = new ChangeSupplier(1, identityManager);
        PairedSource pairedSource = new PairedSource();
        PairCombiner combiner = new PairCombiner();
        // zipWith pairs each identity change with the next item of pairedSource in order, so a
        // change with no matching item waits until one arrives.
        io.reactivex.Observable zipped = identityChanges.zipWith(pairedSource, new BiFunctionAdapter(25, combiner));
        MultiCaseInvoker changeAction = new MultiCaseInvoker(11, changeSupplier);
        io.reactivex.Observable withChanges = zipped.doOnNext(new ConsumerAdapter(1, changeAction));
        ElementFormatter lq2 = new ElementFormatter(9);
        io.reactivex.Observable optDates = withChanges.map(new MapperAdapter(11, lq2));
        MultiCaseInvoker firstSwitch = new MultiCaseInvoker(14, identityManager);
        // Each of the three switchMap stages cancels its own previous inner stream as soon as its
        // upstream emits again; distinctUntilChanged then drops repeats of the final value before
        // the identity callback runs.
        io.reactivex.Observable switchedEventsRaw = optDates.switchMap(new SwitchMapAdapter(2, firstSwitch));
        LambdaDispatcher2 secondSwitch = new LambdaDispatcher2(8, identityManager);
        io.reactivex.Observable switchedEventsLog = switchedEventsRaw.switchMap(new FunctionAdapter(6, secondSwitch));
        DispatchingFunction3 thirdSwitch = new DispatchingFunction3(9, identityManager);
        io.reactivex.Observable identityStream = switchedEventsLog.switchMap(new SwitchFunctionAdapter(27, thirdSwitch)).distinctUntilChanged();
        StateCallback identityCallback = new StateCallback(5, identityManager);
        io.reactivex.Completable identityManagerLoop = identityStream.doOnNext(new DispatchingCallback(5, identityCallback)).ignoreElements();

        com.welredor.android.metrics.a metricTracker = this.metricTracker;
        io.reactivex.Observable metricTriggers = metricTracker.n;
        io.reactivex.subjects.b metricSubject = ((ObservableHolder) metricTracker.b_4).subject;
        io.reactivex.Observable metricSource = metricTracker.c.a();
        SwitchLambda4 metricSingle = new SwitchLambda4(6, metricTracker);
        // flatMapSingle resolves each value of metricSource into a Single; results may arrive out
        // of order when the Singles finish at different times.
        io.reactivex.Observable metricValues = metricSource.flatMapSingle(new TaskCallback(25, metricSingle));
        io.reactivex.Flowable metricEvents = ViewUtils3.createFlowable(((EventDaoImpl) metricTracker.e).database, false, new String[]{"events"}, new IndexedFunction(6));
        io.reactivex.internal.operators.observable.r3 metricEventsObservable = new io.reactivex.internal.operators.observable.r3(metricEvents);
        io.reactivex.Observable metricCounts = metricTracker.a;
        MultiQueryFunction af2 = new MultiQueryFunction(9);
        // Every count passes through the mapper before startWith prepends 0, so the initial 0 is
        // never mapped.
        io.reactivex.Observable countStream = metricCounts.map(new ActionWrapper(23, af2)).startWith(Integer.valueOf(0));
        MetricCombiner metricCombiner = new MetricCombiner();
        // Only metricTriggers drive output: each trigger is combined with the latest value of the
        // other four streams, and triggers are dropped until all four have emitted at least once.
        // startWith(0) gives the count stream a value from the start, so it never holds triggers
        // back.
        io.reactivex.Observable combined = metricTriggers.withLatestFrom(metricSubject, metricValues, metricEventsObservable, countStream, new TransformAdapter(28, metricCombiner));
        DispatchFunction3 metricAction = new DispatchFunction3(11, metricTracker);
        io.reactivex.Observable metricStream = combined.doOnNext(new BiFunctionAdapter(22, metricAction));
        SwitchLambda2 metricCompletable = new SwitchLambda2(4, metricTracker);
        // flatMapCompletable runs the completable for each trigger concurrently, so a slow one
        // does not delay later triggers; any failure ends the loop.
        io.reactivex.Completable metricCompletion = metricStream.flatMapCompletable(new ClickCallback(24, metricCompletable));
        io.reactivex.internal.operators.completable.s metricTrackerLoop = withErrorLogging(new io.reactivex.internal.operators.completable.s(metricCompletion),
                this, "Stop MetricTracker in main reactive loop");

        ContextRepository contextRepository = this.contextRepository;
        // Watches the metric_contexts table and pairs it with the context state taken at LATEST,
        // as the metrics loop does for the events table.
        io.reactivex.Flowable contextFlowable = ViewUtils3.createFlowable(contextRepository.contextDao.database, true, new String[]{"metric_contexts"}, new IndexedCallable(7));
        io.reactivex.Flowable contextState = ((ObservableHolder) contextRepository.stateHolder).subject.toFlowable(strategy);
        io.reactivex.internal.operators.flowable.i3 contextLatest = new io.reactivex.internal.operators.flowable.i3(contextFlowable, contextState);
        MultiCaseInvoker contextInvoker = new MultiCaseInvoker(10, contextRepository);
        CallbackAdapter3 contextMapper = new CallbackAdapter3(21, contextInvoker);
        io.reactivex.Flowable contextMapped = new io.reactivex.internal.operators.flowable.r(contextLatest, contextMapper);
        CallbackDispatcher2 contextAction = new CallbackDispatcher2(7, contextRepository);
        io.reactivex.Completable contextCompletion = contextMapped.f(new TaskCallback(24, contextAction));
        io.reactivex.internal.operators.completable.s metricPublisherLoop = withErrorLogging(new io.reactivex.internal.operators.completable.s(contextCompletion),
                this, "Stop MetricPublisher in main reactive loop");

        TpdUsagePublisher tpdUsagePublisher = this.tpdUsagePublisher;
        io.reactivex.Observable configs = tpdUsagePublisher.configProvider.configs;
        IntSwitchFunction configMapper = new IntSwitchFunction(21);
        // distinctUntilChanged compares mapped configs, so a new config whose mapped value equals
        // the previous one restarts nothing.
        io.reactivex.Observable configStream = configs.map(new DispatchingCallback(13, configMapper)).distinctUntilChanged();
        PublisherTask publisherTask = new PublisherTask(tpdUsagePublisher, 1);
        // switchMapCompletable cancels the running task whenever a new distinct config arrives, so
        // only the task for the latest config runs to completion.
        io.reactivex.internal.operators.completable.s tpdUsagePublisherLoop = withErrorLogging(configStream.switchMapCompletable(new CompletableFunction(14, publisherTask)), this,
                "Stop TpdUsagePublisher in main reactive loop");

        PipelineComponents tpdUsageSource = this.tpdUsageSource;
        io.reactivex.Observable usageCombined = io.reactivex.internal.observers.r.i(tpdUsageSource.source, ((ObservableHolder) tpdUsageSource.stateHolder).subject);
        IndexedFunction usageMapper = new IndexedFunction(17);
        io.reactivex.Observable usageStream = usageCombined.map(new MapFunction(5, usageMapper)).distinctUntilChanged();
        MultiCaseInvoker usageRecorder = new MultiCaseInvoker(16, tpdUsageSource);
        // Unlike the publisher loop, flatMapCompletable lets recording tasks for successive usage
        // values overlap without cancelling earlier ones.
        io.reactivex.internal.operators.completable.s tpdUsageRecorderLoop = withErrorLogging(usageStream.flatMapCompletable(new ConsumerAdapter(12, usageRecorder)), this,
                "Stop TpdUsageRecorder in main reactive loop");

        ComponentBundle segmentSource = this.segmentSource;
        io.reactivex.Flowable segments = segmentSource.store.observe();
        io.reactivex.Flowable distinctSegments = new io.reactivex.internal.operators.flowable.x(segments);
        DispatchingFunction3 segmentMapper = new DispatchingFunction3(1, segmentSource);
        io.reactivex.Flowable mappedSegments = distinctSegments.m(new FlowableMapper(2, segmentMapper));
        SegmentAction segmentAction = new SegmentAction(0, segmentSource);
        SegmentConsumer segmentConsumer = new SegmentConsumer(0, segmentAction);
        io.reactivex.Flowable withNext = mappedSegments.doOnNext(segmentConsumer);
        MultiCaseInvoker segmentErrorAction = new MultiCaseInvoker(2, segmentSource);
        MappingAdapter segmentErrorConsumer = new MappingAdapter(1, segmentErrorAction);
        // Attached after doOnNext, so the error action also sees a failure thrown by the segment
        // action itself; the error still reaches the merged Completable, because doOnError does
        // not swallow it.
        io.reactivex.Flowable withError = withNext.doOnError(segmentErrorConsumer);
        io.reactivex.Flowable subscribed = withError.subscribeOn(scheduler);
        io.reactivex.Completable segmentLoop = subscribed.ignoreElements();

        LazyValue lazyKeyValues = this.lazyKeyValues;
        // Read while the loops are being assembled, not on subscription; both identity collectors
        // get the value of the same lazyKeyValues.
        IdentityProvider value = (IdentityProvider) lazyKeyValues.getValue();
        ServiceDependencies ipIdentityCollector = this.ipIdentityCollector;
        io.reactivex.Observable ipStates = ((ObservableHolder) ipIdentityCollector.stateHolder).subject;
        IpComparer ipComparer = new IpComparer(0);
        // Only states the comparer reports as different pass on, and switchMapCompletable cancels
        // the collection in progress when a changed state arrives.
        io.reactivex.Observable distinctIpStates = ipStates.distinctUntilChanged((io.reactivex.functions.BiPredicate) new ClickCallback(20, ipComparer));
        IpCollectTask ipCollectTask = new IpCollectTask(4, ipIdentityCollector, value);
        io.reactivex.Completable ipCompletion = distinctIpStates.switchMapCompletable(new CallbackAdapter3(18, ipCollectTask));
        CallbackDispatcher2 ipErrorAction = new CallbackDispatcher2(4, ipIdentityCollector);
        // This doOnError sits upstream of the one added by withErrorLogging, so on a failure this
        // collector's own error action runs first and the logging action second.
        io.reactivex.Completable ipLogged = ipCompletion.doOnError(new TaskCallback(18, ipErrorAction));
        io.reactivex.internal.operators.completable.s ipIdentityLoop = withErrorLogging(new io.reactivex.internal.operators.completable.s(ipLogged),
                this, "Stop IpIdentityCollector in main reactive loop");

        IdentityProvider value1 = (IdentityProvider) lazyKeyValues.getValue();
        AaidIdentityCollector aaidIdentityCollector = this.aaidIdentityCollector;
        io.reactivex.Observable aaidStates = ((ObservableHolder) aaidIdentityCollector.stateHolder).subject;
        AaidComparer aaidComparer = new AaidComparer(0);
        // Same shape as the IP loop: comparer-based deduplication, a collection task cancelled on
        // each new state, and two error actions run in that order.
        io.reactivex.Observable distinctAaidStates = aaidStates.distinctUntilChanged((io.reactivex.functions.BiPredicate) new CallbackDispatcher4(0, aaidComparer));
        MultiActionFunction aaidCollectTask = new MultiActionFunction(0, aaidIdentityCollector, value1);
        io.reactivex.Completable aaidCompletion = distinctAaidStates.switchMapCompletable(new ActionDispatcher(0, aaidCollectTask));
        DispatchingFunction3 aaidErrorAction = new DispatchingFunction3(0, aaidIdentityCollector);
        io.reactivex.Completable aaidLogged = aaidCompletion.doOnError(new SwitchFunctionAdapter(0, aaidErrorAction));
        io.reactivex.internal.operators.completable.s aaidIdentityLoop = withErrorLogging(new io.reactivex.internal.operators.completable.s(aaidLogged),
                this, "Stop AaidIdentityCollector in main reactive loop");

        AaidStatusTracker aaidStatusTracker = this.aaidStatusTracker;
        // The tracker's identityManager field is cast to ConfigStore to reach updates; each update
        // cancels the previous status task through switchMapCompletable.
        io.reactivex.Observable statusUpdates = ((ConfigStore) aaidStatusTracker.identityManager).updates;
        SwitchLambda2 statusTask = new SwitchLambda2(0, aaidStatusTracker);
        io.reactivex.Completable statusCompletion = statusUpdates.switchMapCompletable(new ClickCallback(0, statusTask));
        SwitchLambda4 statusErrorAction = new SwitchLambda4(0, aaidStatusTracker);
        io.reactivex.Completable statusLogged = statusCompletion.doOnError(new CallbackAdapter3(0, statusErrorAction));
        // mergeArray subscribes to all fifteen loops together. The merged Completable completes
        // only after every loop completes, and the first error from any loop ends it and disposes
        // the rest.
        io.reactivex.Completable merged = io.reactivex.Completable.mergeArray(timerLoop, trackingLoop, metricsLoop, identityLoop, profileLoop, userLoop,
                identityManagerLoop, metricTrackerLoop, metricPublisherLoop, tpdUsagePublisherLoop, tpdUsageRecorderLoop, segmentLoop, ipIdentityLoop,
                aaidIdentityLoop,
                withErrorLogging(new io.reactivex.internal.operators.completable.s(statusLogged), this,
                "Stop AaidStatusTracker in main reactive loop"));
        CompletableFunction disposeAction = new CompletableFunction(3, this);
        // The action runs only when a subscriber disposes the merged Completable, not when it
        // completes or fails.
        return merged.doOnDispose(disposeAction);
    }
}
