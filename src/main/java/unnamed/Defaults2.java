/*
 * Exposes DEFAULT as 0; class loading also builds an IntHolder(0) that is not kept.
 */
package unnamed;

public abstract class Defaults2 {
    public static final int DEFAULT;

    static {
        DEFAULT = 0;
        new IntHolder(0);
    }
}
