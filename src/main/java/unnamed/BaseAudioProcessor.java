/*
 * Base for byte-buffer audio processors that stage format changes: configure stores the pending
 * input format and the subclass's onConfigure result, and flush promotes both to the active
 * formats and drops any pending output. Subclasses write results into the buffer from
 * replaceOutputBuffer, and callers take each result once through getOutput. The processor counts
 * as ended once end of stream was queued and its output was taken. reset flushes, then returns
 * every format to NOT_SET and drops the reusable buffer.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class BaseAudioProcessor implements ByteCodec {
    public ByteBuffer outputBuffer;

    public boolean inputEnded;

    public AudioFormat2 pendingInputFormat;

    public AudioFormat2 pendingOutputFormat;

    public AudioFormat2 inputFormat;

    public AudioFormat2 outputFormat;

    public ByteBuffer buffer;

    public BaseAudioProcessor() {
        ByteBuffer byteBuffer = ByteCodec.EMPTY_BUFFER;
        this.buffer = byteBuffer;
        this.outputBuffer = byteBuffer;
        AudioFormat2 audioFormat = AudioFormat2.NOT_SET;
        this.pendingInputFormat = audioFormat;
        this.pendingOutputFormat = audioFormat;
        this.inputFormat = audioFormat;
        this.outputFormat = audioFormat;
    }

    @Override // unnamed.ByteCodec
    public final AudioFormat2 configure(AudioFormat2 audioFormat) throws AudioProcessingException {
        this.pendingInputFormat = audioFormat;
        this.pendingOutputFormat = onConfigure(audioFormat);
        // An onConfigure result of NOT_SET makes the processor inactive, so the caller gets
        // NOT_SET back; either way the new formats only take effect at the next flush.
        return isActive() ? this.pendingOutputFormat : AudioFormat2.NOT_SET;
    }

    public abstract AudioFormat2 onConfigure(AudioFormat2 audioFormat) throws AudioProcessingException;

    public void onFlush() {
    }

    public void onQueueEndOfStream() {
    }

    public void onReset() {
    }

    public final ByteBuffer replaceOutputBuffer(int i) {
        // Reuses the buffer when it holds at least i bytes, else allocates a direct buffer in
        // native byte order: with capacity 4096, i = 8192 allocates anew while i = 1024 only
        // clears.
        if (this.buffer.capacity() < i) {
            this.buffer = ByteBuffer.allocateDirect(i).order(ByteOrder.nativeOrder());
        } else {
            ((Buffer) this.buffer).clear();
        }
        ByteBuffer byteBuffer = this.buffer;
        this.outputBuffer = byteBuffer;
        return byteBuffer;
    }

    @Override // unnamed.ByteCodec
    public final void flush() {
        this.outputBuffer = ByteCodec.EMPTY_BUFFER;
        this.inputEnded = false;
        this.inputFormat = this.pendingInputFormat;
        this.outputFormat = this.pendingOutputFormat;
        onFlush();
    }

    @Override // unnamed.ByteCodec
    public ByteBuffer getOutput() {
        ByteBuffer byteBuffer = this.outputBuffer;
        // Output is handed out once; a second call with no new output returns the shared empty
        // buffer.
        this.outputBuffer = ByteCodec.EMPTY_BUFFER;
        return byteBuffer;
    }

    @Override // unnamed.ByteCodec
    public boolean isActive() {
        return this.pendingOutputFormat != AudioFormat2.NOT_SET;
    }

    @Override // unnamed.ByteCodec
    public final void queueEndOfStream() {
        this.inputEnded = true;
        onQueueEndOfStream();
    }

    @Override // unnamed.ByteCodec
    public boolean isEnded() {
        // Identity check against the shared empty buffer, so output left untaken by getOutput
        // keeps this false.
        return this.inputEnded && this.outputBuffer == ByteCodec.EMPTY_BUFFER;
    }

    @Override // unnamed.ByteCodec
    public final void reset() {
        flush();
        // Dropping the reusable buffer means the next replaceOutputBuffer call sizes a new one.
        this.buffer = ByteCodec.EMPTY_BUFFER;
        AudioFormat2 audioFormat = AudioFormat2.NOT_SET;
        this.pendingInputFormat = audioFormat;
        this.pendingOutputFormat = audioFormat;
        this.inputFormat = audioFormat;
        this.outputFormat = audioFormat;
        onReset();
    }
}
