/*
 * Wraps the Compass SDK's page and multimedia tracking behind one process-wide switch and two
 * status fields kept in the companion object. Every call is ignored until initialize or setEnable
 * turns the switch on, and initialize also hands the account ID to CompassTracking. Page tracking
 * pairs trackNewPage with stopTracking, where the page status keeps repeated stops from reaching
 * the SDK twice. Video tracking expects initVideoItem to register an item first, and
 * trackVideoEvent then reports events under that same id. Each method catches exceptions from the
 * SDK and logs them rather than throwing them to the caller.
 */
package com.ue.projects.framework.ueanalitica.marfeel

import android.content.Context
import android.util.Log
import com.marfeel.compass.core.model.multimedia.Event
import com.marfeel.compass.core.model.multimedia.MultimediaMetadata
import com.marfeel.compass.core.model.multimedia.Type
import com.marfeel.compass.tracker.CompassTracking
import com.marfeel.compass.tracker.multimedia.MultimediaTracking
import com.ue.projects.framework.ueanalitica.utils.millisToSeconds

class CompassTracker {
    /**
     * Records how far the current video got: NoneStatus until an item is set up, InitializedStatus
     * after initVideoItem, then StartedStatus holding the latest event passed to trackVideoEvent,
     * whatever its type.
     */
    sealed class CompassVideoStatus {
        data object NoneStatus : CompassVideoStatus()
        data object InitializedStatus : CompassVideoStatus()
        data class StartedStatus(val event: Event) : CompassVideoStatus()
    }
    enum class CompassPageStatus {
        NONE,
        STARTED,
        STOPPED
    }

    companion object {
        private const val TAG = "CompassTracker"

        /**
         * Fetched once when the companion is first used, whereas initVideoItem asks
         * MultimediaTracking for its instance on each call.
         */
        private val multimediaTracker = MultimediaTracking.getInstance()

        /**
         * Off by default, so each tracking call does nothing until initialize or setEnable sets
         * it.
         */
        private var isEnable = false
        private var pageStatus = CompassPageStatus.NONE
        private var videoStatus: CompassVideoStatus = CompassVideoStatus.NoneStatus

        fun initialize(context: Context, accountID: String, enable: Boolean) {
            isEnable = enable
            CompassTracking.initialize(context, accountID)
        }

        fun setEnable(enable: Boolean) {
            isEnable = enable
        }

        fun trackNewPage(url: String?) {
            try {
                if (isEnable && !url.isNullOrEmpty()) {
                    pageStatus = CompassPageStatus.STARTED
                    CompassTracking.getInstance().trackNewPage(url)
                    Log.d(TAG, "Compass trackNewPage - url: $url")
                }
            } catch (e: Exception) {
                Log.d(TAG, "Compass trackNewPage - exception: ${e.stackTrace}")
            }
        }

        fun stopTracking() {
            try {
                if (isEnable) {
                    // Only the first stop after a page start reaches the SDK; if that call throws,
                    // the status stays as it was and the next stop tries again.
                    if (pageStatus != CompassPageStatus.STOPPED) {
                        CompassTracking.getInstance().stopTracking()
                        Log.d(TAG, "Compass stopTracking")
                    }
                    pageStatus = CompassPageStatus.STOPPED
                }
            } catch (e: Exception) {
                Log.d(TAG, "Compass stopTracking - exception: ${e.message}")
            }
        }

        fun initVideoItem(
            id: String?,
            provider: String?,
            providerID: String?,
            url: String?,
            title: String?,
            description: String?,
            thumbnail: String?,
            authors: String?,
            publishTime: Long?,
            duration: Long?,
            isLive: Boolean = false
        ): MultimediaTracking? {
            // Stays null when tracking is off or getInstance throws; once assigned, the instance
            // is returned even if initializeItem then throws.
            var itemTracker:MultimediaTracking? = null
            try {
                if (isEnable) {
                    // The caller's duration goes through millisToSeconds before it reaches the
                    // metadata, null text fields become empty strings, and a null publishTime
                    // becomes 0.
                    val durationSeconds = duration.millisToSeconds()
                    // Provider and provider ID are lowercased, with null treated as empty, so
                    // inputs that differ only in case are sent alike.
                    val providerLower = (provider ?: "").lowercase()
                    val providerIDLower = (providerID ?: "").lowercase()

                    val tracker = MultimediaTracking.getInstance()
                    itemTracker = tracker
                    tracker.initializeItem(
                        id = id ?: "",
                        provider = providerLower,
                        providerId = providerIDLower,
                        type = Type.VIDEO,
                        metadata = MultimediaMetadata(
                            isLive = isLive,
                            title = title ?: "",
                            description = description ?: "",
                            url = url ?: "",
                            thumbnail = thumbnail ?: "",
                            authors = authors ?: "",
                            publishTime = publishTime ?: 0L,
                            duration = durationSeconds,
                        )
                    )

                    videoStatus = CompassVideoStatus.InitializedStatus
                    Log.d(
                        TAG, "Compass initVideoItem - \n" +
                                "                            id: $id\n" +
                                "                            provider: $providerLower\n" +
                                "                            providerID: $providerIDLower // Actualmente el providerId = provider\n" +
                                "                            isLive: $isLive\n" +
                                "                            title: $title\n" +
                                "                            description: $description\n" +
                                "                            url: $url\n" +
                                "                            thumbnail: $thumbnail\n" +
                                "                            authors: $authors\n" +
                                "                            publishTime: $publishTime\n" +
                                "                            duration: $durationSeconds"
                    )
                }
            } catch (e: Exception) {
                Log.d(TAG, "Compass initVideoItem - exception: ${e.stackTrace}")
            }
            return itemTracker
        }

        fun trackVideoEvent(
            id: String?,
            eventType: Event,
            time: Int?
        ) {
            try {
                if (isEnable) {
                    // Events without an id are dropped, and a null time is sent as 0.
                    if (!id.isNullOrEmpty()) {
                        multimediaTracker.registerEvent(id, eventType, time ?: 0)

                        videoStatus = CompassVideoStatus.StartedStatus(eventType)
                        Log.d(TAG, "Compass trackVideoEvent - id: $id, eventType: $eventType, time: $time")
                    }
                }
            } catch (e: Exception) {
                Log.d(TAG, "Compass trackVideoEvent - exception: ${e.message ?: ""}")
            }
        }
    }
}
