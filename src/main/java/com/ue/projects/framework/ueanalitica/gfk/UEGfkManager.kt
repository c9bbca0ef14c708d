/*
 * Reports page impressions and audio or video stream events to two S2SAgent measurement agents,
 * held in a single lazily created manager. init creates the main agent for impressions and the
 * video agent for streams, but only when mediaId is not null; until then the tracking calls send
 * nothing. Every trackStream overload ends in the ten-argument version. That version drops a
 * repeat of the same action for the same stream, and on play it registers a volume observer whose
 * changes are sent to the video agent. A stop action or tryToStopCurrentVideo unregisters that
 * observer.
 */
package com.ue.projects.framework.ueanalitica.gfk

import android.app.Activity
import android.content.Context
import android.database.ContentObserver
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.WindowManager
import com.cyvinex.s2s.s2sagent.S2SAgent
import com.cyvinex.s2s.s2sagent.StreamPositionCallback

class UEGfkManager private constructor() {
    private var volumeContentObserver: VolumeContentObserver? = null
    private var observerContext: Context? = null

    /**
     * The last accepted stream id and action are used to drop duplicate events, and -1 means that
     * no event has been accepted yet.
     */
    private var mLastStreamId = ""
    private var mLastAction = -1
    /**
     * The video agent's position callback reads this value when it runs, cut down to an Int.
     */
    private var currentVideoPosition = 0L

    private var mAgent: S2SAgent? = null
    val agent: S2SAgent?
        get() = mAgent

    private var mVideoAgent: S2SAgent? = null
    val videoAgent: S2SAgent?
        get() = mVideoAgent

    private var mCustomParam1 = ""
    private var mContentId: String? = null

    companion object {
        /**
         * The manager is built through HOLDER on first access to instance.
         */
        private val lazyInstance = lazy { HOLDER.INSTANCE }

        val instance: UEGfkManager
            get() = lazyInstance.value

        const val STREAM_PLAY = 0
        const val STREAM_PAUSE = 1
        const val STREAM_STOP = 2

        const val PROGRAMME_NAME = "programmename"
        const val STREAM_LENGTH = "streamlength"
        const val C1 = "c1"
        const val C2 = "c2"
        const val HOST_TESTING = "config-preproduction.sensic.net"
        const val HOST_PRODUCTION = "config.sensic.net"
        const val URL_IMPRESSION = "https://%s-%s/s2s-android.json"
        const val TAG = "UEGfkManager"
    }

    private object HOLDER {
        val INSTANCE = UEGfkManager()
    }

    fun init(context: Context, c1: String, regionId: String?, mediaId: String?, contentId: String?, optin: Boolean?) {
        mCustomParam1 = c1
        mContentId = contentId
        // production
        val TARGET_HOLD = String.format(URL_IMPRESSION,regionId, HOST_PRODUCTION)
        // With a null mediaId no agent is created and isInitialized stays false. Calling init
        // again replaces both agents.
        mediaId?.let {
            mAgent = S2SAgent(TARGET_HOLD, it, optin?:false, context)
            Log.d(TAG, "Gfk main Agent initialized: $it")

            mVideoAgent = S2SAgent(TARGET_HOLD, it, optin?:false,
                StreamPositionCallback { instance.currentVideoPosition.toInt() }, context)
            Log.d(TAG, "Gfk video Agent initialized: $it")
        }
    }

    fun isInitialized() = mAgent != null && mVideoAgent != null

    /**
     * Only the main agent is stopped here; the video agent keeps running.
     */
    fun stop() {
        mAgent?.stop()
    }

    fun trackImpression(context: Context?, c2: String?) {
        // Without a content id from init no impression is sent. C2 is added only when c2 is not
        // null.
        if (context != null && mAgent != null  && !mContentId.isNullOrEmpty()) {
            val map = HashMap<String,String>()
            map[C1] = mCustomParam1
            if (c2 != null)
                map[C2] = c2
            mAgent?.impression(mContentId as String,map)
            Log.d(TAG, "Gfk impression: C1: ${map[C1]}, C2: ${map[C2]}")
        }
    }

