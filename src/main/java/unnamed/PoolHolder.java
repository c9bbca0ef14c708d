/*
 * Each instance owns a NodeStack over a 16-slot PoolItem array, and the three static instances are
 * separate pools.
 */
package unnamed;

public final class PoolHolder {

    public final NodeStack stack = new NodeStack(new PoolItem[16]);
    public static final PoolHolder sPrimaryPool = new PoolHolder();
    public static final PoolHolder sSecondaryPool = new PoolHolder();
    public static final PoolHolder pool = new PoolHolder();
}
