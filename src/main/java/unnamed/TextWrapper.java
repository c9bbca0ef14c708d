/*
 * Request2 subtype that passes its text straight to the superclass.
 */
package unnamed;

public final class TextWrapper extends Request2 {
    public TextWrapper(CharSequence text) {
        super(text);
    }
}
