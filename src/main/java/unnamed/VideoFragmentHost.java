package unnamed;

/**
 * A screen that hosts a video cell (VideoPlayerFragment): the cell's player, or null while no cell
 * has been built.
 */
public interface VideoFragmentHost {
    VideoController getVideoPlayer();
}
