// Stand-in for the Didomi consent SDK's TV consent notice screen (io.didomi.sdk.notice.ctv.a, a shrunk name), which
// no registry serves. Called members only: it keeps what the injector hands it.
package io.didomi.sdk.notice.ctv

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
}
