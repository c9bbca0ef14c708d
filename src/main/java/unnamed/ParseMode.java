/*
 * Three parse modes, STRICT, SMART and LENIENT, with no fields or behaviour of their own.
 */
package unnamed;

public enum ParseMode {
    STRICT,
    SMART,
    LENIENT
}
