package unnamed;

/**
 * Turns a task into a result of any type.
 */
public interface Transformer
{
    Object transform(final AbstractTask2 task);
}
