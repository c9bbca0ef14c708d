package unnamed;

/**
 * Told of an app event sent by an ad creative: its name and its data.
 */
public interface AppEventHandler {
    void logAppEvent(String name, String data);
}
