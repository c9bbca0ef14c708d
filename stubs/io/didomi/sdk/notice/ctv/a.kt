// Stand-in for the Didomi consent SDK's TV consent notice screen (io.didomi.sdk.notice.ctv.a, a shrunk name), which
// no registry serves. Called members only: it keeps what the injector hands it.
package io.didomi.sdk.notice.ctv

import android.widget.Button
import android.view.View
import io.didomi.sdk.NavigationManager
import io.didomi.sdk.UiProvider

class a {
    var uiProvider: UiProvider? = null
        private set
    var navigationManager: NavigationManager? = null
        private set

    fun a(uiProvider: UiProvider) {
        this.uiProvider = uiProvider
    }

    fun a(navigationManager: NavigationManager) {
        this.navigationManager = navigationManager
    }

    companion object {
        // Handlers of the screen's buttons and lists, reached from the app's merged callbacks. The stand-in
        // SDK shows no screen, so they are never reached with a live one and change nothing.
        @JvmStatic fun b1(screen: a?, view: View?) {}
        @JvmStatic fun c1(screen: a?, view: View?) {}
        @JvmStatic fun d1(screen: a?, view: View?) {}
        @JvmStatic fun e1(screen: a?, view: View?) {}
        @JvmStatic fun f1(screen: a?, view: View?) {}
        @JvmStatic fun g1(button: Button?) {}
    }
}
