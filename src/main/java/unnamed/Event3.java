package unnamed;

/**
 * An event that an Emitter emits (see SwitchLambda) and that SourceHolder stands for.
 */
public interface Event3 {
}
