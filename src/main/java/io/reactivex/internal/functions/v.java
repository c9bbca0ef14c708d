package io.reactivex.internal.functions;

import android.app.AlertDialog;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import unnamed.ScopedEnvironment;
import unnamed.NumberValue;
import com.google.android.gms.tasks.TaskCompletionSource;
import unnamed.CallbackRegistry;
import unnamed.HolderArgument;
import unnamed.TaskRunnable2;
import unnamed.FunctionDefinition;
import unnamed.ChildScopeFactory;
import unnamed.HolderState;
import com.google.android.gms.tasks.OnCompleteListener;
import unnamed.ScriptValue;
import unnamed.MultiRoleHolder;
import unnamed.ResultCodes;
import com.google.android.gms.tasks.Task;

/**
 * The meaning of a and b depends on the constructor used; each method casts them to the types it
 * expects.
 */
public final class v implements io.reactivex.functions.BiConsumer, OnCompleteListener, ChildScopeFactory {
    public final Object a;
    public final Object b;

    public v(Object first, Object second) {
        this.a = first;
        this.b = second;
    }

    /**
     * Adds one entry per value, with the key from b and the value from a; a repeated key
     * overwrites the earlier entry.
     */
    @Override // io.reactivex.functions.BiConsumer
    public void accept(Object obj, Object obj2) throws Exception {
        ((Map) obj).put(((io.reactivex.functions.Function) this.b).apply(obj2), ((io.reactivex.functions.Function) this.a).apply(obj2));
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(com.google.android.gms.tasks.Task abstractTask2) {
        CallbackRegistry registry = (CallbackRegistry) this.a;
        com.google.android.gms.tasks.TaskCompletionSource resultCallback2 = (com.google.android.gms.tasks.TaskCompletionSource) this.b;
        // Removal runs under the registry lock so it cannot interleave with other access to
        // callbacks.
        synchronized (registry.lock) {
            registry.callbacks.remove(resultCallback2);
        }
    }

    /**
     * TreeMaps keep handlers sorted by their Integer keys, so they run in ascending key order.
     */
    public v() {
        this.a = new TreeMap();
        this.b = new TreeMap();
    }

    @Override // unnamed.ChildScopeFactory
    public ScopedEnvironment createChildScope(ScriptValue scriptValue) {
        // The name is bound in a new child scope, leaving the parent unchanged, and is also marked
        // in flags.
        ScopedEnvironment createChild = ((ScopedEnvironment) this.a).createChild();
        String str = (String) this.b;
        createChild.assign(str, scriptValue);
        ((HashMap) createChild.flags).put(str, Boolean.TRUE);
        return createChild;
    }

    public v(TaskRunnable2 taskRunnable2, AlertDialog alertDialog) {
        this.a = alertDialog;
        this.b = taskRunnable2;
    }

    public void a(ScopedEnvironment scopedEnvironment, MultiRoleHolder multiRoleHolder) {
        HolderArgument argument = new HolderArgument(multiRoleHolder);
        TreeMap treeMap = (TreeMap) this.a;
        for (Integer next : (Set<Integer>) treeMap.keySet()) {
            // The state is cloned before each call so it can be put back if the result asks for
            // it.
            HolderState state = ((HolderState) multiRoleHolder.secondary).clone();
            ScriptValue result = ((FunctionDefinition) treeMap.get(next)).invoke(scopedEnvironment, Collections.singletonList(argument));
            int code;
            if (result instanceof NumberValue) {
                code = ResultCodes.of(((NumberValue) result).value);
            } else {
                // A result that is not a number counts as -1.
                code = -1;
            }
            // Only results 2 and -1 restore the state saved before the call.
            if (code != 2 && code != -1) {
                continue;
            }
            multiRoleHolder.secondary = state;
        }
        TreeMap treeMap2 = (TreeMap) this.b;
        // The handlers in b run only after every handler in a has finished.
        for (Integer next2 : (Set<Integer>) treeMap2.keySet()) {
            ScriptValue result2 = ((FunctionDefinition) treeMap2.get(next2)).invoke(scopedEnvironment, Collections.singletonList(argument));
            if (result2 instanceof NumberValue) {
                ResultCodes.of(((NumberValue) result2).value);
            }
        }
    }
}
