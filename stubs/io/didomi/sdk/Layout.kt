// Stand-in for the Didomi consent SDK's JSON layout UI support (io.didomi.sdk: ConfigurationRepository,
// AppConfiguration, UiSettings, LanguagesHelper, UiProvider, NavigationManager, Layout, Layer, LayerType,
// ContentComponent, Log, NoticeViewModel, PreferencesViewModel, the composition locals, LayoutContent and the layer
// helpers that ui.activity.JsonLayoutActivity calls), which no registry serves. Called members only. The layout and
// the app configuration come from the SDK's remote configuration, which the stand-in does not fetch: they stay null
// until set.
package io.didomi.sdk

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.lifecycle.ViewModel
import io.didomi.sdk.config.ui.UiComponent
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow

/** UI settings of the app configuration. */
class UiSettings(val theme: Map<String, String> = emptyMap())

/** The app part of the SDK configuration. */
class AppConfiguration(private val uiSettings: UiSettings? = null) {
    fun getUiSettings(): UiSettings? = uiSettings
}

/** Holds the SDK configuration. */
class ConfigurationRepository {
    @Volatile
    private var layout: Layout? = null

    @Volatile
    private var appConfiguration: AppConfiguration? = null

    fun getLayout(): Layout? = layout

    fun setLayout(layout: Layout?) {
        this.layout = layout
    }

    fun getAppConfiguration(): AppConfiguration? = appConfiguration

    fun setAppConfiguration(appConfiguration: AppConfiguration?) {
        this.appConfiguration = appConfiguration
    }
}

/** The language the SDK texts are shown in. */
class LanguagesHelper {
    @Volatile
    var selectedLanguage: String? = null
}

/** The selected language, or the device's. */
fun LanguagesHelper.getLanguage(): String = selectedLanguage ?: Locale.getDefault().language

/** What the SDK UI shows at the moment. */
class UiProvider {
    val consentNoticeDisplayed = MutableStateFlow(false)
    val preferencesDisplayed = MutableStateFlow(false)
}

/** Marks the notice or the preferences as shown, from the role of the layer on screen. */
fun UiProvider.updateDisplayedLayer(role: String?) {
    consentNoticeDisplayed.value = role == "notice"
    preferencesDisplayed.value = role == "preferences"
}

/** The SDK screens opened over the host app and in the SDK's own back stack. */
class NavigationManager {
    private val hostOverlays = ArrayList<String>()
    private val backstack = ArrayList<String>()

    fun addHostOverlay(name: String) = synchronized(this) { hostOverlays.add(name) }

    fun push(name: String) = synchronized(this) { backstack.add(name) }

    fun clearHostOverlays() = synchronized(this) { hostOverlays.clear() }

    fun clearBackstack() = synchronized(this) { backstack.clear() }
}

/** The role a JSON layout screen was launched as. */
enum class LayerType {
    NOTICE,
    PREFERENCES
}

/** Which part of the SDK an action on a layer goes to. */
enum class ContentComponent {
    NOTICE,
    PREFERENCES
}

/** A layer of the layout: its popin or fullscreen component and the components shown in it. */
class Layer(val component: UiComponent, val children: List<UiComponent> = emptyList())

/** The JSON layout: its layers. */
class Layout(val layers: List<Layer> = emptyList())

fun Layer.findLayerName(): String? = when (val c = component) {
    is UiComponent.PopinLayer -> c.options.layerName
    is UiComponent.FullscreenLayer -> c.options.layerName
    else -> null
}

fun Layer.findLayerRole(): String? = when (val c = component) {
    is UiComponent.PopinLayer -> c.options.layerRole
    is UiComponent.FullscreenLayer -> c.options.layerRole
    else -> null
}

/** Whether back dismisses this layer (true unless the layer turns it off). */
fun Layer.dismissesOnBack(): Boolean = when (val c = component) {
    is UiComponent.PopinLayer -> c.options.dismissOnBack
    is UiComponent.FullscreenLayer -> c.options.dismissOnBack
    else -> true
}

fun Layout.findLayerByName(name: String): Layer? = layers.firstOrNull { it.findLayerName() == name }

