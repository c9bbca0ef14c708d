/*
 * Handles exceptions that escape the channel manager's synchronization context: each one is logged
 * at SEVERE, tagged with the manager's id, and then passed to panic.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class SyncContextExceptionHandler implements Thread.UncaughtExceptionHandler {
    public final ChannelManager channelManager;

    public SyncContextExceptionHandler(ChannelManager channelManager) {
        this.channelManager = channelManager;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        Logger logger = ChannelManager.logger;
        logger.log(Level.SEVERE, "[" + channelManager.id + "] Uncaught exception in the SynchronizationContext. Panic!", e);
        // The catch stops an exception thrown by panic from leaving this handler; it is logged
        // instead of rethrown.
        try {
            channelManager.panic(e);
        } catch (Throwable ex) {
            logger.log(Level.SEVERE, "[" + channelManager.id + "] Uncaught exception while panicking",
                    ex);
        }
    }
}
