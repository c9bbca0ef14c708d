/*
 * Converts PCM audio in several accepted encodings to 16-bit samples, encoding 2. configure checks
 * the input encoding and picks the output format. convertBuffer then sizes the output buffer from
 * the input byte count, writes each converted sample low byte first and consumes the whole input.
 * Input already in encoding 2 gets NOT_SET from configure.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class PcmEncodingConverter extends AudioProcessorBase {
    @Override
    public final AudioFormat configure(AudioFormat inputAudioFormat) throws UnhandledFormatException {
        int encoding = inputAudioFormat.encoding;
        // Only encodings 2, 3, 4, 268435456, 536870912 and 805306368 are accepted; any other
        // throws UnhandledFormatException.
        if (encoding != 3 && encoding != 2 && encoding != 268435456 && encoding != 536870912 && encoding != 805306368 && encoding != 4) {
            throw new UnhandledFormatException(inputAudioFormat);
        }
        // Every other accepted encoding keeps its sample rate and channel count and switches to
        // encoding 2.
        if (encoding != 2) {
            return new AudioFormat(inputAudioFormat.sampleRate, inputAudioFormat.channelCount, 2);
        }
        return AudioFormat.NOT_SET;
    }

    @Override
    public final void convertBuffer(ByteBuffer byteBuffer) {
        int position = byteBuffer.position();
        int limit = byteBuffer.limit();
        // size starts as the input byte count and is rescaled to output bytes: 100 bytes of 8-bit
        // input become 200, and 9 bytes of 24-bit input are 9/3 = 3 samples, so 6 bytes.
        int size = limit - position;
        int encoding = inputAudioFormat.encoding;
        // Output size in 16-bit samples for each input encoding
        if (encoding == 3) {
            size *= 2;
        } else if (encoding == 4) {
            // Each 4-byte float becomes a 2-byte sample, so 8 input bytes give 4.
            size /= 2;
        } else if (encoding == 268435456) {
            // same size, bytes are swapped
        } else if (encoding == 536870912) {
            size /= 3;
            size *= 2;
        } else if (encoding == 805306368) {
            size /= 2;
        } else {
            // Encoding 2 and any other value not converted here reach this branch and produce no
            // output.
            TaskDispatcher2.throwIllegalStateEmpty();
            return;
        }
        ByteBuffer e = replaceOutputBuffer(size);
        int encoding2 = inputAudioFormat.encoding;
        if (encoding2 == 3) {
            // 8-bit unsigned to 16-bit signed
            for (; position < limit; position++) {
                // Zero low byte first, then the shifted value as the high byte: input 255 gives
                // 127, a sample of 0x7F00.
                e.put((byte) 0);
                e.put((byte) ((byteBuffer.get(position) & 0xff) - 128));
            }
        } else if (encoding2 == 4) {
            // float to 16-bit little endian
            for (; position < limit; position += 4) {
                // Values are clamped to [-1, 1], then scaled and truncated: 0.5 gives 16383,
                // written as 0xFF then 0x3F.
                short s = (short) (int) (BuildInfo.clamp(byteBuffer.getFloat(position), -1.0f, 1.0f) * 32767.0f);
                e.put((byte) (s & 0xff));
                e.put((byte) (s >> 8 & 0xff));
            }
        } else if (encoding2 == 268435456) {
            // swap byte order
            for (; position < limit; position += 2) {
                e.put(byteBuffer.get(position + 1));
                e.put(byteBuffer.get(position));
            }
        } else if (encoding2 == 536870912) {
            // keep the two high bytes of each 24-bit sample
            for (; position < limit; position += 3) {
                // The byte at position is the lowest of the three and is dropped.
                e.put(byteBuffer.get(position + 1));
                e.put(byteBuffer.get(position + 2));
            }
        } else if (encoding2 == 805306368) {
            // keep the two high bytes of each 32-bit sample
            for (; position < limit; position += 4) {
                e.put(byteBuffer.get(position + 2));
                e.put(byteBuffer.get(position + 3));
            }
        } else {
            TaskDispatcher2.throwIllegalStateEmpty();
            return;
        }
        ((Buffer) byteBuffer).position(byteBuffer.limit());
        ((Buffer) e).flip();
    }
}
