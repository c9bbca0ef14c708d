/*
 * URLStreamHandler that hands every connection request, with or without a proxy, to a Cronet
 * request context. URLs built with this handler therefore open their connections through that
 * context.
 */
package unnamed;

import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

import org.chromium.net.impl.CronetUrlRequestContext;

public final class CronetStreamHandler extends URLStreamHandler {

    public final CronetUrlRequestContext requestContext;

    public CronetStreamHandler(CronetUrlRequestContext requestContext) {
        super();
        this.requestContext = requestContext;
    }

    @Override
    public final URLConnection openConnection(URL url) {
        return this.requestContext.openConnection(url);
    }

    @Override
    public final URLConnection openConnection(URL url, Proxy proxy) {
        return this.requestContext.openConnection(url, proxy);
    }
}
