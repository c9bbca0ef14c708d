/*
 * Three constants, RUNTIME, BINARY and SOURCE, with ordinals 0, 1 and 2.
 */
package unnamed;

public enum RetentionLevel {
    RUNTIME,
    BINARY,
    SOURCE;

    RetentionLevel() {
    }
}
