/*
 * Holds only a shared singleton instance; the class has no state or behavior of its own.
 */
package unnamed;

public final class Holder5 {

    public static final Holder5 INSTANCE = new Holder5();
}
