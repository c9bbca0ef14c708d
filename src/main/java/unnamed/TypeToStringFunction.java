/*
 * Singleton Kotlin function reference that turns a java.lang.reflect.Type into a string through
 * SdkUtils2.getTypeName. The constructor arguments describe the referenced method for reflection.
 */
package unnamed;

import java.lang.reflect.Type;
import kotlin.jvm.functions.Function1;

public final class TypeToStringFunction extends FunctionReference2 implements Function1 {
    public static final TypeToStringFunction INSTANCE = new TypeToStringFunction(1, SdkUtils2.class, "typeToString", "typeToString(Ljava/lang/reflect/Type;)Ljava/lang/String;", 1);

    public TypeToStringFunction(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object p0) {
        return SdkUtils2.getTypeName((Type) p0);
    }
}
