/*
 * Declares one factory method that builds a Collector2 from a ProviderKey.
 */
package unnamed;

public interface ProviderFactory {
    Collector2 create(ProviderKey providerKey);
}
