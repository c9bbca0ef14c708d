/*
 * Supplies a floating container and pauses, resumes or stops an embedded video.
 */
package com.gi.elmundo.main.interfaces

import android.view.ViewGroup

interface VideoEmbeddedListener {

    fun getFloatingContainer(): ViewGroup

    fun pauseEmbeddedVideo()

    fun resumeEmbeddedVideo()

    fun stopEmbeddedVideo()
}
