package unnamed;

import java.util.Set;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class ListenerHolder extends com.google.common.util.concurrent.AbstractFuture {
    public static final AtomicIntegerFieldUpdater stateUpdater;

    // The field names are looked up by name by the updaters below.
    public volatile Set h;
    public volatile int i;

    static {
        AtomicReferenceFieldUpdater.newUpdater(ListenerHolder.class, Set.class, "h");
        // The updater checks at class load that i is a volatile int field, so renaming i breaks
        // initialization.
        stateUpdater = AtomicIntegerFieldUpdater.newUpdater(ListenerHolder.class, "i");
    }
}
