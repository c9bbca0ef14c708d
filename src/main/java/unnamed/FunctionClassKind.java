/*
 * Enumerates four kinds of function classes, each pairing a Kotlin package name with a class-name
 * prefix. classId appends an arity to that prefix to form the class's simple name.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.name.Name;

public enum FunctionClassKind {
    Function(kotlin.reflect.jvm.internal.impl.builtins.StandardNames.BUILT_INS_PACKAGE_FQ_NAME, "Function"),
    SuspendFunction(kotlin.reflect.jvm.internal.impl.builtins.StandardNames.COROUTINES_PACKAGE_FQ_NAME, "SuspendFunction"),
    KFunction(kotlin.reflect.jvm.internal.impl.builtins.StandardNames.KOTLIN_REFLECT_FQ_NAME, "KFunction"),
    KSuspendFunction(kotlin.reflect.jvm.internal.impl.builtins.StandardNames.KOTLIN_REFLECT_FQ_NAME, "KSuspendFunction");
    
    public static final CookieManager2 FACTORY = new CookieManager2(26);
    public final kotlin.reflect.jvm.internal.impl.name.FqName packageFqName;
    public final String classNamePrefix;

    private FunctionClassKind(kotlin.reflect.jvm.internal.impl.name.FqName packageFqName, String str) {
        this.packageFqName = packageFqName;
        this.classNamePrefix = str;
    }

    /**
     * Builds the simple name only, without the package: KSuspendFunction.classId(2) gives the
     * identifier "KSuspendFunction2", while packageFqName stays separate.
     */
    public final Name classId(int i) {
        StringBuilder sb = new StringBuilder();
        sb.append(this.classNamePrefix);
        sb.append(i);
        return Name.identifier(sb.toString());
    }
}
