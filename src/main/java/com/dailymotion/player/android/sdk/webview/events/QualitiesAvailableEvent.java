/*
 * Carries a qualitiesavailable player event with the list of qualities, stored as the same list
 * reference it received.
 */
package com.dailymotion.player.android.sdk.webview.events;

import java.util.List;

public final class QualitiesAvailableEvent extends PlayerEvent {
    public final List qualities;

    public QualitiesAvailableEvent(String str, List list) {
        super(str, "qualitiesavailable", null);
        this.qualities = list;
    }
}
