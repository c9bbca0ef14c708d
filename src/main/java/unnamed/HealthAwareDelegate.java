/*
 * Wraps an AddressGroup together with a health listener. Its attribute snapshot adds
 * HEALTH_LISTENER_KEY set to true, and health watching goes to the delegate through a
 * ChainedListener built from this wrapper and the caller's listener.
 */
package unnamed;

import java.util.IdentityHashMap;

public final class HealthAwareDelegate extends DelegatingWrapper3 {
    public final AddressGroup delegate;
    public final Listener4 healthListener;

    public HealthAwareDelegate(AddressGroup addressGroup, Listener4 listener4) {
        // Both arguments are checked for null at construction.
        Decryptor.checkNotNull(addressGroup, "delegate");
        this.delegate = addressGroup;
        Decryptor.checkNotNull(listener4, "healthListener");
        this.healthListener = listener4;
    }

    @Override
    public final AddressGroup getDelegate() {
        return this.delegate;
    }

    @Override // unnamed.DelegatingWrapper3
    public final ImmutableIdentityMap createSnapshot() {
        ImmutableIdentityMap createSnapshot = super.createSnapshot();
        createSnapshot.getClass();
        Boolean bool = Boolean.TRUE;
        IdentityHashMap map = createSnapshot.map;
        // The snapshot is copied into a new map with one extra slot, so the base snapshot's map is
        // not changed, and the added key replaces any earlier value.
        IdentityHashMap identityHashMap = new IdentityHashMap(map.size() + 1);
        identityHashMap.putAll(map);
        identityHashMap.put(HealthKeys.HEALTH_LISTENER_KEY, bool);
        return new ImmutableIdentityMap(identityHashMap);
    }

    @Override
    public final void watchHealth(Listener4 listener4) {
        // The caller's listener is wrapped on each call, not stored.
        this.delegate.watchHealth(new ChainedListener(this, listener4));
    }
}
