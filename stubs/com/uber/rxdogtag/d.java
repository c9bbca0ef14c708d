// Stand-in for com.uber.rxdogtag.d (DogTagObserver, shrunk name) of the RxDogTag library (com.uber.rxdogtag:rxdogtag),
// which no registry serves. a = the inferred subscribe point, b = the configuration, c = the wrapped Observer; each
// callback is passed on (guarded when the configuration asks for it) and an error the observer does not handle
// itself is reported through m.e with the subscribe point.
package com.uber.rxdogtag;

public final class d implements io.reactivex.Observer {
    public final Throwable a = new Throwable();
    public final k b;
    public final io.reactivex.Observer c;

    public d(k config, io.reactivex.Observer delegate) {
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
    public void onNext(Object value) {
        if (this.b.c) {
            try {
                this.c.onNext(value);
            } catch (Throwable error) {
                m.e(this.b, this.a, error, "onNext");
            }
        } else {
            this.c.onNext(value);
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
