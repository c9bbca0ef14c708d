/*
 * Reports whether the device has a usable connection, either as a one-off check or through
 * listeners that are told of changes to the system default network. A single map in the companion
 * keeps each listener's NetworkCallback, so register and unregister must be given the same
 * listener to pair up. Registration stores the callback, attaches it to the default network and
 * then pushes the current state once. Later updates come from the callback's availability, loss
 * and capability events.
 */
package com.ue.projects.framework.uecoreeditorial.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import androidx.annotation.RequiresApi

class ConnectionUtils {

    interface ConnectionListener {
        fun onConnectionChanged(isConnected: Boolean)
    }

    companion object {
        /**
         * Shared by all callers; a listener already in the map is not registered twice, and
         * finding its entry here is what lets unregisterNetworkCallback detach it.
         */
        private val callbacks = mutableMapOf<ConnectionListener, ConnectivityManager.NetworkCallback>()

        /**
         * Checks if there is an active network connection
         * @param context The context needed to access system services
         * @return true if connected, false otherwise
         */
        fun isNetworkAvailable(context: Context?): Boolean {
            if (context == null) return false

            // From Android Q the check uses the active network's capabilities; earlier versions
            // fall back to NetworkInfo, where a connection still being set up also counts as
            // available.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                isNetworkAvailableCapabilities(context)
            } else {
                isNetworkAvailableDeprecated(context)
            }
        }

        /**
         * Registers a listener to detect connection changes
         * @param context The context needed to access system services
         * @param listener Listener that reports connection state (true/false)
         */
        fun registerNetworkCallback(context: Context?, listener: ConnectionListener) {
            // A repeat registration returns early and sends no initial notification.
            if (context == null || callbacks.containsKey(listener)) return

            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                ?: return

            val callback = object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    // getNetworkCapabilities can return null here, which hasUsableInternet turns
                    // into false.
                    val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
                    listener.onConnectionChanged(hasUsableInternet(networkCapabilities))
                }

                override fun onUnavailable() {
                    super.onUnavailable()
                    listener.onConnectionChanged(false)
                }

                override fun onLost(network: Network) {
                    listener.onConnectionChanged(false)
                }

                // Runs on every capability change, so the listener may receive the same value
                // several times in a row.
                override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
                    val hasInternet = hasUsableInternet(networkCapabilities)
                    listener.onConnectionChanged(hasInternet)
                }
            }

            callbacks[listener] = callback
            connectivityManager.registerDefaultNetworkCallback(callback)
            // Initial state to notify on registration
            listener.onConnectionChanged(isNetworkAvailable(context))
        }

        /**
         * Unregisters a previously registered callback
         * @param context The context needed to access system services
         * @param listener The listener to unregister
         */
        fun unregisterNetworkCallback(context: Context?, listener: ConnectionListener) {
            // A null context returns before the map entry is removed, so the listener stays
            // recorded and a later register call with it is ignored.
            if (context == null) return

            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                ?: return

            // A listener that was never registered, or was already removed, finds no entry, and
            // nothing is unregistered.
            callbacks.remove(listener)?.let { callback ->
                try {
                    connectivityManager.unregisterNetworkCallback(callback)
                } catch (e: Exception) {
                    // Ignored
                }
            }
        }

        @RequiresApi(Build.VERSION_CODES.Q)
        private fun isNetworkAvailableCapabilities(context: Context): Boolean {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                ?: return false

            val activeNetwork = connectivityManager.activeNetwork ?: return false
            val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false

            return hasUsableInternet(capabilities)
        }

        @Suppress("DEPRECATION")
        private fun isNetworkAvailableDeprecated(context: Context): Boolean {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            val networkInfo = connectivityManager?.activeNetworkInfo
            return networkInfo?.isConnectedOrConnecting == true
        }

        private fun hasValidatedInternet(capabilities: NetworkCapabilities?): Boolean {
            return capabilities?.let {
                it.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                        it.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            } ?: false
        }

        /**
         * Requires the INTERNET capability plus a Wi-Fi, cellular or Ethernet transport;
         * validation is not checked, and networks with only other transports, such as Bluetooth,
         * give false.
         */
        private fun hasUsableInternet(capabilities: NetworkCapabilities?): Boolean {
            if (capabilities == null) return false
            return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                    (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
        }
    }
}
