/*
 * Wraps an SSLEngine for Conscrypt: the super constructor gets the negotiator's protocols, a
 * handshake listener pointing back at this wrapper is registered, and the provider then creates
 * the session.
 */
package unnamed;

import javax.net.ssl.SSLEngine;

import org.conscrypt.Conscrypt;

public final class ConscryptSslEngine2 extends ConscryptSslEngine {
    public final ServiceHub handshakeSession;

    public ConscryptSslEngine2(SSLEngine engine, FlagHolder flagHolder, AlpnNegotiator alpnNegotiator) {
        super(engine, flagHolder, alpnNegotiator.getProtocols());
        Conscrypt.setHandshakeListener(engine, new HandshakeCallback(this));
        this.handshakeSession = alpnNegotiator.getProvider().createSession(this, alpnNegotiator.getProtocols());
    }
}
