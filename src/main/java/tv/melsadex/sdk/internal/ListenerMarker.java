/*
 * Empty marker interface that declares no methods for implementers.
 */
package tv.melsadex.sdk.internal;

public interface ListenerMarker {}
