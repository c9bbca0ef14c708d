package unnamed;

public final class LazyHolder {

    public final String tag;
    public final Object lock;
    /**
     * Starts null; volatile, so a value written on one thread is seen by others.
     */
    public volatile WrappedFlow value;

    public LazyHolder(String tag, DelegatingHolder source, ValueInitializer initializer, CoroutineScope2 scope) {
        this.tag = tag;
        this.lock = new Object();
    }
}
