/*
 * Builds one SDK instance and starts it. The constructor wires a graph of providers from the app
 * context, workspace id, API key, view id and session id. It then reads the objects the rest of
 * the class needs out of that graph into lateinit fields, launches a startup coroutine, installs
 * RxJava error and subscribe hooks, and hands a startup action to a reactive pipeline. Heavier
 * collaborators sit in LazyValue fields, each given this instance and built on first read. Query
 * methods read through the lazily built state reader or the running-services provider, and close()
 * undoes only the global error handler that init installed.
 */
package unnamed

import android.content.Context
import com.welredor.android.common.room.WelredorDb
import com.welredor.android.config.api.model.SdkConfiguration
import com.welredor.android.metrics.SdkMetrics
import com.welredor.android.metrics.SdkState
import java.io.Closeable
import java.util.ArrayList
import java.util.LinkedHashSet
import java.util.Objects

/**
 * apiKey, preInitTracker, viewId and sessionId are plain constructor parameters, so only property
 * initialisers and init can use them; listeners and errorHandler are kept as properties for later
 * calls. preInitTracker may be null, and then no pre-init coroutine is launched.
 */
class StartupTask(
    val appContext: Context,
    val workspaceId: String,
    apiKey: String?,
    val listeners: List<Registrant>,
    preInitTracker: PreInitTracker?,
    viewId: String,
    sessionId: String?,
    val errorHandler: Block
) : SdkApi, Closeable {

    val sdkMetrics: SdkMetrics = com.welredor.android.metrics.b.a()

    val disposables = io.reactivex.disposables.a()

    /**
     * Each LazyValue builds its object only when .value is first read, and later reads return the
     * same object. Several init classes are reused with different integer arguments (CoreLazyInit
     * with 1 here and 0 for backgroundWork), so the argument, not the class, tells those fields
     * apart.
     */
    val startupWork = LazyValue(CoreLazyInit(this, 1))

    /**
     * Installed as the RxJava global error handler only when no handler is set yet, and cleared in
     * close() only while it is still the installed one. A handler set by the host app is therefore
     * never replaced or removed here.
     */
    val sdkExceptionHandler = RxErrorHandler(3, this)

    val apiTrackerLazy = LazyValue(ApiTrackerInit(14, this))

    val analyticsStateLazy = LazyValue(AnalyticsStateInit(19, this))

    val backgroundWork = LazyValue(CoreLazyInit(this, 0))

    val eventDispatcherLazy = LazyValue(TrackerLazyInit(this, 0))

    /**
     * Completed with null by stopWithError, so anything waiting on it is released even when
     * startup fails.
     */
    val readySignal = ReadySignal()

    val dataSync = LazyValue(ServiceLazyInit(this, 0))

    val consentSync = LazyValue(SdkCallbacks(this, 1))

    val identitySync = LazyValue(SyncLazyInit(this, 0))

    val eventSyncer = LazyValue(TrackerLazyInit(this, 1))

    val metricsSyncer = LazyValue(ServiceLazyInit(this, 1))

    val sessionMonitor = LazyValue(MonitorLazyInit(this, 0))

    val segmentUpdates = LazyValue(SdkCallbacks(this, 2))

    val reactionUpdates = LazyValue(SyncLazyInit(this, 1))

    /**
     * Backs getCurrentActivations, awaitCurrentList and currentUserId; the reader keeps the cached
     * activations and list that those methods fill on first successful read.
     */
    val stateReaderLazy = LazyValue(StateReaderInit(13, this))

    /**
     * Every lateinit field below is assigned near the end of init; reading one before its
     * assignment throws UninitializedPropertyAccessException.
     */
    lateinit var sdkScope: SdkScope
    lateinit var stateSynchronizer: StateSynchronizer
    lateinit var configProvider: ConfigProvider
    lateinit var pendingWorkTracker: PendingWorkTracker
    lateinit var batchCoordinator: BatchCoordinator
    lateinit var contextTracker: ContextTracker
    lateinit var clientInfo: ClientInfo
    lateinit var networkClient: NetworkClient
    lateinit var database: WelredorDb
    lateinit var logger: Logger
    lateinit var clientContextProvider: ClientContextProvider
    lateinit var metricUpdater: MetricUpdater
    lateinit var runningDependencies: CachingProvider
    lateinit var syncScheduler: SyncScheduler

    /**
     * Kotlin runs the property initialisers above before this block, so the LazyValue fields and
     * sdkExceptionHandler already exist here while the lateinit fields do not.
     */
    init {
        // Three modules feed the graph: sdkModule carries the app context and workspace id,
        // preInitModule carries the possibly null tracker, and optionsModule carries the
        // per-instance view id, session id, API key and workspace id.
        val sdkModule = SdkModule(15, appContext, workspaceId)
        val preInitModule = PreInitModule(1, preInitTracker)
        val optionsModule = OptionsModule(viewId, sessionId, apiKey, workspaceId)

        // Dependency graph wiring
        val hc = SdkComponent()
        // Each factory takes hc fields set on earlier lines, so an assignment must stay below
        // every line that sets the fields it reads. Entries set to a bare factory rather than
        // CachingProvider.of(...) (dispatcher, eventDao, scopeLauncher, networkStates and others)
        // get no wrapper, so whether they share one instance depends on the factory itself.
        hc.sdkScope = CachingProvider.of(SdkScopeFactory.INSTANCE)
        hc.preInitConfig = CachingProvider.of(PreInitConfigFactory(preInitModule))
        hc.dispatcher = DispatcherFactory(2, sdkModule)
        hc.configFetcher = CachingProvider.of(ConfigFetcherFactory(hc.preInitConfig, hc.dispatcher))
        hc.time = CachingProvider.of(TimeFactory.INSTANCE)
        hc.configOverrides = CachingProvider.of(ConfigOverridesFactory(preInitModule, hc.preInitConfig, 0))
        // Built from the same four inputs as contextTracker, but through a different factory.
        hc.stateSynchronizer = CachingProvider.of(
            StateSynchronizerFactory(preInitModule, hc.configFetcher, hc.time, hc.configOverrides)
        )
        hc.httpClient = CachingProvider.of(HttpClientFactory(sdkModule))
        hc.databaseBuilder = CachingProvider.of(DatabaseBuilderFactory(1, sdkModule))
        // The DAO providers below (eventDao, eventsDao, aliasDao, sessionDao, metricsDao) all read
        // from this single database provider.
        hc.database = CachingProvider.of(DatabaseFactory(hc.databaseBuilder, hc.httpClient))
        hc.eventDao = DaoFactory(hc.database, 0)
        hc.configProvider = CachingProvider.of(ConfigProviderFactory.INSTANCE)
        hc.eventStore = CachingProvider.of(EventStoreFactory(hc.eventDao, hc.configProvider, hc.dispatcher))
        hc.clock = CachingProvider.of(ClockFactory.INSTANCE)
        hc.platform = CachingProvider.of(PlatformFactory.INSTANCE)
        hc.userAgent = CachingProvider.of(SerializerFactory(hc.httpClient, 3))
        hc.appName = CachingProvider.of(AppNameFactory(1, sdkModule))
        hc.appVersion = CachingProvider.of(AppVersionFactory(sdkModule, hc.appName, 1))
        hc.sdkVersion = CachingProvider.of(SdkVersionFactory())
        hc.packageName = CachingProvider.of(PackageNameFactory(1, sdkModule))
        hc.logger = CachingProvider.of(SdkLoggerFactory.INSTANCE)
        hc.scopeRunner = CachingProvider.of(ScopeRunnerFactory(hc.sdkScope, 0))
        hc.scopeLauncher = ScopeLauncherFactory(0, hc.scopeRunner)
        hc.idGenerator = CachingProvider.of(IdGeneratorFactory.DEFAULT)
        // Most of the later services, from lifecycleTracker to the task factories, receive this
        // errorReporter.
        hc.errorReporter = CachingProvider.of(
            ErrorReporterFactory(
                hc.eventStore, hc.clock, hc.platform, hc.userAgent, hc.appName, hc.appVersion,
                hc.sdkVersion, hc.packageName, hc.logger, hc.scopeLauncher, hc.idGenerator, hc.dispatcher
            )
        )
        hc.lifecycleSubject = CachingProvider.of(LifecycleSubjectFactory(sdkModule, 0))
        hc.lifecycleTracker = CachingProvider.of(
            LifecycleTrackerFactory(hc.httpClient, hc.errorReporter, hc.dispatcher, hc.lifecycleSubject)
        )
        hc.json = CachingProvider.of(JsonFactory())
        // Kept local because only lifecycleMonitor consumes it.
        val jsonAdapter = CachingProvider.of(JsonAdapterFactory(0, hc.json))
        hc.lifecycleMonitor = CachingProvider.of(
            LifecycleMonitorFactory(hc.lifecycleTracker, jsonAdapter, hc.logger, hc.errorReporter)
        )
        hc.pendingWorkTracker = CachingProvider.of(PendingWorkTrackerFactory(hc.sdkScope, 1))
        // The same factory class serves packageName (sdkModule, 1), optionsStore (optionsModule,
        // 0) and deviceName (sdkModule, 2); the module and the integer select what each one
        // yields.
        hc.optionsStore = CachingProvider.of(PackageNameFactory(0, optionsModule))
        hc.contextTracker = CachingProvider.of(
            ContextTrackerFactory(preInitModule, hc.configFetcher, hc.time, hc.configOverrides)
        )
        hc.deviceName = CachingProvider.of(PackageNameFactory(2, sdkModule))
        hc.networkClient = CachingProvider.of(ContextTrackerFactory(optionsModule, hc.httpClient, hc.json))
        hc.clientContextStore = CachingProvider.of(ClientContextStoreFactory(hc.userAgent, 3))
        hc.clientContextProvider = CachingProvider.of(
            ClientContextProviderFactory(hc.clientContextStore, hc.userAgent, 0)
        )
        hc.apiFactory = CachingProvider.of(SerializerFactory(optionsModule, hc.httpClient, 1))
        hc.networkMonitor = CachingProvider.of(NetworkMonitorFactory(sdkModule))
        hc.networkStates = JsonAdapterFactory(1, hc.networkMonitor)
        // Many later stores, DAOs and caches (storage, config, error, cohort, identity, alias,
        // reactions, consent, session) are derived from this one repository provider.
        hc.repository = CachingProvider.of(
            RepositoryFactory(sdkModule, hc.networkClient, hc.json, hc.errorReporter)
        )
        hc.storage = CachingProvider.of(ScopeLauncherFactory(1, hc.repository))
        hc.eventsDao = CachingProvider.of(ClientContextStoreFactory(hc.database, 0))
        hc.aliasDao = ScopeRunnerFactory(hc.database, 1)
        hc.nowProvider = CachingProvider.of(IdGeneratorFactory.ALTERNATE)
        hc.packageInfo = PackageInfoFactory(1, sdkModule)
        hc.configRepository = CachingProvider.of(RepositoryAccessFactory(hc.repository, 3))
        hc.errorRepository = CachingProvider.of(ClientContextStoreFactory(hc.repository, 2))
        val errorDao = CachingProvider.of(ScopeRunnerFactory(hc.repository, 4))
        hc.errorPublisher = CachingProvider.of(
            ErrorPublisherFactory(
                hc.configProvider, hc.nowProvider, hc.sdkScope, hc.configRepository,
                hc.errorRepository, errorDao, hc.deviceName
            )
        )
        hc.installationId = CachingProvider.of(InstallationIdFactory(sdkModule))
        hc.eventTracker = CachingProvider.of(
            ErrorReporterFactory(
                optionsModule, hc.networkStates, hc.configProvider, hc.clock, hc.storage, hc.eventsDao,
                hc.aliasDao, hc.clientContextProvider, hc.errorReporter, hc.nowProvider, hc.packageInfo,
                hc.errorPublisher, hc.installationId
            )
        )
        hc.eventEnricher = CachingProvider.of(EventEnricherFactory(optionsModule, hc.eventTracker))
        hc.apiKeyProvider = CachingProvider.of(JsonAdapterFactory(2, optionsModule))
        hc.workspaceIdProvider = CachingProvider.of(AppNameFactory(0, optionsModule))
        hc.lifecycleEvents = ClientContextProviderFactory(hc.lifecycleSubject, hc.dispatcher)
        hc.headersInterceptor = HeadersInterceptorFactory(
            optionsModule, hc.clientContextStore, hc.userAgent, hc.httpClient
        )
        // eventApi, segmentApi, reactionsApi and configApi take nearly the same inputs.
        // reactionsApi leaves out eventEnricher and configApi leaves out json, so a change to the
        // shared request setup has to be made in each.
        hc.eventApi = CachingProvider.of(
            EventApiFactory(
                optionsModule, hc.json, hc.apiFactory, hc.eventEnricher, hc.apiKeyProvider,
                hc.workspaceIdProvider, hc.lifecycleEvents, hc.headersInterceptor
            )
        )
        hc.sessionDao = RepositoryAccessFactory(hc.database, 0)
        hc.sessionManager = SessionManagerFactory(
            hc.networkMonitor, hc.configProvider, hc.errorReporter, hc.sessionDao, hc.logger, hc.packageInfo
        )
        val eventService = CachingProvider.of(ApiServiceFactory(hc.eventApi, 0))
        hc.eventSync = SyncFactory(eventService, hc.sessionDao, hc.lifecycleTracker, hc.lifecycleMonitor, hc.logger)
        hc.cohortRepository = CachingProvider.of(ScopeRunnerFactory(hc.repository, 3))
        val cohortDao = CachingProvider.of(RepositoryAccessFactory(hc.repository, 2))
        hc.deviceInfo = PackageInfoFactory(2, sdkModule)
        hc.cohortStore = CachingProvider.of(
            CohortStoreFactory(
                hc.cohortRepository, cohortDao, hc.clock, hc.configProvider, hc.logger, hc.deviceInfo, hc.dispatcher
            )
        )
        hc.eventQueue = CachingProvider.of(EventStoreFactory(hc.eventsDao, hc.stateSynchronizer, hc.scopeRunner))
        hc.eventQueueWatcher = CachingProvider.of(QueueWatcherFactory(1, hc.eventQueue))
        hc.segmentApi = CachingProvider.of(
            SegmentApiFactory(
                optionsModule, hc.json, hc.apiFactory, hc.eventEnricher, hc.apiKeyProvider,
                hc.workspaceIdProvider, hc.lifecycleEvents, hc.headersInterceptor
            )
        )
        val segmentService = CachingProvider.of(EventEnricherFactory(hc.segmentApi))
        hc.segmentFetcher = CachingProvider.of(SegmentFetcherFactory(segmentService, hc.configProvider))
        hc.segmentProcessor = CachingProvider.of(
            CohortStoreFactory(
                hc.cohortStore, hc.eventEnricher, hc.eventQueueWatcher, hc.segmentFetcher,
                hc.pendingWorkTracker, hc.logger
            )
        )
        val segmentTasks = CachingProvider.of(DaoFactory(hc.segmentProcessor, 2))
        hc.segmentSync = CachingProvider.of(StateSynchronizerFactory(segmentTasks, hc.logger, hc.eventsDao))
        hc.identityRepository = CachingProvider.of(IdentityRepositoryFactory(hc.repository, 2))
        hc.identityStore = CachingProvider.of(SerializerFactory(sdkModule, hc.repository, 4))
        val identityDao = CachingProvider.of(HttpClientFactory(sdkModule, hc.repository))
        hc.identityLookup = ClientContextProviderFactory(identityDao, hc.deviceInfo, 1)
        hc.identityApi = CachingProvider.of(SerializerFactory(optionsModule, hc.eventApi, 2))
        hc.identityManager = CachingProvider.of(
            IdentityManagerFactory(
                hc.identityRepository, hc.identityStore, hc.identityLookup, hc.configProvider, hc.identityApi,
                hc.lifecycleMonitor, hc.eventEnricher, hc.idGenerator, hc.dispatcher
            )
        )
        val aliasRepository = CachingProvider.of(AliasRepositoryFactory(hc.repository, 1))
        hc.aliasManager = CachingProvider.of(
            AliasManagerFactory(aliasRepository, hc.identityLookup, hc.identityApi, hc.lifecycleMonitor)
        )
        // These casts need configProvider and sdkScope to implement DependencySource; otherwise
        // construction fails with ClassCastException here, before any SDK work starts.
        hc.configScope = ScopedConfigFactory(hc.configProvider as DependencySource, hc.sdkScope as DependencySource)
        val contextualDefaults = CachingProvider.of(ContextualDefaultsFactory.INSTANCE)
        hc.contextualTracker = CachingProvider.of(
            ContextualTrackerFactory(
                hc.eventsDao as DependencySource,
                hc.cohortStore as DependencySource,
                hc.clientContextProvider as DependencySource,
                hc.configProvider as DependencySource,
                hc.configScope,
                hc.eventQueue as DependencySource,
                hc.logger as DependencySource,
                contextualDefaults
            )
        )
        hc.reactionsApi = CachingProvider.of(
            ReactionsApiFactory(
                optionsModule, hc.json, hc.apiFactory, hc.apiKeyProvider, hc.workspaceIdProvider,
                hc.lifecycleEvents, hc.headersInterceptor
            )
        )
        hc.reactionsService = CachingProvider.of(IdentityRepositoryFactory(optionsModule, hc.reactionsApi, 3))
        val reactionsDao = CachingProvider.of(SerializerFactory(hc.repository, 5))
        hc.reactionsSync = CachingProvider.of(
            SyncFactory(reactionsDao, hc.databaseBuilder, hc.reactionsService, hc.cohortStore, hc.lifecycleMonitor)
        )
        hc.thirdPartyApi = CachingProvider.of(RepositoryAccessFactory(hc.eventApi, 4))
        val thirdPartyDao = CachingProvider.of(SessionRepositoryFactory(hc.repository, 1))
        hc.thirdPartySync = CachingProvider.of(
            ThirdPartySyncFactory(thirdPartyDao, hc.thirdPartyApi, hc.cohortStore, hc.lifecycleMonitor, hc.clock)
        )
        hc.pageTracker = CachingProvider.of(
            PageTrackerFactory(hc.eventsDao, hc.cohortStore, hc.clientContextProvider, hc.configProvider, hc.errorReporter)
        )
        hc.metricsDao = SerializerFactory(hc.database, 0)
        hc.metricsSync = CachingProvider.of(
            MetricsSyncFactory(hc.configProvider, hc.thirdPartySync, hc.pageTracker, hc.metricsDao)
        )
        hc.metricsApi = CachingProvider.of(MetricsApiFactory(optionsModule, hc.eventApi))
        val userIdDao = CachingProvider.of(IdentityRepositoryFactory(sdkModule, hc.repository, 0))
        hc.userIdStore = CachingProvider.of(AliasManagerFactory(hc.clock, userIdDao, hc.logger, hc.deviceInfo))
        hc.metricsPublisher = MetricsPublisherFactory(
            hc.metricsApi, hc.metricsDao, hc.userIdStore, hc.lifecycleMonitor, hc.logger,
            hc.stateSynchronizer, hc.scopeLauncher
        )
        hc.modelCache = CachingProvider.of(ModelCacheFactory.INSTANCE)
        hc.modelStore = CachingProvider.of(LifecycleSubjectFactory(sdkModule, 1))
        val modelParser = CachingProvider.of(ModelParserFactory.INSTANCE)
        val modelReader = DatabaseBuilderFactory(2, modelParser)
        val modelLoader = ModelLoaderFactory(modelParser, modelReader, hc.logger)
        val modelDownloader = ContextTrackerFactory(hc.json, hc.modelStore, modelLoader)
        val modelRefresher = ModelRefresherFactory(
            hc.json as DependencySource,
            hc.modelCache as DependencySource,
            hc.errorReporter as DependencySource,
            hc.logger as DependencySource,
            hc.modelStore as DependencySource
        )
        hc.modelManager = RepositoryFactory(modelDownloader, modelRefresher, hc.errorPublisher)
        hc.consentRepository = CachingProvider.of(IdentityRepositoryFactory(hc.repository, 1))
        hc.consentStore = CachingProvider.of(AliasRepositoryFactory(hc.repository, 0))
        hc.consentManager = CachingProvider.of(
            ConsentManagerFactory(hc.consentStore, hc.consentRepository, hc.logger)
        )
        val consentState = CachingProvider.of(ConsentStateFactory(hc.consentRepository, hc.consentStore))
        // The engine runner gathers most of the sync, identity, consent, model and tracking
        // providers built above, so it can only be created after all of them exist.
        hc.engineRunner = CachingProvider.of(
            EngineRunnerFactory(
                hc.networkMonitor, hc.cohortStore, hc.platform, hc.configProvider, hc.identityManager,
                hc.aliasManager, hc.segmentProcessor, hc.contextualTracker, hc.reactionsSync, hc.metricsSync,
                hc.pageTracker, hc.eventsDao, hc.metricsPublisher, hc.identityStore, hc.lifecycleTracker,
                hc.eventEnricher, hc.logger, hc.modelCache, hc.modelManager, hc.installationId,
                hc.consentManager, consentState
            )
        )
        hc.eventsService = CachingProvider.of(RepositoryAccessFactory(optionsModule, hc.eventApi))
        hc.eventsUploader = CachingProvider.of(ConfigOverridesFactory(hc.eventsService, hc.dispatcher, 1))
        val segmentClient = CachingProvider.of(PendingWorkTrackerFactory(hc.segmentApi, 0))
        val segmentUploadService = CachingProvider.of(ApiServiceFactory(segmentClient, 1))
        val batchRefresher = ModelRefresherFactory(
            segmentUploadService, hc.eventsUploader, hc.segmentFetcher, hc.configProvider, hc.lifecycleMonitor
        )
        val eventBatcher = CachingProvider.of(EventBatcherFactory(hc.configProvider, batchRefresher))
        hc.eventPublisher = ContextualTrackerFactory(
            eventBatcher, hc.cohortStore, hc.eventsDao, hc.eventQueue, hc.configProvider,
            hc.errorReporter, hc.pendingWorkTracker, hc.logger
        )
        hc.eventProcessor = EventProcessorFactory(
            hc.eventsService, hc.eventsDao, hc.lifecycleMonitor, hc.eventEnricher, hc.logger,
            hc.configProvider, hc.stateSynchronizer, hc.scopeLauncher
        )
        hc.aliasService = CachingProvider.of(ClientContextStoreFactory(sdkModule, hc.eventApi))
        val aliasSerializer = CachingProvider.of(AliasSerializerFactory())
        hc.aliasPublisher = AliasPublisherFactory(
            hc.aliasService, hc.aliasDao, hc.lifecycleMonitor, hc.logger, hc.configProvider,
            aliasSerializer, hc.userAgent
        )
        hc.metricsCleaner = ModelLoaderFactory(hc.metricsDao, hc.logger, hc.dispatcher)
        hc.eventCleaner = EventCleanerFactory(hc.clock, hc.eventsDao)
        val sessionRepository = CachingProvider.of(SessionRepositoryFactory(hc.repository, 0))
        hc.sessionStore = CachingProvider.of(ConfigFetcherFactory(sessionRepository))
        hc.foregroundEvents = CachingProvider.of(PendingWorkTrackerFactory(hc.lifecycleMonitor, 2))
        val configApi = CachingProvider.of(
            ConfigApiFactory(
                optionsModule, hc.apiFactory, hc.eventEnricher, hc.apiKeyProvider, hc.workspaceIdProvider,
                hc.lifecycleEvents, hc.headersInterceptor
            )
        )
        val configService = CachingProvider.of(ConfigServiceFactory(optionsModule, configApi))
        val configFetcherService = CachingProvider.of(DaoFactory(optionsModule, configService))
        hc.configLoader = CachingProvider.of(ScopedConfigFactory(configFetcherService, hc.errorPublisher))
        val errorStore = CachingProvider.of(ScopeRunnerFactory(hc.errorPublisher, 5))
        hc.configRefresher = CachingProvider.of(
            ConfigRefresherFactory(
                errorStore, hc.platform, hc.databaseBuilder, hc.sessionStore, hc.configProvider,
                hc.foregroundEvents, hc.configLoader, hc.errorReporter
            )
        )
        val eventsTaskService = CachingProvider.of(ScopeRunnerFactory(optionsModule, hc.eventApi))
        val eventDaoTask = TaskFactory(hc.eventDao, eventsTaskService, hc.lifecycleMonitor, hc.logger)
        val uploadTask = TaskFactory(hc.eventsUploader, hc.configProvider, hc.errorReporter, hc.logger)
        val consentTasks = ConsentManagerFactory(
            hc.httpClient as DependencySource,
            hc.logger as DependencySource,
            hc.errorReporter as DependencySource
        )
        val segmentTask = SegmentTaskFactory(consentTasks, hc.configProvider, hc.cohortStore, hc.errorReporter, hc.logger)
        val eventTask = EventTaskFactory(consentTasks, hc.cohortStore, hc.eventEnricher, hc.errorReporter, hc.logger)
        // Aggregates the services that running-state queries use. It is not wrapped by
        // CachingProvider.of here; it is wrapped once into runningDependencies below.
        hc.runningServices = RunningServicesFactory(
            hc.eventApi, hc.json, hc.configProvider, hc.networkClient, hc.database, hc.logger,
            hc.lifecycleMonitor, hc.clientContextProvider, hc.clientContextProvider, hc.stateSynchronizer,
            hc.sdkScope, hc.pendingWorkTracker, hc.sessionManager, hc.eventSync, hc.cohortStore,
            hc.eventTracker, hc.segmentSync, hc.engineRunner, hc.errorReporter, hc.eventPublisher,
            hc.eventProcessor, hc.aliasPublisher, hc.metricsCleaner, hc.eventCleaner, hc.configRefresher,
            hc.reactionsSync, eventDaoTask, hc.userIdStore, hc.eventQueue, hc.segmentFetcher,
            uploadTask, segmentTask, eventTask
        )
        hc.reactionsClient = CachingProvider.of(DaoFactory(hc.reactionsApi, 3))
        val sharedDefaults = CachingProvider.of(SharedFactories.DEFAULT)
        val reactionsRepository = CachingProvider.of(RepositoryFactory(sharedDefaults, hc.httpClient, hc.json))
        val reactionsFetcher = CachingProvider.of(
            ReactionsClientFactory(reactionsRepository, hc.json, hc.errorReporter)
        )
        val reactionsUploader = AppVersionFactory(hc.reactionsClient, reactionsFetcher, 0)
        hc.syncScheduler = CachingProvider.of(
            PageTrackerFactory(hc.configProvider, hc.databaseBuilder, reactionsUploader, hc.logger, hc.lifecycleMonitor)
        )

        // Calling get() builds each object and its dependency chain now, during construction. Each
        // cast throws ClassCastException if a provider yields a different type.
        sdkScope = hc.sdkScope.get() as SdkScope
        stateSynchronizer = hc.stateSynchronizer.get() as StateSynchronizer
        val lifecycleMonitor = hc.lifecycleMonitor.get() as LifecycleMonitor
        configProvider = hc.configProvider.get() as ConfigProvider
        pendingWorkTracker = hc.pendingWorkTracker.get() as PendingWorkTracker
        val lifecycleSubject = hc.lifecycleSubject.get() as io.reactivex.subjects.b<*>
        // Reads the same configProvider provider again as ConfigSource, so the object it yields
        // must implement both ConfigProvider and ConfigSource.
        val configSource = hc.configProvider.get() as ConfigSource
        val errorReporter = hc.errorReporter.get() as ErrorReporter
        val optionsStore = hc.optionsStore.get() as OptionsStore
        val defaults = SdkDefaults.INSTANCE
        // Built directly with the lifecycle subject, config source, error reporter and options
        // store resolved just above, so those four get() calls must stay before it.
        batchCoordinator = BatchCoordinator(lifecycleSubject, configSource, errorReporter, optionsStore)
        contextTracker = hc.contextTracker.get() as ContextTracker
        val sdkVersion = hc.sdkVersion.get() as String
        val packageName = hc.packageName.get() as String
        val appName = hc.appName.get() as String
        val appVersion = hc.appVersion.get() as String
        val deviceName = hc.deviceName.get() as String
        // Combines the five string values resolved above; all of them come from sdkModule-based
        // factories.
        clientInfo = ClientInfo(sdkVersion, packageName, appName, appVersion, deviceName)
        networkClient = hc.networkClient.get() as NetworkClient
        database = hc.database.get() as WelredorDb
        logger = hc.logger.get() as Logger
        clientContextProvider = hc.clientContextProvider.get() as ClientContextProvider
        metricUpdater = MetricUpdater(22)
        // requireNonNull throws NullPointerException at construction if runningServices was left
        // unset. Every later get() on runningDependencies goes through this wrapper.
        runningDependencies = CachingProvider(Objects.requireNonNull(hc.runningServices))
        syncScheduler = hc.syncScheduler.get() as SyncScheduler
        val userIdStore = hc.userIdStore.get() as UserIdStore

        // The startup coroutine is launched in the SDK scope before the RxJava hooks below are
        // installed, and the constructor does not wait for it.
        CoroutineBuilders.launch(sdkScope, null, 0, StartupCoroutine(this, null, 3), 3)
        LogSetup.install(logger, LogSetupCallback(6))

        // Only takes the slot when it is empty, which close() depends on when it compares identity
        // before clearing.
        if (io.reactivex.plugins.RxJavaPlugins.getErrorHandler() == null) {
            io.reactivex.plugins.RxJavaPlugins.setErrorHandler(sdkExceptionHandler)
        }

        // RxDogTag hooks
        val dogTagBuilder = com.uber.rxdogtag.i()
        dogTagBuilder.a = ArrayList()
        dogTagBuilder.b = LinkedHashSet()
        dogTagBuilder.c = true
        val dogTagConfig = com.uber.rxdogtag.k(dogTagBuilder)
        // The five subscribe hooks are set together while holding a lock on a class object. Unlike
        // the error handler, they are set without checking for existing hooks, replacing any
        // already present, and close() does not remove them.
        synchronized(com.uber.rxdogtag.m::class.java) {
            io.reactivex.plugins.RxJavaPlugins.setOnObservableSubscribe(ObservableTagHook(19, dogTagConfig))
            io.reactivex.plugins.RxJavaPlugins.setOnFlowableSubscribe(FlowableTagHook(11, dogTagConfig))
            io.reactivex.plugins.RxJavaPlugins.setOnSingleSubscribe(SingleTagHook(10, dogTagConfig))
            io.reactivex.plugins.RxJavaPlugins.setOnMaybeSubscribe(MaybeTagHook(17, dogTagConfig))
            io.reactivex.plugins.RxJavaPlugins.setOnCompletableSubscribe(com.uber.rxdogtag.g(dogTagConfig))
        }

        // startupAction and StartupResultHandler both get this instance, and the pipeline built
        // from them is passed to disposables so it is held with this object.
        val startupAction = StartupAction(this, 0)
        disposables.b(
            io.reactivex.internal.operators.flowable.o2.b(
                io.reactivex.internal.operators.completable.l(startupAction).j(io.reactivex.schedulers.i.c),
                StartupResultHandler(this, 0),
                io.reactivex.rxkotlin.g.p
            )
        )
        // The pre-init coroutine only runs when a tracker was supplied; with null, preInitModule
        // still receives the null value.
        if (preInitTracker != null) {
            CoroutineBuilders.launch(sdkScope, null, 0, PreInitCoroutine(this, preInitTracker, null, 2), 3)
        }
        // Set last, once every lateinit field is assigned. The call to eventDispatcher() creates
        // the dispatcher through its LazyValue if nothing has read it yet.
        eventDispatcher().listener = EventCallback(14, this)
    }

    /**
     * Waits on the pending-work tracker before reading activations. The timeout comes from the
     * current configuration's N, or 500 when no configuration is loaded yet. For example, before
     * any configuration arrives, awaitCompletion(500) is called and then the cached or freshly
     * read map is returned.
     */
    suspend fun awaitCurrentActivations(): Map<*, *> {
        val tracker = pendingWorkTracker
        val configuration = configProvider.configuration.currentValue() as SdkConfiguration?
        val timeout = if (configuration != null) configuration.N else 500L
        tracker.awaitCompletion(timeout)
        return getCurrentActivations()
    }

    /**
     * Logger flushing is stopped first, under the logger's lock; flushJob is read through the
     * SdkLogger type, not this instance. The cast throws ClassCastException if the resolved logger
     * is not an SdkLogger. The two syncers are then closed, which creates them through their
     * LazyValue if they were never used. The CLOSE call is then recorded, and last the global
     * error handler is cleared.
     */
    override fun close() {
        synchronized(logger as SdkLogger) {
            val job = SdkLogger.flushJob
            job?.cancel(null)
            SdkLogger.flushJob = null
        }
        (eventSyncer.value as EventSyncer).close()
        (metricsSyncer.value as MetricsSyncer).close()
        sessionMonitor.value as SessionMonitor
        apiTracker().trackApiCall(ApiCall.CLOSE, SdkCallbacks(this, 0))
        // Identity comparison: a handler that another component installed after init is left in
        // place.
        if (io.reactivex.plugins.RxJavaPlugins.getErrorHandler() === sdkExceptionHandler) {
            io.reactivex.plugins.RxJavaPlugins.setErrorHandler(null)
        }
    }

    /**
     * Goes through the state reader's sdk reference to the running services and their user id
     * store. A null current id becomes an empty string, so callers always get a String.
     */
    override fun currentUserId(): String {
        val reader = stateReader()
        val deps = reader.sdk.runningDependencies.get()
        Present(deps)
        val userIdStore = (deps as RunningServices).userIdStore
        val userId = (Present(userIdStore).value as UserIdStore).state.current()
        val present = Present(userId).value as String?
        return present ?: ""
    }

    /**
     * Runs IoTask on the IO dispatcher and unwraps its Outcome; a result of another type makes the
     * cast throw ClassCastException.
     */
    suspend fun loadOnIo(): Any? {
        val result = CoroutineBuilders.withContext(IoDispatcher.INSTANCE, IoTask(this, null, 0))
        return (result as Outcome).value
    }

    /**
     * Uses the same wait and timeout as awaitCurrentActivations. The list is memoised on the
     * reader: once listSource returns non-null, later calls reuse it, while a null result is not
     * cached and is fetched again on the next call. Null is reported as an empty list.
     */
    suspend fun awaitCurrentList(): List<*> {
        val tracker = pendingWorkTracker
        val configuration = configProvider.configuration.currentValue() as SdkConfiguration?
        val timeout = if (configuration != null) configuration.N else 500L
        tracker.awaitCompletion(timeout)
        val reader = stateReader()
        var cached = reader.cachedList
        if (cached == null) {
            cached = reader.listSource.get() as List<*>?
            reader.cachedList = cached
        }
        if (cached == null) {
            return emptyList<Any>()
        }
        return cached
    }

    /**
     * The first call, made at the end of init, builds the dispatcher; later calls return the same
     * object.
     */
    fun eventDispatcher(): EventDispatcher {
        return eventDispatcherLazy.value as EventDispatcher
    }

    /**
     * Same memoising as awaitCurrentList but without waiting for pending work, so an early call
     * can see a null source and return an empty map. That empty result is not cached, so a later
     * call fetches again.
     */
    override fun getCurrentActivations(): Map<*, *> {
        val reader = stateReader()
        var cached = reader.cachedActivations
        if (cached == null) {
            cached = reader.activationsSource.get() as Map<*, *>?
            reader.cachedActivations = cached
        }
        if (cached == null) {
            return emptyMap<Any, Any>()
        }
        return cached
    }

    fun stateReader(): SdkStateReader {
        return stateReaderLazy.value as SdkStateReader
    }

    fun analyticsState(): AnalyticsState {
        return analyticsStateLazy.value as AnalyticsState
    }

    override fun logger(): Logger {
        return logger
    }

    fun apiTracker(): ApiTracker {
        return apiTrackerLazy.value as ApiTracker
    }

    /**
     * Processing happens in a coroutine launched in sdkScope; this method does not wait for it.
     */
    override fun recordGamTargeting(targeting: List<*>) {
        CoroutineBuilders.launch(sdkScope, null, 0, TargetingCoroutine(this, targeting, null, 4), 3)
    }

    /**
     * blockingMostRecent is seeded with Absent, so the iterator returns the last value the mapped
     * session stream emitted, or Absent when it has emitted nothing yet. For example, with no
     * emission the result is null; after a Present holding an id, that id is returned.
     */
    override fun sessionId(): String? {
        val deps = runningDependencies.get()
        Present(deps)
        val sessionIds = (deps as RunningServices).sessionTracker.sessionIds
        val selector = SessionIdSelector(15)
        val latest = sessionIds.map(OptionMapper(28, selector))
            .blockingMostRecent(Absent.INSTANCE)
            .iterator()
            .next() as Maybe
        // Any other Maybe subtype throws NoWhenBranchMatchedException instead of returning a
        // value.
        val id: Any? = when (latest) {
            is Absent -> null
            is Present -> latest.value
            else -> throw NoWhenBranchMatchedException()
        }
        return id as String?
    }

    /**
     * Delegates to the lazily built tracker, the same one close() uses to record ApiCall.CLOSE.
     */
    override fun trackApiCall(apiCall: ApiCall, block: Block): Any? {
        return apiTracker().trackApiCall(apiCall, block)
    }

    /**
     * Read from the running services' view tracker each call, not from the viewId constructor
     * argument.
     */
    override fun viewId(): String {
        val deps = runningDependencies.get()
        Present(deps)
        return (deps as RunningServices).viewTracker.viewId
    }

    override fun workspaceId(): String {
        return workspaceId
    }

    /**
     * Calls register on every listener in list order with the same target; stopWithError passes
     * null.
     */
    fun registerAll(target: RegistrationTarget?) {
        for (listener in listeners) {
            listener.register(target)
        }
    }

    /**
     * Listeners get null first and readySignal is completed next, so waiters are released before
     * the error reaches analytics state and the logger. The logger cast throws ClassCastException
     * if the logger is not an SdkLogger.
     */
    fun stopWithError(message: String, error: Throwable) {
        registerAll(null)
        readySignal.complete(null)
        analyticsState().reportError(message, error)
        val log = logger
        (log as SdkLogger).error(error, ErrorMessage(message, 0))
        metricUpdater
        com.welredor.android.metrics.b.a().copy(state = SdkState.Stopped(error))
    }

    companion object {
        /**
         * Resolves the running services each call and wraps their metricTracker in Present; this
         * method never returns Absent.
         */
        @JvmStatic
        fun metricTrackerOf(sdk: StartupTask): Present {
            val deps = sdk.runningDependencies.get()
            Present(deps)
            val tracker = (deps as RunningServices).metricTracker
            return Present(tracker)
        }
    }
}
