/*
 * Pairs an AtomicReference that starts out null with a new ObserverList, both public and final.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicHolder
{

    public final ObserverList observers;
    public final AtomicReference state;

    public AtomicHolder()
    {
        state = new AtomicReference(null);
        observers = new ObserverList();
    }
}
