/*
 * Holds a resource name; the hash and version arguments are only passed to Optional2.ofNullable,
 * not kept.
 */
package unnamed;

public final class ResourceKey {
    public final String name;

    public ResourceKey(String name, String keyHash, String keyVersion) {
        this.name = name;
        Optional2.ofNullable(keyHash);
        Optional2.ofNullable(keyVersion);
    }
}
