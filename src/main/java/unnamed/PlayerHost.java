package unnamed;

/**
 * Host of the main screen's content: asked to reload the content shown.
 */
public interface PlayerHost {
    void reloadContent();
}
