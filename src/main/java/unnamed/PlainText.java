/*
 * Text value built from a CharSequence that adds nothing to TextValue.
 */
package unnamed;

public final class PlainText extends TextValue {
    public PlainText(CharSequence sequence) {
        super(sequence);
    }
}
