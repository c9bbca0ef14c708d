/*
 * Callback taking a key, an iterator to consume and a log formatter.
 */
package unnamed;

import java.util.Iterator;

public interface IteratorHandler {
    void handle(NamedTypeKey namedtypekey, Iterator it, ContextLogFormatter contextlogformatter);
}
