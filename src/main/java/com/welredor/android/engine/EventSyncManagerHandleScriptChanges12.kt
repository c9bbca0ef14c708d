/*
 * Predicate that passes every connectivity status except NOT_CONNECTED, so any other status counts
 * as connected.
 */
package com.welredor.android.engine

import com.welredor.android.network.NetworkConnectivityProvider

internal object `EventSyncManager$handleScriptChanges$1$2` : Function1<NetworkConnectivityProvider.Status, Boolean> {

    override fun invoke(it: NetworkConnectivityProvider.Status) = it != NetworkConnectivityProvider.Status.NOT_CONNECTED
}
