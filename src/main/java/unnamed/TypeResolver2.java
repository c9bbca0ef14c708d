package unnamed;

/**
 * Builds the class data for a single class id reference.
 */
public interface TypeResolver2 {
    ClassData create(ClassIdRef classIdRef);
}
