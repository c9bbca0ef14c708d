package unnamed;

/**
 * Modifiable pair containing two int values.
 */
public final class IntPair2 {
    /**
     * Only second can change after construction; first is fixed.
     */
    public final int first;
    public int second;

    public IntPair2(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
