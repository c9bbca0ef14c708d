package com.dailymotion.player.android.sdk.cast.controls

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

/**
 * The view that stands in the player's place while the video plays on a cast device: a black
 * layer with the title of what is being cast.
 */
class CastControlsView(context: Context) : FrameLayout(context) {
    private val titleView = TextView(context).apply {
        setTextColor(Color.WHITE)
        gravity = Gravity.CENTER
    }

    init {
        setBackgroundColor(Color.BLACK)
        addView(titleView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun setTitle(title: CharSequence?) {
        titleView.text = title
    }
}
