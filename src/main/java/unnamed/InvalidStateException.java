package unnamed;

/**
 * Thrown when an object is asked for a result its current state cannot give, such as building a
 * message whose required fields are not all set.
 */
public class InvalidStateException extends IllegalStateException {

    public InvalidStateException() {
        super();
    }

    public InvalidStateException(String message) {
        super(message);
    }
}
