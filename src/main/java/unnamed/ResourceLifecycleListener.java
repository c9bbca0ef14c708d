/*
 * Manages a value in a shared holder in step with lifecycle events. The factory builds the value
 * from the source owner, and a later event disposes it and drops it.
 */
package unnamed;


import kotlin.jvm.functions.Function1;
public final class ResourceLifecycleListener implements RequestHandler3 {
    public final LifecycleOwnerWrapper source;
    public final ValueHolder15 holder;
    public final Function1 factory;

    public ResourceLifecycleListener(LifecycleOwnerWrapper lifecycleOwnerWrapper, ValueHolder15 valueHolder, Function1 factory) {
        this.source = lifecycleOwnerWrapper;
        this.holder = valueHolder;
        this.factory = factory;
    }

    @Override
    public final void process(LifecycleProvider lifecycleProvider, LifecycleEvent lifecycleEvent) {
        int ordinal = lifecycleEvent.ordinal();
        ValueHolder15 holder = this.holder;
        // The event with ordinal 1 creates the resource, the one with ordinal 4 disposes it.
        switch (ordinal) {
            case 1:
                holder.value = this.factory.invoke(this.source);
                return;
            case 4:
                // The value is cast to ConsentSubscription, so the factory must yield one or null.
                // Null means there is nothing to dispose.
                ConsentSubscription consentSubscription = (ConsentSubscription) holder.value;
                if (consentSubscription != null) {
                    consentSubscription.dispose();
                }
                // Clearing the holder makes a repeated dispose event do nothing.
                holder.value = null;
                return;
            default:
                return;
        }
    }
}
