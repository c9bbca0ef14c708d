/*
 * Holds one shared NullableResultFactory, built around a MultiValueProvider when the class loads.
 */
package unnamed;

public abstract class DefaultFactory2 {
   public static final NullableResultFactory factory = new NullableResultFactory(new MultiValueProvider(6));
}
