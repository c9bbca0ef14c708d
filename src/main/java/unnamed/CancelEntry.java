package unnamed;

/**
 * The cancel event one registration gets when its query is cancelled: the registration, the error
 * that cancelled it and the path of the query.
 */
public final class CancelEntry {
    public final PathMatcher registration;
    public final CancelSignal error;
    public final Caller path;

    public CancelEntry(PathMatcher registration, CancelSignal error, Caller path) {
        this.registration = registration;
        this.error = error;
        this.path = path;
    }
}
