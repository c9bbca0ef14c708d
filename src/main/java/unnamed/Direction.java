/*
 * Four directions, declared with the distinct single-bit values 1, 2, 4 and 8.
 */
package unnamed;

public enum Direction {
    RIGHT(0x1),
    LEFT(0x2),
    UP(0x4),
    DOWN(0x8);

    Direction(int value) {}
}
