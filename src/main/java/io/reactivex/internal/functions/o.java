/*
 * Enum singleton Callable; every call returns a new, empty HashSet.
 */
package io.reactivex.internal.functions;

import java.util.HashSet;
import java.util.concurrent.Callable;

public enum o implements Callable {

    INSTANCE;

    public final Object call() {
        return new HashSet();
    }
}
