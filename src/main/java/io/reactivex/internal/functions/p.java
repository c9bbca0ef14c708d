/*
 * Identity Function: apply returns its argument unchanged. The kind only affects toString, where
 * kind 0 prints "IdentityFunction".
 */
package io.reactivex.internal.functions;

import java.util.concurrent.ConcurrentHashMap;

public final class p implements io.reactivex.functions.Function {
    private static p sInstance;
    public final int a;

    public p(int kind) {
        this.a = kind;
    }

    /**
     * Lazily creates a single kind-1 instance under the class lock; being kind 1, it prints with
     * Object's default toString.
     */
    public static synchronized p getInstance() {
        p instance = sInstance;
        if (instance == null) {
            instance = new p(1);
            new ConcurrentHashMap();
            sInstance = instance;
        }
        return instance;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        return obj;
    }

    @Override
    public final String toString() {
        switch (this.a) {
            case 0:
                return "IdentityFunction";
            default:
                return super.toString();
        }
    }
}
