/*
 * State of one key in a DiskLruCache2, with its committed and temporary file paths under the
 * cache's base directory.
 */
package unnamed;

import java.io.File;

public final class DiskCacheEntry {
  public final DiskLruCache2 directory;
  public final String key;
  public boolean readable;
  public DiskCacheEditor editor;
  public long length;

  public DiskCacheEntry(DiskLruCache2 directory, String key){
    this.directory = directory;
    this.key = key;
  }

  public final File getCleanFile() {
    // For key "abc" this is "abc.0", and the dirty file is "abc.0.tmp".
    return new File(directory.baseDir, key.concat(".0"));
  }

  public final File getDirtyFile() {
    return new File(directory.baseDir, key.concat(".0.tmp"));
  }
}
