/*
 * a returns the fixed value cka.a and ignores the continuation. Every instance equals every other
 * and hashes as that value.
 */
package unnamed;

public final class RealSizeResolver implements jtd {
    @Override
    public final Object a(l3c continuation) {
        return cka.a;
    }

    @Override
    public final boolean equals(Object o) {
        return this == o || o instanceof RealSizeResolver;
    }

    @Override
    public final int hashCode() {
        return cka.a.hashCode();
    }

    @Override
    public final String toString() {
        return "RealSizeResolver(size=" + cka.a + ")";
    }
}
