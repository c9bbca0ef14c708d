/*
 * Shuts down each listed resource in list order, and close does the same; an exception from one
 * stops the loop and leaves later ones untouched.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class ShutdownAll implements ShutdownableResource {
    public final List closeables;

    public ShutdownAll(List list) {
        this.closeables = list;
    }

    @Override
    public final void close() {
        shutdown();
    }

    @Override
    public final void shutdown() {
        Iterator it = this.closeables.iterator();
        while (it.hasNext()) {
            ((ShutdownableResource) it.next()).shutdown();
        }
    }
}
