package io.reactivex.internal.functions;

import ads_mobile_sdk.eh2;
import ads_mobile_sdk.f11;
import ads_mobile_sdk.ff3;
import ads_mobile_sdk.j11;
import ads_mobile_sdk.m11;
import ads_mobile_sdk.q11;
import ads_mobile_sdk.te3;

import android.view.View;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import unnamed.CompletionNode;
import unnamed.ListenerRegistry;
import unnamed.NodeCallback;
import unnamed.ResultCallback;
import unnamed.ScriptSandbox;

/**
 * One field serves every role; each constructor fixes what it holds, and each method casts it back
 * to the type it expects.
 */
public final class a
        implements ResultCallback, io.reactivex.functions.g, io.reactivex.functions.o {
    public final Object a;

    public a(io.reactivex.functions.a action) {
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
            // Bytes are signed, so the sum can be negative; "& 0xff" maps it into 0..255, e.g. -3
            // + 0 + 1 gives 254. An empty key throws ArithmeticException from i % key.length.
            j = (permutation[i] + j + key[i % key.length]) & 0xff;
            byte temp = permutation[i];
            permutation[i] = permutation[j];
            permutation[j] = temp;
        }
    }

    public a(Object delegate, Object handler) {
        this.a = delegate;
    }

    /**
     * The two-int buffer is reused by every a(View) call for getLocationOnScreen, so no array is
     * allocated per call.
     */
    public a() {
        this.a = new int[2];
    }

    /**
     * A null view yields an all-zero rectangle. This works only for an instance built with the
     * no-argument constructor.
     */
    public final JSONObject a(View view) {
        int[] location = (int[]) this.a;
        if (view != null) {
            int width = view.getWidth();
            int height = view.getHeight();
            // Fills the shared buffer in place with the view's top-left x and y on screen.
            view.getLocationOnScreen(location);
            return eh2.a(location[0], location[1], width, height);
        }
        return eh2.a(0, 0, 0, 0);
    }

    /**
     * The item is ignored; every call runs the stored action.
     */
    @Override
    public final void accept(Object obj) {
        ((io.reactivex.functions.a) this.a).run_2();
    }

    @Override
    public final Object apply(Object obj) {
        return new io.reactivex.schedulers.j(obj,
                io.reactivex.y.a((TimeUnit) this.a),
                (TimeUnit) this.a);
    }

    /**
     * The failure is delivered only while the node's state is still a NodeCallback; otherwise it
     * is dropped.
     */
    @Override
    public final void onFailure(Throwable th) {
        CompletionNode completionNode = (CompletionNode) this.a;
        if (completionNode.state() instanceof NodeCallback) {
            completionNode.resumeWith(new j11(th, 0, null, 6));
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        ScriptSandbox sandbox = (ScriptSandbox) obj;
        CompletionNode continuation = (CompletionNode) this.a;
        if (continuation.state() instanceof NodeCallback) {
            // Stops at the first feature in ff3.P the sandbox lacks. An empty list leaves
            // firstLocked null and succeeds.
            Iterator it = ff3.P.iterator();
            Object firstLocked = null;
            while (it.hasNext()) {
                Object next = it.next();
                String featureName = (String) next;
                List list = ff3.P;
                boolean supported;
                try {
                    Objects.requireNonNull(featureName);
                    supported = sandbox.supportedFeatures.contains(featureName);
                } catch (Throwable throwable) {
                    ListenerRegistry logger = f11.a;
                    f11.c(
                            "Failed to check whether JavaScriptSandbox supports " + featureName + ".",
                            throwable);
                    supported = false;
                }
                if (!supported) {
                    firstLocked = next;
                    break;
                }
            }
            String featureName = (String) firstLocked;
            // Null means every required feature was found.
            if (featureName == null) {
                continuation.resume(new q11(sandbox), new te3(0, sandbox));
            } else {
                // Closed before failing, because the caller never receives this sandbox.
                sandbox.close();
                continuation.resumeWith(
                        new m11("JavaScriptSandbox does not support " + featureName, 1));
            }
        } else {
            // Nobody is waiting, so the sandbox is closed here.
            f11.c(
                    "JavaScriptSandbox connected after the caller was cancelled, closing it.",
                    null);
            sandbox.close();
        }
    }
}
