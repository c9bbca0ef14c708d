package unnamed;

public enum LifecyclePhase {
    INIT,
    STARTED,
    FINISHED;

    /**
     * Built once from values(), in declaration order.
     */
    private static final TypedList ENTRIES = new EnumEntriesList(values());
}
