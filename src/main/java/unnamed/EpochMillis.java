/*
 * Immutable wrapper around one long, stored exactly as it is passed to the constructor.
 */
package unnamed;

public final class EpochMillis {

    public final long millis;

    public EpochMillis(long millis) {
        this.millis = millis;
    }
}
