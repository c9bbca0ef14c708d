package unnamed;

/**
 * Makes a child scope in which one value is bound, e.g. to the name of a parameter or a loop
 * variable, without changing the parent scope.
 */
public interface ChildScopeFactory {
    ScopedEnvironment createChildScope(ScriptValue scriptValue);
}
