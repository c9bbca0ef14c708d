/*
 * Shows the consent UI described by the layout configuration as a Compose screen and sends its
 * button actions to the notice and preferences view models. onCreate first injects dependencies
 * and loads the layout, and it finishes early if either step fails. It then picks the starting
 * layer from saved state or from the launch intent. The displayed layer lives in the Compose state
 * `layerName`, so every `showLayer` call recomposes `LayoutContent`. `launchedAs` is kept across
 * recreation and shapes both back handling and dismissal.
 */
package io.didomi.sdk.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.fragment.app.FragmentActivity
import io.didomi.sdk.ConfigurationRepository
import io.didomi.sdk.ContentComponent
import io.didomi.sdk.Didomi
import io.didomi.sdk.LanguagesHelper
import io.didomi.sdk.Layer
import io.didomi.sdk.LayerType
import io.didomi.sdk.Layout
import io.didomi.sdk.LayoutContent
import io.didomi.sdk.LocalAppConfiguration
import io.didomi.sdk.LocalLanguageCode
import io.didomi.sdk.LocalUiSettings
import io.didomi.sdk.Log
import io.didomi.sdk.NavigationManager
import io.didomi.sdk.NoticeViewModel
import io.didomi.sdk.PreferencesViewModel
import io.didomi.sdk.UiProvider
import io.didomi.sdk.config.ui.UiComponent
import io.didomi.sdk.core.injection.annotation.Inject
import io.didomi.sdk.findLayerByName
import io.didomi.sdk.findLayerByRole
import io.didomi.sdk.findLayerName
import io.didomi.sdk.findLayerRole
import io.didomi.sdk.getLanguage
import io.didomi.sdk.resolveDismissBackstack
import io.didomi.sdk.resolveInteractionComponent
import io.didomi.sdk.updateDisplayedLayer

/**
 * Activity that renders the consent UI from the JSON layout configuration.
 *
 * Launched with:
 *   - "extra_layer_name": explicit target layer name
 *   - "extra_initial_role": role hint; target layer resolved via [findLayerByRole]
 *   - "extra_sub_screen": optional sub screen shown for the role
 */
internal class JsonLayoutActivity : FragmentActivity() {

    /**
     * These fields are only set by `inject(this)` in onCreate, and reading one before then throws.
     */
    @Inject lateinit var uiProvider: UiProvider
    @Inject lateinit var configurationRepository: ConfigurationRepository

    /** The role this activity was originally launched as — determines back behavior. */
    private var launchedAs: LayerType = LayerType.NOTICE

    /**
     * Both view models are created lazily, scoped to this activity, and survive configuration
     * changes.
     */
    private val noticeViewModel: NoticeViewModel by viewModels()
    private val preferencesViewModel: PreferencesViewModel by viewModels()
    @Inject lateinit var navigationManager: NavigationManager
    @Inject lateinit var languagesHelper: LanguagesHelper

    /** Layout configuration resolved in onCreate. */
    private var layout: Layout? = null

    /** Tracks which layer is displayed across recompositions (independent of launchedAs). */
    private var layerName by mutableStateOf("")

