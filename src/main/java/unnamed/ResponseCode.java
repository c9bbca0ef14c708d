package unnamed;

/**
 * ContentElement subtype that only passes its int code to the superclass.
 */
public final class ResponseCode extends ContentElement {
    public ResponseCode(int optionalCode) {
        super(optionalCode);
    }
}
