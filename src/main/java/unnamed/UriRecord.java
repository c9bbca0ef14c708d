/*
 * Immutable record of a Uri with a timestamp and flags; the constructor takes the flags first.
 */
package unnamed;

import android.net.Uri;

public final class UriRecord {
  public final long timestamp;
  public final Uri uri;
  public final int flags;

  public UriRecord(int flags, long timestamp, Uri uri) {
    this.uri = uri;
    this.timestamp = timestamp;
    this.flags = flags;
  }
}
