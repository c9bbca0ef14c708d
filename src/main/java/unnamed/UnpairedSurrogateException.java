package unnamed;

/**
 * A high or low surrogate char with no partner at index: such a string has no UTF-8 form, so
 * callers fall back to the JDK's own encoding (which writes a replacement).
 */
public final class UnpairedSurrogateException extends IllegalArgumentException {

    public UnpairedSurrogateException(int index, int length) {
        super("Unpaired surrogate at index " + index + " of " + length);
    }
}
