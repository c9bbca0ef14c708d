/*
 * Groups a no-op Marker2 delegate with width and height defaults of -1, plus a static shared slot
 * that starts out null.
 */
package tv.melsadex.sdk.internal;

public class LayoutDefaults implements Marker2 {
    public static LayoutDefaults shared;
    public final Marker2 delegate = new NoOpCallback();
    public final int defaultWidth = -1;
    public final int defaultHeight = -1;
}
