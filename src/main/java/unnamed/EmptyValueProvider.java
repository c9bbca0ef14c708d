package unnamed;

/**
 * Supplies the value that stands for "nothing" in its context.
 */
public interface EmptyValueProvider {
    Object getEmptyValue();
}
