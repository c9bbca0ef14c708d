/*
 * Exposes SharedConstants.INSTANCE as the interface constant defaultFactory, which is implicitly
 * public, static and final.
 */
package unnamed;

public interface CacheDefaults {
   SharedConstants defaultFactory = SharedConstants.INSTANCE;
}
