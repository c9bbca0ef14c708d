/*
 * Abstract contract for resolvers: resolving requests, looking up and listing entries by identity,
 * and reporting acceptance, enablement and matches. Both constructors do nothing.
 */
package unnamed;

import java.util.List;

public abstract class ResolverBase {
    public ResolverBase() {}

    public abstract Resolution resolve(ResolveRequest resolver);

    public abstract LookupResult lookup(Identity identity);

    public abstract List listAll(Identity identity);

    public abstract boolean accepts(ResolveRequest resolver);

    public abstract boolean isEnabled();

    public abstract boolean matches(Identity identity, Resolution resolution);

    public ResolverBase(int i) {}
}
