/*
 * Implements Descriptor by forwarding every call to a delegate taken from a LazyValue built from
 * the given ResultSupplier. getDelegate reads the lazy value on each call and casts it to
 * Descriptor, so the supplier must yield a Descriptor and is not asked for one until the first
 * forwarded call.
 */
package unnamed;

import java.util.List;

public final class DelegatingCodec implements Descriptor {
    public final LazyValue lazyDelegate;

    public DelegatingCodec(ResultSupplier resultSupplier) {
        this.lazyDelegate = new LazyValue(resultSupplier);
    }

    /**
     * A supplier result that is not a Descriptor throws ClassCastException here, on whichever
     * forwarded method is called first.
     */
    public final Descriptor getDelegate() {
        return (Descriptor) this.lazyDelegate.getValue();
    }

    @Override // unnamed.Descriptor
    public final int indexOf(String str) {
        return getDelegate().indexOf(str);
    }

    @Override // unnamed.Descriptor
    public final int size() {
        return getDelegate().size();
    }

    @Override // unnamed.Descriptor
    public final String getName(int i) {
        return getDelegate().getName(i);
    }

    @Override // unnamed.Descriptor
    public final List getElementAnnotations(int i) {
        return getDelegate().getElementAnnotations(i);
    }

    @Override // unnamed.Descriptor
    public final Descriptor getElementDescriptor(int i) {
        return getDelegate().getElementDescriptor(i);
    }

    @Override // unnamed.Descriptor
    public final String getSerialName() {
        return getDelegate().getSerialName();
    }

    @Override // unnamed.Descriptor
    public final boolean isElementOptional(int i) {
        return getDelegate().isElementOptional(i);
    }

    @Override // unnamed.Descriptor
    public final AudioFrameUtils getKind() {
        return getDelegate().getKind();
    }
}
