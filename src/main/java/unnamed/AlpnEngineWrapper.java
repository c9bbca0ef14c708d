/*
 * Picks an ALPN-capable wrapper for an SSLEngine by trying detection paths in a fixed order: a
 * reflective engine check, then the engine's package name, then a JDK handshake-selector method,
 * then a Jetty availability flag. The first path that matches builds the wrapper around the engine
 * and the ALPN negotiator. Some wrappers also receive the flag holder, and some receive the
 * client/server role. If no path matches, an UnsupportedOperationException naming the engine class
 * goes through Failures.rethrow.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.net.ssl.SSLEngine;

public final class AlpnEngineWrapper extends EngineWrapperBase {
    @Override // unnamed.EngineWrapperBase
    public final SSLEngine wrap(SSLEngine engine, FlagHolder flagHolder, AlpnNegotiator alpnNegotiator, boolean isServer) {
        // Conscrypt engines are detected through a reflective check
        conscryptCheck: {
            boolean conscryptEngine;
            try {
                Method isEngine = ConscryptSupport.isEngineMethod;
                // A null method means the reflective check is unavailable, so detection falls
                // through to the later checks.
                if (isEngine == null) {
                    break conscryptCheck;
                }
                conscryptEngine = (Boolean) isEngine.invoke(null, engine);
            } catch (IllegalAccessException e) {
                // An inaccessible method is treated like an absent one, and the later checks run.
                break conscryptCheck;
            } catch (InvocationTargetException e) {
                // Exceptions thrown by the check itself go to Failures.rethrow rather than being
                // ignored.
                Failures.rethrow(e);
                return null;
            }
            if (conscryptEngine) {
                if (isServer) {
                    boolean ready = ConscryptEngineFlags.ready;
                    return new ConscryptServerEngine(engine, flagHolder, alpnNegotiator);
                }
                boolean ready = ConscryptEngineFlags.ready;
                return new ConscryptClientEngine(engine, flagHolder, alpnNegotiator);
            }
        }
        boolean bouncyCastleLoaded = BouncyCastleSupport.loaded;
        // Matches engines whose class is in the org.bouncycastle.jsse.provider package. This
        // wrapper also gets selector and protocol installers.
        if (engine.getClass().getPackage().getName().startsWith("org.bouncycastle.jsse.provider")) {
            return new BouncyCastleAlpnEngine(engine, alpnNegotiator, isServer, new BcSelectorInstaller(), new BcProtocolsInstaller());
        }
        // A non-null handshake-selector method means JDK-level ALPN is used. It is tried only
        // after both provider-specific paths fail.
        if (JdkAlpnSupport.handshakeSelectorMethod != null) {
            return new JdkAlpnEngine(engine, alpnNegotiator, isServer, new JdkSelectorInstaller(), new JdkProtocolsInstaller());
        }
        if (JettyAlpnSupport.available) {
            return isServer ? new JettyServerAlpnEngine(engine, alpnNegotiator) : new JettyClientAlpnEngine(engine, alpnNegotiator);
        }
        Failures.rethrow(new UnsupportedOperationException("ALPN not supported. Unable to wrap SSLEngine of type '" + engine.getClass().getName() + "')"));
        return null;
    }
}
