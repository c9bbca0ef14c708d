/*
 * Adds no members; it only makes a final NativeCertVerifier subtype.
 */
package unnamed;

public final class EmptyBridge extends NativeCertVerifier {
}
