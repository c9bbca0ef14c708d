package unnamed;

/**
 * One abstract method, so it can be implemented by a lambda.
 */
public interface ResultFactory {
    Object awaitNull(String str, ValueSpec spec, kotlin.coroutines.Continuation callback);
}
