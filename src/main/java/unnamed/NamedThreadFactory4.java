/*
 * ThreadFactory giving every new thread the same fixed name; no other thread settings are changed.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory4 implements ThreadFactory {
    public final String name;

    public NamedThreadFactory4(String str) {
        this.name = str;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        return new Thread(runnable, this.name);
    }
}
