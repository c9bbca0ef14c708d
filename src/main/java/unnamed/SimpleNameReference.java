/*
 * A bound property reference whose value is the receiver's simple class name. Its reflected form
 * comes from ReflectionSupport.FACTORY.property, and getter delegates to that reflected object.
 */
package unnamed;

public final class SimpleNameReference extends BoundPropertyReference implements ConfigReadable {
    @Override
    public final CallableMember computeReflected() {
        return ReflectionSupport.FACTORY.property(this);
    }

    @Override
    public final PropertyGetter getter() {
        return ((ConfigReadable) getReflected()).getter();
    }

    @Override
    public final Object invoke() {
        return this.receiver.getClass().getSimpleName();
    }

    public SimpleNameReference(Object obj, Class cls, String str, String str2, int i) {
        super(obj, cls, str, str2, i);
    }
}
