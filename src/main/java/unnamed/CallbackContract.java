package unnamed;

/**
 * Marker of the callback contracts that AbstractCallbackBase implements.
 */
public interface CallbackContract {
}
