package tv.melsadex.sdk.internal;

/**
 * Declares no methods.
 */
public interface Marker {
}
