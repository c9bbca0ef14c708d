/*
 * Passes the given sequence to CharSequenceBase and adds no members of its own.
 */
package unnamed;

/**
 * Wraps a {@link CharSequence}.
 */
public final class CharSequenceWrapper2 extends CharSequenceBase {
    public CharSequenceWrapper2(CharSequence charSequence) {
        super(charSequence);
    }
}
