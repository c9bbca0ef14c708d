/*
 * Restricts ViewPager swiping. Touch paging starts disabled and stays so until
 * setPagingDisabled(false) is called. Even then, touches in the top third of the screen height are
 * ignored.
 */
package com.ue.projects.framework.uemenu.utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class CustomViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {

    private var swipeDisabled: Boolean = true

    final override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        val metrics = resources.displayMetrics
        val height = metrics.heightPixels
        return try {
            // With a 1920-pixel-high display, a touch at y 500 is below 640 and is ignored. An
            // IllegalArgumentException from the pager is swallowed and reported as not handled.
            if (swipeDisabled || event.y < height / 3) false else super.onInterceptTouchEvent(event)
        } catch (ex: IllegalArgumentException) {
            false
        }
    }

    final override fun onTouchEvent(event: MotionEvent): Boolean {
        return try {
            val metrics = resources.displayMetrics
            val height = metrics.heightPixels
            if (swipeDisabled || event.y < height / 3) false else super.onTouchEvent(event)
        } catch (ex: IllegalArgumentException) {
            false
        }
    }

    fun setPagingDisabled(isSwipeDisabled: Boolean) {
        swipeDisabled = isSwipeDisabled
    }
}
