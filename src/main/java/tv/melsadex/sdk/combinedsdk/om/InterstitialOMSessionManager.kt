package tv.melsadex.sdk.combinedsdk.om

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import tv.melsadex.sdk.utils.logger.MelsadexLog
import unnamed.AdContext
import unnamed.AdEvents
import unnamed.AdSessionConfig
import unnamed.AdSessionFactory
import unnamed.CreativeKind
import unnamed.Omid
import unnamed.OwnerKind
import unnamed.Partner
import unnamed.AdSession

// Manages the Open Measurement (OM) session for interstitial ads,
// viewability tracking and impression events
internal class InterstitialOMSessionManager(
    private val context: Context,
    private val webView: WebView,
    private val customReferenceData: String?,
    private val containerView: View?
) {

    private companion object {
        const val TAG = "InterstitialOMSessionManager"
        const val OM_READY_CHECK = "typeof OmidSessionClient !== 'undefined'"
        const val OM_READY_RETRIES = 5
        const val OM_READY_RETRY_DELAY_MS = 100L
        const val PARTNER_NAME = "Teadstv"
    }

    // Lifecycle state machine for the OM sequence: start → impression → finish.
    // - pendingImpression: when set, the impression fires as soon as the session starts.
    // - cancelSession(): sets CANCELLED, which blocks any later session start.
    private var adEvents: AdEvents? = null
    /**
     * Starting needs WAITING and leads to STARTED, then IMPRESSED; cancelSession moves any state
     * to CANCELLED, after which start never runs.
     */
    internal var state: State = State.IDLE
    private val mainHandler: Handler = Handler(Looper.getMainLooper())
    private var omSession: AdSession? = null
    internal var pendingImpression: Boolean = false

    fun startSession() {
        // Only starts from WAITING; once started the state has moved on,
        // so repeated calls do not start the session again.
        if (state != State.WAITING) {
            return
        }
        try {
            // Initialisation runs only when the config reports it has not happened yet.
            if (!Omid.isActive()) {
                Omid.activate(context.applicationContext)
            }

            val adContext = AdContext.create(
                CreativeKind.HTML_DISPLAY,
                OwnerKind.NONE,
                true
            )
            // Partner name and version must not be empty
            if (TextUtils.isEmpty(PARTNER_NAME)) {
                throw IllegalArgumentException("Name is null or empty")
            }
            if (TextUtils.isEmpty("6.2.3")) {
                throw IllegalArgumentException("Version is null or empty")
            }
            val partner = Partner(PARTNER_NAME)
            val sessionConfig = AdSessionConfig.createHtmlSession(
                partner,
                webView,
                customReferenceData,
                null
            )
            val session = AdSessionFactory.createAdSession(adContext, sessionConfig)
            omSession = session
            // The container view, when given, is the measured view; otherwise the WebView itself.
            session.attachView(containerView ?: webView)
            session.start()

            // Events are created from the started session, and the loaded event is published right
            // away.
            val events = AdEvents.create(session)
            events.publishLoadedEvent()
            MelsadexLog.d(TAG, "OM loaded event fired")
            adEvents = events

            state = State.STARTED
            MelsadexLog.d(TAG, "OM session started")

            // An impression requested before the start fires now that the state is STARTED.
            if (pendingImpression) {
                fireImpression()
            }
        } catch (exception: Exception) {
            // Any failure tears the session down and ends in CANCELLED, so it cannot be started
            // again.
            MelsadexLog.e(TAG, "Failed to start OM session", exception)
            omSession?.finish()
            omSession = null
            adEvents = null
            state = State.CANCELLED
        }
    }

    /**
     * Result of the page's OM script check: "true" starts the session; otherwise the check runs
     * again 100 ms later, and once no retries are left the session starts anyway.
     */
    fun handleOmReadiness(result: String?, retriesLeft: Int = OM_READY_RETRIES) {
        if (state != State.WAITING) return
        if (result == "true") {
            MelsadexLog.d(TAG, "OM JS ready — creating session")
            startSession()
        } else if (retriesLeft > 0) {
            mainHandler.postDelayed({
                webView.evaluateJavascript(OM_READY_CHECK) { handleOmReadiness(it, retriesLeft - 1) }
            }, OM_READY_RETRY_DELAY_MS)
        } else {
            MelsadexLog.w(TAG, "OM JS not ready after $OM_READY_RETRIES retries — starting anyway")
            startSession()
        }
    }

    fun fireImpression() {
        // Success moves to IMPRESSED, so the impression fires once; on failure the state stays
        // STARTED and a later call tries again.
        if (state != State.STARTED) {
            return
        }
        try {
            adEvents?.impressionOccurred()
            state = State.IMPRESSED
            pendingImpression = false
            MelsadexLog.d(TAG, "OM impression event fired")
        } catch (exception: Exception) {
            MelsadexLog.e(TAG, "Failed to fire OM impression", exception)
        }
    }
    fun cancelSession(){
        // A second cancel does nothing.
        if (state == State.CANCELLED) return
        state = State.CANCELLED
        pendingImpression = false
        // Drops any queued main-thread work before the session is finished.
        mainHandler.removeCallbacksAndMessages(null)
        try {
            omSession?.finish()
        } catch (exception: Exception) {
            MelsadexLog.e(TAG, "Error finishing OM session on cancel", exception)
        } finally {
            // References are cleared even when finish() throws.
            omSession = null
            adEvents = null
        }
    }

    internal enum class State { IDLE, WAITING, STARTED, IMPRESSED, CANCELLED }

}
