/*
 * Exposes one eagerly created shared instance of a class with no members.
 */
package unnamed;

public final class SharedConstants {
    public static final SharedConstants INSTANCE = new SharedConstants();

}
