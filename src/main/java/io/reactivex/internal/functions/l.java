package io.reactivex.internal.functions;

import io.reactivex.internal.operators.observable.b7;
import io.reactivex.internal.operators.observable.g7;
import io.reactivex.internal.operators.observable.w6;

public final class l implements io.reactivex.functions.Consumer, w6 {
    public final int a;

    public l(int kind) {
        this.a = kind;
    }

    private final void a(Object obj) {
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // Kind 0 ignores the value; every other kind expects a Throwable and passes it on wrapped.
        switch (this.a) {
            case 0:
                break;
            default:
                {
                    Throwable error = (Throwable) obj;
                    io.reactivex.exceptions.d.b(new io.reactivex.exceptions.f(error));
                    break;
                }
        }
    }

    @Override // io.reactivex.internal.operators.observable.w6
    public final b7 call() {
        // Each call returns a new instance, so callers never share one.
        return new g7(16);
    }

    @Override
    public final String toString() {
        switch (this.a) {
            case 0:
                return "EmptyConsumer";
            default:
                return super.toString();
        }
    }
}
