package unnamed;

public interface FlagHolder {
    /**
     * Interface fields are implicitly static and final, so all implementers share this one value.
     */
    BufferSource2 sharedInstance = BundleFetcher.DEFAULT;

    boolean isEnabled();
}
