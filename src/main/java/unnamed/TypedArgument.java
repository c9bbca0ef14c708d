package unnamed;

/**
 * One argument of a reflective call: the declared parameter type the method is looked up by, and
 * the value passed for it (see AppUtils3.invokeStatic).
 */
public final class TypedArgument {
    public final Class type;
    public final Object value;

    public TypedArgument(Class type, Object value) {
        this.type = type;
        this.value = value;
    }
}
