/*
 * Answers a function descriptor's modifier and container queries from two descriptors that
 * subclasses supply. The external and inline flags come from the backing descriptor, while the
 * container and the actual flag come from the corresponding descriptor. Every query here is final,
 * so a subclass only chooses which two descriptors to return.
 */
package unnamed;

public abstract class AbstractFunctionDescriptor extends CallableBase implements DescriptorFlags, FunctionModifiers {
    public abstract BackingDescriptor getBackingDescriptor();

    public abstract CorrespondingDescriptor getCorrespondingDescriptor();

    @Override
    public final boolean isExternal() {
        return getBackingDescriptor().isExternal;
    }

    @Override
    public final boolean isInfix() {
        // The backing descriptor is still fetched but its value is discarded, so infix, operator
        // and suspend always answer false.
        getBackingDescriptor();
        return false;
    }

    @Override
    public final boolean isInline() {
        return getBackingDescriptor().isInline;
    }

    @Override
    public final boolean isOperator() {
        getBackingDescriptor();
        return false;
    }

    @Override
    public final boolean isSuspend() {
        getBackingDescriptor();
        return false;
    }

    @Override
    public final DeclarationContainer getContainingDeclaration() {
        return getCorrespondingDescriptor().containingDeclaration;
    }

    @Override
    public final ReflectedCallable getDispatchReceiverParameter() {
        return null;
    }

    @Override
    public final boolean isActual() {
        return getCorrespondingDescriptor().isActual();
    }
}
