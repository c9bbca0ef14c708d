package unnamed;

/**
 * Asked to delete one of the user's active sessions (a device). The outcome goes to callback;
 * sessionUrl, when not empty, is the address to delete it at, else the default one is built.
 * Implemented by the registration activity, and by the devices screen that forwards to it.
 */
public interface DeviceActionListener {

    void deleteSession(ActiveSessionUi session, ResultCallback callback, String sessionUrl);
}
