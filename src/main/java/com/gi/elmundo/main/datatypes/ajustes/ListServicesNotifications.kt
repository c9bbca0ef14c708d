/*
 * Keeps a single shared cache of notification-service graphs and hands it to callers through
 * callbacks. Calls to init queue a listener; if the cache is non-empty and younger than
 * REFRESH_TIME, every queued listener gets it at once. Otherwise a Volley GET fetches JSON,
 * ParseDataTask parses it off the caller's path, and the result replaces the cache and timestamp
 * before all queued listeners are drained. The listener queue is shared state guarded by
 * synchronizing on the instance.
 */
package com.gi.elmundo.main.datatypes.ajustes

import android.content.Context
import android.text.TextUtils
import com.android.volley.VolleyError
import com.gi.elmundo.main.parser.ParseDataTask
import com.gi.elmundo.main.parser.notif.ServiciosNotificacionesParser
import com.ue.projects.framework.ueconnectivity.VolleyConnection
import com.ue.projects.framework.ueconnectivity.interfaces.VolleyConnectionListener
import com.ue.projects.framework.uecoreeditorial.datatype.master.UEMaster

/**
 * The constructor is private; obtain the shared object through instance, which creates it lazily
 * on first access.
 */
class ListServicesNotifications private constructor() {

    private val mListeners = ArrayList<OnListServicesNotificationsTaskListener>()

    /**
     * Starts as an empty list, so isReady stays false until a fetch succeeds; each successful
     * parse replaces it wholesale.
     */
    var servicesNotifications: List<NotificationGraph>? = ArrayList()

    private var lastUpdateTime: Long = 0

    /**
     * True only when a non-empty list exists and was stored less than REFRESH_TIME ago. While
     * lastUpdateTime is still 0, the sum is far below the current clock, so the first call always
     * fetches.
     */
    val isReady: Boolean
        get() {
            if (servicesNotifications != null) {
                if (servicesNotifications!!.isNotEmpty() && lastUpdateTime + REFRESH_TIME > System.currentTimeMillis()) {
                    return true
                }
            }
            return false
        }

    /**
     * Queues the callback first, so cache hits and network results both go through the same drain
     * path. Each call made while the cache is not ready issues its own GET; whichever response
     * finishes first notifies every listener queued so far, and later responses find the queue
     * empty.
     */
    private fun asyncListServicesNotifications(context: Context?, callback: OnListServicesNotificationsTaskListener) {
        synchronized(this) {
            mListeners.add(callback)

            if (isReady) {
                for (listener in takeListeners()) {
                    listener.onListServicesNotificationsPostExecute(servicesNotifications)
                }
            } else {
                context ?: return
                VolleyConnection.getInstance(context).createGetRequest(
                        getUrlServicesNotifications(context),
                        true,
                        object : VolleyConnectionListener {
                            override fun onSuccess(json: String) {
                                ParseDataTask(object : ParseDataTask.OnParseTaskListener<List<NotificationGraph>> {
                                    override fun parseJson(data: String): List<NotificationGraph> {
                                        return ServiciosNotificacionesParser.parseNotificationsGraph(json)
                                    }

                                    override fun onFinish(result: List<NotificationGraph>?) {
                                        val serviciosNotificaciones = result as List<NotificationGraph>
                                        // The cache and its timestamp are updated before any
                                        // listener runs, so a listener that calls init again sees
                                        // isReady as true.
                                        this@ListServicesNotifications.servicesNotifications = serviciosNotificaciones
                                        this@ListServicesNotifications.lastUpdateTime = System.currentTimeMillis()

                                        for (listener in takeListeners()) {
                                            listener.onListServicesNotificationsPostExecute(serviciosNotificaciones)
                                        }
                                    }
                                }).executeOnExecutor(json)
                            }

                            override fun onError(error: VolleyError) {
                                // on error, waiting listeners receive the currently stored list
                                for (listener in takeListeners()) {
                                    listener.onListServicesNotificationsPostExecute(servicesNotifications)
                                }
                            }
                        }
                )
            }
        }
    }

    /**
     * Copies and clears the queue under the lock so each callback is handed out exactly once.
     * Listeners run from the copy, which lets them enqueue new callbacks without disturbing the
     * loop.
     */
    private fun takeListeners(): List<OnListServicesNotificationsTaskListener> {
        synchronized(this) {
            val listeners = ArrayList(mListeners)
            mListeners.clear()
            return listeners
        }
    }

    /**
     * Prefers the edition's notification-services URL when UEMaster is initialized and that URL is
     * non-empty; otherwise it falls back to the built-in constant.
     */
    private fun getUrlServicesNotifications(context: Context): String {
        var result: String? = null
        if (UEMaster.isInitialized()) {
            if (UEMaster.getMaster(context)?.edition != null) {
                result = UEMaster.getMaster(context)?.edition?.urlNotifServices
                if (!TextUtils.isEmpty(result)) {
                    return result!!
                }
            }
        }
        return SERVICIOS_NOTIFICACION_URL
    }

    interface OnListServicesNotificationsTaskListener {
        fun onListServicesNotificationsPostExecute(serviciosNotificaciones: List<NotificationGraph>?)
    }

    companion object {
        private val SERVICIOS_NOTIFICACION_URL = "https://cdn.example/notificaciones-servicios/1/servicios.json"
        /**
         * Seven days in milliseconds: 7*24*60*60*1000 = 604,800,000, which still fits in an Int
         * before the conversion to Long.
         */
        private val REFRESH_TIME = (7 * 24 * 60 * 60 * 1000).toLong()

        private var INSTANCE: ListServicesNotifications? = null

        @JvmStatic
        val instance: ListServicesNotifications?
            get() {
                if (INSTANCE == null) {
                    INSTANCE = ListServicesNotifications()
                }
                return INSTANCE
            }

        @JvmStatic
        fun init(context: Context?, callback: OnListServicesNotificationsTaskListener) {
            if (context != null) {
                instance!!.asyncListServicesNotifications(context, callback)
            }
        }

    }

}
