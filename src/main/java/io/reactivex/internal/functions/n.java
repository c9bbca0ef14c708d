/*
 * Predicate that rejects every value; test always returns false.
 */
package io.reactivex.internal.functions;

public final class n implements io.reactivex.functions.Predicate {
    @Override // io.reactivex.functions.Predicate
    public final boolean test(Object obj) {
        return false;
    }
}
