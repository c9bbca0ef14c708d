/*
 * Shared factory that, on each call, wraps the java.util.logging Logger of the given name in a new
 * JulLogger.
 */
package unnamed;

import java.util.logging.Logger;

public final class JdkLoggerFactory extends ClientFactoryBase {

    public static final JdkLoggerFactory INSTANCE = new JdkLoggerFactory();

    @Override
    public final InternalLogger2 createLogger(String name) {
        return new JulLogger(Logger.getLogger(name));
    }
}
