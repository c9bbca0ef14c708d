// Stand-in for RxDogTag's Single subscribe hook (the lambda RxDogTag.install passes to
// RxJavaPlugins.setOnSingleSubscribe; library com.uber.rxdogtag:rxdogtag, which no registry serves). The first
// constructor argument is the case number of the merged lambda class it was shrunk into; this stand-in has only this case.
// Wraps an observer without its own onError so that errors report where it subscribed.
package unnamed;

public final class SingleTagHook implements io.reactivex.functions.BiFunction<io.reactivex.Single, io.reactivex.SingleObserver, io.reactivex.SingleObserver> {
    public final com.uber.rxdogtag.k config;

    public SingleTagHook(int kind, com.uber.rxdogtag.k config) {
        this.config = config;
    }

    @Override
    public io.reactivex.SingleObserver apply(io.reactivex.Single source, io.reactivex.SingleObserver observer) {
        if (com.uber.rxdogtag.m.f(observer)) {
            return new com.uber.rxdogtag.e(this.config, observer);
        }
        return observer;
    }
}
