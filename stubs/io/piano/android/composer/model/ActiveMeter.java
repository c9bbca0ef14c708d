// Stand-in for the Piano Composer Android SDK (io.piano.android:composer), which no registry serves.
package io.piano.android.composer.model;

/**
 * One active meter of the user: its name and the views counted against it.
 */
public final class ActiveMeter {
    public final String meterName;
    public final int views;
    public final int viewsLeft;
    public final int maxViews;
    public final int totalViews;

    public ActiveMeter(String meterName, int views, int viewsLeft, int maxViews, int totalViews) {
        this.meterName = meterName;
        this.views = views;
        this.viewsLeft = viewsLeft;
        this.maxViews = maxViews;
        this.totalViews = totalViews;
    }
}
