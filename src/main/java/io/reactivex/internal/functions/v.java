/*
 * Two-slot holder whose role is set by the constructor used. As a BiConsumer it puts each value
 * into a Map, taking the key from function b and the value from function a. As a ChildScopeFactory
 * it treats a as the parent environment and b as a name, binding the given value in a new child
 * scope and marking it constant.
 */
package io.reactivex.internal.functions;

import android.app.AlertDialog;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import unnamed.ScopedEnvironment;
import unnamed.TaskRunnable2;
import unnamed.ChildScopeFactory;
import unnamed.ScriptValue;

public final class v implements io.reactivex.functions.BiConsumer, ChildScopeFactory {
    public final Object a;
    public final Object b;

    public v(Object first, Object second) {
        this.a = first;
        this.b = second;
    }

    @Override // io.reactivex.functions.BiConsumer
    public void accept(Object obj, Object obj2) throws Exception {
        ((Map) obj).put(((io.reactivex.functions.Function) this.b).apply(obj2), ((io.reactivex.functions.Function) this.a).apply(obj2));
    }

    public v() {
        this.a = new TreeMap();
        this.b = new TreeMap();
    }

    @Override // unnamed.ChildScopeFactory
    public ScopedEnvironment createChildScope(ScriptValue scriptValue) {
        ScopedEnvironment createChild = ((ScopedEnvironment) this.a).createChild();
        String str = (String) this.b;
        createChild.assign(str, scriptValue);
        ((HashMap) createChild.constants).put(str, Boolean.TRUE);
        return createChild;
    }

    /**
     * Stores the dialog in a and the task in b, the reverse of the parameter order.
     */
    public v(TaskRunnable2 taskRunnable2, AlertDialog alertDialog) {
        this.a = alertDialog;
        this.b = taskRunnable2;
    }
}
