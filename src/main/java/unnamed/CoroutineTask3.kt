/*
 * Runs one of seven suspendable jobs, chosen by the integer kind, using the three captured values
 * in a different role for each kind. Kind 0 turns network constraints into a NetworkRequest and
 * streams constraint state into a producer channel until it closes. Kind 1 intercepts a WebView
 * request, kind 2 closes an ad overlay after a delay, and kind 3 reads OMID options from a JSON
 * config into a session holder. Kind 4 pings a URL, kind 5 runs OMID initialization inside a
 * tracing span, and any other kind writes one key and value through a StateWriter.
 */
package unnamed

import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import android.os.Build
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import ads_mobile_sdk.AdJsonUtils
import ads_mobile_sdk.AdOverlay
import ads_mobile_sdk.AdSessionHolder
import ads_mobile_sdk.AdSessionSource
import ads_mobile_sdk.AdWebViewClient
import ads_mobile_sdk.AdsLog
import ads_mobile_sdk.AsyncLauncher
import ads_mobile_sdk.CountHook
import ads_mobile_sdk.CuiEvent
import ads_mobile_sdk.DurationFlagParser
import ads_mobile_sdk.ErrorHook
import ads_mobile_sdk.FetchSuccess
import ads_mobile_sdk.LatencyHook
import ads_mobile_sdk.LogHook
import ads_mobile_sdk.OmidLoadTask
import ads_mobile_sdk.OmidSessionType
import ads_mobile_sdk.OmidSettings
import ads_mobile_sdk.PingListener
import ads_mobile_sdk.SdkCancellationException
import ads_mobile_sdk.SdkException
import ads_mobile_sdk.SdkInitializer
import ads_mobile_sdk.SdkInternalException
import ads_mobile_sdk.SdkTimeoutException
import ads_mobile_sdk.SpanHooks
import ads_mobile_sdk.SpanTracer
import ads_mobile_sdk.StoreKey
import ads_mobile_sdk.TraceScope
import ads_mobile_sdk.UrlPinger
import java.net.URL
import java.util.concurrent.CancellationException
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

/**
 * One suspendable task whose body is selected by [kind]; the three captured values
 * are interpreted per kind.
 */
