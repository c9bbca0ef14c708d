/*
 * Builds the loading pipeline for ad requests and starts requests on it. The constructor wires one
 * listening executor and one event logger into the parsing, tag-loading and request-building
 * helpers, claims the display container, and registers a listener on the router's player handler.
 * requestAds checks the request, then either publishes a stored error or stamps the request and
 * attaches a task to the shared session result, to run on the executor.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ExecutorService;

public final class AdsLoaderImpl implements AdRequestLoader {
    public final SettableResult sessionState;
    public final List adsLoadedListeners;
    public final Context context;
    public final GroupViewHolder adDisplayContainer;
    public final JavaScriptMessageRouter settings;
    public final LoaderSettings adDisplayContainerFactory;
    public final ListeningExecutor executor;
    public final RequestEventLogger requestHandler;
    public final AppDataManager eventDispatcher;
    public final AdResponseParser responseParser;
    public final ListenerRegistry listenerRegistry;
    public final StreamTask adTagLoader;
    public final AdsRequestBuilder adsRequestBuilder;
    public final AdsResponseLoader adsResponseLoader;
    /**
     * Starts absent; while it holds a value, requestAds publishes that value as a LoadErrorEvent
     * and starts no request.
     */
    public Optional2 pendingRequest;
    public IdlessStateManager adsManager;

    public AdsLoaderImpl(JavaScriptMessageRouter router, Context appContext, LoaderSettings loaderSettings, GroupViewHolder groupViewHolder, PlayerCache playerCache, ExecutorService executorService) {
        settings = router;
        SettableResult state = SettableResult.create();
        sessionState = state;
        // Collections.synchronizedList makes each single add or read synchronized; iterating still
        // needs the list's own lock.
        adsLoadedListeners = Collections.synchronizedList(new ArrayList<>(1));
        pendingRequest = DefaultConfig.ABSENT;
        context = appContext;
        adDisplayContainerFactory = loaderSettings;
        adDisplayContainer = groupViewHolder;
        ListeningExecutor listeningExecutor = ExecutorDecorators.listening(executorService);
        executor = listeningExecutor;
        RequestEventLogger eventLogger = new RequestEventLogger(router, playerCache);
        requestHandler = eventLogger;
        AppDataManager dataManager = new AppDataManager(eventLogger);
        eventDispatcher = dataManager;

        AdResponseParser parser = new AdResponseParser(appContext, listeningExecutor, eventLogger, loaderSettings, router.sdkSettings);
        responseParser = parser;
        // The used flag is checked before it is set, so a second loader built on the same
        // container reaches the check with the flag already true.
        BaseModel.require("A given DisplayContainer may only be used once", !groupViewHolder.used);
        groupViewHolder.used = true;
        listenerRegistry = new ListenerRegistry();
        adTagLoader = new StreamTask(appContext, listeningExecutor, eventLogger);
        // Submitted during construction and handed to the request builder as a pending result
        // instead of being awaited here.
        PendingResult pendingResult = listeningExecutor.submit(new IndexedTask(3, appContext, listeningExecutor, eventLogger));
        adsRequestBuilder = new AdsRequestBuilder(appContext, listeningExecutor, eventLogger, pendingResult);
        PlayerHandler playerHandler = router.playerHandler;
        AdsResponseLoader responseLoader = new AdsResponseLoader(router, adsRequestBuilder, groupViewHolder.adContainer, playerHandler.config);
        adsResponseLoader = responseLoader;
        LoaderListener loaderListener = new LoaderListener(this);
        List handlerListeners = playerHandler.listeners;
        handlerListeners.add(loaderListener);
        // If the handler was already ready before this listener was added, onReady is called
        // directly so that readiness is not missed.
        if (playerHandler.ready) {
            loaderListener.onReady();
        }
    }

    public final void requestAds(AdsRequestSettings request) {
        BaseModel.require("Either ad tag url or ads response must non-null and non empty", !AudioFrameUtils.isNullOrEmpty(request.adTag));
        BaseModel.require("AdsLoader must be constructed with AdDisplayContainer", Objects.nonNull(adDisplayContainer));
        if (pendingRequest.isPresent()) {
            LoadErrorEvent errorEvent = (LoadErrorEvent) pendingRequest.get();
            eventDispatcher.publishInstrumentation(errorEvent);
            return;
        }
        // The same id names the request task and the logged event, which ties the two together.
        String uuid = UUID.randomUUID().toString();
        long currentTimeMillis = System.currentTimeMillis();
        Long timestamp = currentTimeMillis;
        request.contentRef = new PresentValue(timestamp);
        MultiRoleHolder requestTask = new MultiRoleHolder(this, request, uuid, 20, false);
        ListeningExecutor listeningExecutor = executor;
        // The task is attached to sessionState with the executor rather than run here.
        FutureCallbacks.addCallback(sessionState, requestTask, listeningExecutor);
        EventBuilder builder = requestHandler.startEvent(uuid);
        // The two clock readings bracket the setup work done since the first one.
        LoadTiming timing = RequestEventLogger.timing(currentTimeMillis, System.currentTimeMillis());
        // ensureMutable must come before writing to builder.instance, as protobuf-lite builders
        // copy their message only on that call.
        builder.ensureMutable();
        ((ProfileMessage) builder.instance).setFourthSection(timing);
    }
}
