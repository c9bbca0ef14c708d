package unnamed;

/**
 * An event of a drag gesture, sent through the gesture's channel to the coroutine that handles
 * it (LongValue carries one packed x/y drag delta).
 */
public abstract class ConstantValue {
}
