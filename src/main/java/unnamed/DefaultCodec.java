/*
 * A single shared instance built with 0, 2 and kind 1. execute reads the frame's object slots 0
 * and 1 and passes them to the Request3's apply, with slot 1 cast to a Function2 and slot 0 as its
 * argument.
 */
package unnamed;

import com.google.android.datatransport.runtime.firebase.transport.TimeWindow;

public final class DefaultCodec extends AbstractCodec {
    public static final DefaultCodec INSTANCE = new DefaultCodec(0, 2, 1);

    @Override
    public final void execute(Frame frameWrapper, Request3 streamEncoder, TimeWindow pair, RequestContext completionHandlerOrBlock, Slots slots) {
        Object value = frameWrapper.getObject(0);
        Object block = frameWrapper.getObject(1);
        streamEncoder.apply((kotlin.jvm.functions.Function2) block, value);
    }

    public DefaultCodec(int intCount, int objectCount, int kind) {
        super(intCount, objectCount, kind);
    }
}
