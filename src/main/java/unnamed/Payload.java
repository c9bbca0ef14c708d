package unnamed;

/**
 * The recycled-state mark of a pooled object (Glide's StateVerifier role): MediaHolder's factory
 * pool clears it when it hands the object out and sets it when the object comes back.
 */
public final class Payload {
    public volatile boolean recycled;
}
