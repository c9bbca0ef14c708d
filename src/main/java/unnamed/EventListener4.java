/*
 * Callback that receives one ExoPlayer analytics event time per call.
 */
package unnamed;

public interface EventListener4 {
    void onEvent(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime event);
}
