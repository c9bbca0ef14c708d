/*
 * Callable reference for a two-argument isStrictSupertype function over Kotlin types. invoke casts
 * both arguments and asks the default subtype checker, while the other methods report the name,
 * JVM signature and owning class used for reflection.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

import kotlin.jvm.functions.Function2;

public final class IsStrictSupertypeReference extends ReflectionFunctionBase implements Function2 {
    public IsStrictSupertypeReference(int arity, Object receiver) {
        super(arity, receiver);
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        KotlinType subtypeA = (KotlinType) arg1;
        KotlinType subtypeB = (KotlinType) arg2;
        SubtypeChecker instance = SubtypeCheckers.defaultChecker;
        // True only when the first type is a subtype of the second but not the reverse, so two
        // types that are subtypes of each other give false.
        return instance.isSubtype(subtypeA, subtypeB) && !instance.isSubtype(subtypeB, subtypeA);
    }

    @Override
    public final String getSignature() {
        return "isStrictSupertype(Lorg/jetbrains/kotlin/types/KotlinType;Lorg/jetbrains/kotlin/types/KotlinType;)Z";
    }

    @Override
    public final ReflectClass getOwner() {
        return LogTagProvider.factory.getOrCreateKotlinClass(TypeRelations.class);
    }

    @Override
    public final String getName() {
        return "isStrictSupertype";
    }
}
