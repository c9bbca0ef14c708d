package unnamed;

/**
 * A detail screen whose content depends on the reader's access: after a change of it (login or
 * logout) the content is dropped and loaded again.
 */
public interface ContentCallbacks {
    void onContentReset();
}
