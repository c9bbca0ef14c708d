// Stand-in for com.uber.rxdogtag.e (DogTagSingleObserver, shrunk name) of the RxDogTag library (com.uber.rxdogtag:rxdogtag),
// which no registry serves. a = the inferred subscribe point, b = the configuration, c = the wrapped SingleObserver; each
// callback is passed on (guarded when the configuration asks for it) and an error the observer does not handle
// itself is reported through m.e with the subscribe point.
package com.uber.rxdogtag;

public final class e implements io.reactivex.SingleObserver {
    public final Throwable a = new Throwable();
    public final k b;
    public final io.reactivex.SingleObserver c;

    public e(k config, io.reactivex.SingleObserver delegate) {
        this.b = config;
        this.c = delegate;
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {
        if (this.b.c) {
            try {
                this.c.onSubscribe(d);
            } catch (Throwable error) {
                m.e(this.b, this.a, error, "onSubscribe");
            }
        } else {
            this.c.onSubscribe(d);
        }
    }

    @Override
    public void onSuccess(Object value) {
        if (this.b.c) {
            try {
                this.c.onSuccess(value);
            } catch (Throwable error) {
                m.e(this.b, this.a, error, "onSuccess");
            }
        } else {
            this.c.onSuccess(value);
        }
    }

    @Override
    public void onError(Throwable error) {
        m.e(this.b, this.a, error, null);
    }
}
