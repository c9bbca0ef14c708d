package unnamed;

/**
 * Supplies the size an image request loads at (DisplaySizeResolver: the display size). resolve
 * is a suspending call: the continuation receives the size.
 */
public interface SizeResolver {
    Object resolve(kotlin.coroutines.Continuation continuation);
}
