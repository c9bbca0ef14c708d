/*
 * Names four ad event reasons: video controls, closing the ad, not visible and other.
 */
package unnamed;

public enum AdEventReason {
    VIDEO_CONTROLS,
    CLOSE_AD,
    NOT_VISIBLE,
    OTHER
}
