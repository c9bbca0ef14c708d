package unnamed;

/**
 * The advertising id read by AppUtils.getAdvertisingIdInfo and where it came from: source 2 when
 * the id was read (from the settings or the identifier service), 1 when none could be read.
 */
public final class AdvertisingIdResult {
    public final String id;
    public final int source;

    public AdvertisingIdResult(String id, int source) {
        this.id = id;
        this.source = source;
    }

    public String getId() {
        return this.id;
    }

    public int getSource() {
        return this.source;
    }
}
