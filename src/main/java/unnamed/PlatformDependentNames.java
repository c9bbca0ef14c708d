package unnamed;

public abstract class PlatformDependentNames {
    /**
     * One shared instance, created once when the class is initialized.
     */
    public static final QualifiedName platformDependentId = new QualifiedName("kotlin.internal.PlatformDependent");
}
