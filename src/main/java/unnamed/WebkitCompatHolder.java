/*
 * Holds one converter, built once when the class first loads, from the factory's webkit-to-compat
 * converter.
 */
package unnamed;

public abstract class WebkitCompatHolder {
    public static final CompatConverter converter = new CompatConverter(17, WebViewFactoryHolder.factory.getWebkitToCompatConverter());
}
