/*
 * A Kotlin function reference to Member.isSynthetic, shared as one Function1 instance. The name,
 * owner and JVM signature describe the method, and invoke calls it on the Member it is given and
 * boxes the result.
 */
package unnamed;

import java.lang.reflect.Member;
import kotlin.jvm.functions.Function1;

public final class MemberIsSyntheticFunction extends ReflectionFunctionBase implements Function1 {
    public static final MemberIsSyntheticFunction INSTANCE;

    static {
        // Arity 1 matches the single Member argument taken by invoke.
        INSTANCE = new MemberIsSyntheticFunction(1);
    }

    @Override
    public final String getName() {
        return "isSynthetic";
    }

    @Override
    public final ReflectClass getOwner() {
        return LogTagProvider.factory.reflectClass(Member.class);
    }

    @Override
    public final String getSignature() {
        return "isSynthetic()Z";
    }

    @Override
    public final Object invoke(Object member) {
        // An argument that is not a Member fails with ClassCastException.
        return Boolean.valueOf(((Member) member).isSynthetic());
    }

    public MemberIsSyntheticFunction(int arity) {
        super(arity);
    }
}
