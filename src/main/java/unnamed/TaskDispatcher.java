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
                ValueHolder4 valueHolder = (ValueSetter) input;
                return valueHolder != null ? (List) valueHolder.getValue() : list;
            }
            case 2: {
                return ((SuspendProvider) ((ProbeHolder) input).lazyProvider.getValue()).current;
            }
            case 3: {
                // The annotations loaded for a deserialized type parameter, as a list.
                DeserializedTypeParameterDescriptor owner = (DeserializedTypeParameterDescriptor) input;
                return CollectionsKt.toList(owner.getAnnotations());
            }
            case 4: {
                Object systemService = ((View) ((TaggedCallbackHolder) input).target).getContext().getSystemService("input_method");
                systemService.getClass();
                return (InputMethodManager) systemService;
            }
            case 5:
                return ((ContainerHolder) input).container.provider.get();
            case 6:  {
                SectionHolder section = (SectionHolder) input;
                SoftLazyValue first = section.firstLazy;
                Property[] properties = SectionHolder.delegatedProperties;
                Property property14 = properties[14];
                Collection collection = (Collection) first.invoke();
                SoftLazyValue second = section.secondLazy;
                Property property15 = properties[15];
                return CollectionsKt.plus(collection, (Iterable) (Collection) second.invoke());
            }
            case 7:
                return ((DescriptorHolder) input).getDescriptors(Provider2.ALL, null);
            case 8:  {
                MemberScope bounds = (MemberScope) ((ResultSupplier) input).invoke();
                return bounds instanceof AbstractScopeAdapter ? ((AbstractScopeAdapter) bounds).getActualScope() : bounds;
            }
            case 9:
                {  LayoutScope scope = (LayoutScope) input;
                NodeCache cache = scope.nodeCache;
                int i = 0;
                cache.placeCounter = 0;
                NodeStack nodes = cache.node.getChildren();
                Object[] objects = nodes.content;
                int j = nodes.size;
                int k = 0;
                while (true) {
                    if (k >= j) {
                        break;
                    }
                    NodeCache nodeCache = ((TrackTarget) objects[k]).cache;
                    LayoutScope layoutScope = nodeCache.scope;
                    layoutScope.previousPlaceOrder = layoutScope.placeOrder;
                    layoutScope.placeOrder = Integer.MAX_VALUE;
                    layoutScope.placed = false;
                    if (layoutScope.usageState == 2) {
                        layoutScope.usageState = 3;
                    }
                    k++;
                }
                TrackTarget target = cache.node;
                TrackTarget rootTarget = cache.node;
                NodeStack nodes1 = target.getChildren();
                Object[] array1 = nodes1.content;
                int k1 = nodes1.size;
                int l = 0;
                while (true) {
                    if (l >= k1) {
                        break;
                    }
                    ((TrackTarget) array1[l]).cache.scope.alignmentState.usedDuringPlacement = false;
                    l++;
                }
                scope.getCoordinator().getResult().place();
                NodeStack nodes2 = rootTarget.getChildren();
                Object[] array2 = nodes2.content;
                int l1 = nodes2.size;
                int m = 0;
                while (true) {
                    if (m >= l1) {
                        break;
                    }
                    TrackTarget node = (TrackTarget) array2[m];
                    NodeCache rootCache = node.cache;
                    if (rootCache.scope.previousPlaceOrder != node.getPlaceOrder()) {
                        rootTarget.markChildrenDirty();
                        rootTarget.invalidateParent();
                        if (node.getPlaceOrder() == Integer.MAX_VALUE) {
                            if (rootCache.lookaheadActive) {
                                LayerHolder t = rootCache.lookaheadLayer;
                                t.getClass();
                                t.setPlaced(false);
                            }
                            rootCache.scope.markNotPlaced();
                        }
                    }
                    m++;
                }
                NodeStack nodes3 = rootTarget.getChildren();
                Object[] array3 = nodes3.content;
                int k2 = nodes3.size;
                while (i < k2) {
                    FieldBase w = ((TrackTarget) array3[i]).cache.scope.alignmentState;
                    w.previousUsedDuringPlacement = w.usedDuringPlacement;
                    i++;
                }
                return unit; }
            case 10:
                return (ArrayList) input;
            case 11: {
                PositionedNode node = (PositionedNode) input;
                node.pendingDispatch = null;
                Trace.beginSection("OnPositionedDispatch");
                try {
                    node.dispatchOnPositioned();
                } finally {
                    Trace.endSection();
                }
                return unit;
            }
            default: {
                ((ads_mobile_sdk.ba) input).a();
                return unit;
            }
        }
    }
}
