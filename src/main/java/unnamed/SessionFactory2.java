package unnamed;

/**
 * Rate-limit store client of the in-app message stream (ServiceContainer2.session). session caches
 * the last read as a Maybe; it starts empty, and an error in a read resets it to empty
 * (CallbackAdapter's error consumer), so the next read goes to the store again.
 */
public final class SessionFactory2 {
    public io.reactivex.Maybe session = io.reactivex.Maybe.empty();
}
