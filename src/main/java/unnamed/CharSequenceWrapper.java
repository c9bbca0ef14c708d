/*
 * Exception type built from a character sequence, passed unchanged to CharSequenceException.
 */
package unnamed;

public final class CharSequenceWrapper extends CharSequenceException {
    public CharSequenceWrapper(CharSequence charSequence) {
        super(charSequence);
    }
}
