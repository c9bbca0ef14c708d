package unnamed;

/**
 * The advertising id answer the recommendations SDK keeps in SharedInstanceHolder.advertisingIdInfo: the id
 * (null until read) and whether the user limited ad tracking. Ad-choices links send the id only
 * when tracking is not limited.
 */
public final class SharedInstance {
    public String advertiserId;
    public boolean limitAdTracking;

    public SharedInstance() {
    }

    public SharedInstance(String advertiserId, boolean limitAdTracking) {
        this.advertiserId = advertiserId;
        this.limitAdTracking = limitAdTracking;
    }
}
