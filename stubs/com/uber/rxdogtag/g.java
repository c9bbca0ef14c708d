// Stand-in for com.uber.rxdogtag.g (RxDogTag's Completable subscribe hook, shrunk name) of the RxDogTag library
// (com.uber.rxdogtag:rxdogtag), which no registry serves. Wraps a CompletableObserver without its own onError in b.
package com.uber.rxdogtag;

public final class g implements io.reactivex.functions.BiFunction<io.reactivex.Completable, io.reactivex.CompletableObserver, io.reactivex.CompletableObserver> {
    public final k a;

    public g(k config) {
        this.a = config;
    }

    @Override
    public io.reactivex.CompletableObserver apply(io.reactivex.Completable completable, io.reactivex.CompletableObserver observer) {
        io.reactivex.CompletableObserver downstream = observer;
        if (m.f(downstream)) {
            return new b(this.a, downstream);
        }
        return downstream;
    }
}
