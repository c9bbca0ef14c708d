/*
 * Final class that implements kv8 and declares no members of its own.
 */
package unnamed;

public final class ProviderMarker implements kv8 {
}
