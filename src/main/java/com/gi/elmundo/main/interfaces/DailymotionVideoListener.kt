/*
 * Lets a Dailymotion view holder enter fullscreen and later exit it.
 */
package com.gi.elmundo.main.interfaces

import com.gi.elmundo.main.video.DailymotionViewHolder

interface DailymotionVideoListener {

    fun setCurrentFullscreenDailymotion(viewHolder: DailymotionViewHolder)

    fun exitFullscreenVideoDailymotion()

}
