package com.ue.projects.framework.uecoreeditorial.utils

import android.content.Context
import com.ue.projects.framework.uecoreeditorial.interfaces.ConnectionsInterface

/**
 * Answer of the "latest news" request: the response is parsed (at most numElements items) into
 * the manager's articles before the caller's listener hears of it. Errors are passed on unchanged.
 */
class UltimaHoraListener(
    private val context: Context?,
    private val manager: UEUltimaHoraManager,
    private val numElements: Int,
    private val connectionsInterface: ConnectionsInterface?,
) : ConnectionsInterface {

    override fun onSuccess(response: String?) {
        manager.parse(response ?: "", numElements)
        connectionsInterface?.onSuccess(response)
    }

    override fun onError(error: String?) {
        connectionsInterface?.onError(error)
    }
}
