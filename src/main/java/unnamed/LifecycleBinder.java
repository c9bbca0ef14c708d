/*
 * Subscribes each observer to the upstream source through a FaultInjectingListener that wraps this
 * binder and the observer; getSource exposes that same upstream.
 */
package unnamed;

public final class LifecycleBinder extends ChildSource {
    public final StreamCreator listener;
    public final UpstreamSource source;

    public LifecycleBinder(StreamCreator renderer, UpstreamSource source) {
        this.listener = renderer;
        this.source = source;
    }

    @Override
    public final void subscribe(AbstractNode observer, DisposeToken disposable) {
        this.source.subscribe(new FaultInjectingListener(this, observer), disposable);
    }

    @Override
    public final EventSink2 getSource() {
        return source;
    }
}
