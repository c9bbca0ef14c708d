/*
 * Consumer whose kind decides its behaviour: kind 0 ignores every value, while any other kind
 * treats the value as a Throwable and forwards it to RxJavaPlugins.onError wrapped in
 * OnErrorNotImplementedException.
 */
package io.reactivex.internal.functions;

public final class l implements io.reactivex.functions.Consumer {
    public final int a;

    public l(int kind) {
        this.a = kind;
    }

    private final void a(Object obj) {
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.a) {
            case 0:
                break;
            default:
                {
                    // A value that is not a Throwable fails here with ClassCastException.
                    Throwable error = (Throwable) obj;
                    io.reactivex.plugins.RxJavaPlugins.onError(new io.reactivex.exceptions.OnErrorNotImplementedException(error));
                    break;
                }
        }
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
