/*
 * Callbacks for a reactive stream subscriber: attach, items, error and completion.
 */
package unnamed;

public interface StreamListener {
    void attach(org.reactivestreams.Subscription subscription);

    void onComplete();

    void onError(Throwable error);

    void onNext(Object item);
}
