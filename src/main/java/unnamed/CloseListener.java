package unnamed;

/**
 * Told when the thing it listens to closes (a sticky banner's close, in ViewClickDispatcher).
 */
public interface CloseListener {
    void onClose();
}
