/*
 * Maps an event class to a concurrent map from each handler to the executor it should run on.
 * addListener is synchronized, so each per-class map is created only once even under concurrent
 * registration.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class ListenerRegistry
{
    public final HashMap public_bool;
    public ArrayDeque print_string;
    
    public ListenerRegistry() {
        final DirectExecutor instance = DirectExecutor.INSTANCE;
        this.public_bool = new HashMap();
        this.print_string = new ArrayDeque();
    }
    
    /**
     * Always files the handler under DataCollectionDefaultChange. Because the handler is the map
     * key, registering it again replaces its executor.
     */
    public final synchronized void addListener(final Executor executor, final EventHandler eventHandler) {
        if (!this.public_bool.containsKey(com.google.firebase.DataCollectionDefaultChange.class)) {
            this.public_bool.put(com.google.firebase.DataCollectionDefaultChange.class, new ConcurrentHashMap());
        }
        ((ConcurrentHashMap)this.public_bool.get(com.google.firebase.DataCollectionDefaultChange.class)).put(eventHandler, executor);
    }
}
