/*
 * Read-only view of a sample's thumbnail, score and timestamp.
 */
package unnamed;

public interface MediaSample {
    ComparatorFactory getThumbnail();

    float getScore();

    long getTimestamp();
}
