/*
 * Creates each thread named Engine in the default thread group, with a requested stack size of
 * 65536 bytes (64 KiB), which the VM may treat only as a hint.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class EngineThreadFactory implements ThreadFactory {
    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        return new Thread((ThreadGroup) null, runnable, "Engine", 65536);
    }
}
