/*
 * Wraps an SSLEngine for Jetty's NPN extension. The constructor registers a server or client
 * provider for the engine, and each close method unregisters it before delegating.
 */
package unnamed;

import java.util.LinkedHashSet;

import javax.net.ssl.SSLEngine;

import org.eclipse.jetty.npn.NextProtoNego;

public final class NpnSslEngine extends SslEngineWrapper
{

    public static boolean npnSupported;

    public NpnSslEngine(SSLEngine sslengine, AlpnNegotiator alpnnegotiator, boolean flag)
    {
        super(sslengine);
        AppUtils.requireNotNull(alpnnegotiator, "applicationNegotiator");
        // A true flag takes the server path. The client path copies the protocols into a
        // LinkedHashSet, which keeps their order and drops duplicates.
        if (flag)
        {
            alpnnegotiator.listenerFactory().newListener(this, alpnnegotiator.protocols());
            NextProtoNego.put(sslengine, new ServerProvider());
            return;
        } else
        {
            alpnnegotiator.selectorFactory().newSelector(this, new LinkedHashSet(alpnnegotiator.protocols()));
            NextProtoNego.put(sslengine, new ClientProvider());
            return;
        }
    }

    public void closeInbound()
    {
        NextProtoNego.remove(engine);
        super.closeInbound();
    }

    public void closeOutbound()
    {
        NextProtoNego.remove(engine);
        super.closeOutbound();
    }

}
