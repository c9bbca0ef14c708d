package unnamed;

public abstract class AbstractMessageBuilder2 implements Cloneable {
    public final RequestBase defaultInstance;
    public RequestBase instance;

    public AbstractMessageBuilder2(RequestBase defaultInstance) {
        this.defaultInstance = defaultInstance;

        // A mutable default instance is refused, so the constructor never completes for it.
        if (defaultInstance.isMutable()) {
            String message = "Default instance must be immutable.";
            Failures.illegalArgument(message);
            throw null;
        }

        instance = (RequestBase) defaultInstance.dispatchMethod(4);
    }

    /**
     * build freezes the current instance in place. Later edits must go through ensureMutable,
     * which copies it first. Throws UninitializedException if the instance is not initialized.
     */
    public final RequestBase build() {
        boolean mutable = this.instance.isMutable();
        RequestBase requestBaseVal = this.instance;

        if (mutable) {
            requestBaseVal.getClass();
            SchemaRegistry.INSTANCE.schemaFor(requestBaseVal.getClass()).makeImmutable(requestBaseVal);

            requestBaseVal.freeze();

            requestBaseVal = this.instance;
        }

        requestBaseVal.getClass();
        if (!RequestBase.isInitialized(requestBaseVal, true)) {
            throw new UninitializedException();
        }

        return requestBaseVal;
    }

    // Replaces a frozen instance with a fresh copy that can be changed.
    public final void ensureMutable() {
        if (!this.instance.isMutable()) {
            RequestBase copy = (RequestBase) defaultInstance.dispatchMethod(4);
            RequestBase original = this.instance;
            SchemaRegistry.INSTANCE.schemaFor(copy.getClass()).mergeFrom(copy, original);
            this.instance = copy;
        }
    }

    @Override
    public final Object clone() {
        AbstractMessageBuilder2 copy = (AbstractMessageBuilder2) defaultInstance.dispatchMethod(5);
        boolean mutable = this.instance.isMutable();
        RequestBase requestBaseVal = this.instance;

        if (mutable) {
            requestBaseVal.getClass();
            SchemaRegistry.INSTANCE.schemaFor(requestBaseVal.getClass()).makeImmutable(requestBaseVal);

            requestBaseVal.freeze();

            requestBaseVal = this.instance;
        }

        copy.instance = requestBaseVal;
        return copy;
    }
}
