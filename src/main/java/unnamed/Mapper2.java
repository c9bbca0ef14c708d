package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The shared registry of Singletons: values kept by key for the life of the process.
 */
public final class Mapper2 extends ConcurrentHashMap {
}
