/*
 * Describes one type parameter of a Java declaration, read through reflection, for the Kotlin
 * reflection type system. Its name comes from the reflected TypeVariable and its annotations from
 * ParameterAnnotations. The module and type resolver come from the owner's context. computeBounds
 * turns the reflected upper bounds into Kotlin types, and transformBounds then lets the bounds
 * resolver rework each bound that TypeChecks does not exclude.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

import kotlin.collections.CollectionsKt;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TypeParameterBounds extends AbstractTypeParameterReader {
    public final TypeVariableAnnotatedType javaTypeParameter;
    public final ManageSessionsPresenter owner;

    public TypeParameterBounds(ManageSessionsPresenter d, TypeVariableAnnotatedType javaTypeParameter2, int i, DeclarationDescriptor typeParameterOwner) {
        super(1, i, new ParameterAnnotations(d, javaTypeParameter2, false), typeParameterOwner, ((TypeContext) d.context).module, Name.of(javaTypeParameter2.typeVariable.getName()), false);
        this.owner = d;
        this.javaTypeParameter = javaTypeParameter2;
    }

    @Override // unnamed.AbstractTypeParameterReader
    public final List computeBounds() {
        Type[] bounds = javaTypeParameter.typeVariable.getBounds();
        ArrayList list = new ArrayList(bounds.length);
        List upperBounds = list;
        for (Type type : bounds) {
            list.add(new ClassTypeHandle(type));
        }
        // singleOrNull gives null unless there is exactly one bound, so a list of two or more
        // bounds is kept whole even if one of them is Object.
        ClassTypeHandle single = (ClassTypeHandle) CollectionsKt.singleOrNull(upperBounds);
        // A sole bound of exactly Object counts as no bound. For example, <T> reports [Object]
        // and ends up empty.
        if (StringUtils3.isEqual(single != null ? single.type : null, Object.class)) {
            upperBounds = EmptyItems.LIST;
        }
        if (upperBounds.isEmpty()) {
            // Having no bound yields one flexible type from Nothing to Any, so the result is never
            // an empty list.
            return Collections.singletonList(kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory.flexibleType(((TypeContext) owner.context).components.builtIns.getNothingType(), ((TypeContext) owner.context).components.builtIns.getAnyType()));
        }
        ManageSessionsPresenter manageSessionsPresenter = owner;
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(upperBounds, 10));
        for (Object obj : upperBounds) {
            // Each bound is resolved on its own, in the reflected order.
            arrayList.add(((kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeResolver) manageSessionsPresenter.typeResolver).transformJavaType((ClassTypeHandle) obj, Ac4Util.typeAttributes(2, false, this, 3)));
        }
        return arrayList;
    }

    @Override // unnamed.AbstractTypeParameterReader
    public final List transformBounds(List list) {
        ManageSessionsPresenter d = owner;
        BoundsResolver boundsResolver = ((TypeContext) d.context).boundsResolver;
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (KotlinType arg : (List<KotlinType>) list) {
            KotlinType type = arg;
            // Types for which the check holds are copied unchanged. Others are recomputed, and a
            // null result falls back to the original, so the output has one entry per input in the
            // same order.
            if (!TypeChecks.check(arg, BoundFlags.SKIP, null)) {
                BoundsVisitor visitor = new BoundsVisitor(this, false, d, TypeUsage.TYPE_PARAMETER_BOUNDS, false);
                type = boundsResolver.computeTypeWithAnnotations(visitor, arg, EmptyItems.LIST, null, false);
                if (type == null) {
                    type = arg;
                }
            }
            arrayList.add(type);
        }
        return arrayList;
    }
}
