package unnamed;

/**
 * Common base of the project's checked exceptions: one carries just a message, another just a
 * numeric kind (for example ErrorCodeException passes 1 and builds its message itself).
 */
public class BaseException extends Exception {
    // 0 when the exception was created from a message only.
    public final int kind;

    public BaseException(String message) {
        super(message);
        this.kind = 0;
    }

    public BaseException(int kind) {
        super();
        this.kind = kind;
    }
}
