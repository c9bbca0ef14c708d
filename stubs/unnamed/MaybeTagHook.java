// Stand-in for RxDogTag's Maybe subscribe hook (the lambda RxDogTag.install passes to
// RxJavaPlugins.setOnMaybeSubscribe; library com.uber.rxdogtag:rxdogtag, which no registry serves). The first
// constructor argument is the case number of the merged lambda class it was shrunk into; this stand-in has only this case.
// Wraps an observer without its own onError so that errors report where it subscribed.
package unnamed;

public final class MaybeTagHook implements io.reactivex.functions.BiFunction<io.reactivex.Maybe, io.reactivex.MaybeObserver, io.reactivex.MaybeObserver> {
    public final com.uber.rxdogtag.k config;

    public MaybeTagHook(int kind, com.uber.rxdogtag.k config) {
        this.config = config;
    }

    @Override
    public io.reactivex.MaybeObserver apply(io.reactivex.Maybe source, io.reactivex.MaybeObserver observer) {
        if (com.uber.rxdogtag.m.f(observer)) {
            return new com.uber.rxdogtag.c(this.config, observer);
        }
        return observer;
    }
}
