/*
 * Holds one field whose type depends on the constructor: an Action, a 256-byte permutation built
 * from a key, a delegate, or a two-int buffer. Each method casts the field to the type it needs,
 * so only the methods that match the constructor used will work: accept needs an Action, apply a
 * TimeUnit, and the View method the two-int array.
 */
package io.reactivex.internal.functions;

import ads_mobile_sdk.eh2;

import android.view.View;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class a
        implements io.reactivex.functions.Consumer, io.reactivex.functions.Function {
    public final Object a;

    public a(io.reactivex.functions.Action action) {
        this.a = action;
    }

    // RC4 key scheduling: builds the 256-byte permutation from the key
    public a(byte[] key) {
        byte[] permutation = new byte[256];
        this.a = permutation;
        for (int i = 0; i < 256; i++) {
            permutation[i] = (byte) i;
        }
        int j = 0;
        for (int i = 0; i < 256; i++) {
            // Key bytes are signed, but the mask keeps j in 0..255. With key {1, 2} at i=0,
            // j=(0+0+1)&0xff=1, so entries 0 and 1 swap. An empty key throws ArithmeticException
            // from i % 0.
            j = (permutation[i] + j + key[i % key.length]) & 0xff;
            byte temp = permutation[i];
            permutation[i] = permutation[j];
            permutation[j] = temp;
        }
    }

    public a(Object delegate, Object handler) {
        this.a = delegate;
    }

    public a() {
        this.a = new int[2];
    }

    public final JSONObject a(View view) {
        // The array is reused on every call. A null view gives an all-zero rectangle instead of
        // touching the array.
        int[] location = (int[]) this.a;
        if (view != null) {
            int width = view.getWidth();
            int height = view.getHeight();
            view.getLocationOnScreen(location);
            return eh2.a(location[0], location[1], width, height);
        }
        return eh2.a(0, 0, 0, 0);
    }

    @Override
    public final void accept(Object obj) throws Exception {
        ((io.reactivex.functions.Action) this.a).run();
    }

    @Override
    public final Object apply(Object obj) {
        return new io.reactivex.schedulers.Timed(obj,
                io.reactivex.schedulers.Schedulers.trampoline().now((TimeUnit) this.a),
                (TimeUnit) this.a);
    }
}
