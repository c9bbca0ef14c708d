package com.gi.elmundo.main.video

import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * Tells a video cell when the screen that holds it is destroyed, so the cell can report the video
 * as removed. The observer unregisters itself after that single event.
 */
class VideoLifecycleObserver : DefaultLifecycleObserver {

    fun interface ObserverEvents {
        fun onDestroyEvent()
    }

    private var events: ObserverEvents? = null

    fun registerObserver(lifecycle: Lifecycle, events: ObserverEvents) {
        this.events = events
        lifecycle.addObserver(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        Log.d(TAG, "onDestroy")
        owner.lifecycle.removeObserver(this)
        events?.onDestroyEvent()
        events = null
    }

    companion object {
        private const val TAG = "VideoLifecycleObserver"
    }
}
