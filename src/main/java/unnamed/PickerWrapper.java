/*
 * jm8 decorator that forwards a to the wrapped delegate. When the result carries a subchannel, it
 * rebuilds the result with that subchannel unwrapped from qla. The rebuilt result's tracer factory
 * is replaced by an nla built from an attribute value stored under tla.p and the original factory.
 */
package unnamed;

import io.grpc.Status;

public final class PickerWrapper extends jm8 {
    public final jm8 delegate;

    public PickerWrapper(jm8 pickerFactory) {
        delegate = pickerFactory;
    }

    @Override
    public final gm8 a(s0b args) {
        gm8 result = delegate.a(args);
        im8 subchannel = result.a;

        // Results without a subchannel are returned unchanged.
        if (subchannel != null) {
            ye0 attributes = subchannel.d();
            // The attribute is read before unwrapping, so it comes from the outer subchannel.
            cla delegateSubchannel = (cla) attributes.a.get(tla.p);

            if (subchannel instanceof qla) {
                subchannel = ((qla) subchannel).a;
            }

            // Unwrap the subchannel and wrap the stream tracer factory of the result.
            Object s = gm8.g;
            bo.o(subchannel, "subchannel");
            c22 tracerFactory = result.b;
            Status status = result.c;
            boolean drop = result.d;
            String deferredError = result.e;
            String stickyStreamError = result.f;

            // The intermediate copy keeps the original status, drop flag and both error strings.
            gm8 copy = new gm8(subchannel, tracerFactory, status, drop, deferredError, stickyStreamError);

            c22 oState = result.b;
            // Pairs the attribute value with the original tracer factory.
            nla delegatingSubchannel = new nla(delegateSubchannel, oState);

            String e = copy.e;
            String f = copy.f;
            return new gm8(subchannel, delegatingSubchannel, copy.c, copy.d, e, f);
        }

        return result;
    }
}
