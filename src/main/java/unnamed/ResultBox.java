package unnamed;

/**
 * The boxed outcome of a suspended call, as the coroutine machinery hands it back: value holds
 * either the result itself or a failure wrapper for the error.
 */
public final class ResultBox {
    public final Object value;

    public ResultBox(Object value) {
        this.value = value;
    }
}
