/*
 * Callable that returns null on every call.
 */
package io.reactivex.internal.functions;

import java.util.concurrent.Callable;

public final class u implements Callable {
    @Override
    public final Object call() {
        return null;
    }
}
