package com.welredor.android.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import io.reactivex.Observable

/**
 * Watches the device's network. observable gives the current status at once and then every change;
 * the last status is shared by all subscribers while any is subscribed.
 */
class NetworkConnectivityProvider(private val context: Context) {

    enum class Status {
        WIFI,
        MOBILE,
        NOT_CONNECTED
    }

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    val observable: Observable<Status> = Observable.create<Status> { emitter ->
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                emitter.onNext(currentStatus())
            }
        }
        emitter.onNext(currentStatus())
        @Suppress("DEPRECATION")
        context.registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        emitter.setCancellable { context.unregisterReceiver(receiver) }
    }
        .distinctUntilChanged()
        .replay(1)
        .refCount()

    fun isConnected(): Observable<Boolean> = observable.map { it != Status.NOT_CONNECTED }

    /**
     * Only a Wi-Fi network counts as WIFI; any other active network is MOBILE.
     */
    @Suppress("DEPRECATION")
    private fun currentStatus(): Status {
        val info = connectivityManager.activeNetworkInfo ?: return Status.NOT_CONNECTED
        return if (info.type == ConnectivityManager.TYPE_WIFI) Status.WIFI else Status.MOBILE
    }
}
