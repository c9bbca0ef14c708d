/*
 * Fixed-answer stub over three interfaces: asByte yields 0, asHex yields null, test accepts every
 * value, and getVideoLifecycleCallbacks only takes and releases the instance lock.
 */
package io.reactivex.internal.functions;

import unnamed.ByteConvertible;
import unnamed.HexConvertible;

public final class x implements ByteConvertible, io.reactivex.functions.Predicate, HexConvertible {
    @Override // unnamed.ByteConvertible
    public final byte asByte() {
        return (byte) 0;
    }

    @Override // unnamed.HexConvertible
    public final String asHex() {
        return null;
    }

    @Override // unnamed.HexConvertible
    public final void getVideoLifecycleCallbacks() {
        synchronized (this) {
        }
    }

    @Override // io.reactivex.functions.Predicate
    public final boolean test(Object obj) {
        return true;
    }
}
