/*
 * Holds semaphore tuning values read through SystemProps from kotlinx.coroutines system
 * properties, plus four named OutputPrefixType state markers.
 */
package unnamed;

public abstract class SemaphoreConstants {


    public static final int MAX_SPIN_CYCLES;
    public static final OutputPrefixType PERMIT_STATE = new OutputPrefixType("PERMIT", 1);
    public static final OutputPrefixType TAKEN_STATE = new OutputPrefixType("TAKEN", 1);
    public static final OutputPrefixType BROKEN_STATE = new OutputPrefixType("BROKEN", 1);
    public static final OutputPrefixType CANCELLED_STATE = new OutputPrefixType("CANCELLED", 1);
    public static final int SEGMENT_SIZE;

    static {
        // Both values are fixed once this block runs, so later changes to the properties have no
        // effect.
        MAX_SPIN_CYCLES = SystemProps.getInt(100, 12, "kotlinx.coroutines.semaphore.maxSpinCycles");
        SEGMENT_SIZE = SystemProps.getInt(16, 12, "kotlinx.coroutines.semaphore.segmentSize");
    }


}
