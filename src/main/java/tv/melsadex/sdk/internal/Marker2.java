/*
 * Marker interface with no methods, so implementing it only adds a type.
 */
package tv.melsadex.sdk.internal;

public interface Marker2 {
}
