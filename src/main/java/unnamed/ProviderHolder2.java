/*
 * Exposes one shared Annotations constant, built with the argument 3.
 */
package unnamed;

public interface ProviderHolder2 {
    Annotations DEFAULT = new Annotations(3);
}
