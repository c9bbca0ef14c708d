/*
 * Property reference taking two arguments, whose reflected form comes from
 * LogTagProvider.factory.property2 and whose invoke passes both arguments as an array to that
 * form's getter.
 */
package unnamed;

public final class ReflectivePropertyReference extends PropertyReference implements ReflectiveProperty {

    @Override
    public final KCallable computeReflected() {
        return LogTagProvider.factory.property2(this);
    }

    @Override
    public final PropertyGetter getGetter() {
        return ((ReflectiveProperty) getReflected()).getGetter();
    }

    @Override
    public final Object invoke(Object first, Object second) {
        return this.getGetter().call(new Object[]{first, second});
    }

    public ReflectivePropertyReference(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
