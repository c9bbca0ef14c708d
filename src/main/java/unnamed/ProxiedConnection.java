/*
 * Delegates close() and wrap() to another ChannelCredentials held in delegate, and puts each
 * handler that wrap() returns inside a ProxyChannelHandler with the stored remote address,
 * credentials and the request's compat object.
 */
package unnamed;

import java.io.Serializable;
import java.net.InetSocketAddress;

public final class ProxiedConnection implements ChannelCredentials {
    public Object delegate;
    public Serializable remoteAddress;
    public Serializable password;
    public Serializable username;
    public Object session;

    @Override
    public void close() {
        ((ChannelCredentials) this.delegate).close();
    }

    @Override
    public ChannelHandler wrap(RequestContext request) {
        ChannelHandler delegateHandler = ((ChannelCredentials) this.delegate).wrap(request);
        CronetCompatUtils compat = request.getCompat();

        // The Serializable fields are cast here, so a wrong type fails with ClassCastException
        // when wrap() is called.
        return new ProxyChannelHandler(
            (InetSocketAddress) this.remoteAddress,
            (String) this.password,
            (String) this.username,
            delegateHandler,
            compat
        );
    }

    @Override
    public HashEntry getEntry() {
        return (HashEntry) this.session;
    }
}
