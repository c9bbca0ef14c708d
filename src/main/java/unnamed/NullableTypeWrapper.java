/*
 * Makes a descriptor nullable without changing its structure. Every element query, annotation,
 * kind and inline flag goes to the delegate, while isNullable is always true and the serial name
 * gets a trailing '?'. Equality and hashing depend only on the delegate.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public final class NullableTypeWrapper implements Descriptor, KeySource {
    public final Descriptor delegate;
    /**
     * Built once; for example, a delegate named "Item" gives "Item?". toString instead appends '?'
     * to the delegate's toString.
     */
    public final String nullableName;
    /**
     * Computed once at construction by Lists.collectNames from the delegate and returned as is by
     * getKeys.
     */
    public final Set typeNames;

    public NullableTypeWrapper(Descriptor descriptor) {
        this.delegate = descriptor;
        this.nullableName = descriptor.getSerialName() + '?';
        this.typeNames = Lists.collectNames(descriptor);
    }

    @Override // unnamed.KeySource
    public Set getKeys() {
        return this.typeNames;
    }

    @Override // unnamed.Descriptor
    public boolean isNullable() {
        return true;
    }

    @Override // unnamed.Descriptor
    public int indexOf(String str) {
        return this.delegate.indexOf(str);
    }

    @Override // unnamed.Descriptor
    public int size() {
        return this.delegate.size();
    }

    @Override // unnamed.Descriptor
    public String getName(int index) {
        return this.delegate.getName(index);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NullableTypeWrapper)) {
            return false;
        }
        // A bare delegate that is not itself a wrapper fails the instanceof check, so a wrapper is
        // not equal to it.
        return StringUtils3.areEqual(this.delegate, ((NullableTypeWrapper) obj).delegate);
    }

    @Override // unnamed.Descriptor
    public List getElementAnnotations(int index) {
        return this.delegate.getElementAnnotations(index);
    }

    @Override // unnamed.Descriptor
    public Descriptor getElementDescriptor(int index) {
        return this.delegate.getElementDescriptor(index);
    }

    @Override // unnamed.Descriptor
    public List getAnnotations() {
        return this.delegate.getAnnotations();
    }

    @Override // unnamed.Descriptor
    public String getSerialName() {
        return this.nullableName;
    }

    public int hashCode() {
        // The result differs from the delegate's own hash unless that hash is 0, and it stays
        // consistent with equals, which compares delegates.
        return this.delegate.hashCode() * 31;
    }

    @Override // unnamed.Descriptor
    public boolean isElementOptional(int index) {
        return this.delegate.isElementOptional(index);
    }

    @Override // unnamed.Descriptor
    public boolean isInline() {
        return this.delegate.isInline();
    }

    @Override // unnamed.Descriptor
    public AudioFrameUtils getKind() {
        return this.delegate.getKind();
    }

    public String toString() {
        return this.delegate + "?";
    }
}
