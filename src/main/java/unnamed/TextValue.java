/*
 * A NamedTypeBase whose constructor only passes its string value to the superclass.
 */
package unnamed;

public final class TextValue extends NamedTypeBase {
    public TextValue(String value) {
        super(value);
    }
}
