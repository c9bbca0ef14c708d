package unnamed;

/**
 * Something that reports a count. SdkUtils2 (the state of a video engagement measure) gives its
 * count of viewed time through it.
 */
public interface Sized {
    long getCount();
}
