/*
 * Holds four integer audio settings and turns them into a platform AudioAttributes object on first
 * request, then reuses that object. Equality and hashing use only the four integers, so the cached
 * object never affects comparisons. DEFAULT is a shared instance with content type 0, flags 0,
 * usage 1 and capture policy 1.
 */
package unnamed;

import android.media.AudioAttributes;

public final class AudioAttributesWrapper implements ValueKey {
  public static final AudioAttributesWrapper DEFAULT = new AudioAttributesWrapper(0, 0, 1, 1);

  public final int contentType;
  public final int flags;
  public AudioAttributes cachedAttributes;
  public final int allowedCapturePolicy;
  public final int usage;

  public AudioAttributesWrapper(int contentType, int flags, int usage, int allowedCapturePolicy) {
    this.contentType = contentType;
    this.flags = flags;
    this.usage = usage;
    this.allowedCapturePolicy = allowedCapturePolicy;
  }

  /**
   * Builds only when the cache is null and stores the result, so later calls return the same
   * object. The four inputs are final, so the cached value cannot drift from them.
   */
  public final AudioAttributes getAudioAttributes() {
    AudioAttributes audioAttributes = this.cachedAttributes;
    if (audioAttributes == null) {
      AudioAttributes.Builder builder = new AudioAttributes.Builder().setContentType(this.contentType).setFlags(this.flags).setUsage(this.usage);
      // The capture-policy setter exists only from API level 29, so older devices get attributes
      // without it.
      if (BuildInfo.sdkInt >= 29) {
        builder.setAllowedCapturePolicy(this.allowedCapturePolicy);
      }
      AudioAttributes builtAttributes = builder.build();
      this.cachedAttributes = builtAttributes;
      return builtAttributes;
    }
    return audioAttributes;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || AudioAttributesWrapper.class != obj.getClass()) {
      return false;
    }
    AudioAttributesWrapper wrapper = (AudioAttributesWrapper) obj;
    return this.contentType == wrapper.contentType && this.flags == wrapper.flags && this.usage == wrapper.usage && this.allowedCapturePolicy == wrapper.allowedCapturePolicy;
  }

  @Override
  public final int hashCode() {
    return ((((((527 + this.contentType) * 31) + this.flags) * 31) + this.usage) * 31) + this.allowedCapturePolicy;
  }
}
