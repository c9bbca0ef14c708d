/*
 * Declares a codec interface in the style of MediaCodec, where input and output buffers are
 * addressed by integer index. Input buffers are fetched by index and queued, either plain or with
 * CryptoInfo. Output indices are dequeued with a BufferInfo, read through getOutputBuffer2 and
 * released. The methods flush, setParameters2 and release act on the whole codec.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;

import java.nio.ByteBuffer;

public interface CodecWrapper {

  int dequeueInputBufferIndex();

  int dequeueOutputBufferIndex(MediaCodec.BufferInfo bufferInfo);

  MediaFormat getOutputFormat2();

  void flush();

  void queueInputBuffer2(
      int index, int offset, long presentationTimeUs, int flags);

  ByteBuffer getInputBuffer2(int index);

  ByteBuffer getOutputBuffer2(int index);

  void releaseOutputBuffer2(int index);

  void setCallback(com.google.android.exoplayer2.mediacodec.MediaCodecAdapter.OnFrameRenderedListener listener, Handler handler);

  void setOutputSurface2(Surface surface);

  void queueSecureInputBuffer2(int index, com.google.android.exoplayer2.decoder.CryptoInfo info, long presentationTimeUs);

  void setOutputBufferRendered(int index, boolean render);

  void setInputTimestamp(int index, long timestampUs);

  void setParameters2(Bundle params);

  void release();

}
