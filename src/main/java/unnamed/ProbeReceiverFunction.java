/*
 * A bound two-argument function: given a descriptor and an element index, it stores in the
 * receiver's matched field whether that element is required and its element descriptor nullable,
 * then returns that value.
 */
package unnamed;

public final class ProbeReceiverFunction extends FunctionReference2 implements kotlin.jvm.functions.Function2 {
    public ProbeReceiverFunction(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Descriptor p1p = (Descriptor) p1;
        int p2p = ((Number) p2).intValue();
        ProbeState p0 = (ProbeState) this.receiver;
        p0.getClass();
        return Boolean.valueOf(p0.matched = !p1p.isElementOptional(p2p) && p1p.getElementDescriptor(p2p).isNullable());
    }
}
