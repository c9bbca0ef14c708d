/*
 * Binds a one-argument function to an owner scope and a descriptor. convert applies the function
 * to a numeric input and wraps the result as a query result value.
 */
package unnamed;

public final class FunctionBinding implements Folder {
    public final Function1 function;
    public final TypedHelper owner;
    public final ActiveResources descriptor;

    @Override // unnamed.Folder
    public final Codec getDescriptor() {
        return this.descriptor;
    }

    @Override // unnamed.Folder
    public final NumericValue convert(Context3 context3, Object obj) {
        // A non-Number input causes a ClassCastException here.
        Number number = (Number) obj;
        return MiscUtils.toQueryResultType(this.function.invoke(number));
    }

    @Override // unnamed.Folder
    public final FunctionScope getOwner() {
        return this.owner;
    }

    /**
     * Constructor arguments are stored as given, with no checks.
     */
    public FunctionBinding(TypedHelper typedHelper, ActiveResources activeResources, Function1 function1) {
        this.function = function1;
        this.owner = typedHelper;
        this.descriptor = activeResources;
    }
}
