/*
 * Declares, without bodies or shared state, the queries a type checker context answers about
 * Kotlin types, so all behaviour, including what null or out-of-range input does, lives in the
 * implementing class. Several methods hand out marker handles that others take back. argumentsOf
 * feeds argumentAt and sizeOf, asCaptured feeds the captured-type queries, asFlexible feeds the
 * two flexible bound getters, and parameterAt feeds dependsOn and varianceOf.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.DefinitelyNotNullType;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.TypeProjection;
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType;
import kotlin.reflect.jvm.internal.impl.types.model.CapturedTypeConstructorMarker;
import kotlin.reflect.jvm.internal.impl.types.model.CapturedTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.FlexibleTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentListMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeConstructorMarker;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The type-system queries a type checker context answers: arguments, constructors, bounds,
 * nullability and captured types of types. Ints stand for enum values (ordinal + 1).
 */
public interface TypeSystemOperations {

    boolean hasCapturedForm(KotlinTypeMarker type);

    /**
     * Returns nothing, so it can act only through a side effect or by throwing. The same holds for
     * assertUnwrapped and checkFlexible.
     */
    void assertSimple(KotlinTypeMarker type);

    boolean hasFlexibleNullability(UnwrappedType bounds);

    KotlinTypeMarker baseTypeOrSelf(KotlinTypeMarker type);

    /**
     * Takes the DefinitelyNotNullType that asIntersection returns.
     */
    SimpleType baseTypeOf(DefinitelyNotNullType intersection);

    int argumentCount(KotlinType type);

    TypeProjection argumentOrNull(KotlinTypeMarker type, int i);

    TypeArgumentListMarker argumentsOf(KotlinTypeMarker type);

    /**
     * The list is the TypeArgumentListMarker from argumentsOf, the only method here that returns
     * one.
     */
    TypeProjection argumentAt(TypeArgumentListMarker arguments, int i);

    int sizeOf(TypeArgumentListMarker arguments);

    boolean isMarkedNullable(KotlinTypeMarker type);

    boolean isNothing(KotlinTypeMarker type);

    TypeProjection argumentOf(KotlinType type, int i);

    SimpleType unwrapOriginal(KotlinTypeMarker type);

    TypeConstructorMarker constructorOf(KotlinTypeMarker type);

    boolean hasClassConstructor(KotlinTypeMarker type);

    boolean identicalTypes(KotlinTypeMarker first, KotlinTypeMarker second);

    boolean isPlaceholder(KotlinTypeMarker type);

    /**
     * The CapturedTypeMarker returned here is what capturedConstructorOf, lowerTypeOf,
     * isCapturedNotNull and captureStatus take.
     */
    CapturedTypeMarker asCaptured(KotlinTypeMarker type);

    CapturedTypeConstructor capturedConstructorOf(CapturedTypeMarker annotated);

    boolean isLiteralConstructor(TypeConstructor constructor);

    int parameterCount(TypeConstructor constructor);

    boolean hasInterfaceConstructor(KotlinTypeMarker type);

    boolean isClassConstructor(TypeConstructor constructor);

    boolean isFinalClass(TypeConstructor constructor);

    boolean isDenotable(TypeConstructor constructor);

    boolean isInterfaceConstructor(TypeConstructor constructor);

    /**
     * Returns a raw Collection, so callers cast its elements themselves; relatedTypes returns the
     * same raw type.
     */
    Collection supertypesOf(TypeConstructor constructor);

    boolean isVariableConstructor(TypeConstructor constructor);

    /**
     * Hands out the TypeParameterMarker that dependsOn and varianceOf take. Like parameterCount,
     * it reads a TypeConstructor.
     */
    kotlin.reflect.jvm.internal.impl.types.model.TypeParameterMarker parameterAt(TypeConstructor constructor, int i);

    UnwrappedType lowerTypeOf(CapturedTypeMarker annotated);

    void assertUnwrapped(KotlinTypeMarker type);

    /**
     * Takes a CapturedTypeConstructorMarker, which no method of this interface returns.
     */
    TypeProjection projectionOf(CapturedTypeConstructorMarker source);

    boolean isCapturedNotNull(CapturedTypeMarker annotated);

    SimpleType upperBoundOrSelf(KotlinType type);

    SimpleType lowerBoundOrSelf(KotlinType type);

    /**
     * The FlexibleTypeMarker from here is the input of lowerBoundOf and upperBoundOf.
     */
    FlexibleTypeMarker asFlexible(KotlinType type);

    boolean isNothingConstructor(TypeConstructor constructor);

    UnwrappedType toBounds(KotlinType type);

    boolean dependsOn(kotlin.reflect.jvm.internal.impl.types.model.TypeParameterMarker parameter, TypeConstructor constructor);

    /**
     * If this int follows the interface's ordinal + 1 rule, a result of 1 names the enum's first
     * constant, and 0 matches no constant at all.
     */
    int varianceOf(kotlin.reflect.jvm.internal.impl.types.model.TypeParameterMarker parameter);

    UnwrappedType projectedType(TypeProjection projection);

    /**
     * Yields a TypeProjection, the input of projectedType, isStarProjection and projectionKind.
     */
    TypeProjection asSlotPair(KotlinType type);

    DefinitelyNotNullType asIntersection(KotlinTypeMarker type);

    KotlinTypeMarker asNotNullWrapper(KotlinTypeMarker type);

    UnwrappedType combineBounds(KotlinTypeMarker lower, KotlinTypeMarker upper);

    KotlinType prepareType(KotlinType type);

    TypeConstructorMarker typeConstructorOf(KotlinType type);

    SimpleType withNullability(KotlinTypeMarker type, boolean z);

    UnwrappedType intersectAll(ArrayList arrayList);

    /**
     * Read under the same ordinal + 1 rule as varianceOf, a result of 0 would name no status.
     */
    int captureStatus(CapturedTypeMarker annotated);

    int projectionKind(TypeProjection projection);

    SimpleType lowerBoundOf(FlexibleTypeMarker flexible);

    SimpleType upperBoundOf(FlexibleTypeMarker flexible);

    boolean isStarProjection(TypeProjection projection);

    boolean isSpecialType(KotlinType type);

    void checkFlexible(KotlinType type);

    SimpleType asSimple(KotlinType type);

    Collection relatedTypes(KotlinTypeMarker type);

    boolean hasIntersection(KotlinType type);

    boolean constructorsEqual(TypeConstructor first, TypeConstructor second);
}
