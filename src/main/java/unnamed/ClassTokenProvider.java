package unnamed;

public interface ClassTokenProvider extends kotlin.reflect.KDeclarationContainer {

    /**
     * Lets callers get a java.lang.Class from a KDeclarationContainer.
     */
    Class getTargetClass();
}