/** The first layer of the role, or its last one when first is false (a role's later layers are its sub screens). */
fun Layout.findLayerByRole(role: String, first: Boolean = true): Layer? {
    val ofRole = layers.filter { it.findLayerRole() == role }
    return if (first) ofRole.firstOrNull() else ofRole.lastOrNull()
}

/** The component a consent action on a layer of this role goes to. */
fun resolveInteractionComponent(layerRole: String?): ContentComponent? = when (layerRole) {
    "notice" -> ContentComponent.NOTICE
    "preferences" -> ContentComponent.PREFERENCES
    else -> null
}

/** What a dismiss clears. */
class DismissAction(val clearForeignHost: Boolean, val clearOwnBackstack: Boolean)

/**
 * Dismissing the screen the user was sent to clears the SDK's own back stack; dismissing from the
 * notice also clears what the SDK opened over the host app.
 */
fun resolveDismissBackstack(launchedAs: LayerType, layerRole: String?): DismissAction {
    val fromNotice = launchedAs == LayerType.NOTICE || layerRole == "notice"
    return DismissAction(clearForeignHost = fromNotice, clearOwnBackstack = true)
}

/** Log of the SDK. */
object Log {
    private const val TAG = "Didomi"

    @JvmStatic
    fun d(message: String) {
        android.util.Log.d(TAG, message)
    }

    @JvmStatic
    fun w(message: String) {
        android.util.Log.w(TAG, message)
    }

    @JvmStatic
    @JvmOverloads
    fun e(message: String, throwable: Throwable? = null) {
        android.util.Log.e(TAG, message, throwable)
    }
}

/** The notice's consent actions. */
class NoticeViewModel : ViewModel() {
    fun agreeToAll() {
        Didomi.getInstance().setUserAgreeToAll()
    }

    fun disagreeToAll() {
        Didomi.getInstance().setUserDisagreeToAll()
    }
}

/** The preferences' consent actions; the choices made in the screens are saved as they stand. */
class PreferencesViewModel : ViewModel() {
    private var prepared = false

    fun prepare() {
        prepared = true
    }

    fun agreeToAll() {
        check(prepared) { "prepare() first" }
        Didomi.getInstance().setUserAgreeToAll()
    }

    fun disagreeToAll() {
        check(prepared) { "prepare() first" }
        Didomi.getInstance().setUserDisagreeToAll()
    }

    fun save() {
        check(prepared) { "prepare() first" }
        Didomi.getInstance().hideNotice()
    }
}

val LocalLanguageCode = compositionLocalOf { Locale.getDefault().language }
val LocalAppConfiguration = compositionLocalOf<AppConfiguration?> { null }
val LocalUiSettings = compositionLocalOf<UiSettings?> { null }

/** Shows the current layer's texts and buttons; each button runs its action. */
@Composable
fun LayoutContent(
    layout: Layout,
    currentLayerName: String,
    navigate: (String) -> Unit,
    dismiss: () -> Unit,
    agree: () -> Unit,
    disagree: () -> Unit,
    save: () -> Unit,
    onCustomAction: (UiComponent.Button.CustomAction) -> Unit,
    onRedirect: (String) -> Unit
) {
    val layer = layout.findLayerByName(currentLayerName) ?: return
    val language = LocalLanguageCode.current
    Column {
        layer.children.forEach { component ->
            when (component) {
                is UiComponent.Heading -> Text(component.options.content?.get(language).orEmpty())
                is UiComponent.Button -> {
                    val label = component.options?.content?.get(language) ?: component.type.orEmpty()
                    TextButton(onClick = {
                        when (component) {
                            is UiComponent.Button.AcceptAll -> agree()
                            is UiComponent.Button.RejectAll -> disagree()
                            is UiComponent.Button.Save -> save()
                            is UiComponent.Button.SwitchLayer -> component.options.targetLayer?.let(navigate)
                            is UiComponent.Button.Redirect -> component.options.targetUrl?.let(onRedirect)
                            is UiComponent.Button.CustomAction -> onCustomAction(component)
                            is UiComponent.Button.Default -> dismiss()
                        }
                    }) {
                        Text(label)
                    }
                }
                else -> {}
            }
        }
    }
}
