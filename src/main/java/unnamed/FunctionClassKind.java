package unnamed;
import kotlin.reflect.jvm.internal.impl.name.Name;

public enum FunctionClassKind {
    Function(BuiltInPackageNames.FUNCTIONS, "Function"),
    SuspendFunction(BuiltInPackageNames.SUSPEND_FUNCTIONS, "SuspendFunction"),
    /**
     * KFunction and KSuspendFunction share one package and differ only by class-name prefix.
     */
    KFunction(BuiltInPackageNames.K_FUNCTIONS, "KFunction"),
    KSuspendFunction(BuiltInPackageNames.K_FUNCTIONS, "KSuspendFunction");
    
    public static final CookieManager2 FACTORY = new CookieManager2(26);
    public final QualifiedName packageFqName;
    public final String classNamePrefix;

    private FunctionClassKind(QualifiedName packageFqName, String str) {
        this.packageFqName = packageFqName;
        this.classNamePrefix = str;
    }

    /**
     * Class id is the prefix followed by the number, e.g. SuspendFunction with 2 gives
     * "SuspendFunction2".
     */
    public final Name classId(int i) {
        StringBuilder sb = new StringBuilder();
        sb.append(this.classNamePrefix);
        sb.append(i);
        return Name.fromString(sb.toString());
    }
}
