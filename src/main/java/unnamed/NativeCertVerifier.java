/*
 * Abstract CertificateVerifier from netty's tcnative bindings that adds no members.
 */
package unnamed;

import io.grpc.netty.shaded.io.netty.internal.tcnative.CertificateVerifier;

public abstract class NativeCertVerifier extends CertificateVerifier {
}
