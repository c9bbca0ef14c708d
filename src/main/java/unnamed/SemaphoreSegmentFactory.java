/*
 * Function object for the createSegment function of SemaphoreConstants. Given a segment id and the
 * previous segment, it builds a new PermitSegment linked to that previous one, passing 0 as the
 * third argument.
 */
package unnamed;

public final class SemaphoreSegmentFactory extends FunctionReference2 implements kotlin.jvm.functions.Function2 {

    public SemaphoreSegmentFactory(int i, Class owner, String name, String signature, int i2) {
        super(i, owner, name, signature, i2);
    }

    public static final SemaphoreSegmentFactory CREATE_SEGMENT_FUNCTION;
    static {
        // The arity 2 matches invoke's two arguments, and the descriptor records that the
        // referenced function takes a long and a segment.
        CREATE_SEGMENT_FUNCTION = new SemaphoreSegmentFactory(2, SemaphoreConstants.class, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The id arrives boxed, so any Number is accepted and narrowed to long.
        long longValue = ((Number) obj).longValue();
        PermitSegment previous = (PermitSegment) obj2;
        int i = SemaphoreConstants.MAX_SPIN_CYCLES;
        return new PermitSegment(longValue, previous, 0);
    }
}
