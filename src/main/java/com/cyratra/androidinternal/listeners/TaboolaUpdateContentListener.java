package com.cyratra.androidinternal.listeners;

import androidx.annotation.Keep;

/**
 * Kept through shrinking; the callback carries no arguments.
 */
@Keep
public interface TaboolaUpdateContentListener {
    /**
     * Called once a content update is done.
     */
    void onUpdateContentCompleted();

}
