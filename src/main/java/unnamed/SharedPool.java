package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * The shared pool of Singletons: instances handed back for reuse.
 */
public final class SharedPool extends ConcurrentLinkedQueue {
}
