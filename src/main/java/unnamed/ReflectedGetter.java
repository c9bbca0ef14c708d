/*
 * Property reference with no arguments. Invoking it reads the value from its receiver, which must
 * be a ValueHolder, while the accessor and settings come from the reflected form built by
 * ReflectionBridge.factory.property0.
 */
package unnamed;

public final class ReflectedGetter extends PropertyRef0 implements SettingsProvider2
{
    @Override
    public final ReflectedCallable computeReflected() {
        return ReflectionBridge.factory.property0(this);
    }
    
    @Override
    public final PropertyAccessor getAccessor() {
        // Both getters cast the reflected object to SettingsProvider2, so the factory's result
        // must implement that interface.
        return ((SettingsProvider2)this.getReflected()).getAccessor();
    }
    
    @Override
    public final LazyInvokeAdapter getSettings() {
        return ((SettingsProvider2)this.getReflected()).getSettings();
    }
    
    @Override
    public final Object invoke() {
        return this.readValue();
    }
    
    public final Object readValue() {
        // If the receiver is not a ValueHolder, this cast throws ClassCastException.
        return ((ValueHolder)this.receiver).value();
    }
    
    public ReflectedGetter(final Object receiver, final Class owner, final String name, final String signature, final int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
