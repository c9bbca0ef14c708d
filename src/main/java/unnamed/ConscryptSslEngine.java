/*
 * Base for SSL engine wrappers that configure the wrapped Conscrypt engine at construction: they
 * install a buffer allocator when the flag allows it, and they always set the application
 * protocols.
 */
package unnamed;

import java.util.List;

import javax.net.ssl.SSLEngine;

import org.conscrypt.Conscrypt;

public abstract class ConscryptSslEngine extends SslEngineWrapper {
    /**
     * Read once when the class loads; the second argument makes it true when the system flag is
     * absent.
     */
    public static final boolean USE_BUFFER_ALLOCATOR = SystemFlags.getBooleanHelper("io.grpc.netty.shaded.io.netty.handler.ssl.conscrypt.useBufferAllocator", true);

    public ConscryptSslEngine(SSLEngine engine, FlagHolder flagHolder, List<String> protocols) {
        super(engine);
        if (USE_BUFFER_ALLOCATOR) {
            Conscrypt.setBufferAllocator(engine, new ConscryptBufferAllocator(flagHolder));
        }
        Conscrypt.setApplicationProtocols(engine, (String[]) protocols.toArray(new String[0]));
    }
}
