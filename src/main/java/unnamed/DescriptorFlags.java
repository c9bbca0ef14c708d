/*
 * Boolean modifier queries for a callable function, with isSuspend redeclared from a parent
 * interface.
 */
package unnamed;

public interface DescriptorFlags extends CallableMember, CallableFunction {
    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    @Override
    boolean isSuspend();
}
