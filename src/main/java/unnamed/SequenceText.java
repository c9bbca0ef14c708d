/*
 * Wraps a CharSequence by passing it unchanged to CharSequenceBase, adding no members of its own.
 */
package unnamed;

public final class SequenceText extends CharSequenceBase {
    public SequenceText(CharSequence string) {
        super(string);
    }
}
