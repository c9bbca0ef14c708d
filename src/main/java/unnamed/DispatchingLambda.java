/*
 * Kotlin one-argument function whose behaviour is chosen by the kind number fixed at construction.
 * The payload holds the object that the chosen branch reads or changes. invoke casts both the
 * argument and the payload to the types that branch expects. Kinds 0 to 14 each return from their
 * own case. Any other kind falls through to parsing the argument as a URI string and setting it as
 * the data of the payload Intent.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotation;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;
import ads_mobile_sdk.lb3;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import com.google.android.datatransport.Event;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class DispatchingLambda extends Lambda implements Function1 {
    /**
     * Its runtime type must match what the kind's branch casts it to, or invoke throws
     * ClassCastException.
     */
    public final Object payload;

    public final int kind;

    /**
     * Keeps only the transformer and fixes kind 7, so invoke resets the transformer and returns
     * null.
     */
    public DispatchingLambda(ItemCollection3 collection, Provider2 transformer, List readers, boolean expected) {
        // Arity 1 tells the Kotlin Lambda base that this function takes one argument.
        super(1);
        this.kind = 7;

        this.payload = transformer;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0: {
                // Stores the argument into the payload reference and reports true.
                FocusModel focusModel = (FocusModel) arg;
                ((FocusModelRef) this.payload).value = focusModel;
                return true;
            }

            case 1: {
                ResultSupplier callback = (ResultSupplier) arg;
                ComposeScope composeScope = (ComposeScope) this.payload;
                Handler handler = composeScope.getHandler();
                Looper looper = handler != null ? handler.getLooper() : null;
                // Runs the callback inline when the current thread owns the handler's looper. If
                // the handler is null, the callback runs inline only on a thread without a looper,
                // because both sides are then null.
                if (looper == Looper.myLooper()) {
                    callback.invoke();
                } else {
                    // The handler is fetched again; if it is null now, the callback is neither run
                    // nor posted.
                    Handler handler2 = composeScope.getHandler();
                    if (handler2 != null) {
                        handler2.post(new TaskRunnable4(0, callback));
                    }
                }

                return Unit.INSTANCE;
            }

            case 2: {
                return LocaleUtils.resolveLocale((Configuration) arg, (Resources) this.payload);
            }

            case 3: {
                PairWrapper p = (PairWrapper) arg;
                List l = (List) payload;
                return new PairWrapper(l, p.second);
            }

            case 4: {
                // A null argument leaves the cancellation signal untouched.
                Throwable th = (Throwable) arg;
                if (th != null) {
                    ((CancellationSignal) this.payload).cancel();
                }

                return Unit.INSTANCE;
            }

            case 5: {
                // The static flag is shared across instances, and compareAndSet lets only the
                // first caller close the channel, even under concurrent calls.
                if (FeatureFlags4.enabled.compareAndSet(false, true)) {
                    Channel2 channel = (Channel2) this.payload;
                    channel.close(Unit.INSTANCE);
                }

                return Unit.INSTANCE;
            }

            case 6: {
                Defaults5 defaults = (Defaults5) arg;
                // Set to 1 as soon as any member exists. With no members, the descriptor's type is
                // returned as is and the base is not substituted.
                int changed = 0;
                TypeUnion descriptor = (TypeUnion) this.payload;
                Iterable members = descriptor.members;

                // Presized to the member count when members is a Collection, otherwise to 10.
                ArrayList outList = new ArrayList(CollectionsKt.collectionSizeOrDefault(members, 10));

                for (KotlinType member : (Iterable<KotlinType>) members) {
                    outList.add(member.substitute(defaults));
                    changed = 1;
                }

                if (changed != 0) {
                    KotlinType base = descriptor.base;
                    KotlinType baseCopy = base != null ? base.substitute(defaults) : null;

                    outList.isEmpty();

                    // Drops members that became equal after substitution and keeps first-seen
                    // order. For example, two members that both map to the same type leave a set
                    // of one.
                    LinkedHashSet set = new LinkedHashSet(outList);
                    set.hashCode();
                    TypeUnion build = new TypeUnion(set);
                    build.base = baseCopy;
                    return build.createType();
                }

                return descriptor.createType();
            }

            // Unlike the Unit-returning branches, this one returns null.
            case 7: {
                ((Provider2) this.payload).reset();
                return null;
            }

            case 8: {
                JavaAnnotation values = (JavaAnnotation) arg;
                Name name = AnnotationResolver.defaultName;
                TypeParameterReader reader = (TypeParameterReader) this.payload;
                return AnnotationResolver.resolve(reader.owner, values, reader.context);
            }

            case 9: {
                Name annotation = (Name) arg;
                // Looks the name up in the payload and returns its result directly.
                return ((AnnotationLookup) this.payload).find(annotation);
            }

            case 10: {
                Name name = (Name) arg;
                MemberResolver resolver = (MemberResolver) this.payload;
                Collection candidates = (Collection) resolver.selector.invoke(name);
                // Later removals and additions act on this copy and not on the selector's
                // collection. The copy also drops duplicate candidates.
                LinkedHashSet candidates2 = new LinkedHashSet(candidates);
                LinkedHashMap overloadsBySignature = new LinkedHashMap();
                Iterator iterator1 = candidates2.iterator();

                while (iterator1.hasNext()) {
                    Object candidate = iterator1.next();
                    // Candidates whose keys are equal go into one group. For example, three
                    // candidates where two share a key give groups of sizes 2 and 1.
                    String signature = DateConverter.key((SimpleFunctionDescriptor) candidate, 2);
                    Object group = overloadsBySignature.get(signature);
                    if (group == null) {
                        group = new ArrayList();
                        overloadsBySignature.put(signature, group);
                    }

                    ((List) group).add(candidate);
                }

                for (List overloads : (Collection<List>) overloadsBySignature.values()) {
                    // Single-member groups are kept as they are; only groups with several
                    // overloads are narrowed.
                    if (overloads.size() != 1) {
                        Collection selected = OverloadFilter.filterOverloads(overloads, Selectors.DEFAULT);
                        candidates2.removeAll(overloads);
                        // removeAll followed by addAll moves the surviving overloads to the end of
                        // the set's iteration order.
                        candidates2.addAll(selected);
                    }
                }

                // The callback sees the narrowed set before the presenter's components resolve it
                // into the returned list.
                resolver.onResolved(candidates2, name);
                ManageSessionsPresenter presenter = resolver.presenter;
                return CollectionsKt.toList(((TypeContext) presenter.context).components.resolve(presenter, candidates2));
            }

            case 11: {
                TypeVariableAnnotatedType typeParameter = (TypeVariableAnnotatedType) arg;
                TypeParameterContext context = (TypeParameterContext) this.payload;
                Integer integer = (Integer) ((LinkedHashMap) context.indices).get(typeParameter);
                Object result = null;
                // Type parameters absent from the index map yield null.
                if (integer != null) {
                    int index = integer.intValue();
                    ManageSessionsPresenter presenter = (ManageSessionsPresenter) context.presenter;
                    TypeParameterOwner declaration = (TypeParameterOwner) context.owner;
                    TypeContext typeContext = (TypeContext) presenter.context;
                    LazyTypeResolver lazy = (LazyTypeResolver) presenter.lazy;
                    ManageSessionsPresenter copy = MiscUtils2.copyWithContext(
                            new ManageSessionsPresenter(typeContext, context, lazy), declaration.getAnnotations());
                    // The position is the context's base offset plus the map index, for example
                    // offset 2 and index 1 give 3.
                    int offset = context.offset + index;
                    result = new TypeParameterBounds(copy, typeParameter, offset, declaration);
                }

                return result;
            }

            case 12: {
                double value = ((Number) arg).doubleValue();
                RangeConfig config = (RangeConfig) this.payload;
                // The value is passed through RangeUtils.clamp with the config's min and max
                // before owner.update sees it.
                return config.owner.update(RangeUtils.clamp(value, config.min, config.max));
            }

            case 13: {
                // Ignores the argument and returns the stored type.
                return (KotlinType) this.payload;
            }

            case 14: {
                Event event = (Event) arg;
                ((lb3) this.payload).d = new ads_mobile_sdk.i42(event);
                return Unit.INSTANCE;
            }
        }

        // Reached by any kind outside 0 to 14.
        String uri = (String) arg;
        return ((Intent) this.payload).setData(Uri.parse(uri));
    }

    /**
     * The caller must pair each kind with a payload of the type its branch casts to.
     */
    public DispatchingLambda(int kind, Object payload) {
        super(1);
        this.kind = kind;
        this.payload = payload;
    }
}
