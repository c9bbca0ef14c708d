/*
 * Enumerates four fixed reason constants with no fields or behavior of their own.
 */
package unnamed;

public enum AdOverlayReason {
    VIDEO_CONTROLS,
    CLOSE_AD,
    NOT_VISIBLE,
    OTHER;

    AdOverlayReason() {
    }
}
