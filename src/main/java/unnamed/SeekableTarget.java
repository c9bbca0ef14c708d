package unnamed;

/**
 * A playback target whose resources can be let go once the controls are done with it.
 */
public interface SeekableTarget {
    void release();
}
