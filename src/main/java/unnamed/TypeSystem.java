/*
 * Declares operations over Kotlin type references. It covers queries on types, type constructors,
 * type arguments and type parameters, and it builds nullable, intersected and captured types. Some
 * methods return the reflection library's SimpleType or UnwrappedType, others this package's
 * reference types. The interface has no default methods, so every behaviour comes from
 * implementations.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType;

import java.util.ArrayList;
import java.util.Collection;

public interface TypeSystem {
    TransformingSource findRecordType(SimpleTypeRef type);

    /**
     * The requested nullability is passed as a flag, and the result is a library SimpleType rather
     * than a package reference.
     */
    SimpleType toNullableType(SimpleTypeRef type, boolean nullable);

    boolean areEquivalent(TypeConstructorRef first, TypeConstructorRef second);

    boolean isNullable(SimpleTypeRef type);

    SimpleType getExpandedType(SimpleTypeRef type);

    boolean isStarProjection(TypeArgumentRef argument);

    UnwrappedType getProjectedType(TypeArgumentRef argument);

    FlexibleTypeRef asFlexibleType(KotlinTypeRef type);

    /**
     * The counts here are plain ints, and the index parameters of getArgumentAt, getParameter,
     * captureArgument and replaceArgument declare no range, so bounds checking is left to
     * implementations.
     */
    int getParameterCount(TypeConstructorRef constructor);

    Provider2 getLowerBound(KotlinTypeRef type);

    boolean isSubtypeOf(TypeParameterInfo parameter, TypeConstructorRef constructor);

    boolean isFinalClass(TypeConstructorRef constructor);

    SimpleType getDeclaredType(KotlinTypeRef type);

    Provider2 getUpperBound(SimpleTypeRef type);

    boolean isAnyType(TypeConstructorRef constructor);

    boolean isDenotable(Annotated2 capturedType);

    TypeArgumentRef getArgumentAt(ArgumentListRef arguments, int index);

    boolean isFlexible(SimpleTypeRef type);

    /**
     * Takes a raw ArrayList, so the compiler does not check the element types.
     */
    UnwrappedType createIntersection(ArrayList types);

    TypeArgumentsHolder getArguments(KotlinTypeRef type);

    UnwrappedType intersect(SimpleTypeRef first, SimpleTypeRef second);

    TypeParameterInfo getParameter(TypeConstructorRef constructor, int index);

    AnyTypeIntersection getTypeArguments(SimpleTypeRef type);

    boolean isSameType(SimpleTypeRef first, SimpleTypeRef second);

    boolean isDynamic(KotlinTypeRef type);

    boolean isInlineClass(SimpleTypeRef type);

    TypeArgumentRef captureArgument(SimpleTypeRef type, int index);

    boolean isCapturedType(TypeConstructorRef constructor);

    boolean isProjection(Annotated2 capturedType);

    boolean isAbstract(TypeConstructorRef constructor);

    SimpleTypeRef makeNotNullable(SimpleTypeRef type);

    TypeArgumentRef replaceArgument(KotlinTypeRef type, int index);

    KotlinTypeRef unwrapFlexible(KotlinTypeRef type);

    int countArguments(KotlinTypeRef type);

    ArgumentListRef getInlineClassUnderlying(SimpleTypeRef type);

    int getArgumentCount(ArgumentListRef arguments);

    void markRecursive(SimpleTypeRef type);

    void recordTypeUsage(KotlinTypeRef type);

    CapturedTypeConstructor getProjectionKind(Annotated2 capturedType);

    boolean isNothingType(TypeConstructorRef constructor);

    boolean isUnit(SimpleTypeRef type);

    /**
     * Variance is returned as an int code whose values this interface does not define;
     * getProjectionVariance and getCaptureKind return ints in the same way.
     */
    int getVariance(TypeParameterInfo parameter);

    TypeArgumentRef createCapturedType(CapturedConstructorRef constructor);

    SimpleType getErasure(KotlinTypeRef type);

    SimpleType getSimpleType(KotlinTypeRef type);

    boolean isSealed(TypeConstructorRef constructor);

    /**
     * Returns a raw Collection, as getAllSupertypes does, so callers must cast the elements
     * themselves.
     */
    Collection getSupertypes(TypeConstructorRef constructor);

    boolean isIntersection(UnwrappedType type);

    boolean isPrimitiveClass(TypeConstructorRef constructor);

    SimpleType getTypeParameterBound(FlexibleTypeRef type);

    SimpleType getEnhanced(AnyTypeIntersection type);

    UnwrappedType getBuiltinType(Annotated2 capturedType);

    void registerType(SimpleTypeRef type);

    SimpleType getUpperTypeBound(FlexibleTypeRef type);

    Collection getAllSupertypes(SimpleTypeRef type);

    int getProjectionVariance(TypeArgumentRef argument);

    boolean isOpenType(SimpleTypeRef type);

    int getCaptureKind(Annotated2 capturedType);

    UnwrappedType getNestedConstructor(KotlinTypeRef type);

    boolean isInterface(KotlinTypeRef type);

    boolean isRecursive(SimpleTypeRef type);

    Annotated2 getArgumentProjection(SimpleTypeRef type);
}
