package unnamed;

/**
 * Turns an input into a future of the result, for chaining asynchronous steps: the next step runs
 * on the input once it is ready and its future stands for the chained result.
 */
public interface AsyncCallable {
    ListenableFuture apply(Object input);
}
