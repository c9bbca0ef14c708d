/*
 * Appends DeviceInfo2 values to the wrapped instance, which must be a BillingLog, after
 * ensureMutable runs.
 */
package unnamed;

public final class ItemsMessageBuilder extends AbstractMessageBuilder2 {
    public ItemsMessageBuilder(RequestBase instance) {
        super(instance);
    }

    public final void addItem(DeviceInfo2 value) {
        this.ensureMutable();
        BillingLog.addDeviceInfo((BillingLog)this.instance, value);
    }

}
