/*
 * A script object that reads, tests and sets named variables. Its static callFunction dispatches a
 * method call by name, first to a stored function and otherwise to the built-in hasOwnProperty.
 */
package unnamed;

import java.util.ArrayList;

public interface JsObject {
    ScriptValue getVariable(String name);

    boolean hasVariable(String name);

    void setVariable(String name, ScriptValue value);

    // Calls a function stored on the object, or the built-in hasOwnProperty
    static ScriptValue callFunction(JsObject object, StringValue strValue, ScopedEnvironment environment, ArrayList list) {
        String methodName = strValue.value;

        // A stored variable wins over the built-in, so one named hasOwnProperty shadows it. A
        // stored value that is not a ScriptFunction is reported as not a function.
        if(object.hasVariable(methodName)) {
            ScriptValue val = object.getVariable(methodName);
            if(val instanceof ScriptFunction) {
                return ((ScriptFunction)val).invoke(environment, list);
            }
            Failures.illegalArgument(StringJoiner2.concat(methodName, " is not a function"));
            return null;
        }

        if("hasOwnProperty".equals(methodName)) {
            // The argument list is checked for one entry. That argument is evaluated in the
            // environment through its interpreter and turned into a string before the own-variable
            // test.
            ArgumentChecker.checkArgs(1, "hasOwnProperty", list);
            ScriptValue argValue = (ScriptValue)list.get(0);
            String argKey = ((TaggedHolder)environment.interpreter).evaluate(environment, argValue).asString();
            return object.hasVariable(argKey) ? ScriptValue.TRUE : ScriptValue.FALSE;
        }
        // Any other name with no stored variable is reported as missing.
        Failures.illegalArgument(StringBuilderHelper.concat("Object has no function ", methodName));
        return null;
    }
}