    /**
     * The shorter overloads fill program with "" and fullscreen, audio and isAds with false.
     */
    fun trackStream(context: Context?, action: Int, streamId: String?, section: String?, duration: Long?, position: Long?) {
        trackStream(context, action,streamId,section,"", duration, position,false,false)
    }

    fun trackStream(context: Context?, action: Int, streamId: String?, section: String?, duration: Long?, position: Long?, fullscreen: Boolean?) {
        trackStream(context, action,streamId,section,"",duration, position, fullscreen,false)
    }

    fun trackStream(context: Context?, action: Int, streamId: String?, section: String?, duration: Long?, position: Long?, fullscreen: Boolean?, audio: Boolean) {
        trackStream(context, action,streamId,section,"", duration, position, fullscreen, audio)
    }

    fun trackStream(context: Context?, action: Int, streamId: String?, section: String?, program: String?, duration: Long?, position: Long?, fullscreen: Boolean?, audio: Boolean) {
        trackStream(context, action,streamId,section,program, duration, position, fullscreen, audio,false)
    }

    fun trackStream(context: Context?, action: Int, streamId: String?, section: String?, program: String?, duration: Long?, position: Long?, fullscreen: Boolean?, audio: Boolean, isAds: Boolean) {
        // The position is updated before the duplicate check, so even a dropped event moves the
        // position the agent reads. A null position keeps the previous one.
        currentVideoPosition = position ?: currentVideoPosition

        // For example, play on "s1" twice returns on the second call, while pause and then play on
        // "s1" both go through. A null streamId returns without changing any state.
        if (null == streamId || mLastAction == action && mLastStreamId == streamId) {
            return
        }
        // The state is recorded before the agent and content id check, so an event dropped there
        // still counts as the last one.
        mLastAction = action
        mLastStreamId = streamId

        // Ad streams use the content id "ad", so they are reported even when init gave no content
        // id.
        val contentId = if (isAds) {
            "ad"
        } else {
            mContentId
        }

        if (mVideoAgent == null || contentId.isNullOrEmpty()) return

        val map = HashMap<String,String>()
        map[C1] = mCustomParam1
        if (section != null)
            map[C2] = section
        // The duration is in milliseconds, so 95500 gives "95". A zero or negative duration means
        // live and leaves the length empty. A null duration adds neither key.
        if (duration !=  null) {
            if (duration > 0) {
                map[STREAM_LENGTH] = (duration / 1000).toInt().toString()
                map[PROGRAMME_NAME] = program ?: ""
            } else {
                map[STREAM_LENGTH] = ""
                map[PROGRAMME_NAME] = program ?: ""
            }
        }

        when (action) {
            STREAM_PLAY -> {
                // The observer is registered before the options are built, so the volume comes
                // from it. With a null context and no observer, the volume reads "null".
                if (context != null) {
                    addVolumeObserver(context)
                }
                val parameters =  if (audio) {
                    getAudioOptions()
                } else {
                    getVideoOptions(context, fullscreen ?: false)
                }

                // When the duration is null a play sends nothing, but the observer is registered
                // and the state has already been updated.
                if (duration != null) {
                    if (duration > 0) {
                        mVideoAgent?.playStreamOnDemand(contentId, streamId, parameters, map)
                    } else {
                        mVideoAgent?.playStreamLive(contentId, "", 0, streamId, parameters, map)
                    }
                    Log.d(TAG, "Gfk track video '"+if (duration > 0) {"play VOD"} else {"play LIVE"}+"' - pos: $position - params: $parameters - custom: $map")
                }
            }
            // Pause only stops the agent and keeps the observer. Stop also flushes stored events
            // and unregisters the observer, using the given context or the stored application
            // context.
            STREAM_PAUSE,
            STREAM_STOP -> {
                mVideoAgent?.stop()
                if (action == STREAM_STOP) {
                    mVideoAgent?.flushEventStorage()
                    volumeContentObserver?.let {cObserver ->
                        (context ?: observerContext)?.let {
                            it.contentResolver?.unregisterContentObserver(cObserver)
                        }
                    }
                    volumeContentObserver = null
                    Log.d(TAG, "Gfk track video 'stop' - pos: $position - custom: $map")
                    return
                }
                Log.d(TAG, "Gfk track video 'pause' - pos: $position - custom: $map")
                return
            }
        }
    }

