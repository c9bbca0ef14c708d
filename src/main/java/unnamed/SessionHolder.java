package unnamed;

/**
 * Subclass of Lists whose only addition is the ClassDescriptor given at construction, kept in a
 * final field.
 */
public final class SessionHolder extends Lists {
    public final ClassDescriptor store;

    public SessionHolder(ClassDescriptor store) {
        this.store = store;
    }
}
