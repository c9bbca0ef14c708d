package unnamed;

/**
 * Says whether a combination of two types and three side sizes can be handled.
 */
public interface DimensionFilter {
    boolean canHandle(int type1, int type2, int side1, int side2, int side3);
}
