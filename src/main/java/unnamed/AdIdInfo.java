package unnamed;

/**
 * Advertising id and limit-ad-tracking flag read from the Play services advertising id service
 * (AdvertisingIdHelper.fetchAdvertisingIdInfo returns it; MultiTaskRunnable stores both on the
 * helper). Same data as the named twin AdvertisingIdInfo.AdInfo.
 */
public final class AdIdInfo {
    public final Object id;
    public final boolean limited;

    public AdIdInfo(String id, boolean limited) {
        this.id = id;
        this.limited = limited;
    }
}
