/*
 * Maps a connectivity status to false only for NOT_CONNECTED, so every other status value counts
 * as connected.
 */
package com.welredor.android.engine

import com.welredor.android.network.NetworkConnectivityProvider

internal object IsConnectedStatus : Function1<NetworkConnectivityProvider.Status, Boolean> {
    override fun invoke(status: NetworkConnectivityProvider.Status): Boolean = status != NetworkConnectivityProvider.Status.NOT_CONNECTED
}
