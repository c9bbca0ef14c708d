/*
 * Immutable holder for two ints, width and height, set once at construction.
 */
package unnamed;

public final class IntPair {

    public final int width;
    public final int height;

    public IntPair(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
