/*
 * Resolves to exactly one address built from the authority string and delivers it to the listener.
 * handleMessage stores the listener once and resolves immediately. init resolves again, so it
 * needs the listener to have been set first.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SingleAddressResolver extends SharedUtils {
    public SpanishTextUtils listener;
    public final String authority;

    public SingleAddressResolver(String authorityOverride, String authority) {
        // Only a null override is accepted. Any other value fails with IllegalArgumentException.
        com.google.common.base.Preconditions.checkArgument(authorityOverride == null, "non-null authority not supported");
        this.authority = authority;
    }

    @Override
    public final void init() {
        resolveAddresses();
    }

    @Override
    public final void onInitialize() {
    }

    @Override
    public final void handleMessage(SpanishTextUtils listener) {
        // A second start throws IllegalStateException and a null listener throws
        // NullPointerException, both before any state changes.
        com.google.common.base.Preconditions.checkState(this.listener == null, "already started");
        com.google.common.base.Preconditions.checkNotNull(listener, "listener");
        this.listener = listener;
        resolveAddresses();
    }

    public final void resolveAddresses() {
        MultiPurposeHandler builder = ResolvedAddresses.defaultBuilder();
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new ProxyAddress(new FileAttributeView(this.authority)));
        // The one-element list is wrapped as unmodifiable before it goes into ResolvedServers.
        List unmodifiableList = Collections.unmodifiableList(arrayList);
        builder.target = new ResolvedServers(null, unmodifiableList);
        // The built result goes to the listener synchronously, on the calling thread.
        this.listener.handleEvent(builder.buildRequest());
    }

    @Override
    public final String getName3() {
        return this.authority;
    }
}
