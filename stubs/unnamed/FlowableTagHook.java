// Stand-in for RxDogTag's Flowable subscribe hook (the lambda RxDogTag.install passes to
// RxJavaPlugins.setOnFlowableSubscribe; library com.uber.rxdogtag:rxdogtag, which no registry serves). The first
// constructor argument is the case number of the merged lambda class it was shrunk into; this stand-in has only this case.
// Wraps an observer without its own onError so that errors report where it subscribed.
package unnamed;

public final class FlowableTagHook implements io.reactivex.functions.BiFunction<io.reactivex.Flowable, org.reactivestreams.Subscriber, org.reactivestreams.Subscriber> {
    public final com.uber.rxdogtag.k config;

    public FlowableTagHook(int kind, com.uber.rxdogtag.k config) {
        this.config = config;
    }

    @Override
    public org.reactivestreams.Subscriber apply(io.reactivex.Flowable source, org.reactivestreams.Subscriber observer) {
        if (com.uber.rxdogtag.m.f(observer)) {
            return new com.uber.rxdogtag.f(this.config, observer);
        }
        return observer;
    }
}
