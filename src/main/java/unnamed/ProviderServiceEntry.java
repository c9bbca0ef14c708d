/*
 * Security provider service entry. Its newInstance ignores the constructor parameter and returns a
 * new ProviderServiceImpl on each call.
 */
package unnamed;

import java.security.Provider;
import java.util.List;
import java.util.Map;

public final class ProviderServiceEntry extends Provider.Service {
   public ProviderServiceEntry(Provider provider, String type, String algorithm, String className, List algorithmAliases, Map attributes) {
      super(provider, type, algorithm, className, algorithmAliases, attributes);
   }

   @Override
   public final Object newInstance(Object constructorParameter) {
      return new ProviderServiceImpl();
   }
}
