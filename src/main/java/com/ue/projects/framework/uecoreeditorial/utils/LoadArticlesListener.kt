package com.ue.projects.framework.uecoreeditorial.utils

import android.content.Context
import com.ue.projects.framework.uecoreeditorial.interfaces.ConnectionsInterface

/**
 * Answer of the "most read" request: the response is parsed into the manager's articles before
 * the caller's listener hears of it, so the caller can read them in onSuccess. Errors are passed
 * on unchanged.
 */
class LoadArticlesListener(
    private val context: Context?,
    private val manager: UELoMasLeidoManager,
    private val connectionsInterface: ConnectionsInterface?,
) : ConnectionsInterface {

    override fun onSuccess(response: String?) {
        manager.parse(response ?: "")
        connectionsInterface?.onSuccess(response)
    }

    override fun onError(error: String?) {
        connectionsInterface?.onError(error)
    }
}
