package unnamed;

/**
 * Marks the state of a suspended operation that has not completed yet (a list segment or a
 * handler still waiting). Continuations test their state against it to tell a pending state from
 * a final result.
 */
public interface NodeCallback {
}
