package unnamed;

/**
 * Creates the scope a script call runs in: a child of the enclosing scope in which the given
 * value is bound (HolderObject binds it under its parameter name).
 */
public interface Callback5 {
    ScopedEnvironment createRequest(ScriptValue value);
}
