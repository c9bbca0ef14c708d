/*
 * Drops a set number of bytes at the start of a stream and holds back a set number at its end.
 * Start bytes are skipped and counted in trimmedBytes. After that, all but the newest
 * pendingBuffer.length bytes are passed on. a accepts only an input format whose c is 2. b sizes
 * the skip and the hold buffer from the frame counts. h emits the held bytes once the base class's
 * k is true, and k reports done only when nothing is held.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class SilenceTrimmer extends iv0 {
    public boolean active;
    public int trimEndFrames;
    public int trimStartFrames;
    public byte[] pendingBuffer;
    public int pendingBytes;
    public long trimmedBytes;
    public int skipRemaining;

    @Override
    public final ag0 a(ag0 inputFormat) throws cg0 {
        // Any format whose c is not 2 is rejected with cg0.
        if (inputFormat.c != 2) {
            throw new cg0(inputFormat);
        }
        this.active = true;
        // When neither trim count is set, ag0.e is returned in place of the input format.
        return (trimStartFrames != 0 || this.trimEndFrames != 0) ? inputFormat : ag0.e;
    }
    @Override
    public final void b() {
        // active is set by a and cleared here, so the buffer and skip count are reset only after a
        // new configuration.
        if (active) {
            active = false;
            pendingBuffer = new byte[this.trimEndFrames * b.d];
            skipRemaining = this.trimStartFrames * b.d;
        }
        // Held bytes are discarded on every call, whether a configuration was pending or not.
        pendingBytes = 0;
    }
    @Override
    public final void c() {
        if (active) {
            if (pendingBytes > 0) {
                // Integer division, so a partial frame of held bytes is not counted.
                trimmedBytes += pendingBytes / b.d;
            }
            pendingBytes = 0;
        }
    }
    @Override
    public final void d() {
        // Replaces the hold buffer with e7g.f, letting go of the old array.
        pendingBuffer = e7g.f;
    }
    @Override
    public final ByteBuffer h() {
        if (super.k() && pendingBytes > 0) {
            ByteBuffer outputBuffer = e(this.pendingBytes);
            outputBuffer.put(this.pendingBuffer, 0, this.pendingBytes).flip();
            this.pendingBytes = 0;
        }
        return super.h();
    }
    @Override
    public final void i(ByteBuffer inputBuffer) {
        int position = inputBuffer.position();
        int limit = inputBuffer.limit();
        int bytesToSkip = limit - position;
        // Empty input changes nothing.
        if (bytesToSkip == 0) {
            return;
        }
        // Example: 100 bytes left to skip and 60 bytes of input skips all 60. That leaves 40 to
        // skip, and nothing is output because skipRemaining is still positive.
        int skipSpace = Math.min(bytesToSkip, skipRemaining);
        trimmedBytes += skipSpace / b.d;
        skipRemaining -= skipSpace;
        inputBuffer.position(position + skipSpace);

        if (skipRemaining <= 0) {
            // Output everything that no longer fits in the end buffer, keep the rest pending.
            bytesToSkip -= skipSpace;
            // skipSpace is reused as the number of bytes to output: held plus new bytes minus the
            // hold capacity. With a capacity of 8, 5 held bytes and 10 new ones, 7 bytes must
            // leave so that the newest 8 stay held.
            skipSpace = this.pendingBytes + bytesToSkip - this.pendingBuffer.length;
            ByteBuffer outputBuffer = e(skipSpace);

            int processedHalfLength = e7g.g(skipSpace, 0, this.pendingBytes);
            outputBuffer.put(this.pendingBuffer, 0, processedHalfLength);

            int processedLength = e7g.g(skipSpace - processedHalfLength, 0, bytesToSkip);
            // The limit is narrowed so that put copies only processedLength bytes. It is then
            // restored so the rest can still be read into the hold buffer.
            inputBuffer.limit(inputBuffer.position() + processedLength);
            outputBuffer.put(inputBuffer);
            inputBuffer.limit(limit);

            int leftover = bytesToSkip - processedLength;
            this.pendingBytes -= processedHalfLength;
            // The remaining held bytes are moved to the front before the leftover input is
            // appended after them.
            System.arraycopy(this.pendingBuffer, processedHalfLength, this.pendingBuffer, 0, this.pendingBytes);
            inputBuffer.get(this.pendingBuffer, this.pendingBytes, leftover);
            this.pendingBytes += leftover;
            outputBuffer.flip();
        }
    }

    @Override
    public final boolean k() {
        // Done only when the base class is done and no held bytes are still waiting for h to emit
        // them.
        return super.k() && pendingBytes == 0;
    }
}
