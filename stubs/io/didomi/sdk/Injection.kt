// Stand-in for the Didomi consent SDK's dependency container and injected types (io.didomi.sdk.x2 and the
// shrunk-named repositories, helpers and UI screens that core.injection.generated.InjectionMetadata fills), which no
// registry serves. Called members only: the repositories and helpers are bindings that nothing here calls; the screen
// types keep what the injector hands them.
package io.didomi.sdk

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import io.didomi.sdk.models.InternalPurpose
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import android.view.View
import android.content.Context
import android.content.SharedPreferences
import io.didomi.sdk.core.annotation.IoDispatcher
import io.didomi.sdk.core.injection.generated.InjectionMetadata
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dependency container: one instance per binding (type plus optional qualifier), made on first
 * lookup. SharedPreferences and the two coroutine dispatchers are bound by hand, every other type
 * is made with its no-argument constructor.
 */
class x2(private val context: Context) {
    private val bindings = HashMap<Pair<Class<*>, Class<*>?>, Any>()

    fun <T : Any> a(type: Class<T>): T = a(type, null)

    fun <T : Any> a(type: Class<T>, qualifier: Class<out Annotation>?): T {
        synchronized(bindings) {
            val value = bindings.getOrPut(type to qualifier) { create(type, qualifier) }
            return type.cast(value)!!
        }
    }

    private fun create(type: Class<*>, qualifier: Class<out Annotation>?): Any = when (type) {
        SharedPreferences::class.java -> context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
        Context::class.java -> context
        CoroutineDispatcher::class.java ->
            if (qualifier == IoDispatcher::class.java) Dispatchers.IO else Dispatchers.Main
        else -> type.getDeclaredConstructor().newInstance()
    }

    companion object {
        private const val PREFERENCES_NAME = "io.didomi.sdk"
    }
}

/** Injects SDK objects with the injector that InjectionMetadata keeps for their class. */
class DidomiComponent(val container: x2) {
    fun inject(target: Any) {
        val injector = InjectionMetadata.INJECTORS[target.javaClass]
            ?: throw IllegalArgumentException("No injector for " + target.javaClass.name)
        injector(target, container)
    }
}

// Shrunk names of the SDK types that the JSON layout activity knows by name.
typealias y0 = ConfigurationRepository
typealias k9 = LanguagesHelper
typealias pk = UiProvider
typealias qa = NavigationManager

/** The SDK's connectivity helper (a binding of the container). */
class a1

/** The SDK's JavaScript engine (a binding of the container). */
class b9

/** The SDK's user repository (a binding of the container). */
class dl

/** The SDK's IAB storage repository (a binding of the container). */
class e8

/** The SDK's metrics API events repository (a binding of the container). */
class ea

/** The SDK's user status repository (a binding of the container). */
class fl

/** The SDK's sync manager (a binding of the container). */
class gf

/** The SDK's remote files helper (a binding of the container). */
class hd

/** The SDK's consent repository (a binding of the container). */
class i1

/** The SDK's user storage repository (a binding of the container). */
class il

/** The SDK's resources helper (a binding of the container). */
class jd

/** The SDK's theme provider of the SDK screens (a binding of the container). */
class kk

/** The SDK's multi-user sync manager (a binding of the container). */
class la

/** The SDK's token repository (a binding of the container). */
class mk

/** The SDK's context helper (a binding of the container). */
class o1

/** The SDK's rules engine helper (a binding of the container). */
class od

/** The SDK's vendor repository (a binding of the container). */
class ol

/** The SDK's GCM repository (a binding of the container). */
class p7

/** The SDK's UI state repository (a binding of the container). */
class qk

/** The SDK's widget selection repository (a binding of the container). */
class qm

/** The SDK's DCS repository (a binding of the container). */
class t1

/** The SDK's GPP repository (a binding of the container). */
class t7

/** The SDK's purposes translations repository (a binding of the container). */
class tc

/** The SDK's HTTP request helper (a binding of the container). */
class w7

/** The SDK's user choices info provider (a binding of the container). */
class wk

/** The SDK's additional data processing detail screen: keeps what the injector hands it. */
class f {
    var themeProvider: kk? = null
        private set
    var uiProvider: UiProvider? = null
        private set

    fun a(themeProvider: kk) {
        this.themeProvider = themeProvider
    }

    fun a(uiProvider: UiProvider) {
        this.uiProvider = uiProvider
    }

    companion object {
        // Handlers of the screen's buttons and lists, reached from the app's merged callbacks. The stand-in
        // SDK shows no screen, so they are never reached with a live one and change nothing.
        @JvmStatic fun Z0(screen: f?, view: View?) {}
    }
}

/** The SDK's consent notice bottom screen: keeps what the injector hands it. */
class e1 {
    var uiProvider: UiProvider? = null
        private set
    var navigationManager: NavigationManager? = null
        private set
    var themeProvider: kk? = null
        private set

