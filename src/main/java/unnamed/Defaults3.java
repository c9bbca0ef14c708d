/*
 * Holds one shared LazyDefaults instance, created when the interface is first initialized and
 * reachable through any implementing type.
 */
package unnamed;

public interface Defaults3 {
   LazyDefaults DEFAULT = new LazyDefaults();
}
