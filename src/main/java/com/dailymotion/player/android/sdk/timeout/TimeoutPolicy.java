package com.dailymotion.player.android.sdk.timeout;

/**
 * How long the SDK waits for a player setup before it gives up and retries.
 */
public interface TimeoutPolicy {
}
