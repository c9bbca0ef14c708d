package com.cyratra.androidinternal.listeners;

import androidx.annotation.Keep;

import com.cyratra.androidinternal.TaboolaWidget;

/**
 * Kept through shrinking. Success passes the widget that was found; failure passes only a reason
 * string.
 */
@Keep
public interface TaboolaDetectAdEventsListener {

    /**
     * This is called when we detected recommendations. {@link TaboolaWidget} is the view that
     * was detected to contain recommendations.
     */
    void onTaboolaDidReceiveAd(TaboolaWidget taboolaWidget);

    /**
     * This is called when recommendations could not be received, with the reason of the failure.
     */
    void onTaboolaDidFailAd(String errorReason);

}
