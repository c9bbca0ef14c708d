/*
 * Forwards each AddressGroup operation to the object from getDelegate, so a subclass supplies only
 * that delegate. getAttributes, shutdown and updateAddresses stay open to override, while the
 * other forwarding methods are final.
 */
package unnamed;

import java.util.List;

public abstract class DelegatingWrapper3 extends AddressGroup {
    @Override // unnamed.AddressGroup
    public final ManagedChannelBase asChannel() {
        return getDelegate().asChannel();
    }

    @Override // unnamed.AddressGroup
    public final List getAddresses() {
        return getDelegate().getAddresses();
    }

    @Override // unnamed.AddressGroup
    public ImmutableIdentityMap getAttributes() {
        return getDelegate().getAttributes();
    }

    @Override // unnamed.AddressGroup
    public final CronetCompatUtils getChannelUtils() {
        return getDelegate().getChannelUtils();
    }

    @Override // unnamed.AddressGroup
    public final Object getInternalHandle() {
        return getDelegate().getInternalHandle();
    }

    @Override // unnamed.AddressGroup
    public final void requestConnection() {
        getDelegate().requestConnection();
    }

    @Override // unnamed.AddressGroup
    public void shutdown() {
        getDelegate().shutdown();
    }

    @Override // unnamed.AddressGroup
    public void updateAddresses(List list) {
        getDelegate().updateAddresses(list);
    }

    @Override
    public String toString() {
        // Prints only the delegate, under the label "delegate", through the helper from
        // BaseParser.
        ToStringHelper toStringHelper = BaseParser.toStringHelper(this);
        toStringHelper.addObject(getDelegate(), "delegate");
        return toStringHelper.toString();
    }

    /**
     * Called again on every forwarded call, so a subclass may return a different delegate over
     * time.
     */
    public abstract AddressGroup getDelegate();
}
