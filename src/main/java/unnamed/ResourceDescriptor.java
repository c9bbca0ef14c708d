/*
 * Holds a stored resource's key, path, size, encryption flag, and creation and expiry times as
 * final fields. Only stale can change, and it is volatile, so writes from other threads are
 * visible.
 */
package unnamed;

public final class ResourceDescriptor {
   public final String key;
   public final String path;
   public final long size;
   public final boolean encrypted;
   public final long createdAt;
   public final long expiresAt;
   public volatile boolean stale;

   public ResourceDescriptor(String key, String path, long size, boolean encrypted, long createdAt, long expiresAt) {
      this.key = key;
      this.path = path;
      this.size = size;
      this.stale = false;
      this.encrypted = encrypted;
      this.createdAt = createdAt;
      this.expiresAt = expiresAt;
   }
}
