/*
 * Wraps an EventSource as an Event3, keeping it in a public field.
 */
package unnamed;

public final class DelegateWrapper implements Event3 {
    public final EventSource delegate;

    public DelegateWrapper(EventSource delegate) {
        super();
        this.delegate = delegate;
    }
}
