/*
 * Subscriber that creates its own Observation around the given callback, subscribes itself to it,
 * and ignores state changes.
 */
package unnamed;

public final class ObservingSubscriber extends StateSubscriber {
    public final Observation observable;

    public ObservingSubscriber(Callback7 onSubscribed) {
        Observation observation = new Observation(new TaggedAction(29, onSubscribed));
        observation.subscribe(this);
        this.observable = observation;
    }

    @Override
    public void onStateChanged(boolean z) {
    }
}
