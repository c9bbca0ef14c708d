// Stand-in for the Didomi consent SDK (io.didomi.sdk.Didomi and DidomiInitializeParameters, UserStatus), which no
// registry serves. Called members only. Without the SDK's servers there is no vendor or purpose list and no notice
// text: every consent id set is empty (no vendor has consent), getText answers null, and the user's last
// agree/disagree choice is kept in the SDK's own preferences.
package io.didomi.sdk

import android.app.Application
import android.content.Intent
import android.content.SharedPreferences
import androidx.fragment.app.FragmentActivity
import io.didomi.sdk.apiEvents.c
import io.didomi.sdk.events.ConsentChangedEvent
import io.didomi.sdk.events.EventListener
import io.didomi.sdk.events.HideNoticeEvent
import io.didomi.sdk.functionalinterfaces.DidomiCallable
import io.didomi.sdk.ui.activity.JsonLayoutActivity
import kotlinx.coroutines.CoroutineDispatcher

/** What the app passes to Didomi.initialize. */
open class DidomiInitializeParameters @JvmOverloads constructor(
    val apiKey: String,
    val localConfigurationPath: String? = null,
    val remoteConfigurationUrl: String? = null,
    val providerId: String? = null,
    val disableDidomiRemoteConfig: Boolean = false
)

/** The user's consent status: enabled and disabled ids of purposes and vendors. */
class UserStatus(val purposes: Purposes, val vendors: Vendors) {
    class Ids(val enabled: Set<String>, val disabled: Set<String>)

    class Purposes(val consent: Ids)

    class Vendors(val consent: Ids)
}

class Didomi private constructor() {

    // Filled by InjectionMetadata.injectDidomi when the SDK initializes.
    var apiEventsRepository: c? = null
    var metricsApiEventsRepository: ea? = null
    var configurationRepository: ConfigurationRepository? = null
    var purposesTranslationsRepository: tc? = null
    var connectivityHelper: a1? = null
    var consentRepository: i1? = null
    var gppRepository: t7? = null
    var contextHelper: o1? = null
    var gcmRepository: p7? = null
    var httpRequestHelper: w7? = null
    var languagesHelper: LanguagesHelper? = null
    var remoteFilesHelper: hd? = null
    var resourcesHelper: jd? = null
    var sharedPreferences: SharedPreferences? = null
    var syncManager: gf? = null
    var multiUserSyncManager: la? = null
    var iabStorageRepository: e8? = null
    var uiStateRepository: qk? = null
    @get:JvmName("uiProviderOrNull")
    @set:JvmName("injectUiProvider")
    var uiProvider: UiProvider? = null
    var userChoicesInfoProvider: wk? = null
    var userStatusRepository: fl? = null
    var userRepository: dl? = null
    var userStorageRepository: il? = null
    var vendorRepository: ol? = null
    var navigationManager: NavigationManager? = null
    var dcsRepository: t1? = null
    var tokenRepository: mk? = null
    var javaScriptEngine: b9? = null
    var rulesEngineHelper: od? = null
    var widgetSelectionRepository: qm? = null
    var ioDispatcher: CoroutineDispatcher? = null
    var mainDispatcher: CoroutineDispatcher? = null

    private var application: Application? = null
    private var parameters: DidomiInitializeParameters? = null
    private var component: DidomiComponent? = null
    private var initialized = false
    private var noticeVisible = false
    private val readyCallbacks = ArrayList<DidomiCallable>()
    private val eventListeners = ArrayList<EventListener>()

    /** True once initialize has run. */
    val isReady: Boolean
        get() = initialized

    /** The stand-in applies the consent rules everywhere: consent is always required. */
    val isConsentRequired: Boolean
        get() = true

    val userStatus: UserStatus
        get() {
            val none = UserStatus.Ids(emptySet(), emptySet())
            return UserStatus(UserStatus.Purposes(none), UserStatus.Vendors(none))
        }

    fun isInitialized(): Boolean = initialized

    fun initialize(application: Application, parameters: DidomiInitializeParameters) {
        val callbacks: List<DidomiCallable>
        synchronized(this) {
            if (initialized) return
            this.application = application
            this.parameters = parameters
            val component = DidomiComponent(x2(application))
            this.component = component
            component.inject(this)
            initialized = true
            callbacks = ArrayList(readyCallbacks)
            readyCallbacks.clear()
        }
        callbacks.forEach { runCallback(it) }
    }

    /** Runs the callback now when the SDK is ready, otherwise once initialize has run. */
    fun onReady(callback: DidomiCallable) {
        synchronized(this) {
            if (!initialized) {
                readyCallbacks.add(callback)
                return
            }
        }
        runCallback(callback)
    }

    fun addEventListener(listener: EventListener) {
        synchronized(eventListeners) { eventListeners.add(listener) }
    }

    fun removeEventListener(listener: EventListener) {
        synchronized(eventListeners) { eventListeners.remove(listener) }
    }

    /** The status still needs collecting while the user has made no choice. */
    fun shouldUserStatusBeCollected(): Boolean = isConsentRequired && getChoice() == null

    fun setUserAgreeToAll(): Boolean = saveChoice(CHOICE_AGREE)

    fun setUserDisagreeToAll(): Boolean = saveChoice(CHOICE_DISAGREE)

    fun isNoticeVisible(): Boolean = noticeVisible

    fun hideNotice() {
        noticeVisible = false
        uiProvider?.consentNoticeDisplayed?.value = false
        listeners().forEach { it.hideNotice(HideNoticeEvent()) }
    }

    /** Opens the SDK's JSON layout UI on its preferences layer; view names a sub screen (e.g. "vendors"). */
    @JvmOverloads
    fun showPreferences(activity: FragmentActivity?, view: String? = null) {
        if (activity == null || !initialized) return
        val intent = Intent(activity, JsonLayoutActivity::class.java)
            .putExtra("extra_initial_role", "preferences")
        if (view != null) {
            intent.putExtra("extra_sub_screen", view.replaceFirstChar { it.uppercaseChar() })
        }
        activity.startActivity(intent)
    }

    /** Texts come from the SDK's remote configuration, which the stand-in does not have. */
    fun getText(key: String): Map<String, String>? = null

    /** Vendors come from the SDK's remote vendor list, which the stand-in does not have. */
    fun getTotalVendorCount(): Int = userStatus.vendors.consent.enabled.size +
        userStatus.vendors.consent.disabled.size

    fun getComponent(): DidomiComponent? = component

    fun getUiProvider(): UiProvider =
        uiProvider ?: throw io.didomi.sdk.exceptions.DidomiNotReadyException()

    private fun saveChoice(choice: String): Boolean {
        val preferences = sharedPreferences ?: return false
        val changed = preferences.getString(KEY_CHOICE, null) != choice
        preferences.edit().putString(KEY_CHOICE, choice).apply()
        if (changed) listeners().forEach { it.consentChanged(ConsentChangedEvent()) }
        return changed
    }

    private fun getChoice(): String? = sharedPreferences?.getString(KEY_CHOICE, null)

    private fun listeners(): List<EventListener> = synchronized(eventListeners) { ArrayList(eventListeners) }

    private fun runCallback(callback: DidomiCallable) {
        try {
            callback.call()
        } catch (e: Exception) {
            Log.e("Error while running an onReady callback", e)
        }
    }

    companion object {
        private const val KEY_CHOICE = "didomi_user_choice"
        private const val CHOICE_AGREE = "agree"
        private const val CHOICE_DISAGREE = "disagree"

        private val sharedInstance: Didomi by lazy { Didomi() }

        @JvmStatic
        fun getInstance(): Didomi = sharedInstance
    }
}
