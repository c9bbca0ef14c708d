/*
 * A one-argument function whose behavior is picked by caseId, fixed at construction. In each
 * branch both the argument and the captured object are cast to the types that case expects, so a
 * mismatched pairing throws ClassCastException. The branches build a task, set a value, run a flow
 * action, decode cached bytes into filtered entry lists, look up scope members, toggle a
 * substitution state or compute a type parameter's upper bound. Any id other than 0 to 9 falls to
 * the default, which updates a Builder2.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import kotlin.reflect.jvm.internal.impl.name.Name;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class MultiCaseFunction5 extends Lambda implements kotlin.jvm.functions.Function1 {

    public final int caseId;

    public final Object captured;

    public MultiCaseFunction5(int i, Object obj) {
        super(1);
        this.caseId = i;
        this.captured = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Object obj2 = null;
        SimpleType result = null;
        switch (this.caseId) {
            case 0:
                // The argument is not used; a new task wraps the captured builder.
                InputHolder p = (InputHolder) obj;
                ResultBuilder q = (ResultBuilder) this.captured;
                return new ResultBuilderTask(q);
            case 1:
                List value = (List) obj;
                ValueSetter setter = (ValueSetter) this.captured;
                // A null setter silently drops the list; Unit is returned either way.
                if (setter != null) {
                    setter.setValue(value);
                }
                return unit;
            case 2:
                long j = ((LongValue3) obj).value;
                CollectingFlow aIXFlow = (CollectingFlow) this.captured;
                // The captured flow's action runs only while its running flag is set; otherwise
                // this case does nothing.
                if (aIXFlow.running) {
                    aIXFlow.action.invoke();
                }
                return unit;
            case 3:
                Name annotation = (Name) obj;
                CacheHolder cached = (CacheHolder) this.captured;
                // A name with no cached bytes yields an empty list, so an empty result is still
                // stored for that name below.
                byte[] cacheHolder = (byte[]) cached.entries.get(annotation);
                ProtoParser protoParser = ProtoField.parser;
                ProtoContext protoContext = cached.context;
                List list;
                if (cacheHolder != null) {
                    ByteArrayInputStream input = new ByteArrayInputStream(cacheHolder);
                    // The bytes are read with ProtoReader as a sequence of ProtoField values,
                    // using the shared parser and the cache's context.
                    list = SequenceHelpers.toList(SequenceHelpers.asSequence(new ProtoReader(protoParser, input, protoContext)));
                } else {
                    list = EmptyList.INSTANCE;
                }
                // Each field is resolved through the codec registry. Entries the context does not
                // accept become null and are skipped, so the list holds only accepted entries,
                // presized to the field count.
                List arrayList = new ArrayList(list.size());
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    ProtoField field = (ProtoField) it.next();
                    DecodedEntry entry = protoContext.codec.registry.resolve(field);
                    if (!protoContext.accept(entry)) {
                        entry = null;
                    }
                    if (entry != null) {
                        arrayList.add(entry);
                    }
                }
                // The unfrozen list is stored under the name, and the value returned is the result
                // of MapHelper.freeze on that same list.
                protoContext.store(annotation, arrayList);
                Object frozen = MapHelper.freeze(arrayList);
                return frozen;
            case 4:
                ObjectHolder item = (ObjectHolder) obj;
                ValueHolder15 onUnclick = (ValueHolder15) this.captured;
                Object slideInfo = onUnclick.value;
                // The first flagged item is recorded while nothing is held. Once a value is set,
                // later items leave it alone, and TRUE is always returned, for flagged and
                // unflagged items alike.
                if (slideInfo == null && item.flagged) {
                    onUnclick.value = item;
                } else if (slideInfo != null) {
                    item.getClass();
                }
                return Boolean.TRUE;
            case 5:
                // The argument is the scope and the captured name is the key, looked up with the
                // constant 4.
                return ((MemberScope) obj).lookup((Name) this.captured, 4);
            case 6:
                Name annotation2 = (Name) obj;
                MappingState mappingState = (MappingState) this.captured;
                MappingState mappingState2 = mappingState.parent;
                // With a parent, the lookup is handed entirely to the parent's function and
                // nothing is stored at this level.
                if (mappingState2 != null) {
                    return (Collection) mappingState2.lookup.invoke(annotation2);
                }
                // Without a parent, methods found by name are resolved one by one, only accepted
                // ones are kept, and the list is stored under the name before it is returned.
                Collection iterable = (Collection) ((ElementSource) mappingState.sourceProvider.invoke()).find(annotation2);
                List list2 = new ArrayList();
                Iterator it2 = iterable.iterator();
                while (it2.hasNext()) {
                    MethodIdentifier method = (MethodIdentifier) it2.next();
                    MappedMethod mapped = mappingState.resolve(method);
                    if (mappingState.accepts(mapped)) {
                        Object current = mappingState.settings.value;
                        list2.add(mapped);
                    }
                }
                mappingState.store(annotation2, list2);
                return list2;
            case 7:
                ClassIdentifier classId = (ClassIdentifier) obj;
                ResolverContext p2 = (ResolverContext) this.captured;
                ResolverComponent component = p2.component;
                BuiltInsName builtInsName = p2.cache;
                // getClass here throws NullPointerException if component is null, before the list
                // is built.
                component.getClass();
                return new FragmentList(p2, classId, builtInsName);
            case 8:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                ViewState state = (ViewState) this.captured;
                TextSubstitutionState substitutionState = state.substitution;
                // Without a substitution state the result is FALSE and nothing changes. Otherwise
                // the flag is set and the state is invalidated, cancelled and refreshed, in that
                // order, before TRUE is returned.
                if (substitutionState == null) {
                    obj2 = Boolean.FALSE;
                } else {
                    substitutionState.isShowingSubstitution = booleanValue;
                    ColorResolver.invalidate(state);
                    ContentUtils.cancelAll(state);
                    LocaleUtils.refresh(state);
                    obj2 = Boolean.TRUE;
                }
                return obj2;
            case 9:
                TypeInfoPair typeInfoPair = (TypeInfoPair) obj;
                HtmlSerializer htmlSerializer = (HtmlSerializer) this.captured;
                TypeParameterInfo typeParam = typeInfoPair.typeParameter;
                final RequestParams2 requestParams2 = typeInfoPair.params;
                final Set<TypeParameterInfo> set = requestParams2.visited;
                // A parameter whose original is already in the visited set gets the fallback type,
                // which stops recursion through cyclic bounds.
                if (set != null && set.contains(typeParam.original())) {
                    return htmlSerializer.fallbackType(requestParams2);
                }
                DefaultTypeRef x = typeParam.defaultType();
                LinkedHashSet results = new LinkedHashSet();
                // Every type parameter reachable from the default type is collected, in insertion
                // order, skipping none.
                ContentUtils.collectTypeParameters(x, x, results, set);
                int capacity = CapacityUtils.mapCapacity(CollectionsKt.collectionSizeOrDefault(results, 10));
                // the map never starts below 16 slots
                LinkedHashMap destination = new LinkedHashMap(capacity < 16 ? 16 : capacity);
                Iterator it3 = results.iterator();
                while (it3.hasNext()) {
                    final TypeParameterInfo typeParameterInfo = (TypeParameterInfo) it3.next();
                    BoundProjection projection;
                    // Already visited parameters get a projection directly. The others are
                    // resolved against an erasure computed with a copy of the params whose visited
                    // set also contains typeParam, or just typeParam when the set is null.
                    if (set != null && set.contains(typeParameterInfo)) {
                        projection = TypeChecks.projectionFor(typeParameterInfo, requestParams2);
                    } else {
                        Set<TypeParameterInfo> set2 = requestParams2.visited;
                        projection = BoundsResolver.resolve(typeParameterInfo, requestParams2, htmlSerializer.erase(typeParameterInfo, RequestParams2.copy(requestParams2, 0, false, set2 != null ? SetUtils.plusElement(typeParam, set2) : Collections.singleton(typeParam), null, 47)));
                    }
                    destination.put(typeParameterInfo.typeKey(), projection);
                }
                // The key-to-projection map becomes the substitution used when computing the upper
                // bounds.
                MergedSlots typeSubst = new MergedSlots(1, destination);
                BoundsResult bounds = htmlSerializer.computeBounds(new CopyOptions(typeSubst), typeParam.getUpperBounds(), requestParams2);
                // One bound is returned as is and no bounds give the fallback type. Two or more
                // only log a message, so the result stays null.
                if (!bounds.bounds.isEmpty()) {
                    if (bounds.bounds.size == 1) {
                        result = (SimpleType) CollectionsKt.first(bounds);
                    } else {
                        Logger7.log("Should only be one computed upper bound if no need to intersect all bounds");
                    }
                } else {
                    result = htmlSerializer.fallbackType(requestParams2);
                }
                return result;
            default:
                Builder2 it4 = (Builder2) obj;
                // The captured options are applied to the builder with both trailing arguments 0.
                Builder2.update(it4, (BuilderOptions) this.captured, 0, 0);
                return unit;
        }
    }
}
