/*
 * Runs once a Conscrypt TLS handshake finishes. It reads the negotiated application protocol from
 * the owner's socket and stores it on the owner's protocol holder as a list of zero or one
 * entries. Any failure is rethrown through HandshakeExceptions.wrap.
 */
package unnamed;

import java.util.Collections;

import javax.net.ssl.SSLHandshakeException;

import org.conscrypt.Conscrypt;
import org.conscrypt.HandshakeListener;

public final class ApplicationProtocolListener extends HandshakeListener {
    public final ProtocolOwner owner;

    public ApplicationProtocolListener(ProtocolOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onHandshakeFinished() throws SSLHandshakeException {
        ProtocolOwner owner = this.owner;

        try {
            // A null result means no protocol was negotiated, and it becomes an empty list instead
            // of a list holding null.
            String protocol = Conscrypt.getApplicationProtocol(owner.socket);
            owner.protocols.setProtocols(protocol != null ? Collections.singletonList(protocol)
                    : Collections.EMPTY_LIST);
        } catch (Throwable e) {
            throw HandshakeExceptions.wrap(e);
        }
    }
}
