/*
 * Creates threads named Engine in the default thread group, each requesting a 65536-byte stack,
 * which the JVM may treat only as a hint.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class EngineThreadFactory2 implements ThreadFactory {
    public EngineThreadFactory2() {
    }

    @Override
    public final Thread newThread(final Runnable runnable) {
        return new Thread(null, runnable, "Engine", 65536L);
    }
}
