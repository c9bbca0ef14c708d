/*
 * Passes incoming buffers to the owner's frame reader and routes any failure back to the owner;
 * the constructor hands the code 8 and the owner to CodedStateBase.
 */
package unnamed;

import java.util.List;

public final class FrameHandler extends CodedStateBase {

    public final FrameOwner owner;

    public FrameHandler(FrameOwner owner) {
        super(8, owner);
        this.owner = owner;
    }

    @Override
    public final void writeMessageSetItems(Sink2 connectByteBuf, NettyByteBuf connectBuf, List message) {
        FrameOwnerBase frameOwner = this.owner;
        try {
            FrameReader reader = frameOwner.reader;
            // The reader's input handles both buffers, with the reader's own frameHandler passed
            // as the handler.
            reader.input.handle(connectByteBuf, connectBuf, reader.frameHandler);
        } catch (Throwable throwable) {
            // Any Throwable, including Errors, is reported to the owner with false instead of
            // propagating.
            frameOwner.onFailure(connectByteBuf, false, throwable);
        }
    }
}
