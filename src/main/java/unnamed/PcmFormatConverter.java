/*
 * Audio processor stage whose onConfigure accepts six encodings, returns NOT_SET for encoding 2
 * and otherwise reports two-byte output with the input's rate and channel count. setInput works
 * out the output size from the input byte count, requests an output buffer of that size and writes
 * two bytes per sample into it. It then marks the whole input consumed and flips the output so the
 * bytes just written can be read.
 */
package unnamed;

import java.nio.ByteBuffer;

/**
 * Converts 8 bit, 16 bit big endian, 24 bit, 32 bit and float PCM audio into
 * 16 bit little endian PCM.
 */
public final class PcmFormatConverter extends BaseAudioProcessor {
    @Override
    public final AudioFormat2 onConfigure(AudioFormat2 inputAudioFormat) throws AudioProcessingException {
        // Any encoding outside the six listed values is rejected with AudioProcessingException.
        if (inputAudioFormat.encoding != 3 && inputAudioFormat.encoding != 2
                && inputAudioFormat.encoding != 0x10000000 && inputAudioFormat.encoding != 0x20000000
                && inputAudioFormat.encoding != 0x30000000 && inputAudioFormat.encoding != 4) {
            throw new AudioProcessingException(inputAudioFormat);
        }

        if (inputAudioFormat.encoding == 2) {
            return AudioFormat2.NOT_SET;
        }

        /* Output keeps the input's sample rate and channel count, as 16 bit PCM. */

        return new AudioFormat2(inputAudioFormat.sampleRate, inputAudioFormat.channelCount, 2);
    }

    @Override
    public final void setInput(ByteBuffer inputBuffer) {
        int startPosition, limit, length;
        byte byte1;

        ByteBuffer outputBuffer;
        startPosition = inputBuffer.position();
        limit = inputBuffer.limit();
        // length starts as the input byte count and is turned into the output byte count, at two
        // bytes per output sample.
        length = limit - startPosition;

        switch (inputFormat.encoding) {

            case 3:  // 8 bit unsigned
                // One byte per sample doubles the size, e.g. 5 input bytes give 10.
                length *= 2;
                break;

            case 0x10000000:    // 16 bit big endian
                break;

            case 0x20000000:    // 24 bit
                // Three bytes per sample, e.g. 9 input bytes are 3 samples, so 9 / 3 * 2 = 6
                // output bytes.
                length = (length / 3) * 2;
                break;

            case 4:        // float
                // Four bytes per sample halve the size, e.g. 8 input bytes give 4.
                length = length / 2;
                break;

            case 0x30000000:    // 32 bit
                length = length / 2;
                break;

            // Any other encoding, encoding 2 included, reaches throwIllegalStateEmpty before a
            // buffer is requested.
            default:
                TaskDispatcher2
                        .throwIllegalStateEmpty();
                return;
        }

        // The loops below write exactly length bytes into this buffer.
        outputBuffer = replaceOutputBuffer(length);
        switch (inputFormat.encoding) {

            case 3:      // 8 bit unsigned
                for (int i = startPosition; i < limit; i++) {
                    outputBuffer.put((byte) 0);
                    // The low byte is zero and the high byte is the unsigned sample moved to
                    // centre on zero, e.g. 0xFF becomes 127, 0x80 becomes 0 and 0x00 becomes -128.
                    outputBuffer.put((byte) ((inputBuffer.get(i) & 0xFF) - 128));
                }

                break;

            case 0x10000000:     // 16 bit big endian
                for (int i = startPosition; i < limit; i += 2) {
                    // Swapping each byte pair turns big endian into little endian.
                    outputBuffer.put(inputBuffer.get(i + 1));
                    outputBuffer.put(inputBuffer.get(i));
                }

                break;

            case 0x20000000:      // 24 bit
                for (int i = startPosition; i < limit; i += 3) {
                    // Bytes i + 1 and i + 2 are kept in order, so for little endian input the
                    // least significant byte of each sample is dropped.
                    outputBuffer.put(inputBuffer.get(i + 1));
                    outputBuffer.put(inputBuffer.get(i + 2));
                }

                break;

            case 4:           // float
                for (int i = startPosition; i < limit; i += 4) {
                    float floatObject = inputBuffer.getFloat(i);

                    // clamps to the range [-1, 1]
                    floatObject = CodecConstants.clamp(floatObject,
                            -1f, 1f);

                    // converts from a float into short
                    short p = (short) (floatObject * Short.MAX_VALUE);

                    // Low byte first, then high byte, giving little endian output; e.g. 0.5 *
                    // 32767 = 16383.5 truncates to 16383.
                    outputBuffer.put((byte) (p & 0xff));
                    outputBuffer.put((byte) ((p >> 8) & 0xff));
                }

                break;

            case 0x30000000:    // 32 bit
                for (int i = startPosition; i < limit; i += 4) {
                    // Keeps the top two bytes of each four-byte sample, in their input order.
                    byte1 = inputBuffer.get(i + 2);
                    outputBuffer.put(byte1);
                    outputBuffer.put(inputBuffer.get(i + 3));
                }

                break;

            default:
                TaskDispatcher2
                        .throwIllegalStateEmpty();
                return;
        }

        inputBuffer.position(inputBuffer.limit());
        outputBuffer.flip();
    }
}
