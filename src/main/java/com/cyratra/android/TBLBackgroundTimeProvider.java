/*
 * Reports total background time in milliseconds and a first-foreground timestamp, which is boxed
 * and so may be null.
 */
package com.cyratra.android;

import androidx.annotation.Keep;

@Keep
public interface TBLBackgroundTimeProvider {

    long getBackgroundTimeMillis();

    Long getFirstForegroundTimestamp();

}
