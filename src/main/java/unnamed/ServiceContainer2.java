/*
 * Holds fifteen collaborators that are handed in once through the constructor and exposed as final
 * public fields; the class has no behaviour of its own.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ServiceContainer2 {

    public final io.reactivex.internal.operators.flowable.j2 mainStream;
    public final io.reactivex.internal.operators.flowable.j2 backgroundStream;
    public final AppContext repository;
    public final ValueHolder2 config;
    public final EventLogger logger;
    public final AnalyticsClient analytics;
    public final TimeSource clock;
    public final MaybeLoader tracker;
    public final SessionFactory2 session;
    public final AppForegroundRateLimitKey store;
    public final InAppMessagingSettings scheduler;
    public final MultiTypeHolder router;
    public final TokenStore resolver;
    public final ChangeListener listener;
    public final Executor executor;

    /**
     * Parameter names do not match field names, so follow each argument's position and type. The
     * first two arguments share a type, and only their order decides which becomes mainStream. The
     * TokenStore comes before the MultiTypeHolder in the parameter list, while the fields declare
     * router before resolver.
     */
    public ServiceContainer2(io.reactivex.internal.operators.flowable.j2 l2Main, io.reactivex.internal.operators.flowable.j2 l2Background, AppContext cleverTapInstanceConfig,
                             ValueHolder2 controllerManager, EventLogger callbackManager, AnalyticsClient validationResultStack,
                             TimeSource validationResultsManager, MaybeLoader tkThreadPoolExecutor, SessionFactory2 pkThreadPoolExecutor,
                             AppForegroundRateLimitKey coreMetaData, InAppMessagingSettings inAppController, TokenStore impressionManager,
                             MultiTypeHolder repo, ChangeListener familyResolver, Executor executor) {
        this.mainStream = l2Main;
        this.backgroundStream = l2Background;
        this.repository = cleverTapInstanceConfig;
        this.config = controllerManager;
        this.logger = callbackManager;
        this.analytics = validationResultStack;
        this.clock = validationResultsManager;
        this.tracker = tkThreadPoolExecutor;
        this.session = pkThreadPoolExecutor;
        this.store = coreMetaData;
        this.scheduler = inAppController;
        this.router = repo;
        this.resolver = impressionManager;
        this.listener = familyResolver;
        this.executor = executor;
    }
}
