/*
 * Resolver3 that returns null for every name.
 */
package unnamed;

public final class NoOpResolver implements Resolver3 {
    @Override
    public final ResolvedValue resolve(String str) {
        return null;
    }
}
