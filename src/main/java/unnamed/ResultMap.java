package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The results CachedInvoker has computed for one class, keyed by the list of wrapped type
 * arguments (ArgWrapper); values are ResultBoxes holding the value or the failure.
 */
public final class ResultMap {
    public final ConcurrentHashMap cache = new ConcurrentHashMap();
}
