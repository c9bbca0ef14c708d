/*
 * Holds one shared NullableResultFactory, built once at class load over an IndexedFactory with
 * index 3.
 */
package unnamed;

public abstract class ConfigHolder6
{
    public static final NullableResultFactory CONFIG;
    
    static {
        CONFIG = new NullableResultFactory(new IndexedFactory(3));
    }
}
