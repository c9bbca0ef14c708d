/*
 * Supplies the view group into which fullscreen video is placed.
 */
package com.gi.elmundo.main.interfaces

import android.view.ViewGroup

interface VideoFullscreenListener {

    fun getFullscreenContainer(): ViewGroup

}
