// Stand-in for com.uber.rxdogtag.c (DogTagMaybeObserver, shrunk name) of the RxDogTag library (com.uber.rxdogtag:rxdogtag),
// which no registry serves. a = the inferred subscribe point, b = the configuration, c = the wrapped MaybeObserver; each
// callback is passed on (guarded when the configuration asks for it) and an error the observer does not handle
// itself is reported through m.e with the subscribe point.
package com.uber.rxdogtag;

public final class c implements io.reactivex.MaybeObserver {
    public final Throwable a = new Throwable();
    public final k b;
    public final io.reactivex.MaybeObserver c;

    public c(k config, io.reactivex.MaybeObserver delegate) {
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
    public void onComplete() {
        if (this.b.c) {
            try {
                this.c.onComplete();
            } catch (Throwable error) {
                m.e(this.b, this.a, error, "onComplete");
            }
        } else {
            this.c.onComplete();
        }
    }

    @Override
    public void onError(Throwable error) {
        m.e(this.b, this.a, error, null);
    }
}
