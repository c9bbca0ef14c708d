package unnamed;

public final class MappedFunction
        extends EventRecord {

    /**
     * Public and not final, so it can be replaced after construction.
     */
    public UnaryFunction mapper;
}