    /**
     * Bundle keys shared by onSaveInstanceState and restoreState.
     */
    companion object {
        private const val STATE_LAYER_NAME = "state_layer_name"
        private const val STATE_LAUNCHED_AS = "state_launched_as"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection has to run before any injected field is used. If `getComponent()` is null, the
        // activity finishes before `setContent`, so nothing is shown.
        Didomi.getInstance().getComponent()?.inject(this) ?: run {
            Log.w("Didomi SDK is not correctly initialized, JSON layout cannot be displayed")
            finish()
            return
        }

        // The layout is also stored in a field so that callbacks and onNewIntent can reach it
        // later.
        val layout = configurationRepository.getLayout() ?: run {
            Log.w("Layout configuration is not available")
            finish()
            return
        }
        this.layout = layout

        // Saved state takes priority over the intent, so a recreated activity keeps the layer the
        // user had navigated to instead of returning to the launch layer.
        if (savedInstanceState != null) {
            restoreState(savedInstanceState, layout)
        } else {
            showLayerFromIntent(intent, layout, isFreshLaunch = true)
        }

        setContent {
            MaterialTheme {
                val l = this.layout ?: return@MaterialTheme
                // Intercepts system back so `handleBack` chooses between navigating, ignoring and
                // dismissing instead of the default finish.
                BackHandler(onBack = ::handleBack)
                CompositionLocalProvider(
                    LocalLanguageCode provides getLanguageCode(),
                    LocalAppConfiguration provides configurationRepository.getAppConfiguration(),
                    LocalUiSettings provides configurationRepository.getAppConfiguration()?.getUiSettings()
                ) {
                    // `navigate` goes through `switchLayer`, which ignores names missing from the
                    // layout.
                    LayoutContent(
                        layout = l,
                        currentLayerName = layerName,
                        navigate = { targetLayerName -> switchLayer(targetLayerName) },
                        dismiss = { dismiss() },
                        agree = { agreeToAll() },
                        disagree = { disagreeToAll() },
                        save = { save() },
                        onCustomAction = { button -> handleCustomAction(button) },
                        onRedirect = { url -> handleRedirect(url) }
                    )
                }
            }
        }
    }

