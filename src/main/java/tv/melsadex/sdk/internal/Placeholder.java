/*
 * Empty final class with no members, so its instances carry no data.
 */
package tv.melsadex.sdk.internal;

public final class Placeholder {
}
