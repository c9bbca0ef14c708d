/*
 * SSLException subtype that only passes a message to its superclass.
 */
package unnamed;

import javax.net.ssl.SSLException;

public final class SslErrorException extends SSLException {
    public SslErrorException(String message) {
        super(message);
    }
}