    override fun onDestroy() {
        // If onCreate finished before injection, `uiProvider` was never set. The provider is then
        // looked up from the SDK so the display flags still get reset.
        val provider = if (::uiProvider.isInitialized) uiProvider else findUiProvider()
        provider?.let {
            it.consentNoticeDisplayed.value = false
            it.preferencesDisplayed.value = false
        }
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so that later reads of `intent`, such as the fallback in
        // restoreState, see the newest extras.
        setIntent(intent)
        // A null layout means onCreate exited early, so there is nothing to update.
        val layout = layout ?: return
        // A new intent reaches the running activity, so this is not a fresh launch.
        showLayerFromIntent(intent, layout, isFreshLaunch = false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // `launchedAs` is saved by enum name and parsed back with `valueOf`.
        outState.putString(STATE_LAYER_NAME, layerName)
        outState.putString(STATE_LAUNCHED_AS, launchedAs.name)
    }

    private fun restoreState(state: Bundle, layout: Layout) {
        // `valueOf` throws on an unknown name, and `runCatching` turns that into null. A missing
        // or unknown value keeps the current `launchedAs`.
        launchedAs = state.getString(STATE_LAUNCHED_AS)
            ?.let { runCatching { LayerType.valueOf(it) }.getOrNull() }
            ?: launchedAs

        val layer = state.getString(STATE_LAYER_NAME)?.let { name ->
            layout.findLayerByName(name)
        }
        if (layer == null) {
            // Fall back to intent-based resolution if the saved layer is gone
            showLayerFromIntent(intent, layout, isFreshLaunch = true)
            return
        }
        showLayer(layer)
    }

    private fun showLayerFromIntent(intent: Intent, layout: Layout, isFreshLaunch: Boolean) {
        val explicitLayerName = intent.getStringExtra("extra_layer_name")
        val initialRole = intent.getStringExtra("extra_initial_role")
        val subScreen = intent.getStringExtra("extra_sub_screen")
        // The entry role is recomputed on every intent, with the previous role passed in.
        launchedAs = resolveEntryRole(initialRole, isFreshLaunch, launchedAs)

        // Precedence: an explicit name wins over a role. For example, role "preferences" with sub
        // screen "Vendors" calls `findLayerByRole("preferences", false)`, "preferences" alone uses
        // the default lookup, and no extras at all resolves the "notice" role.
        val layer = when {
            explicitLayerName != null -> layout.findLayerByName(explicitLayerName)
            initialRole == "preferences" && subScreen == "Vendors" ->
                layout.findLayerByRole("preferences", false)
            initialRole != null -> layout.findLayerByRole(initialRole)
            else -> layout.findLayerByRole("notice")
        }

        // This also runs from onNewIntent, so an unresolvable new intent closes the running
        // activity.
        if (layer == null) {
            Log.w("No layer found for name='$explicitLayerName' role='$initialRole' subScreen='$subScreen'")
            finish()
            return
        }
        showLayer(layer)
    }

    private fun navigateToLayer(targetLayerName: String) {
        // If the name is not in the layout, it is still recorded in `layerName`, but the UI
        // provider's displayed layer is not updated.
        val layer = layout?.findLayerByName(targetLayerName) ?: run {
            layerName = targetLayerName
            return
        }
        showLayer(layer)
    }

    private fun showLayer(layer: Layer) {
        // A layer without a name is stored as an empty string. The layer's role is reported to the
        // UI provider.
        layerName = layer.findLayerName() ?: ""
        uiProvider.updateDisplayedLayer(layer.findLayerRole())
    }

    private fun handleBack() {
        // The last argument is true only when the activity was launched as the notice.
        val action = resolveBackNavigation(layout, layerName, launchedAs == LayerType.NOTICE)
        when (action) {
            is LayoutAction.NavigateTo -> navigateToLayer(action.targetLayerName)
            LayoutAction.IgnoreBack -> {
                Log.d("JsonLayoutActivity: Back press ignored on '$layerName' (dismissOnBack=false)")
            }
            LayoutAction.Dismiss -> dismiss()
        }
    }

    /**
     * Returns the role of the displayed layer, or null when the layout is missing or `layerName`
     * matches no layer.
     */
    private fun getLayerType(): String? {
        return layout?.let { layout ->
            layout.findLayerByName(layerName)?.findLayerRole()
        }
    }

    /**
     * The activity finishes after any outcome, including the `else` case, where no choice is
     * recorded.
     */
    private fun agreeToAll() {
        // Determine which ViewModel based on the current layer type
        when (resolveInteractionComponent(getLayerType())) {
            ContentComponent.NOTICE -> noticeViewModel.agreeToAll()
            // `openPreferences` calls `prepare()` before every preferences action.
            ContentComponent.PREFERENCES -> openPreferences().agreeToAll()
            else -> {}
        }
        finish()
    }

    private fun disagreeToAll() {
        when (resolveInteractionComponent(getLayerType())) {
            ContentComponent.NOTICE -> noticeViewModel.disagreeToAll()
            ContentComponent.PREFERENCES -> openPreferences().disagreeToAll()
            else -> {}
        }
        finish()
    }

    private fun save() {
        openPreferences().save()
        finish()
    }

    private fun dismiss() {
        // The decision depends on both the entry role and the current layer's role. Host overlays
        // are cleared before this activity's own backstack, and the activity finishes either way.
        val action = resolveDismissBackstack(launchedAs, getLayerType())

        // Clear host overlays
        if (action.clearForeignHost) navigationManager.clearHostOverlays()

        // Clear own backstack entries
        if (action.clearOwnBackstack) navigationManager.clearBackstack()

        finish()
    }

    private fun handleCustomAction(button: UiComponent.Button.CustomAction) {
        Log.d("JsonLayoutActivity: custom action clicked, id=${button.id}")
    }

    /**
     * Unlike `navigateToLayer`, an unknown target leaves `layerName` unchanged.
     */
    private fun switchLayer(layerName: String) {
        val layoutObj = layout ?: return
        val layer = layoutObj.findLayerByName(layerName) ?: run {
            Log.w("JsonLayoutActivity: SwitchLayer target '$layerName' not found in layout, ignoring")
            return
        }
        showLayer(layer)
    }

    private fun handleRedirect(url: String) {
        // `runCatching` catches failures such as no app being able to handle the URL. The error is
        // logged and this activity stays open.
        kotlin.runCatching {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }.onFailure { ex ->
            Log.e("JsonLayoutActivity: failed to open redirect URL '$url'", ex)
        }
    }

    private fun openPreferences(): PreferencesViewModel = preferencesViewModel.apply { prepare() }

    private fun getLanguageCode(): String = languagesHelper.getLanguage()

    /**
     * Catches any `Throwable` so that onDestroy cannot crash when the SDK instance is unavailable.
     */
    private fun findUiProvider(): UiProvider? = try {
        Didomi.getInstance().getUiProvider()
    } catch (e: Throwable) {
        null
    }
}
