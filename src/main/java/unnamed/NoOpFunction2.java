/*
 * Named script function whose every call ignores its environment and arguments and returns
 * UNDEFINED.
 */
package unnamed;

import java.util.List;

public final class NoOpFunction2 extends NamedFunction {
    @Override
    public final ScriptValue call(ScopedEnvironment scopedEnv, List list) {
        return ScriptValue.UNDEFINED;
    }

    public NoOpFunction2(String functionName) {
        super(functionName);
    }
}
