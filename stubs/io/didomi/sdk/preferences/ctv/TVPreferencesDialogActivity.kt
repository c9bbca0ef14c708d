// Stand-in for the Didomi consent SDK's TV preferences dialog (io.didomi.sdk.preferences.ctv.TVPreferencesDialogActivity), which
// no registry serves. Called members only: it keeps what the injector hands it.
package io.didomi.sdk.preferences.ctv

import android.widget.Button
import android.view.KeyEvent
import android.view.View
import io.didomi.sdk.NavigationManager
import io.didomi.sdk.UiProvider

class TVPreferencesDialogActivity {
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
        @JvmStatic fun h1(screen: TVPreferencesDialogActivity?, view: View?) {}
        @JvmStatic fun i1(screen: TVPreferencesDialogActivity?, view: View?) {}
        @JvmStatic fun l1(screen: TVPreferencesDialogActivity?, view: View?) {}
        @JvmStatic fun n1(screen: TVPreferencesDialogActivity?, view: View?) {}
        @JvmStatic fun r1(screen: TVPreferencesDialogActivity?, view: View?) {}
        @JvmStatic fun k1(screen: TVPreferencesDialogActivity?, view: View?, hasFocus: Boolean) {}
        @JvmStatic fun o1(screen: TVPreferencesDialogActivity?) {}
        @JvmStatic fun s1(screen: TVPreferencesDialogActivity?) {}
        @JvmStatic fun p1(button: Button?, view: View?, keyCode: Int, event: KeyEvent?): Boolean = false
    }
}
