package unnamed;

/**
 * Applies operations to a query's view through the view's filter (ChildFilter chosen by
 * EventDispatcher from the query bounds).
 */
public final class ViewProcessor {
    public final ChildFilter filter;

    public ViewProcessor(ChildFilter filter) {
        this.filter = filter;
    }
}
