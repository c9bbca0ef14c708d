/*
 * Wraps the application context of whatever context it is given, and carries the clock, the
 * modules and the other collaborators passed in. getSnapshot returns the value held by the wrapper
 * built from contextSupplier, cast to ContextSnapshot.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

import java.util.List;
import kotlin.time.Clock;

public final class ImageLoaderContext extends ContextWrapper {
    public static final DefaultRegistry DEFAULT_REGISTRY = new DefaultRegistry();
    public ProtoValue protoValue;
    public final Clock clock;
    public final ValueHolder2 valueHolder;
    public final List modules;
    public final MapCollection mapCollection;
    public final Host2 host;
    public final MultiTypeHolder2 multiTypeHolder;
    public final ThreadLocalBoolean threadLocalBoolean;

    public ImageLoaderContext(Context context, Clock clock, ContextSupplier contextSupplier, ValueHolder2 valueHolder, ArrangementKind arrangementKind, MapCollection mapCollection, List list, Host2 host, MultiTypeHolder2 multiTypeHolder) {
        // Taking the application context keeps this wrapper from holding on to a shorter-lived
        // context such as an activity.
        super(context.getApplicationContext());
        this.clock = clock;
        this.valueHolder = valueHolder;
        this.modules = list;
        this.mapCollection = mapCollection;
        this.host = host;
        this.multiTypeHolder = multiTypeHolder;
        this.threadLocalBoolean = new ThreadLocalBoolean(contextSupplier);
    }

    public final ContextSnapshot getSnapshot() {
        // The cast fails if the holder gives back anything other than a ContextSnapshot.
        return (ContextSnapshot) this.threadLocalBoolean.get();
    }
}
