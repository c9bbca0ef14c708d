/*
 * ResourceReleaser subtype that only forwards its int argument to the superclass.
 */
package unnamed;

public final class IntKeyedRecord extends ResourceReleaser {
    public IntKeyedRecord(int chainMs) {
        super(chainMs);
    }
}
