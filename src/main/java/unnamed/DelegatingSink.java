package unnamed;

public final class DelegatingSink extends StringUtils3 {
    public final WrapSink xySink;
    public final StringUtils3 delegateSink;

    public DelegatingSink(WrapSink xySink, VersionGatedHandler delegateSink) {
        super();
        this.xySink = xySink;
        this.delegateSink = delegateSink;
    }

    // Subscribes the wrapped sink to the delegate instead of the given subscriber.
    @Override
    public final void subscribeActual(Subscriber subscriber) {
        // The subscriber argument is never used. Every subscription goes to the same xySink.
        this.delegateSink.subscribeActual(this.xySink);
    }
}
