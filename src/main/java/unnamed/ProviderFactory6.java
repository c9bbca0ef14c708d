/*
 * Creates a MediaSourceBase for a MediaItem2; its single method allows a lambda.
 */
package unnamed;

public interface ProviderFactory6 {
  MediaSourceBase create(MediaItem2 item);
}
