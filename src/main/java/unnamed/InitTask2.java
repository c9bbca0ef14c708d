/*
 * Finishes ad-loader setup once the WebView init data future completes. The init data decides
 * whether queued instrumentation messages are forwarded or dropped, which secure-signals adapter
 * classes are loaded by reflection, which consent key types apply and whether id-less events are
 * allowed. It then starts the signal collector, builds the idless state manager, records init
 * timing on the pending instrumentation event and completes the session with a new player state.
 * If the init data cannot be obtained, the session fails and an internal error event is published
 * instead. The constructor always sets kind 0, the only case handled.
 */
package unnamed;

import android.content.Context;

import com.google.ads.interactivemedia.v3.impl.data.InstrumentationData;
import com.google.ads.interactivemedia.v3.impl.data.WebViewInitData;

import java.util.List;
import java.util.concurrent.ExecutionException;

public final class InitTask2 implements Runnable {
    /**
     * Held as Object and cast back to AdsLoaderImpl in run.
     */
    public final Object payload;
    /**
     * Time the initialization was scheduled; it becomes the start of the timing span recorded near
     * the end of run.
     */
    public final long timestamp;
    public final int kind;

    public InitTask2(AdsLoaderImpl impl, long timestamp) {
        this.payload = impl;
        this.timestamp = timestamp;
        this.kind = 0;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0 -> {
                var self = (AdsLoaderImpl) this.payload;
                long scheduled = this.timestamp;
                var completer = self.sessionState;
                WebViewInitData settings;
                try {
                    // Blocks this thread until the init data future finishes.
                    settings = (WebViewInitData) self.settings.initDataFuture.get();
                } catch (ExecutionException | InterruptedException e) {
                    // The completer is failed before the error is published, and run returns
                    // without configuring anything else.
                    completer.fail(e);
                    self.eventDispatcher.publishInstrumentation(
                            new AdErrorEventImpl(
                                    new AdException(
                                            1, AdErrorCode.INTERNAL_ERROR, "core component initialization failed")));
                    return;
                }
                // Configure the requestHandler.
                var bridgeInitData = settings.initData;
                var enableInstrumentation = bridgeInitData.enableInstrumentation();
                // A null flag leaves the handler's state and queued messages untouched.
                if (enableInstrumentation != null) {
                    InstrumentationLogger requestHandler = self.requestHandler;
                    boolean enableInstrumentationVal = enableInstrumentation;
                    var queue = requestHandler.pendingMessages;
                    // Enabling sets state 2 and hands every queued message to the router in poll
                    // order until the queue is empty; disabling sets state 3 and discards them.
                    if (enableInstrumentationVal) {
                        requestHandler.state = 2;
                        ParsedMessage2 message = (ParsedMessage2) queue.poll();
                        while (message != null) {
                            ((JavaScriptMessageRouter) requestHandler.router).enqueue(message);
                            message = (ParsedMessage2) queue.poll();
                        }
                    } else {
                        requestHandler.state = 3;
                        queue.clear();
                    }
                }
                // Adapter loading and its follow-up chain are set up only when both the timeout
                // and the adapter list are present.
                if (bridgeInitData.espAdapterTimeoutMs() != null && bridgeInitData.espAdapters() != null) {
                    StreamTask streamTask = self.adTagLoader;
                    List<String> adapterClasses = bridgeInitData.espAdapters();
                    Integer loadAdapterTimeoutMs = bridgeInitData.espAdapterTimeoutMs();
                    var availabilitySupplier = streamTask.adaptersResult;
                    var adapters = streamTask.adapters;
                    // A zero timeout is treated like missing data: the adapter result fails with
                    // "No adapters to load", yet the chain below is still attached to it.
                    if (adapterClasses == null || loadAdapterTimeoutMs == null || loadAdapterTimeoutMs == 0) {
                        availabilitySupplier.trySetException(new Exception("No adapters to load"));
                    } else {
                        streamTask.timeoutMs = loadAdapterTimeoutMs;
                        // Each name is loaded without running static initializers and accepted
                        // only if the class itself lists SignalsAdapterContract among its directly
                        // declared interfaces, since getInterfaces does not include interfaces
                        // inherited from superclasses; any failure to load, construct or check
                        // drops that name and moves on to the next.
                        for (var adapterClass : adapterClasses) {
                            LoadedSignalsAdapter adapter = null;
                            try {
                                // Instantiate the adapter
                                var adapterClassLoader = Class.forName(
                                        adapterClass, false, StreamTask.class.getClassLoader());
                                var interfaces = adapterClassLoader.getInterfaces();
                                var id = SignalsAdapterContract.class.getName();
                                var isAssignableFrom = false;
                                for (var interface_ : interfaces) {
                                    if (interface_.getName().equals(id)) {
                                        isAssignableFrom = true;
                                        break;
                                    }
                                }
                                if (isAssignableFrom) {
                                    // An instance that is not a contract ends in a failed cast, so the adapter is skipped.
                                    if (!(adapterClassLoader.getDeclaredConstructor().newInstance()
                                            instanceof SignalsAdapterContract)) {
                                        throw new ClassCastException();
                                    }
                                    adapter = new LoadedSignalsAdapter();
                                    new AdapterConfig(3);
                                }
                            } catch (Throwable ignore) {
                                adapter = null;
                            }
                            // Skipped names are not reported; only a failure while adding an
                            // adapter is reported.
                            if (adapter == null) continue;
                            try {
                                // Add it to the list of adapters to load
                                adapters.add(adapter);
                            } catch (Exception e) {
                                streamTask.reporter.report(
                                        InstrumentationData.Component.NATIVE_ESP,
                                        InstrumentationData.Method.LOAD_ADAPTER,
                                        new Exception("Exception with SecureSignalsAdapter " + adapterClass, e));
                            }
                        }
                        // The result is set even when no adapter was accepted; trySetResult leaves
                        // any result already set in place.
                        availabilitySupplier.trySetResult(adapters);
                    }
                    // Each step runs on streamTask's executor after the previous one finishes,
                    // starting from the adapter result set above.
                    streamTask
                            .adaptersResult
                            .task
                            .chain(
                                    streamTask.executor,
                                    new FlagSupplier2(13)
                                    )
                            .chainAsync(streamTask.executor, new AdsEvent(21, streamTask))
                            .chain(
                                    streamTask.executor,
                                    new FlagSupplier2(12)
                                    )
                            .chain(
                                    streamTask.executor,
                                    new Builder(streamTask)
                                    );
                }
                bridgeInitData.platformSignalCollectorTimeoutMs();
                // Starts the listener registry's signal collector with the default options.
                self.listenerRegistry.collector.start(DefaultSignalOptions.INSTANCE);
                // config bridge core components.
                JavaScriptMessageRouter config = self.settings;
                Context context = self.context;
                TaskExecutor executor = self.executor;
                ConsentKeyTypes consentKeyTypes;
                var consentSettingsConfig = bridgeInitData.consentSettingsConfig();
                // Consent key types from the config are copied when present; otherwise the default
                // set is used.
                consentKeyTypes =
                        consentSettingsConfig != null && consentSettingsConfig.consentKeyTypes() != null
                                ? ConsentKeyTypes.copyOf(consentSettingsConfig.consentKeyTypes())
                                : ConsentPolicy.DEFAULT_KEY_TYPES;
                var disableJsIdLessEvaluation = bridgeInitData.disableJsIdLessEvaluation();
                // Id-less events stay allowed unless the flag is explicitly true: null gives true,
                // false gives true, true gives false.
                var idLessEventsAllowed = disableJsIdLessEvaluation == null || !disableJsIdLessEvaluation;
                boolean eventsAllowed;
                eventsAllowed = idLessEventsAllowed;
                ConsentPolicy consentEventAllowedTypes = new ConsentPolicy(consentKeyTypes, eventsAllowed);
                self.adsManager =
                        new IdlessStateManager(
                                config, context, executor, consentEventAllowedTypes, self.requestHandler);
                // The idless state is computed once here; the preference listener registered next
                // passes later preference changes to the same manager.
                self.adsManager.idlessState = self.adsManager.computeIdlessState();
                PreferencesHelper.getPreferences(self.context.getApplicationContext())
                        .registerOnSharedPreferenceChangeListener(
                                new PrefsChangeListener(0, self.adsManager));
                // Record the initialization timing on the pending instrumentation event.
                ProtoBuilder eventBuilder =
                        (InstrumentationEventBuilder) self.requestHandler.eventHolder.builder;
                // The span runs from the scheduled time to now, so it includes the wait for the
                // init data.
                TimingInfo timing = InstrumentationLogger.createTiming(scheduled, System.currentTimeMillis());
                // Makes the builder's message writable before setTiming modifies it.
                eventBuilder.ensureMutable();
                ((InstrumentationEvent) eventBuilder.message).setTiming(timing);
                PlayerState2 playerState =
                        new PlayerState2(
                                config,
                                settings,
                                self.adDisplayContainer,
                                self.requestHandler,
                                self.eventDispatcher,
                                self.adsLoadedListeners,
                                self.executor,
                                self.context);
                // Completing with the settings and new player state is the only success path out
                // of run.
                completer.complete(new PlayerResult(settings, playerState));
            }
        }
    }
}
