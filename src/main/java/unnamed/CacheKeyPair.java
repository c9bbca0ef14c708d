/*
 * Pairs a TextComponent with a string tag for use as a hash key. Both parts must be non-null,
 * because equals and hashCode call methods on each.
 */
package unnamed;

public final class CacheKeyPair {
  public final TextComponent key;
  public final String tag;

  public CacheKeyPair(TextComponent key, String tag) {
    this.key = key;
    this.tag = tag;
  }

  @Override
  public final boolean equals(Object object) {
    if(object != this) {
      if(object instanceof CacheKeyPair) {
        CacheKeyPair pair = (CacheKeyPair)object;
        // Different hashes end the check early. Only equal hashes go on to compare key and tag.
        if(this.hashCode() == pair.hashCode()) {
          return this.key.equals(pair.key) && this.tag.equals(pair.tag);
        }
      }

      return false;
    }

    return true;
  }

  @Override
  public final int hashCode() {
    int keyHash = this.key.hashCode();
    return this.tag.hashCode() + keyHash;
  }
}
