/*
 * Converts little-endian 24-bit or 32-bit integer PCM into 32-bit float PCM. onConfigure accepts
 * those two integer encodings and the float one. For integer input it reports a float output
 * format with the same sample rate and channel count. queueInput then scales each input sample to
 * a float, writes its bits into a fresh output buffer and consumes the whole input.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class FloatPcmEncoder extends BaseAudioProcessor {

    /**
     * Each converted sample's bits are compared with this pattern, and a match is written as 0.0f
     * instead.
     */
    public static final int NAN_BITS = Float.floatToIntBits(Float.NaN);

    // Encodings: 536870912 is 24-bit PCM, 805306368 is 32-bit PCM, 4 is float PCM.
    @Override
    public final AudioFormat2 onConfigure(AudioFormat2 inputAudioFormat)
            throws AudioProcessingException {
        int encoding = inputAudioFormat.encoding;
        if (encoding != 536870912
                && encoding != 805306368
                && encoding != 4) {
            throw new AudioProcessingException(inputAudioFormat);
        }
        return encoding != 4
                ? new AudioFormat2(
                inputAudioFormat.sampleRate, inputAudioFormat.channelCount, 4)
                : AudioFormat2.NOT_SET;
    }

    @Override
    public final void queueInput(ByteBuffer byteBuffer) {
        int position = byteBuffer.position();
        int limit = byteBuffer.limit();
        int remaining = limit - position;

        ByteBuffer buffer;
        int startIndex;
        switch (inputAudioFormat.encoding) {
            case 536870912:
                // Each 3-byte sample becomes a 4-byte float, so 6 input bytes need 8 output bytes.
                buffer = replaceOutputBuffer(remaining / 3 * 4);
                for (startIndex = position; startIndex < limit; startIndex += 3) {
                    // The three bytes fill bits 8 to 31, least significant byte first, so the
                    // sample sits at full int scale; e.g. bytes 00 00 40 give 0x40000000, which
                    // the factor below turns into about 0.5.
                    int x = (byteBuffer.get(startIndex) & 0xFF) << 8;
                    x |= (byteBuffer.get(startIndex + 1) & 0xFF) << 16;
                    x |= (byteBuffer.get(startIndex + 2) & 0xFF) << 24;
                    int floatBits = Float.floatToIntBits((float) (x * 4.656612875245797e-10));
                    buffer.putInt(floatBits == NAN_BITS ? Float.floatToIntBits(0) : floatBits);
                }
                break;
            case 805306368:
                buffer = replaceOutputBuffer(remaining);
                for (startIndex = position; startIndex < limit; startIndex += 4) {
                    int x = byteBuffer.get(startIndex) & 0xFF;
                    x |= (byteBuffer.get(startIndex + 1) & 0xFF) << 8;
                    x |= (byteBuffer.get(startIndex + 2) & 0xFF) << 16;
                    x |= (byteBuffer.get(startIndex + 3) & 0xFF) << 24;
                    int floatBits = Float.floatToIntBits((float) (x * 4.656612875245797e-10));
                    buffer.putInt(floatBits == NAN_BITS ? Float.floatToIntBits(0) : floatBits);
                }
                break;
            default:
                TaskDispatcher2.throwIllegalStateEmpty();
                return;
        }

        ((Buffer) byteBuffer).position(byteBuffer.limit());
        ((Buffer) buffer).flip();
    }

}
