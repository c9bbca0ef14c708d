/*
 * Callable reference to ReflectMethod's constructor. invoke wraps a java.lang.reflect.Method in a
 * new ReflectMethod. The name, owner and JVM signature describe that constructor to reflection
 * code. A single shared INSTANCE has arity 1.
 */
package unnamed;

import java.lang.reflect.Method;

public final class MethodReflectionFunction extends ReflectionFunctionBase implements kotlin.jvm.functions.Function1 {
    public static final MethodReflectionFunction INSTANCE = new MethodReflectionFunction(1);

    public MethodReflectionFunction(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object p1) {
        // An argument that is not a Method fails with ClassCastException.
        return new ReflectMethod((Method) p1);
    }

    @Override
    public final String getName() {
        return "<init>";
    }

    @Override
    public final ReflectClass getOwner() {
        return LogTagProvider.factory.getClassOf(ReflectMethod.class);
    }

    @Override
    public final String getSignature() {
        return "<init>(Ljava/lang/reflect/Method;)V";
    }
}
