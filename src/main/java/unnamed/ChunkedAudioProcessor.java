/*
 * Trims a set number of frames from the start and end of a stream of audio bytes. After
 * configuration, c() turns the frame counts into a byte count to skip and a tail buffer size. i()
 * then drops the leading bytes and keeps the latest trimEndFrames frames held back in buffer2,
 * emitting only what comes before them. When isActive is set, d() drops the held tail and counts
 * its frames into outputFrames; otherwise h() and k() make sure bytes still held are written out
 * before the processor reports it has ended.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ChunkedAudioProcessor extends jv0 {
  public int bufferedBytes;
  public byte[] buffer2;
  public int remainingSkipBytes;
  public boolean isActive;
  public long outputFrames;
  public int trimEndFrames;
  public int trimStartFrames;

  @Override
  public final AudioFormat2 b(AudioFormat2 inputFormat) throws AudioProcessingException {
    // Only encoding 2 is accepted; any other format throws.
    if (inputFormat.encoding != 2) {
      throw new AudioProcessingException(inputFormat);
    } else {
      this.isActive = true;
      // With nothing to trim the processor returns NOT_SET; isActive is still set so the next c()
      // recomputes the sizes.
      return (this.trimStartFrames == 0 && this.trimEndFrames == 0) ? AudioFormat2.NOT_SET : inputFormat;
    }
  }

  @Override
  public final void c() {
    // Sizes are recomputed only once per configuration; later calls just clear the held bytes.
    if (this.isActive) {
      this.isActive = false;
      int trimEndFrames = this.trimEndFrames;
      int inputFrameSize = this.b.bytesPerFrame;
      this.buffer2 = new byte[trimEndFrames * inputFrameSize];
      // Example: 4 bytes per frame with trimStartFrames 1 gives 4 bytes to skip, and trimEndFrames
      // 2 gives an 8-byte buffer2.
      this.remainingSkipBytes = this.trimStartFrames * inputFrameSize;
    }

    this.bufferedBytes = 0;
  }

  @Override
  public final void d() {
    if (this.isActive) {
      int bufferedBytes = this.bufferedBytes;
      if (bufferedBytes > 0) {
        // Held-back bytes are counted as dropped frames, not emitted.
        this.outputFrames += (long)(bufferedBytes / this.b.bytesPerFrame);
      }

      this.bufferedBytes = 0;
    }
  }

  @Override
  public final void e() {
    this.buffer2 = CodecConstants.EMPTY_BYTE_ARRAY;
  }

  @Override
  public final ByteBuffer h() {
    // Once the upstream has ended, bytes still held back are emitted as the final output.
    if (super.k()) {
      int bufferedBytes = this.bufferedBytes;
      if (bufferedBytes > 0) {
        ((Buffer) this.f(bufferedBytes).put(this.buffer2, 0, this.bufferedBytes)).flip();
        this.bufferedBytes = 0;
      }
    }

    return super.h();
  }

  // Skips the leading bytes still to be dropped, then holds back the last buffer2.length bytes.
  @Override
  public final void i(ByteBuffer inputBuffer) {
    int start = inputBuffer.position();
    int limit = inputBuffer.limit();
    int remaining = limit - start;
    if (remaining != 0) {
      // Example with 4 bytes per frame, 4 bytes to skip and an 8-byte buffer2: a 20-byte first
      // input skips 4, leaving 16; outputSize is 0 + 16 - 8 = 8, so 8 input bytes are emitted and
      // the last 8 are held. A next 4-byte input gives outputSize 8 + 4 - 8 = 4, emitting the 4
      // oldest held bytes and holding the other 4 plus the new 4.
      int toSkip = Math.min(remaining, this.remainingSkipBytes);
      this.outputFrames += (long)(toSkip / this.b.bytesPerFrame);
      this.remainingSkipBytes -= toSkip;
      ((Buffer) inputBuffer).position(start + toSkip);
      if (this.remainingSkipBytes <= 0) {
        int available = remaining - toSkip;
        int outputSize = this.bufferedBytes + available - this.buffer2.length;
        ByteBuffer outputBuffer = this.f(outputSize);
        int bufferedFromBytesToSkip = CodecConstants.constrainValue(outputSize, 0, this.bufferedBytes);
        outputBuffer.put(this.buffer2, 0, bufferedFromBytesToSkip);
        int fromInput = CodecConstants.constrainValue(outputSize - bufferedFromBytesToSkip, 0, available);
        ((Buffer) inputBuffer).limit(inputBuffer.position() + fromInput);
        outputBuffer.put(inputBuffer);
        ((Buffer) inputBuffer).limit(limit);
        available -= fromInput;
        this.bufferedBytes -= bufferedFromBytesToSkip;
        // Moves the still-held bytes to the front so new input is appended after them in arrival
        // order.
        System.arraycopy(this.buffer2, bufferedFromBytesToSkip, this.buffer2, 0, this.bufferedBytes);
        inputBuffer.get(this.buffer2, this.bufferedBytes, available);
        this.bufferedBytes += available;
        ((Buffer) outputBuffer).flip();
      }
    }
  }

  @Override
  public final boolean k() {
    // The processor does not count as ended while any bytes remain held.
    return super.k() && this.bufferedBytes == 0;
  }
}
