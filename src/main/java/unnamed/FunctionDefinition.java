/*
 * Holds a script function: its parameter names, its body statements and the scope it was defined
 * in. call binds arguments in a child of that defining scope and evaluates the body until a
 * ReturnValue appears. copy and the copy constructor give a new object with new lists and the same
 * closure.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class FunctionDefinition extends NamedFunction {
    public final ArrayList parameters;
    public final ArrayList body;
    public final ScopedEnvironment closure;

    public FunctionDefinition(String str, ArrayList arrayList, List list, ScopedEnvironment environment) {
        super(str);
        this.parameters = new ArrayList();
        this.closure = environment;
        if (!arrayList.isEmpty()) {
            for (ScriptValue value : (ArrayList<ScriptValue>) arrayList) {
                // Only the stringValue of each parameter entry is kept, so parameters holds plain
                // names.
                this.parameters.add(value.stringValue());
            }
        }
        this.body = new ArrayList(list);
    }

    @Override
    public final ScriptValue copy() {
        return new FunctionDefinition(this);
    }

    @Override
    public final ScriptValue call(ScopedEnvironment environment, List list) {
        // The scope is a child of closure, not of the caller's environment, so the body sees the
        // variables of the defining scope.
        ScopedEnvironment scope = this.closure.createChild();
        TaggedHolder taggedHolder = (TaggedHolder) scope.interpreter;
        int i = 0;
        while (true) {
            ArrayList arrayList = this.parameters;
            if (i >= arrayList.size()) {
                break;
            }
            // Missing arguments become UNDEFINED and extra ones are ignored. With parameters (a,
            // b) and one argument x, a is bound to x evaluated in the caller's environment and b
            // to UNDEFINED.
            if (i >= list.size()) {
                scope.define((String) arrayList.get(i), ScriptValue.UNDEFINED);
            } else {
                scope.define((String) this.parameters.get(i), ((TaggedHolder) environment.interpreter).evaluate(environment, (ScriptValue) list.get(i)));
            }
            i = i + 1;
        }
        for (Object next : this.body) {
            ScriptValue result = taggedHolder.evaluate(scope, (ScriptValue) next);
            // A PendingValue makes the same statement run once more, and the second result is used
            // whatever it is.
            if (result instanceof PendingValue) {
                result = taggedHolder.evaluate(scope, (ScriptValue) next);
            }
            if (result instanceof ReturnValue) {
                return ((ReturnValue) result).value;
            }
        }
        // Running past the last statement without a ReturnValue gives UNDEFINED.
        return ScriptValue.UNDEFINED;
    }

    public FunctionDefinition(FunctionDefinition other) {
        super(other.name);
        // New lists with the same elements, so changing one object's lists does not change the
        // other's; closure is shared.
        this.parameters = new ArrayList(other.parameters.size());
        this.parameters.addAll(other.parameters);
        this.body = new ArrayList(other.body.size());
        this.body.addAll(other.body);
        this.closure = other.closure;
    }
}
