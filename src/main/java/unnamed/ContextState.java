/*
 * Holds a context info value with an environment name. The KotlinType goes to the superclass,
 * getEnvironment returns the stored Name, and toString wraps the info as "Cxt { … }".
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public final class ContextState extends CodedStateBase implements ContextOwner {
    public final ContextInfo info;
    public final Name environment;

    public ContextState(ContextInfo contextInfo, KotlinType ruleSet, Name annotation2) {
        super(ruleSet);
        this.info = contextInfo;
        this.environment = annotation2;
    }

    @Override
    public final Name getEnvironment() {
        return this.environment;
    }

    @Override
    public final String toString() {
        return "Cxt { " + this.info + " }";
    }
}
