package unnamed;

/**
 * How a finished image request's result is shown on its target (for example a crossfade). The
 * call suspends until the transition is done: the continuation receives kotlin.Unit.
 */
public interface ImageTransition {
    Object appendMessage(ImageViewTarget2 target, NodeProvider result, kotlin.coroutines.Continuation continuation);
}
