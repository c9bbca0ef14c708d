/*
 * Decodes one input at a time: a marshalled Android Parcel holding a Bundle of cluster keyframe
 * times becomes a SegmentTimeline cue in an output buffer. Calls must go dequeueInputBuffer,
 * queueInputBuffer, then dequeueOutputBuffer, with decoderState moving from 0 to 1 to 2 and back
 * to 0; flush resets it to 0. Output comes from a pool of two buffers.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Objects;
import io.reactivex.exceptions.Exceptions;

public final class ParcelBundleDecoder2 implements BufferDecoder {

  public final ArrayDeque availableOutputBuffers;
  public final TimedBuffer inputBuffer;

  // 0: input buffer free, 1: input buffer handed out, 2: input buffer queued for decoding.
  public int decoderState;

  public boolean released;

  public ParcelBundleDecoder2() {
    inputBuffer = new TimedBuffer(1);
    availableOutputBuffers = new ArrayDeque<>();
    int MAX_OUTPUT_BUFFER_COUNT = 2;
    // Two output buffers, so dequeueOutputBuffer returns null while both are handed out.
    for (int i = 0; i < MAX_OUTPUT_BUFFER_COUNT; i++) {
      availableOutputBuffers.addFirst(new PooledOutputBuffer(this));
    }
    decoderState = 0;
  }

  @Override
  public Object dequeueInputBuffer() {
    SharedUtils.requireTrue(!released);
    if (decoderState != 0) {
      return null;
    }
    decoderState = 1;
    return inputBuffer;
  }

  @Override
  public void queueInputBuffer(TimedBuffer inputBuffer) {
    SharedUtils.requireTrue(!released);
    SharedUtils.requireTrue(decoderState == 1);
    // The buffer queued must be the single one this decoder handed out.
    SharedUtils.checkState(this.inputBuffer == inputBuffer);
    decoderState = 2;
  }

  @Override
  public CueOutputBuffer dequeueOutputBuffer() {
    SharedUtils.requireTrue(!released);
    if (decoderState != 2 || availableOutputBuffers.isEmpty()) {
      return null;
    }
    CueOutputBuffer outputBuffer = (CueOutputBuffer) availableOutputBuffers.removeFirst();
    // Flag 4 is copied to the output with no parsing.
    if (inputBuffer.hasFlag(4)) {
      outputBuffer.addFlag(4);
    } else {
      long timeUs = inputBuffer.timeUs;
      ByteBuffer inputBytes = inputBuffer.data;
      byte[] bufferBytes = inputBytes.array();
      Parcel parcel = Parcel.obtain();
      // Unmarshals the whole backing array, not just position to limit, then rewinds to read from
      // the start.
      parcel.unmarshall(bufferBytes, 0, bufferBytes.length);
      parcel.setDataPosition(0);
      Bundle bundle = parcel.readBundle(Bundle.class.getClassLoader());
      parcel.recycle();
      ArrayList clusterKeyframeTimeListUs =
          Objects.requireNonNull(bundle.getParcelableArrayList("c"));
      KeyframeTimeList clusterKeyframeTimesUs =
          Exceptions.convertList(ItemConverters.FROM_BUNDLE, clusterKeyframeTimeListUs);
      SegmentTimeline cues = new SegmentTimeline(timeUs, clusterKeyframeTimesUs);
      outputBuffer.setContent(inputBuffer.timeUs, cues, 0);
    }
    // Both branches free the input and return to state 0 so the next input can be taken.
    inputBuffer.clear();
    this.decoderState = 0;
    return outputBuffer;
  }

  @Override
  public void setPositionUs(long positionUs) {
    // Do nothing.
  }

  @Override
  public void flush() {
    SharedUtils.requireTrue(!released);
    inputBuffer.clear();
    this.decoderState = 0;
  }

  @Override
  public void release() {
    released = true;
  }

}
