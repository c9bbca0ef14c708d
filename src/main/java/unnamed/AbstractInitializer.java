/*
 * Base class for components tied to a MeasurementManager, which super stores in value. It keeps a
 * one-shot initialization flag that callers check before use and reports to the manager's
 * counters.
 */
package unnamed;

import android.adservices.measurement.MeasurementManager;

public abstract class AbstractInitializer extends CodedStateBase {
    public boolean initialized;

    /**
     * Counts this component on the manager held in value.
     */
    public AbstractInitializer(MeasurementManager manager) {
        super(manager);
        ((MeasurementManager) this.value).componentCount++;
    }

    /**
     * Passes "Not initialized" to throwIllegalState unless a call to initialize has set the flag.
     */
    public final void checkInitialized() {
        if (this.initialized) {
            return;
        }
        SwitchAdapter.throwIllegalState("Not initialized");
    }

    public abstract boolean doInitialize();

    public final void initialize() {
        String str = "Can't initialize twice";
        if (!this.initialized) {
            // The flag is set, and initializedCount raised, only when doInitialize returns false;
            // a true result leaves the component uninitialized, so initialize can be called again.
            if (!doInitialize()) {
                MeasurementManager manager = (MeasurementManager) this.value;
                manager.initializedCount.incrementAndGet();
                this.initialized = true;
            }
            return;
        }
        SwitchAdapter.throwIllegalState(str);
    }

    /**
     * Unlike the other constructor, this one leaves componentCount unchanged.
     */
    public AbstractInitializer(MeasurementManager manager, int unused) {
        super(manager);
    }
}
