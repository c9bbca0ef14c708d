package com.dailymotion.player.android.sdk.tracker

/**
 * Something that takes part in sending the events of an [EventTracker].
 */
internal interface TrackerHandler
