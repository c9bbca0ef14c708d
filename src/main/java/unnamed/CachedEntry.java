/*
 * An abstract set base carrying a transient list field that Java serialization skips.
 */
package unnamed;

public abstract class CachedEntry extends AbstractImmutableSet2 {
    public transient ImmutableArrayList cache;
}
