/*
 * Predicate matching only Java methods that declare exactly two value parameters.
 */
package unnamed;

public final class TwoArgumentCheck extends PredicateBase {
    public TwoArgumentCheck(String name, int index) {
        super(name, index);
    }

    @Override
    public final boolean matches(JavaMethodDescriptor method) {
        return method.getValueParameters().size() == 2;
    }
}
