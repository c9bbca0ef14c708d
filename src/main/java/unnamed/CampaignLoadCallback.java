package unnamed;

/**
 * Told with the key whose campaigns were loaded, so the holder can redraw the slots of that key.
 */
public interface CampaignLoadCallback {
    void onSuccess(String key);
}
