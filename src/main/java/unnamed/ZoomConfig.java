/*
 * Mutable zoom settings: minimum and maximum default to 1.0, step to 8.0, and duration comes from
 * shared defaults.
 */
package unnamed;

public final class ZoomConfig {
    public float minZoom = 1.0f;
    public float maxZoom = 1.0f;
    public float zoomStep = 8.0f;
    public long durationMillis;

    public ZoomConfig() {
        int scale = DurationDefaults.DEFAULT_SCALE;
        this.durationMillis = DurationDefaults.DEFAULT_DURATION;
    }
}
