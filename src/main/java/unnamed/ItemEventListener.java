package unnamed;

/**
 * Listener that the cells of a live comment (CommentHolder) report to. A tap on an embedded video
 * arrives as the video's URL (onMessage), as for the article cells.
 */
public interface ItemEventListener extends MessageCallback {
}
