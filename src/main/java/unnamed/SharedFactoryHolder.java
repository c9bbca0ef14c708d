/*
 * Holds one static LazyValue, made at class load around a MultiValueProvider built with 4.
 */
package unnamed;

public final class SharedFactoryHolder {
  public static final LazyValue factory;

  static {
    factory = new LazyValue(new MultiValueProvider(4));
  }
}
