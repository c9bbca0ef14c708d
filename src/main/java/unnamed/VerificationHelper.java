/*
 * An event record that never auto-invalidates. When reads change, it observes them into a holder
 * and invalidates everything once the holder has a value.
 */
package unnamed;

public final class VerificationHelper extends EventRecord implements NodeCapability, ReadObserver {
    @Override
    public final boolean autoInvalidates() {
        return false;
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final void onReadsChanged() {
        ValueHolder15 holder = new ValueHolder15();
        ReadObservation.observe(this, new MultiCaseFunction3(1, holder, this));
        if (holder.value == null) {
            return;
        }
        Invalidator.invalidateAll();
    }
}
