/*
 * Enum with the two constants Ltr and Rtl and no fields or behavior.
 */
package unnamed;

public enum TextDirection {
    Ltr,
    Rtl;

    private TextDirection() {
    }
}
