/*
 * Treats the call target as a StringResolver and resolves the first list argument as a string.
 */
package unnamed;

import java.util.List;

public final class NamedFunction extends BaseFunction {
    public NamedFunction(String name, String description, List list, ConstantType constantType) {
        super(name, description, list, constantType);
    }

    @Override // unnamed.BaseFunction
    public final Object call(CallTarget target, List list) {
        ResolverBase resolver = (StringResolver) target;
        Object obj = list.get(0);
        // The list needs at least one element, and a null first element fails here.
        obj.getClass();
        return resolver.resolve((String) obj);
    }
}