    fun a(uiProvider: UiProvider) {
        this.uiProvider = uiProvider
    }

    fun a(navigationManager: NavigationManager) {
        this.navigationManager = navigationManager
    }

    fun a(themeProvider: kk) {
        this.themeProvider = themeProvider
    }
}

/** The SDK's consent notice popup screen: keeps what the injector hands it. */
class g1 {
    var uiProvider: UiProvider? = null
        private set
    var themeProvider: kk? = null
        private set
    var navigationManager: NavigationManager? = null
        private set

    fun a(uiProvider: UiProvider) {
        this.uiProvider = uiProvider
    }

    fun a(themeProvider: kk) {
        this.themeProvider = themeProvider
    }

    fun a(navigationManager: NavigationManager) {
        this.navigationManager = navigationManager
    }

    companion object {
        // Handlers of the screen's buttons and lists, reached from the app's merged callbacks. The stand-in
        // SDK shows no screen, so they are never reached with a live one and change nothing.
        @JvmStatic fun Z0(screen: g1?) {}
    }
}

/** The SDK's device storage disclosure screen: keeps what the injector hands it. */
class g2 {
    var themeProvider: kk? = null
        private set
    var uiProvider: UiProvider? = null
        private set

    fun a(themeProvider: kk) {
        this.themeProvider = themeProvider
    }

    fun a(uiProvider: UiProvider) {
        this.uiProvider = uiProvider
    }

    companion object {
        // Handlers of the screen's buttons and lists, reached from the app's merged callbacks. The stand-in
        // SDK shows no screen, so they are never reached with a live one and change nothing.
        @JvmStatic fun Z0(screen: g2?, view: View?) {}
        @JvmStatic fun a1(screen: g2?, view: View?) {}
        @JvmStatic fun b1(screen: g2?, view: View?) {}
    }
}

/** The SDK's purpose category screen: keeps what the injector hands it. */
class pb {
    var themeProvider: kk? = null
        private set

    fun a(themeProvider: kk) {
        this.themeProvider = themeProvider
    }

    companion object {
        // Handlers of the screen's buttons and lists, reached from the app's merged callbacks. The stand-in
        // SDK shows no screen, so they are never reached with a live one and change nothing.
        @JvmStatic fun Z0(screen: pb?, view: View?) {}
        @JvmStatic fun a1(screen: pb?) {}
    }
}

/** The SDK's purpose detail screen: keeps what the injector hands it. */
class sb {
    var themeProvider: kk? = null
        private set

    fun a(themeProvider: kk) {
        this.themeProvider = themeProvider
    }

    companion object {
        // Handlers of the screen's buttons and lists, reached from the app's merged callbacks. The stand-in
        // SDK shows no screen, so they are never reached with a live one and change nothing.
        @JvmStatic fun a1(screen: sb?, view: View?) {}
        @JvmStatic fun b1(screen: sb?, view: View?) {}
        @JvmStatic fun c1(screen: sb?, purpose: InternalPurpose?, view: View?) {}
    }
}

/** The SDK's purpose vendors screen: keeps what the injector hands it. */
class mc {
    var themeProvider: kk? = null
        private set
    var uiProvider: UiProvider? = null
        private set

    fun a(themeProvider: kk) {
        this.themeProvider = themeProvider
    }

    fun a(uiProvider: UiProvider) {
        this.uiProvider = uiProvider
    }

    companion object {
        // Handlers of the screen's buttons and lists, reached from the app's merged callbacks. The stand-in
        // SDK shows no screen, so they are never reached with a live one and change nothing.
        @JvmStatic fun Z0(screen: mc?, view: View?) {}
    }
}

/** The SDK's purposes screen: keeps what the injector hands it. */
class qc {
    var themeProvider: kk? = null
        private set
    var navigationManager: NavigationManager? = null
        private set

    fun a(themeProvider: kk) {
        this.themeProvider = themeProvider
    }

    fun a(navigationManager: NavigationManager) {
        this.navigationManager = navigationManager
    }

    companion object {
        // Handlers of the screen's buttons and lists, reached from the app's merged callbacks. The stand-in
        // SDK shows no screen, so they are never reached with a live one and change nothing.
        @JvmStatic fun Z0(screen: qc?, view: View?) {}
        @JvmStatic fun b1(screen: qc?, view: View?) {}
        @JvmStatic fun c1(screen: qc?, view: View?) {}
        @JvmStatic fun e1(screen: qc?, view: View?) {}
        @JvmStatic fun a1(screen: qc?) {}
    }
}

/** The SDK's SDK storage disclosure screen: keeps what the injector hands it. */
class je {
    var themeProvider: kk? = null
        private set
    var uiProvider: UiProvider? = null
        private set

