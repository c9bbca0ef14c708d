// Stand-in for RxDogTag's Observable subscribe hook (the lambda RxDogTag.install passes to
// RxJavaPlugins.setOnObservableSubscribe; library com.uber.rxdogtag:rxdogtag, which no registry serves). The first
// constructor argument is the case number of the merged lambda class it was shrunk into; this stand-in has only this case.
// Wraps an observer without its own onError so that errors report where it subscribed.
package unnamed;

public final class ObservableTagHook implements io.reactivex.functions.BiFunction<io.reactivex.Observable, io.reactivex.Observer, io.reactivex.Observer> {
    public final com.uber.rxdogtag.k config;

    public ObservableTagHook(int kind, com.uber.rxdogtag.k config) {
        this.config = config;
    }

    @Override
    public io.reactivex.Observer apply(io.reactivex.Observable source, io.reactivex.Observer observer) {
        if (com.uber.rxdogtag.m.f(observer)) {
            return new com.uber.rxdogtag.d(this.config, observer);
        }
        return observer;
    }
}
