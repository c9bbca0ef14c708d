/*
 * Constant supplier: apply ignores its argument, and both apply and call return the value fixed at
 * construction.
 */
package io.reactivex.internal.functions;

import java.util.concurrent.Callable;

public final class q implements Callable, io.reactivex.functions.Function {
    public final Object a;

    public q(Object value) {
        this.a = value;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        return this.a;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        return this.a;
    }
}