    fun a(themeProvider: kk) {
        this.themeProvider = themeProvider
    }

    fun a(uiProvider: UiProvider) {
        this.uiProvider = uiProvider
    }

    companion object {
        // Handlers of the screen's buttons and lists, reached from the app's merged callbacks. The stand-in
        // SDK shows no screen, so they are never reached with a live one and change nothing.
        @JvmStatic fun Z0(screen: je?, view: View?) {}
    }
}

/** The SDK's selected disclosure content screen: keeps what the injector hands it. */
class ne {
    var themeProvider: kk? = null
        private set

    fun a(themeProvider: kk) {
        this.themeProvider = themeProvider
    }
}

/** The SDK's TV purpose category screen: keeps what the injector hands it. */
class dg {
    var uiProvider: UiProvider? = null
        private set

    fun a(uiProvider: UiProvider) {
        this.uiProvider = uiProvider
    }

    companion object {
        // Handlers of the screen's buttons and lists, reached from the app's merged callbacks. The stand-in
        // SDK shows no screen, so they are never reached with a live one and change nothing.
        @JvmStatic fun R0(list: RecyclerView?, screen: dg?) {}
    }
}

/** The SDK's TV purposes screen: keeps what the injector hands it. */
class rh {
    var uiProvider: UiProvider? = null
        private set

    fun a(uiProvider: UiProvider) {
        this.uiProvider = uiProvider
    }

    companion object {
        // Handlers of the screen's buttons and lists, reached from the app's merged callbacks. The stand-in
        // SDK shows no screen, so they are never reached with a live one and change nothing.
        @JvmStatic fun Z0(list: RecyclerView?, screen: rh?) {}
    }
}

/** The SDK's TV vendors screen: keeps what the injector hands it. */
class zj {
    var uiProvider: UiProvider? = null
        private set

    fun a(uiProvider: UiProvider) {
        this.uiProvider = uiProvider
    }

    companion object {
        // Handlers of the screen's buttons and lists, reached from the app's merged callbacks. The stand-in
        // SDK shows no screen, so they are never reached with a live one and change nothing.
        @JvmStatic fun Z0(list: RecyclerView?, screen: zj?) {}
    }
}

/** The SDK's user info screen: keeps what the injector hands it. */
class zk {
    var themeProvider: kk? = null
        private set

    fun a(themeProvider: kk) {
        this.themeProvider = themeProvider
    }

    companion object {
        // Handlers of the screen's buttons and lists, reached from the app's merged callbacks. The stand-in
        // SDK shows no screen, so they are never reached with a live one and change nothing.
        @JvmStatic fun Z0(screen: zk?, view: View?) {}
        @JvmStatic fun c1(screen: zk?, view: View?) {}
        @JvmStatic fun a1(text: TextView?) {}
        @JvmStatic fun b1(button: AppCompatImageButton?) {}
        @JvmStatic fun d1(item: x3?) {}
    }
}

/** The SDK's vendor detail screen: keeps what the injector hands it. */
class jl {
    var themeProvider: kk? = null
        private set
    var uiProvider: UiProvider? = null
        private set

    fun a(themeProvider: kk) {
        this.themeProvider = themeProvider
    }

    fun a(uiProvider: UiProvider) {
        this.uiProvider = uiProvider
    }

    companion object {
        // Handlers of the screen's buttons and lists, reached from the app's merged callbacks. The stand-in
        // SDK shows no screen, so they are never reached with a live one and change nothing.
        @JvmStatic fun a1(screen: jl?, button: AppCompatButton?, view: View?) {}
        @JvmStatic fun b1(id: String?, button: AppCompatButton?, view: View?) {}
        @JvmStatic fun c1(id: String?, button: AppCompatButton?, view: View?) {}
        @JvmStatic fun d1(screen: jl?, view: View?) {}
    }
}

/** The SDK's vendors screen: keeps what the injector hands it. */
class tl {
    var themeProvider: kk? = null
        private set
    var uiProvider: UiProvider? = null
        private set

    fun a(themeProvider: kk) {
        this.themeProvider = themeProvider
    }

    fun a(uiProvider: UiProvider) {
        this.uiProvider = uiProvider
    }

    companion object {
        // Handlers of the screen's buttons and lists, reached from the app's merged callbacks. The stand-in
        // SDK shows no screen, so they are never reached with a live one and change nothing.
        @JvmStatic fun Z0(screen: tl?, view: View?) {}
        @JvmStatic fun a1(screen: tl?, view: View?) {}
    }
}

/** The SDK's web view screen: keeps what the injector hands it. */
class mm {
    var uiProvider: UiProvider? = null
        private set
    var themeProvider: kk? = null
        private set

    fun a(uiProvider: UiProvider) {
        this.uiProvider = uiProvider
    }

    fun a(themeProvider: kk) {
        this.themeProvider = themeProvider
    }
}
