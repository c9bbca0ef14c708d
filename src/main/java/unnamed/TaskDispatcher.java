/*
 * Zero-argument Kotlin lambda whose behaviour is chosen by index, with input cast to the type that
 * index expects. Index 0 wraps the source's items, 1 reads a holder's value or gives null, 3
 * copies a type parameter's annotations into a list and 4 fetches the input method service from a
 * view's context. Index 8 unwraps a scope adapter, 10 returns the input list and any other index
 * returns Unit.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.AbstractScopeAdapter;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedTypeParameterDescriptor;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import android.os.Trace;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class TaskDispatcher extends Lambda implements ResultSupplier {
    public final int index;
    public final Object input;

    public TaskDispatcher(int index, Object input) {
        // Arity 0 matches invoke() taking no arguments.
        super(0);
        this.index = index;
        this.input = input;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        List list = null;
        Unit unit = Unit.INSTANCE;
        Object input = this.input;
        switch (index) {
            case 0:
                return new ItemsHolder(((ItemSource) input).getItems());
            case 1:  {
                // A null input yields null instead of failing.
                ValueHolder4 valueHolder = (ValueSetter) input;
                return valueHolder != null ? (List) valueHolder.getValue() : list;
            }
            case 3: {
                // The annotations loaded for a deserialized type parameter, as a list.
                DeserializedTypeParameterDescriptor owner = (DeserializedTypeParameterDescriptor) input;
                return CollectionsKt.toList(owner.getAnnotations());
            }
            case 4: {
                // The holder's target must be a View, since its context supplies the service.
                Object systemService = ((View) ((TaggedCallbackHolder) input).target).getContext().getSystemService("input_method");
                // getClass() throws on a null service, so a missing service fails here instead of
                // being returned as null.
                systemService.getClass();
                return (InputMethodManager) systemService;
            }
            case 8:  {
                // The supplier is evaluated first; an AbstractScopeAdapter is replaced by its
                // actual scope and any other scope is returned as it is.
                MemberScope bounds = (MemberScope) ((ResultSupplier) input).invoke();
                return bounds instanceof AbstractScopeAdapter ? ((AbstractScopeAdapter) bounds).getActualScope() : bounds;
            }
            case 10:
                // The same list object is returned, not a copy.
                return (ArrayList) input;
            default: {
                return unit;
            }
        }
    }
}
