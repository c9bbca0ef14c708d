/*
 * Marks the apiready player event and adds no fields of its own.
 */
package com.dailymotion.player.android.sdk.webview.events;

public final class ApiReadyEvent extends PlayerEvent {
    public ApiReadyEvent(String str) {
        super(str, "apiready", null);
    }
}
