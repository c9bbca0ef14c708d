/*
 * Looks up the public no-argument getHandshakeApplicationProtocol method on the given class as a
 * privileged action. NoSuchMethodException surfaces when the class lacks that method.
 */
package unnamed;

import java.security.PrivilegedExceptionAction;

public final class HandshakeMethodAction implements PrivilegedExceptionAction {
    public final Class handshakeClass;

    public HandshakeMethodAction(Class handshakeClass) {
        this.handshakeClass = handshakeClass;
    }

    @Override
    public final Object run() throws NoSuchMethodException {
        return this.handshakeClass.getMethod("getHandshakeApplicationProtocol", null);
    }
}
