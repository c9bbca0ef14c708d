/*
 * Supplies one shared default instance of the options base class.
 */
package unnamed;

public final class DefaultOptions2 extends OptionsBase {
    public static final DefaultOptions2 INSTANCE = new DefaultOptions2();
}
