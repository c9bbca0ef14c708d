package unnamed;

public interface Source4 {
    /**
     * Items are fetched by a long stream id.
     */
    ZddPair getItem(long streamId);
    long getSize();
    boolean isReady();
}
