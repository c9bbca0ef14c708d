package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Base of the reflective callers behind Kotlin callables: the Java member called, its return type
 * and the parameter types a call takes (the receiver's class first when the member needs an
 * instance). Subclasses implement call(args).
 */
public abstract class ReflectiveCaller implements ReflectedCallable {
    public final Member member;
    public final Type returnType;
    public final Class instanceClass;
    public final List parameterTypes;

    public ReflectiveCaller(Member member, Type returnType, Class instanceClass, Type[] valueParameterTypes) {
        this.member = member;
        this.returnType = returnType;
        this.instanceClass = instanceClass;
        ArrayList types = new ArrayList();
        if (instanceClass != null) {
            types.add(instanceClass);
        }
        types.addAll(Arrays.asList(valueParameterTypes));
        this.parameterTypes = types;
    }

    /**
     * Caller of a method: its generic return and parameter types; the declaring class is the first
     * parameter when requiresInstance. The int is the default-arguments mask of the Kotlin
     * constructor and is not used.
     */
    public ReflectiveCaller(Method method, boolean requiresInstance, int defaultsMask) {
        this(method, method.getGenericReturnType(), requiresInstance ? method.getDeclaringClass() : null, method.getGenericParameterTypes());
    }

    @Override
    public final Member getMember() {
        return this.member;
    }

    @Override
    public final List getParameters() {
        return this.parameterTypes;
    }

    @Override
    public final Type getReturnType() {
        return this.returnType;
    }

    /**
     * An object member needs its object instance passed as the first argument.
     */
    public final void checkReceiver(Object receiver) {
        if (receiver == null || !this.member.getDeclaringClass().isInstance(receiver)) {
            throw new IllegalArgumentException("An object member requires the object instance passed as the first argument.");
        }
    }

    /**
     * Invokes the method on instance (null for a static one); a void method returns kotlin.Unit.
     */
    public final Object invokeMethod(Object instance, Object[] args) throws IllegalAccessException, InvocationTargetException {
        Object result = ((Method) this.member).invoke(instance, args);
        return this.returnType == Void.TYPE ? kotlin.Unit.INSTANCE : result;
    }
}
