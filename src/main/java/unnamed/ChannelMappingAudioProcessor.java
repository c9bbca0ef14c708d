/*
 * Remaps the channels of interleaved two-byte PCM frames through an int map, so channels can be
 * reordered, dropped or repeated. onConfigure checks the pending map against the input format,
 * onFlush makes it active, queueInput applies the active map frame by frame, and onReset clears
 * both maps.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ChannelMappingAudioProcessor extends BaseAudioProcessor {
    public int[] pendingChannelMap;
    public int[] activeChannelMap;

    @Override // unnamed.BaseAudioProcessor
    public final AudioFormat2 onConfigure(AudioFormat2 inputAudioFormat) throws AudioProcessingException {
        int[] iArr = this.pendingChannelMap;
        if (iArr == null) {
            return AudioFormat2.NOT_SET;
        }
        int i = inputAudioFormat.encoding;
        int i2 = inputAudioFormat.channelCount;
        if (i != 2) {
            throw new AudioProcessingException(inputAudioFormat);
        }
        // Remapping is needed if the widths differ or any entry points to another channel; e.g.
        // map {1,0} on stereo swaps channels, while {0,1} on stereo yields NOT_SET.
        boolean z = i2 != iArr.length;
        int i3 = 0;
        while (i3 < iArr.length) {
            int i4 = iArr[i3];
            if (i4 < i2) {
                z |= i4 != i3;
                i3++;
            } else {
                throw new AudioProcessingException(inputAudioFormat);
            }
        }
        return z ? new AudioFormat2(inputAudioFormat.sampleRate, iArr.length, 2) : AudioFormat2.NOT_SET;
    }

    @Override // unnamed.BaseAudioProcessor
    public final void onFlush() {
        this.activeChannelMap = this.pendingChannelMap;
    }

    @Override // unnamed.BaseAudioProcessor
    public final void onReset() {
        this.activeChannelMap = null;
        this.pendingChannelMap = null;
    }

    @Override // unnamed.BaseAudioProcessor
    public final void queueInput(ByteBuffer byteBuffer) {
        int[] iArr = this.activeChannelMap;
        iArr.getClass();
        int position = byteBuffer.position();
        int limit = byteBuffer.limit();
        // Output size is frames times output frame size, e.g. 400 bytes of stereo input (4-byte
        // frames) with map {0} gives 100 frames of 2 bytes, 200 bytes.
        ByteBuffer replaceOutputBuffer = replaceOutputBuffer(((limit - position) / this.inputFormat.bytesPerFrame) * this.outputFormat.bytesPerFrame);
        while (position < limit) {
            for (int i : iArr) {
                replaceOutputBuffer.putShort(byteBuffer.getShort(position + (i * 2)));
            }
            position += this.inputFormat.bytesPerFrame;
        }
        ((Buffer) byteBuffer).position(limit);
        ((Buffer) replaceOutputBuffer).flip();
    }
}
