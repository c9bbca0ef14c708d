package unnamed;

/**
 * Looks up a name and returns a LookupResult for it.
 */
public interface Resolver3 {
  LookupResult resolve(String name);
}
