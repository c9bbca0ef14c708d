/*
 * Declares a closable sink that looks up entries by string asynchronously and registers listeners
 * and observers on caller-chosen executors.
 */
package unnamed;

import java.util.concurrent.Executor;

public interface BackgroundSink
{
    void close();
    
    boolean isReady();
    
    ListenableFuture2 lookupEntry(final String p0);
    
    void subscribe(final Executor p0, final CompletionListener p1);
    
    void unsubscribe(final Executor p0, final SinkObserver p1);
    
    /**
     * Does nothing unless an implementer overrides it.
     */
    default void onChanged(final SinkEvent event) {
    }
}