class CoroutineTask3(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int,
) : suspend (Any?) -> Any? {

    /**
     * Stores source first, config second and holder third, which is the order the kind 3 branch
     * casts them back in.
     */
    constructor(holder: AdSessionHolder, source: AdSessionSource, config: JsonMap) :
        this(source, config, holder, 3)

    /**
     * Puts the single target in third, where kinds 2 and 5 read the overlay or the initializer.
     */
    constructor(target: Any?, kind: Int) : this(null, null, target, kind)

    /**
     * Selects kind 0. The first slot stays null because that branch never reads it.
     */
    constructor(constraints: NetworkConstraints, controller: NetworkRequestController) :
        this(null, constraints, controller, 0)

    /**
     * Reverses the argument order so the client lands in first and the URI in third, matching the
     * casts in the kind 1 branch.
     */
    constructor(uri: Uri, request: WebResourceRequest, client: AdWebViewClient) :
        this(client, request, uri, 1)

    /**
     * The scope argument is only read by kind 0, which needs it to be a ProducerScope. Each branch
     * ends in Unit or a nullable response, so callers must know which kind they built.
     */
    override suspend fun invoke(scope: Any?): Any? =
        when (kind) {
            0 -> {
                val producer = scope as ProducerScope<Any?>
                val constraints = second as NetworkConstraints
                val controller = third as NetworkRequestController
                // A request supplied by the constraints is used as is, and the capability builder
                // below is skipped.
                var request: NetworkRequest? = constraints.requiredNetworkRequest()
                if (request == null) {
                    val networkType = constraints.requiredNetworkType
                    // Network type 1 produces no request, so the branch closes the channel below
                    // without registering anything.
                    if (networkType == 1) {
                        request = null
                    } else {
                        // Every built request starts from internet and validated capabilities, and
                        // drops the not-VPN and not-restricted defaults.
                        var builder = NetworkRequest.Builder()
                            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                            .addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                            .removeCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN)
                            .removeCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED)
                        // On API 30 and above, type 6 asks for a temporarily unmetered network; on
                        // older devices it falls through to the mapping below.
                        if (Build.VERSION.SDK_INT >= 30 && networkType == 6) {
                            request = builder
                                .addCapability(NetworkCapabilities.NET_CAPABILITY_TEMPORARILY_NOT_METERED)
                                .build()
                        } else {
                            // Ordinal 2 adds not metered, 3 adds not roaming and 4 requires
                            // cellular transport; any other ordinal builds the base request
                            // unchanged.
                            when (EnumOrdinals.of(networkType)) {
                                2 -> builder = builder.addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
                                3 -> builder = builder.addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING)
                                4 -> builder = builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                            }
                            request = builder.build()
                        }
                    }
                }
                // Closing the producer ends the flow at once, so collectors see completion rather
                // than a wait that never ends.
                if (request == null) {
                    producer.close()
                    return Unit
                }
                // The job is launched in the producer's scope, so it is cancelled when the
                // producer finishes, and it is handed to the listener created next.
                val job = producer.launch(block = SuspendBranchContinuation(controller, producer, null, 5) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                val onStateChanged = ConstraintStateListener(2, job, producer)
                // On API 30 and above, all listeners share one default-network callback; older
                // versions register one callback per request.
                val unregister: Any = if (Build.VERSION.SDK_INT >= 30) {
                    val sharedCallback = SharedNetworkCallback.instance
                    val connectivityManager = controller.connectivityManager
                    run registration@{
                        // The lock keeps the empty check, the registration and the map insert
                        // atomic, so two first listeners cannot both register the shared callback.
                        synchronized(SharedNetworkCallback.lock) {
                            val callbacks = SharedNetworkCallback.callbacks
                            if (callbacks.isEmpty()) {
                                // The shared default-network callback is registered only for the first listener.
                                WorkLogger.get().debug(
                                    WorkLogTags.networkRequest,
                                    "NetworkRequestConstraintController register shared callback",
                                )
                                // A SecurityException reports the constraint as unmet and returns
                                // a no-op removal, so the listener never joins the map.
                                try {
                                    connectivityManager.registerDefaultNetworkCallback(sharedCallback)
                                } catch (e: SecurityException) {
                                    WorkLogger.get().error(
                                        WorkLogTags.networkRequest,
                                        "NetworkRequestConstraintController couldn't register callback",
                                        e,
                                    )
                                    onStateChanged.invoke(ConstraintsUnmet(7))
                                    return@registration NoOpCallback(5)
                                }
                            } else if (SharedNetworkCallback.hasNetworkState &&
                                SharedNetworkCallback.currentNetwork != null
                            ) {
                                // A late listener gets the current state right away, because the
                                // shared callback will not repeat past events to it.
                                WorkLogger.get().debug(
                                    WorkLogTags.networkRequest,
                                    "NetworkRequestConstraintController send initial capabilities",
                                )
                                onStateChanged.invoke(
                                    if (SharedNetworkCallback.satisfies(request, SharedNetworkCallback.currentCapabilities)) {
                                        ConstraintsSatisfied.instance
                                    } else {
                                        ConstraintsUnmet(7)
                                    },
                                )
                            }
                            // The listener is keyed to its own request so the shared callback can
                            // test each listener against its own capabilities.
                            callbacks.put(onStateChanged, request)
                        }
                        // The removal action is built from the same listener and connectivity
                        // manager it has to take out later.
                        SharedCallbackRemoval(8, onStateChanged, connectivityManager)
                    }
                } else {
                    val connectivityManager = controller.connectivityManager
                    val callback = NetworkStateCallback(onStateChanged)
                    // The holder is set only after registration succeeds and is passed to the
                    // removal action built below.
                    val registered = BooleanHolder()
                    try {
                        WorkLogger.get().debug(
                            WorkLogTags.networkRequest,
                            "NetworkRequestConstraintController register callback",
                        )
                        connectivityManager.registerNetworkCallback(request, callback)
                        registered.value = true
                    } catch (e: SecurityException) {
                        WorkLogger.get().error(
                            WorkLogTags.networkRequest,
                            "NetworkRequestConstraintController couldn't register callback",
                            e,
                        )
                        onStateChanged.invoke(ConstraintsUnmet(7))
                    } catch (e: RuntimeException) {
                        // Only exceptions whose class name matches TooManyRequestsException are
                        // absorbed; any other RuntimeException propagates out of the branch.
                        if (!TextMatch.matches(e.javaClass.name, "TooManyRequestsException", false)) {
                            throw e
                        }
                        WorkLogger.get().warning(
                            WorkLogTags.networkRequest,
                            "NetworkRequestConstraintController couldn't register callback",
                            e,
                        )
                        onStateChanged.invoke(ConstraintsUnmet(7))
                    }
                    NetworkCallbackRemoval(registered, connectivityManager, callback)
                }
                // Suspends until the channel closes, then runs the unregister action chosen above.
                producer.awaitClose(CloseAction(7, unregister))
                Unit
            }
            1 -> {
                val uri = third as Uri
                try {
                    // Returns null when the client has no interceptor set.
                    val interceptor = (first as AdWebViewClient).requestInterceptor ?: return null
                    val request = second as WebResourceRequest
                    interceptor.intercept(request) as WebResourceResponse?
                } catch (e: Exception) {
                    // Any exception thrown during interception is logged with the URI and turned
                    // into a null response, so it never reaches the WebView caller.
                    AdsLog.reportFailure(
                        "Failed to intercept request using WebViewFirebaseAnalyticsEventsHandler: " + uri,
                        e,
                    )
                    null
                }
            }
            2 -> {
                val overlay = third as AdOverlay
                val flags = overlay.flags
                // Reads a duration flag with a default of five seconds when the flag is not set.
                val timeout = flags.get(
                    "gads:ad_overlay:delay_page_close_timeout_ms",
                    5.toDuration(DurationUnit.SECONDS),
                    DurationFlagParser.instance,
                ) as Duration
                delay(timeout)
                // Checking isClosed under the mutex stops a second close if another path closed
                // the overlay during the delay.
                overlay.closeMutex.withLock {
                    if (!overlay.isClosed) {
                        overlay.close()
                    }
                }
                Unit
            }
            3 -> {
                val holder = third as AdSessionHolder
                val config = second as JsonMap
                val loader = (first as AdSessionSource).omidLoader
                // The session load starts only when enable_omid is true and omid_settings holds
                // non-empty omid_html.
                val session = if (AdJsonUtils.optBoolean(config, "enable_omid", false)) {
                    val settings = AdJsonUtils.optObject(config, "omid_settings", null)
                    if (settings != null) {
                        val mediaType = AdJsonUtils.optInt(settings, "media_type", -1)
                        // Media type 0 maps to kind 2 and 1 maps to kind 1; any other value,
                        // including the default -1 for a missing key, maps to kind 3.
                        val sessionKind = if (mediaType != 0) (if (mediaType != 1) 3 else 1) else 2
                        MediaTypeMappings.table[EnumOrdinals.of(sessionKind)]
                        AdJsonUtils.optBoolean(settings, "javascript_session_service_enabled", true)
                        AdJsonUtils.optString("omid_partner_name", "", settings)
                        val html = AdJsonUtils.optString("omid_html", "", settings)
                        if (html.length != 0) {
                            AsyncLauncher.start(loader.scope, null, OmidLoadTask(loader, html, null), 3)
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                } else {
                    null
                }
                // An existing session task on the holder is replaced only when a new load was
                // started.
                if (session != null) {
                    holder.omidSessionTask = session
                }
                // Settings are stored whenever omid_settings is present, even if enable_omid is
                // false.
                val settings = AdJsonUtils.optObject(config, "omid_settings", null)
                if (settings != null) {
                    val mediaType = AdJsonUtils.optInt(settings, "media_type", -1)
                    val sessionKind: Int
                    if (mediaType != 0) {
                        if (mediaType != 1) {
                            sessionKind = 3
                        } else {
                            sessionKind = 1
                        }
                    } else {
                        sessionKind = 2
                    }
                    // A table value of 1 selects no session type; every other value selects the
                    // JavaScript type.
                    val sessionType = when (MediaTypeMappings.table[EnumOrdinals.of(sessionKind)]) {
                        1 -> OmidSessionType.NONE
                        else -> OmidSessionType.JAVASCRIPT
                    }
                    val sessionServiceEnabled =
                        AdJsonUtils.optBoolean(settings, "javascript_session_service_enabled", true)
                    val partnerName = AdJsonUtils.optString("omid_partner_name", "", settings)
                    val html = AdJsonUtils.optString("omid_html", "", settings)
                    holder.omidSettings = OmidSettings(sessionKind, sessionType, sessionServiceEnabled, partnerName, html)
                }
                Unit
            }
            4 -> {
                val pinger = first as UrlPinger
                val uri = second as Uri
                try {
                    // Headers come from the header provider for this URI and are sent with the
                    // fetch.
                    val headers = pinger.headerProvider.headersFor(uri)
                    val fetcher = pinger.fetcher
                    val url = URL(uri.toString())
                    val result = fetcher.fetch(url, headers)
                    // Only successful fetches reach the response handler and listener; any other
                    // result is dropped without a log.
                    if (result is FetchSuccess) {
                        val listener = third as PingListener
                        pinger.handleResponse(uri, result, listener)
                    }
                } catch (e: Exception) {
                    // Failures, including a malformed URL, are logged with the URI and message and
                    // not rethrown, so one failed ping does not fail its caller.
                    val message = e.message
                    AdsLog.reportError("Error while pinging URL: " + uri + ": " + message, null)
                }
                Unit
            }
            5 -> {
                val initializer = third as SdkInitializer
                val tracer = initializer.tracer
                val event = CuiEvent.CUI_NAME_SDKINIT_INIT_OMID
                val defaults = TraceDefaults.instance
                val hooks = SpanHooks(LatencyHook(), ErrorHook(), CountHook(), LogHook())
                // A new span is started unless one is already active, in which case a child span is used.
                val span = if (TraceScope.current().activeSpan == null) {
                    SpanTracer.startSpan(tracer, event, defaults, hooks)
                } else {
                    TraceScope.startChildSpan(event, defaults, true)
                }
                // The span is closed by use on every path, including the rethrows below.
                span.use { activeSpan ->
                    try {
                        SdkInitializer.initializeOmid(initializer)
                    } catch (e: Throwable) {
                        // Every failure marks the span as failed before it is sorted into a type.
                        activeSpan.markFailed(e)
                        // UnwrappedFailure is rethrown as is, before any error is recorded on the
                        // span.
                        if (e is UnwrappedFailure) {
                            throw e
                        }
                        // Timeouts and cancellations are left out of error recording; they are
                        // only wrapped into SDK exception types below.
                        if (e !is OperationTimeout && e !is CancellationException) {
                            activeSpan.recordError(e)
                        }
                        if (e is OperationTimeout) {
                            throw SdkTimeoutException(e)
                        }
                        if (e is CancellationException) {
                            throw SdkCancellationException(e)
                        }
                        // Existing SDK exceptions keep their type, and any other throwable is
                        // wrapped as an internal SDK exception.
                        if (e is SdkException) {
                            throw e
                        }
                        throw SdkInternalException(e)
                    }
                }
                Unit
            }
            else -> {
                // Handles every kind outside 0 to 5, for example 6, by writing the value under the
                // key.
                val writer = first as StateWriter
                val key = second as StoreKey
                val value = third as WriteValue
                writer.write(key, value)
                Unit
            }
        }
}
