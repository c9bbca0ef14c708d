/*
 * Class with no members whose one shared instance lives in a static field.
 */
package unnamed;

public final class Defaults5 {
    public static final Defaults5 INSTANCE = new Defaults5();
}