    /**
     * This acts only while an observer is registered, that is after a play. Setting mLastAction to
     * STREAM_STOP makes a later stop for the same stream a duplicate, while a new play still gets
     * through.
     */
    fun tryToStopCurrentVideo(context: Context?) {
        if (volumeContentObserver != null) {
            mVideoAgent?.stop()
            mVideoAgent?.flushEventStorage()
            mLastAction = STREAM_STOP
            volumeContentObserver?.let {cObserver ->
                (context ?: observerContext)?.let {
                    it.contentResolver?.unregisterContentObserver(cObserver)
                }
            }
            volumeContentObserver = null
            Log.d(TAG, "Gfk track video 'stop' by screen destroyed")
        }
    }

    /**
     * screen is "1" when fullscreen is asked for or when the Activity window has FLAG_FULLSCREEN.
     * speed is always "1.0".
     */
    private fun getVideoOptions(context: Context?, fullscreen: Boolean):Map<String, String> {
         return mapOf(
            "screen" to if (fullscreen || isFullscreen(context))
                    "1"
            else
                "0",
            "volume" to volumeContentObserver?.scaledCurrentVolume.toString(),
            "speed" to "1.0"
        )
    }

    private fun getAudioOptions(): Map<String, String> {
        return mapOf(
            "volume" to volumeContentObserver?.scaledCurrentVolume.toString(),
            "speed" to "1.0"
        )
    }

    /**
     * Only one observer exists at a time. It is registered on the application context for
     * Settings.System and its descendants, so any system setting change triggers onChange.
     */
    private fun addVolumeObserver(context: Context) {
        if (volumeContentObserver == null) {
            val handler = Handler(Looper.getMainLooper())
            volumeContentObserver = VolumeObserver(context, this, handler)
            observerContext = context.applicationContext
            context.applicationContext?.contentResolver?.registerContentObserver(Settings.System.CONTENT_URI, true, volumeContentObserver!!)
        }
    }

    private fun isFullscreen(context: Context?): Boolean {
        return if (context != null) {
            if (context is Activity) {
                // The AND keeps only the fullscreen bit, which equals 1024 when that bit is set.
                context.window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN == 1024
            } else {
                false
            }
        } else {
            false
        }
    }

    /**
     * Turns system setting changes into a music stream volume from 0 to 100 and passes it to
     * volumeChanged. The maximum is read once, in the constructor.
     */
    open class VolumeContentObserver : ContentObserver {
        private var audiomanager: AudioManager? = null
        private var maxVolume: Int = 0

        protected constructor(context: Context, handler: Handler) : super(handler) {
            audiomanager = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
            maxVolume = audiomanager?.getStreamMaxVolume(AudioManager.STREAM_MUSIC)?:0
        }

        override fun onChange(selfChange: Boolean) {
            super.onChange(selfChange)
            volumeChanged(scaledCurrentVolume)
        }

        open fun volumeChanged(currentVolume: Int) { }

        val scaledCurrentVolume: Int
            get() {
                // For example, volume 7 of a maximum of 15 gives 700 / 15 = 46 after integer
                // division.
                return (audiomanager?.getStreamVolume(AudioManager.STREAM_MUSIC)?:0) * 100 / maxVolume
            }
    }

    /**
     * Sends each volume change to the video agent of the manager.
     */
    private class VolumeObserver(context: Context, private val manager: UEGfkManager, handler: Handler) :
        VolumeContentObserver(context, handler) {
        /**
         * The percentage is sent as a string to the video agent that the manager holds at the time
         * of the change.
         */
        override fun volumeChanged(currentVolume: Int) {
            manager.mVideoAgent?.volume(currentVolume.toString())
        }
    }
}
