package unnamed;

public interface ClassTokenProvider extends ReflectClass {

    /**
     * Lets callers get a java.lang.Class from a ReflectClass.
     */
    Class getTargetClass();
}
